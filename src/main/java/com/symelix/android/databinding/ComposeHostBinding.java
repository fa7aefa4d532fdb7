/*
 * Abstract base binding for a layout that hosts one ComposeView, which a subclass passes in and
 * callers reach through the final field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding extends ViewDataBinding {

    public final ComposeView composeView;

    protected ComposeHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }
}
