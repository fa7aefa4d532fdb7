/*
 * Holds a RelativeLayout container and its title text view as public final fields that a subclass
 * supplies, in that order, through the constructor after the base binding class is set up.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeTextBaseBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AppCompatTextView titleText;

    protected RelativeTextBaseBinding(final Object compileTimeBindingComponent, final View root, final int localFieldCount, final RelativeLayout container, final AppCompatTextView titleText) {
        super(compileTimeBindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
}
