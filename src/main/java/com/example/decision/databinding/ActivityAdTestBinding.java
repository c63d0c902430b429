package com.example.decision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.decision.R;

/**
 * Binding for activity_ad_test, whose root view is splashContainer. It holds one bindable click
 * listener, which the subclass setter writes.
 */
public abstract class ActivityAdTestBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout splashContainer;
    /**
     * Only the subclass setter writes this, and getOnClickListener reads it back.
     */
    @Bindable
    protected  View.OnClickListener mOnClickListener;

    protected ActivityAdTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout splashContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashContainer = splashContainer;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public  View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The resource id must be activity_ad_test, or the cast to this class fails.
        return (ActivityAdTestBinding)inflateInternal(inflater, R.layout.activity_ad_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityAdTestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ActivityAdTestBinding)inflateInternal(inflater, R.layout.activity_ad_test, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_ad_test; it must be that layout's root.
     */
    public static ActivityAdTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This methods should be called from {@link Activity#onCreate} methods or binding adapters to
     * bind to an existing View instead of inflating a new one. For Fragments, ListView, GridView,
     * and the RecyclerView adapters, {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * should be used instead.
     * @param view The root of an XML layout that matches this data binding layout.
     * @return a bound view or throws an IllegalArgumentException if the View is not the correct root
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static ActivityAdTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAdTestBinding)bind(bindingComponent, view, R.layout.activity_ad_test);
    }
}
