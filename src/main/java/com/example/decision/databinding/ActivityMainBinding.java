/*
 * Base binding for activity_main, with the same shape as the activity_main1 one: three text
 * buttons, a TabLayout, a ViewPager2 and a click-listener variable. The view fields are set once
 * in the constructor. A subclass supplies the views and implements setOnClickListener to store and
 * apply the listener.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_main: the views with ids and the bindable click listener.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClassfy01;
    @NonNull
    public final TextView btnHome01;
    @NonNull
    public final TextView btnMess01;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Read by the subclass when its bindings run; this class only declares it.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnClassfy01, TextView btnHome01, TextView btnMess01, TabLayout tabLayout,
        ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClassfy01 = btnClassfy01;
        this.btnHome01 = btnHome01;
        this.btnMess01 = btnMess01;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
