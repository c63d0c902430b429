/*
 * Holds the user info layout's views, among them a LoopView, a date container and the gender and
 * name texts, together with the click listener that the subclass gives to the clickable rows and
 * buttons. The subclass constructor finds every view and passes them in the parameter order below,
 * and the fields are final after that. setOnClickListener is abstract; the subclass stores the
 * listener in mOnClickListener and schedules the rebind.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.weigan.loopview.LoopView;

/**
 * Binding for activity_user_info: the views with ids and the bindable click listener.
 */
public abstract class ActivityUserInfoBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final RelativeLayout alterImage;
    @NonNull
    public final ImageView avaterView;
    @NonNull
    public final TextView birthDate;
    @NonNull
    public final FrameLayout fragmentSelDate;
    @NonNull
    public final TextView genderView;
    @NonNull
    public final TextView ivCancel;
    @NonNull
    public final RelativeLayout listItem02;
    @NonNull
    public final RelativeLayout listItem04;
    @NonNull
    public final LoopView loopView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final LinearLayout selGenderContainer;
    @NonNull
    public final TextView tvFinish;
    /**
     * Null until a listener is set. The subclass's executeBindings reads it.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    /**
     * The views must arrive in this order, because the subclass casts its binding array slots 1 to
     * 13 into these parameters one for one.
     */
    protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, RelativeLayout alterImage, ImageView avaterView, TextView birthDate,
        FrameLayout fragmentSelDate, TextView genderView, TextView ivCancel,
        RelativeLayout listItem02, RelativeLayout listItem04, LoopView loopView, TextView nameView,
        LinearLayout selGenderContainer, TextView tvFinish) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.alterImage = alterImage;
        this.avaterView = avaterView;
        this.birthDate = birthDate;
        this.fragmentSelDate = fragmentSelDate;
        this.genderView = genderView;
        this.ivCancel = ivCancel;
        this.listItem02 = listItem02;
        this.listItem04 = listItem04;
        this.loopView = loopView;
        this.nameView = nameView;
        this.selGenderContainer = selGenderContainer;
        this.tvFinish = tvFinish;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
