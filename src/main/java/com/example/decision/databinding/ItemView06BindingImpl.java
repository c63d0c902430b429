/*
 * Binds the item_view06 row. mapBindings walks the inflated tree into six slots: slot 0 is the
 * root, and slots 1–5 are cast to one ImageView and four TextViews and handed to
 * ItemView06Binding. The click listener is the only variable. setOnClickListener stores it and
 * sets bit 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and both ask the base class for a
 * rebind. executeBindings then takes and clears the flags under the object lock and gives the
 * listener to avaterView, titleView, contentView, btnCreate and btnSelClass.
 */
package com.example.decision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemView06BindingImpl extends ItemView06Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every mapped view carries a binding_N tag, so no id map.
        sViewsWithIds = null;
    }

    public ItemView06BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the slot count: index 0 for the root and 1–5 for the tagged children; the
        // private constructor's casts read exactly these indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemView06BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable fields, which is why onFieldChange can always return
        // false; a slot whose view does not match its cast throws ClassCastException here.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Removes the binding_N tags that mapBindings used to find each child, the same as is done
        // for the root below.
        this.avaterView.setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        this.btnCreate.setTag(null);
        this.btnSelClass.setTag(null);
        // Clears the root's "layout/item_view06_0" tag once mapping has read it.
        root.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is set, so the first pass gives the views the
        // listener, which is null until setOnClickListener is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the all-ones start value and any pending 0x1 collapse
                // to the single invalidate bit, which the 0x3 mask in executeBindings still
                // matches.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from a listener change or invalidateAll until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 2 is the click listener.
        if (2 == variableId) {
            // A value that is not an OnClickListener throws ClassCastException; null is stored too
            // and reaches the views on the next pass.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Unknown ids return false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the lock, so a listener set while views are being
            // updated marks 0x1 again and gets its own pass.
            mDirtyFlags = 0;
        }
        // Read once so all five views get the same listener in this pass.
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x1: a new listener, 0x2: the first bind.
        if ((dirtyFlags & 0x3L) != 0) {
            this.avaterView.setOnClickListener(onClickListener);
            this.titleView.setOnClickListener(onClickListener);
            this.contentView.setOnClickListener(onClickListener);
            this.btnCreate.setOnClickListener(onClickListener);
            this.btnSelClass.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
