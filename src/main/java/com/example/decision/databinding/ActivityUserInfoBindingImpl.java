/*
 * Binds the user info layout. Thirteen ids map to slots 1 to 13, mapBindings fills a 14-slot array
 * from the root, and the private constructor casts each slot to the matching superclass field. The
 * click listener is the one variable. setOnClickListener and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings later clears the bits under the lock and, if any was set,
 * attaches the listener to the two list rows, the image row and the finish and cancel texts.
 */
package com.example.decision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.decision.R;
import com.weigan.loopview.LoopView;

public class ActivityUserInfoBindingImpl extends ActivityUserInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take the slots after it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.alter_image, 2);
        sViewsWithIds.put(R.id.avater_view, 3);
        sViewsWithIds.put(R.id.birth_date, 4);
        sViewsWithIds.put(R.id.fragment_sel_date, 5);
        sViewsWithIds.put(R.id.gender_view, 6);
        sViewsWithIds.put(R.id.iv_cancel, 7);
        sViewsWithIds.put(R.id.list_item02, 8);
        sViewsWithIds.put(R.id.list_item04, 9);
        sViewsWithIds.put(R.id.loop_view, 10);
        sViewsWithIds.put(R.id.name_view, 11);
        sViewsWithIds.put(R.id.sel_gender_container, 12);
        sViewsWithIds.put(R.id.tv_finish, 13);
    }

    public ActivityUserInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root in slot 0 plus the thirteen ids; moving an id's slot past 13 would need a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order. Slot 10 must hold the LoopView and slot
        // 12 the LinearLayout, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (RelativeLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (FrameLayout) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (LoopView) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[13]
            );
        // Clears the root's "layout/activity_user_info_0" tag once mapping has read it.
        root.setTag(null);
        setRootTag(root);
        // Starts with the rebind-all bit, so the first pass wires up the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces the all-ones initial value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while 0x1 or 0x2 is still set.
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
            // A value passed with id 2 that is not a View.OnClickListener fails this cast with
            // ClassCastException.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            // Ids other than 2 return false to show they were not handled.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // The OR adds the listener bit 0x1 to any pending 0x2, so a pending full rebind is
            // kept.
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
            // Read, then clear, inside the lock; a listener set while bindings run sets a new bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Trace: a new listener after the first pass leaves 0x1, and 0x1 & 0x3 = 0x1 is non-zero,
        // so all five views below get it.
        if ((dirtyFlags & 0x3L) != 0) {
            // The clickable views pass their clicks to the listener.
            this.listItem02.setOnClickListener(onClickListener);
            this.listItem04.setOnClickListener(onClickListener);
            this.alterImage.setOnClickListener(onClickListener);
            this.tvFinish.setOnClickListener(onClickListener);
            this.ivCancel.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
