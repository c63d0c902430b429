/*
 * Gives the video feed's views as typed fields: a refresh wrapper, a custom list and two buttons.
 * It also keeps one click listener for the subclass to attach to both buttons. The fields are
 * final and set once in the constructor from views the subclass has found.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.decision.view.CustomRecyclerView;

/**
 * Binding for fragment_main: the video feed (MainFragment).
 * The click listener goes to btn_close, btn_down_load.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnClose;
    @NonNull
    public final TextView btnDownLoad;
    @NonNull
    public final CustomRecyclerView listView;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshView;
    /**
     * Read by the subclass on each binding pass; change it through setOnClickListener.
     */
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView btnClose, TextView btnDownLoad, CustomRecyclerView listView,
        SwipeRefreshLayout swipeRefreshView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnDownLoad = btnDownLoad;
        this.listView = listView;
        this.swipeRefreshView = swipeRefreshView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
