/*
 * Holds the vip layout's action bar and go button, passed in once by the subclass constructor, and
 * the click listener that the subclass applies to the button.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_vip: the views with ids and the bindable click listener.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final TextView btnGo;
    /**
     * Null until setOnClickListener stores one.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, TextView btnGo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnGo = btnGo;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
