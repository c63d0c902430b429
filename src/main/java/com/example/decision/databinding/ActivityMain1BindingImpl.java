/*
 * Builds the activity_main1 binding and sends clicks on btnHome01, btnClassfy01 and btnMess01 to
 * one bound listener. mapBindings fills six slots from the root and five ids, slots 1 to 5 go to
 * the base class in declaration order, and the constructor ends with a full refresh. Listener
 * changes set bit 0x1 and request a rebind. executeBindings takes and clears the bits under the
 * lock and reapplies the listener to all three buttons when either bit is set.
 */
package com.example.decision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.decision.R;
import com.google.android.material.tabs.TabLayout;

public class ActivityMain1BindingImpl extends ActivityMain1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_classfy01, 1);
        sViewsWithIds.put(R.id.btn_home01, 2);
        sViewsWithIds.put(R.id.btn_mess01, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public ActivityMain1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, plus btn_classfy01, btn_home01, btn_mess01, tab_layout and
        // view_pager at 1 to 5. The tab layout and pager are only exposed as fields, with nothing
        // bound to them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMain1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TabLayout) bindings[4]
            , (ViewPager2) bindings[5]
            );
        // Clears the root's "layout/activity_main1_0" tag once mapping has read it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones start value with just the
                // full-refresh bit.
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
            // A value of the wrong type throws ClassCastException from the cast; null is accepted.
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
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the binding has no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Either bit 0x1 or bit 0x2 triggers the whole block, so all three buttons get the same
        // listener on every pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // The clickable views pass their clicks to the listener.
            this.btnHome01.setOnClickListener(onClickListener);
            this.btnClassfy01.setOnClickListener(onClickListener);
            this.btnMess01.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
