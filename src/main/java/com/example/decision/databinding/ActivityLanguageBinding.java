/*
 * Base binding for the language screen. It holds the action bar and the two option views English
 * and Simplified passed in by the subclass. The subclass implements setOnClickListener and
 * attaches the stored listener to both options.
 */
package com.example.decision.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_language: the views with ids and the bindable click listener.
 */
public abstract class ActivityLanguageBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final View English;
    @NonNull
    public final View Simplified;
    /**
     * Held here so that executeBindings in the subclass can read it after a setter call.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ActivityLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, View English, View Simplified) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.English = English;
        this.Simplified = Simplified;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
