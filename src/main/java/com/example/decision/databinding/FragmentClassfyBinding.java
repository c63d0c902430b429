/*
 * Holds the finger picker's views as final fields, so callers reach them without findViewById, and
 * keeps one listener slot. The subclass finds the views and passes them to the constructor here.
 * It then attaches the listener to the two buttons when bindings run.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.decision.view.DrawView02;

/**
 * Binding for fragment_classfy: the finger picker (ClassifyFragment).
 * The click listener goes to btn_clean, btn_start.
 */
public abstract class FragmentClassfyBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final TextView btnClean;
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final RelativeLayout containerView;
    @NonNull
    public final DrawView02 drawView;
    /**
     * Write this only through setOnClickListener, which marks the binding dirty. Executing
     * bindings reapplies the listener only when that mark is set, so assigning the field directly
     * would not reach the buttons.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FragmentClassfyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, TextView btnClean, TextView btnStart, RelativeLayout containerView,
        DrawView02 drawView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnClean = btnClean;
        this.btnStart = btnStart;
        this.containerView = containerView;
        this.drawView = drawView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
