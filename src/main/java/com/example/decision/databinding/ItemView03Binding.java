/*
 * Gives the random number row's text view as a final field so the value can be written without a
 * lookup. The subclass finds it by id and passes it in.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for item_view03, one random number (type 207).
 */
public abstract class ItemView03Binding extends ViewDataBinding {
    @NonNull
    public final TextView textContent;

    protected ItemView03Binding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView textContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textContent = textContent;
    }
}
