package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The mapper's name for the binding of shaya_filter_fragment, which ListingFilterBindingImpl
 * implements.
 */
public class ShayaListingBinding7 extends ListingFilterBindingImpl {

    public ShayaListingBinding7(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
