/*
 * Gives a list row's single text view as a final field so an adapter can write into it without a
 * lookup. The subclass finds the view by id and passes it in.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_view01, list rows of type 200.
 */
public abstract class ItemView01Binding extends ViewDataBinding {
    @NonNull
    public final TextView content;

    protected ItemView01Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView content) {
        super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
    }
}
