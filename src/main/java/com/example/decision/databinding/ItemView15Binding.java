/*
 * Declares the four view fields of the item_view15 row and the bindable click listener. The
 * subclass constructor fills each final field once from the mapped views and implements
 * setOnClickListener.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_view15: one template row with swipe buttons (type 208).
 * The click listener goes to main_view, btn_edit, btn_delete_contain.
 */
public abstract class ItemView15Binding extends ViewDataBinding {
    @NonNull
    public final TextView btnDeleteContain;
    @NonNull
    public final TextView btnEdit;
    @NonNull
    public final RelativeLayout mainView;
    @NonNull
    public final TextView titleView;
    /**
     * Starts null; ItemView15BindingImpl writes it only in setOnClickListener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * _localFieldCount is the number of observable fields the base class watches;
     * ItemView15BindingImpl passes 0.
     */
    protected ItemView15Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnDeleteContain, TextView btnEdit, RelativeLayout mainView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDeleteContain = btnDeleteContain;
        this.btnEdit = btnEdit;
        this.mainView = mainView;
        this.titleView = titleView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
