/*
 * Holds the random number screen's views: three text inputs for minimum, maximum and count, a
 * check image, a list, a center button and a top container, plus one click listener. The subclass
 * finds the eight views and passes them to the constructor in the order declared here. It then
 * wires the listener when bindings run.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.decision.view.CustomRecyclerView;

/**
 * Binding for fragment_mine1: the random number screen (MineFragment1).
 * The click listener goes to top_container03, btn_center.
 */
public abstract class FragmentMine1Binding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final TextView btnCenter;
    @NonNull
    public final ImageView btnCheck;
    @NonNull
    public final CustomRecyclerView listView;
    /**
     * rangeMax comes before rangeMin in the constructor, so the subclass must pass the maximum
     * input first.
     */
    @NonNull
    public final EditText rangeMax;
    @NonNull
    public final EditText rangeMin;
    @NonNull
    public final EditText rangeNum;
    @NonNull
    public final LinearLayout topContainer03;
    /**
     * Change it through setOnClickListener, which flags the new value for the next pass.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FragmentMine1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, TextView btnCenter, ImageView btnCheck, CustomRecyclerView listView,
        EditText rangeMax, EditText rangeMin, EditText rangeNum, LinearLayout topContainer03) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnCenter = btnCenter;
        this.btnCheck = btnCheck;
        this.listView = listView;
        this.rangeMax = rangeMax;
        this.rangeMin = rangeMin;
        this.rangeNum = rangeNum;
        this.topContainer03 = topContainer03;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
