/*
 * Binds activity_video. No child carries a binding tag, so mapBindings finds all six views by the
 * ids in sViewsWithIds and puts them in slots 1–6 after the root. The listener is the only
 * variable: setting it marks bit 0x1, invalidateAll sets bit 0x2, and both request a rebind.
 * executeBindings takes and clears the flags under the object lock and gives the listener to
 * btnHome and btnMine. lineView, tabLayout, tabLayout02 and viewPager get no binding.
 */
package com.example.decision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.decision.R;
import com.example.decision.view.UnderlineTextView;
import com.google.android.material.tabs.TabLayout;

public class MyBindingImpl extends MyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take the slots after it.
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot index in the array mapBindings returns; the constructor reads index
        // 1 as btnHome through 6 as viewPager, so this map and those casts must agree.
        sViewsWithIds.put(R.id.btn_home, 1);
        sViewsWithIds.put(R.id.btn_mine, 2);
        sViewsWithIds.put(R.id.line_view, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.tab_layout02, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public MyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: index 0 for the root and 1–6 for the ids above; the highest mapped index must
        // stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the MyBinding constructor's parameters (btnHome, btnMine, lineView,
        // tabLayout, tabLayout02, viewPager); a view whose class does not match its cast throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (UnderlineTextView) bindings[1]
            , (UnderlineTextView) bindings[2]
            , (View) bindings[3]
            , (TabLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (ViewPager2) bindings[6]
            );
        // Clears the root's "layout/activity_video_0" tag once mapping has read it.
        root.setTag(null);
        setRootTag(root);
        // Schedules the first pass so both buttons get the listener, which is null until
        // setOnClickListener is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Adds bit 0x1 on top of any pending bits, so a pending invalidate is kept.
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
            // Cleared under the same lock setOnClickListener uses, so a listener set during this
            // pass marks 0x1 again and triggers another pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // The clickable views pass their clicks to the listener.
            this.btnHome.setOnClickListener(onClickListener);
            this.btnMine.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
