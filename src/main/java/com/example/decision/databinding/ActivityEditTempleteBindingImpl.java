/*
 * Binds activity_edit_templete_ to its views and attaches one click listener to the
 * RelativeLayouts listItem02, listItem03 and listItem04. The public constructor has mapBindings
 * collect the root and eleven views with ids into a 12-slot array, passes slots 1 to 11 to the
 * base class, and then marks everything dirty. setOnClickListener and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and applies the listener.
 */
package com.example.decision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.decision.R;
import com.example.decision.view.CustomEditText;

public class ActivityEditTempleteBindingImpl extends ActivityEditTempleteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_check07, 2);
        sViewsWithIds.put(R.id.image_view00, 3);
        sViewsWithIds.put(R.id.image_view02, 4);
        sViewsWithIds.put(R.id.image_view03, 5);
        sViewsWithIds.put(R.id.image_view04, 6);
        sViewsWithIds.put(R.id.input_title, 7);
        sViewsWithIds.put(R.id.list_item02, 8);
        sViewsWithIds.put(R.id.list_item03, 9);
        sViewsWithIds.put(R.id.list_item04, 10);
        sViewsWithIds.put(R.id.list_view, 11);
    }

    public ActivityEditTempleteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is one root slot plus the eleven ids in sViewsWithIds, and the slot numbers there
        // must match the bindings indexes cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityEditTempleteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (CustomEditText) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (LinearLayout) bindings[11]
            );
        // Clears the root's "layout/activity_edit_templete__0" tag once mapping has read it.
        root.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings applies the listener even if
        // none was ever set, passing null to the three items.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything; bit 0x1 is set by setOnClickListener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            // The cast throws ClassCastException if the value is not a View.OnClickListener. Null
            // is accepted and still returns true.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Only marks the change. The views get the new listener when executeBindings runs
            // after the requested rebind.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a listener set while bindings run
            // marks a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // The clickable views pass their clicks to the listener.
            this.listItem02.setOnClickListener(onClickListener);
            this.listItem03.setOnClickListener(onClickListener);
            this.listItem04.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
