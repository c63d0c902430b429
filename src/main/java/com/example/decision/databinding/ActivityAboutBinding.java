package com.example.decision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.decision.R;

/**
 * Abstract binding for activity_about. It exposes the layout's id-bearing views as final fields
 * and one bindable click listener, and ActivityAboutBindingImpl supplies the setter.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final ImageView avaterView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final View lineView;
    @NonNull
    public final RelativeLayout tabLayout1;
    @NonNull
    public final RelativeLayout tabLayout2;
    @NonNull
    public final RelativeLayout tabLayout3;
    /**
     * Only the subclass setter writes this, and getOnClickListener reads it back.
     */
    @Bindable
    protected  View.OnClickListener mOnClickListener;

    /**
     * Subclasses must pass the views in this order. Swapping two views of the same type would bind
     * them silently to the wrong fields.
     */
    protected ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, ImageView avaterView, TextView contentView, View lineView,
        RelativeLayout tabLayout1, RelativeLayout tabLayout2, RelativeLayout tabLayout3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.avaterView = avaterView;
        this.contentView = contentView;
        this.lineView = lineView;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.tabLayout3 = tabLayout3;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public  View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The resource id must be activity_about, or the cast to this class fails.
        return (ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ActivityAboutBinding)inflateInternal(inflater, R.layout.activity_about, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_about rather than a new inflation.
     */
    public static ActivityAboutBinding bind(@NonNull View view) {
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
    public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityAboutBinding)bind(bindingComponent, view, R.layout.activity_about);
    }
}
