/*
 * Builds the settings binding. The static table gives each of 17 view ids a slot, mapBindings
 * fills an 18-slot array from the inflated root, and the private constructor casts the slots into
 * the typed fields of ActivitySettingBinding in the same order. The click listener is the single
 * variable: setOnClickListener stores it and sets a dirty bit, and invalidateAll sets the
 * rebind-all bit. executeBindings, run later by the data binding library, clears the bits and
 * applies the listener to the clickable containers. The dirty bits are guarded by the lock on this
 * binding.
 */
package com.example.decision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.decision.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take the slots after it.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings indices used in the constructor casts; for example,
        // slot 2 here becomes btnCheck04.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.btn_check04, 2);
        sViewsWithIds.put(R.id.btn_check05, 3);
        sViewsWithIds.put(R.id.btn_check06, 4);
        sViewsWithIds.put(R.id.btn_check07, 5);
        sViewsWithIds.put(R.id.container02, 6);
        sViewsWithIds.put(R.id.container03, 7);
        sViewsWithIds.put(R.id.container04, 8);
        sViewsWithIds.put(R.id.container05, 9);
        sViewsWithIds.put(R.id.container06, 10);
        sViewsWithIds.put(R.id.container07, 11);
        sViewsWithIds.put(R.id.container08, 12);
        sViewsWithIds.put(R.id.container09, 13);
        sViewsWithIds.put(R.id.container11, 14);
        sViewsWithIds.put(R.id.lang_container, 15);
        sViewsWithIds.put(R.id.lang_content_view, 16);
        sViewsWithIds.put(R.id.vip_container, 17);
    }

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: the root plus 17 ids, so the highest slot, 17, still fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order. A type mismatch
        // throws ClassCastException at inflation, while swapping two views of the same type would
        // go unnoticed and put the wrong views in those fields.
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[9]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[11]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[13]
            , (RelativeLayout) bindings[14]
            , (RelativeLayout) bindings[15]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[17]
            );
        // Clears the root's "layout/activity_setting_0" tag once mapping has read it.
        root.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings attaches the listener, which is
        // null until one is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit. Plain assignment replaces the all-ones value the
                // field starts with.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings still has work to do.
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
            // Ids other than 2 are ignored and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 records the listener change, and the OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // This only schedules the rebind; the views get the listener when executeBindings runs.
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
            // The copy and the clear happen under one lock, so a listener set during binding
            // leaves its own bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: flags of 0x1 after a listener change give 0x1 & 0x3 = 0x1, which is non-zero,
        // so each view below gets the current listener. A null listener removes any earlier one.
        if ((dirtyFlags & 0x3L) != 0) {
            // The clickable views pass their clicks to the listener.
            this.vipContainer.setOnClickListener(onClickListener);
            this.langContainer.setOnClickListener(onClickListener);
            this.container02.setOnClickListener(onClickListener);
            this.container03.setOnClickListener(onClickListener);
            this.container04.setOnClickListener(onClickListener);
            this.container05.setOnClickListener(onClickListener);
            this.container06.setOnClickListener(onClickListener);
            this.container07.setOnClickListener(onClickListener);
            this.container09.setOnClickListener(onClickListener);
            this.container11.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
