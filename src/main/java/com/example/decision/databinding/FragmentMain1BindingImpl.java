/*
 * Locates the wheel screen's views, passes them to the base class and attaches one click listener
 * to the reset and go buttons. The two buttons come from their binding tags in slots 1 and 2, the
 * other five views from ids in slots 3 to 7. A listener change or invalidateAll sets a dirty bit
 * and requests a rebind. Each pass of executeBindings then takes and clears the bits under the
 * lock before touching the views.
 */
package com.example.decision.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.decision.R;
import com.example.decision.view.WheelOfFortuneView;

public class FragmentMain1BindingImpl extends FragmentMain1Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1-2 the views tagged binding_N; the others are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 3);
        sViewsWithIds.put(R.id.templete_title, 4);
        sViewsWithIds.put(R.id.result_text, 5);
        sViewsWithIds.put(R.id.bg_view, 6);
        sViewsWithIds.put(R.id.wheel_view, 7);
    }

    public FragmentMain1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers the root at index 0 and the highest index used, 7, for the wheel
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMain1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor: actionBar 3, bgView 6, btnGo 2, btnReset 1,
        // resultText 5, templeteTitle 4, wheelView 7.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (View) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (WheelOfFortuneView) bindings[7]
            );
        this.btnReset.setTag(null);
        this.btnGo.setTag(null);
        // Clears the root's "layout/fragment_main1_0" tag once mapping has read it.
        root.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 and schedules a pass, so the buttons get the listener field's
        // value, null at first, without waiting for a setter call.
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
        // No child bindings exist, so pending work is just a nonzero flag word.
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
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0x1: a new listener, 0x2: the first bind.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener, as on the first pass, clears any listener the buttons had.
            this.btnReset.setOnClickListener(onClickListener);
            this.btnGo.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
