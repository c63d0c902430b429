/*
 * Holds the share layout's action bar and share button views, set once by the subclass
 * constructor, plus the click listener that the subclass applies to the button.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_share: the views with ids and the bindable click listener.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final TextView btnShare;
    /**
     * Null until setOnClickListener stores a listener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, TextView btnShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnShare = btnShare;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
