/*
 * Holds the template list layout's two views, the action bar and a CustomRecyclerView list, which
 * the subclass passes in once at construction. The layout has no variables, so there is no
 * listener field or setter.
 */
package com.example.decision.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.example.decision.view.CustomRecyclerView;

/**
 * Binding for activity_templete_list: the views with ids.
 */
public abstract class ActivityTempleteListBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final CustomRecyclerView listView;

    protected ActivityTempleteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, CustomRecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.listView = listView;
    }
}
