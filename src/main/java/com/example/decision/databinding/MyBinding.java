/*
 * Declares the six activity_video views that have ids, including two UnderlineTextView buttons, a
 * TabLayout, a LinearLayout and a ViewPager2, plus the bindable click listener. The subclass
 * constructor sets each final field once from the mapped views.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.decision.view.UnderlineTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_video: the views with ids and the bindable click listener.
 */
public abstract class MyBinding extends ViewDataBinding {
    @NonNull
    public final UnderlineTextView btnHome;
    @NonNull
    public final UnderlineTextView btnMine;
    /**
     * Typed as a plain View, so any view class at line_view fits the cast.
     */
    @NonNull
    public final View lineView;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final LinearLayout tabLayout02;
    @NonNull
    public final ViewPager2 viewPager;
    /**
     * Starts null; MyBindingImpl gives it only to btnHome and btnMine.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected MyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        UnderlineTextView btnHome, UnderlineTextView btnMine, View lineView, TabLayout tabLayout,
        LinearLayout tabLayout02, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHome = btnHome;
        this.btnMine = btnMine;
        this.lineView = lineView;
        this.tabLayout = tabLayout;
        this.tabLayout02 = tabLayout02;
        this.viewPager = viewPager;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
