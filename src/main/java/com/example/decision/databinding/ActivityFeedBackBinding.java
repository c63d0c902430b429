/*
 * Base binding for the feedback screen. It holds the action bar, the commit button and the content
 * input passed in by the subclass, and passes the local field count to ViewDataBinding. Applying
 * the stored click listener is left to the subclass's setOnClickListener.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_feed_back: the views with ids and the bindable click listener.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final TextView btnCommit;
    @NonNull
    public final EditText inputContent;
    /**
     * Written by the subclass setter and read when the bindings execute.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, TextView btnCommit, EditText inputContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnCommit = btnCommit;
        this.inputContent = inputContent;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
