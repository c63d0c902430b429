/*
 * Exposes a video row's avatar image and four text views as final fields and keeps one click
 * listener for the subclass to attach to all five views. Because one listener serves every view,
 * its handler must tell the views apart, such as by id.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_view06: one video row (type 206).
 * The click listener goes to avater_view, title_view, content_view, btn_create, btn_sel_class.
 */
public abstract class ItemView06Binding extends ViewDataBinding {
    @NonNull
    public final ImageView avaterView;
    @NonNull
    public final TextView btnCreate;
    @NonNull
    public final TextView btnSelClass;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView titleView;
    /**
     * Change it through setOnClickListener so the binding learns of the new value.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ItemView06Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avaterView, TextView btnCreate, TextView btnSelClass, TextView contentView,
        TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avaterView = avaterView;
        this.btnCreate = btnCreate;
        this.btnSelClass = btnSelClass;
        this.contentView = contentView;
        this.titleView = titleView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
