/*
 * Base binding for the loading screen, whose only view field is the splashContainer FrameLayout.
 * It also declares the click-listener variable, which the subclass stores but does not attach to
 * any view.
 */
package com.example.decision.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_loading: the views with ids and the bindable click listener.
 */
public abstract class ActivityLoadingBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout splashContainer;
    @Bindable
    protected View.OnClickListener mOnClickListener;

    protected ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout splashContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.splashContainer = splashContainer;
    }

    public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
