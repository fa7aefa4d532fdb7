/*
 * Declares, as an abstract data binding class, a layout whose only bound view is a ComposeView. It
 * also provides static inflate helpers. The helpers build the binding from the
 * fragment_layout_listing_base layout through ViewDataBinding.inflateInternal and cast the result
 * to this type.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public abstract class ListingBaseBinding extends ViewDataBinding {

    public final ComposeView composeView;

    protected ListingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
    }

    /**
     * Delegates to the four-argument overload with DataBindingUtil's default component. When
     * attachToParent is true, the inflated root is added to parent.
     */
    public static ListingBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListingBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast relies on inflateInternal producing a binding for this layout id. A layout that
        // maps to another binding class would throw ClassCastException here.
        return (ListingBaseBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_layout_listing_base, parent, attachToParent, component);
    }
}
