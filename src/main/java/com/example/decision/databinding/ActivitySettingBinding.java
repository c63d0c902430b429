/*
 * Holds typed references to the settings layout's views and the click listener field that the
 * generated subclass reads when it binds. The subclass constructor finds the views and passes them
 * in, and the final fields keep those views for the binding's life. The listener is protected and
 * marked @Bindable, and the abstract setOnClickListener is where the subclass writes it.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_setting: the views with ids and the bindable click listener.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final ImageView btnCheck04;
    @NonNull
    public final ImageView btnCheck05;
    @NonNull
    public final ImageView btnCheck06;
    @NonNull
    public final ImageView btnCheck07;
    @NonNull
    public final RelativeLayout container02;
    @NonNull
    public final RelativeLayout container03;
    @NonNull
    public final RelativeLayout container04;
    @NonNull
    public final RelativeLayout container05;
    @NonNull
    public final RelativeLayout container06;
    @NonNull
    public final RelativeLayout container07;
    @NonNull
    public final RelativeLayout container08;
    @NonNull
    public final RelativeLayout container09;
    @NonNull
    public final RelativeLayout container11;
    @NonNull
    public final RelativeLayout langContainer;
    @NonNull
    public final TextView langContentView;
    @NonNull
    public final RelativeLayout vipContainer;
    /**
     * Written by the subclass's setOnClickListener and read by its executeBindings. It stays null
     * until a listener is set.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The subclass passes 0 as _localFieldCount because no observable fields are tracked. Each
     * view argument must be the view found for the matching id, in this parameter order, or the
     * fields would hold the wrong widgets.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, ImageView btnCheck04, ImageView btnCheck05, ImageView btnCheck06,
        ImageView btnCheck07, RelativeLayout container02, RelativeLayout container03,
        RelativeLayout container04, RelativeLayout container05, RelativeLayout container06,
        RelativeLayout container07, RelativeLayout container08, RelativeLayout container09,
        RelativeLayout container11, RelativeLayout langContainer, TextView langContentView,
        RelativeLayout vipContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnCheck04 = btnCheck04;
        this.btnCheck05 = btnCheck05;
        this.btnCheck06 = btnCheck06;
        this.btnCheck07 = btnCheck07;
        this.container02 = container02;
        this.container03 = container03;
        this.container04 = container04;
        this.container05 = container05;
        this.container06 = container06;
        this.container07 = container07;
        this.container08 = container08;
        this.container09 = container09;
        this.container11 = container11;
        this.langContainer = langContainer;
        this.langContentView = langContentView;
        this.vipContainer = vipContainer;
    }

    /**
     * Implementations store the listener and schedule a pass that applies it to the clickable
     * containers.
     */
    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
