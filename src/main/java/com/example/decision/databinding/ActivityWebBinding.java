/*
 * Holds the web layout's action bar and a LinearLayout named web, set once by the subclass
 * constructor, plus a @Bindable click listener field that the abstract setOnClickListener writes.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_web: the views with ids and the bindable click listener.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final LinearLayout web;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The subclass passes 0 as _localFieldCount, and slots 1 and 2 of its binding array as the two
     * views.
     */
    protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, LinearLayout web) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.web = web;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
