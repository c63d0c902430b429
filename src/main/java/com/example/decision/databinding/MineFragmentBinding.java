/*
 * Holds the bindable click listener for fragment_mine and declares its setter; there are no view
 * fields because only the root is mapped.
 */
package com.example.decision.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_mine, MineFragment; the layout has no bound view.
 */
public abstract class MineFragmentBinding extends ViewDataBinding {
    /**
     * Written by MineFragmentBindingImpl.setOnClickListener; no view reads it.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected MineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
