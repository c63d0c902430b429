package com.example.decision.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.decision.R;
import com.example.decision.view.CustomEditText;

/**
 * Binding for activity_edit_templete_. Its eleven id-bearing views are final fields: the action
 * bar, a check button, four image views, the title input, three list rows and the list container.
 */
public abstract class ActivityEditTempleteBinding extends ViewDataBinding {
    @NonNull
    public final View actionBar;
    @NonNull
    public final ImageView btnCheck07;
    @NonNull
    public final ImageView imageView00;
    @NonNull
    public final ImageView imageView02;
    @NonNull
    public final ImageView imageView03;
    @NonNull
    public final ImageView imageView04;
    /**
     * inputTitle uses the project's CustomEditText type, so the layout must declare that class for
     * this field.
     */
    @NonNull
    public final CustomEditText inputTitle;
    @NonNull
    public final RelativeLayout listItem02;
    @NonNull
    public final RelativeLayout listItem03;
    @NonNull
    public final RelativeLayout listItem04;
    @NonNull
    public final LinearLayout listView;
    /**
     * Only the subclass setter writes this, and getOnClickListener reads it back.
     */
    @Bindable
    protected  View.OnClickListener mOnClickListener;

    /**
     * Subclasses must pass the views in this order. Several arguments share a type, so a swap
     * would bind silently to the wrong field.
     */
    protected ActivityEditTempleteBinding(Object _bindingComponent, View _root, int _localFieldCount,
        View actionBar, ImageView btnCheck07, ImageView imageView00, ImageView imageView02,
        ImageView imageView03, ImageView imageView04, CustomEditText inputTitle,
        RelativeLayout listItem02, RelativeLayout listItem03, RelativeLayout listItem04,
        LinearLayout listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.btnCheck07 = btnCheck07;
        this.imageView00 = imageView00;
        this.imageView02 = imageView02;
        this.imageView03 = imageView03;
        this.imageView04 = imageView04;
        this.inputTitle = inputTitle;
        this.listItem02 = listItem02;
        this.listItem03 = listItem03;
        this.listItem04 = listItem04;
        this.listView = listView;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

    @Nullable
    public  View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @NonNull
    public static ActivityEditTempleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component argument pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static ActivityEditTempleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The resource name ends with an underscore and must match it exactly, or the cast to this
        // class fails.
        return (ActivityEditTempleteBinding)inflateInternal(inflater, R.layout.activity_edit_templete_, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityEditTempleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static ActivityEditTempleteBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ActivityEditTempleteBinding)inflateInternal(inflater, R.layout.activity_edit_templete_, null, false, bindingComponent);
    }

    /**
     * For a view already inflated from activity_edit_templete_ rather than a new inflation.
     */
    public static ActivityEditTempleteBinding bind(@NonNull View view) {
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
    public static ActivityEditTempleteBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The same underscore-suffixed resource id as inflate; the view must be that layout's
        // root.
        return (ActivityEditTempleteBinding)bind(bindingComponent, view, R.layout.activity_edit_templete_);
    }
}
