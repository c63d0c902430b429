/*
 * Exposes the wheel screen's views as final fields, among them the custom wheel view, the result
 * and title text and a background view, and keeps one click listener for the subclass to wire to
 * the two buttons. The subclass finds the views and passes them in here in a fixed order. Swapping
 * two arguments of one type, such as the four TextViews, would still compile but bind the wrong
 * views.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.decision.view.WheelOfFortuneView;

/**
 * Binding for fragment_main1: the wheel screen (MainFragment1).
 * The click listener goes to btn_reset, btn_go.
 */
public abstract class FragmentMain1Binding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final View bgView;
    @NonNull
    public final TextView btnGo;
    @NonNull
    public final TextView btnReset;
    @NonNull
    public final TextView resultText;
    @NonNull
    public final TextView templeteTitle;
    @NonNull
    public final WheelOfFortuneView wheelView;
    /**
     * Written through setOnClickListener so the change is flagged for the next binding pass.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FragmentMain1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, View bgView, TextView btnGo, TextView btnReset, TextView resultText,
        TextView templeteTitle, WheelOfFortuneView wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.bgView = bgView;
        this.btnGo = btnGo;
        this.btnReset = btnReset;
        this.resultText = resultText;
        this.templeteTitle = templeteTitle;
        this.wheelView = wheelView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
