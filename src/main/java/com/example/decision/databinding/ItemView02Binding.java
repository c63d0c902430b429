package com.example.decision.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_view02, the blank spacer row (type 202).
 */
public abstract class ItemView02Binding extends ViewDataBinding {

    protected ItemView02Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
