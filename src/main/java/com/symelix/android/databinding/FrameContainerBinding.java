/*
 * Abstract base for a layout whose only exposed view is a FrameLayout container; a subclass
 * constructor supplies it with the observed-field count.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FrameContainerBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.FrameLayout containerLayout;

    protected FrameContainerBinding(Object bindingComponent, View root, int localFieldCount,
            android.widget.FrameLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
    }

}
