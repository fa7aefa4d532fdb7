package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * The mapper's name for the binding of layout_pd_item_tanishq_banner, which PartnerBannerBinding
 * implements.
 */
public class TanishqBannerBinding extends PartnerBannerBinding {

    public TanishqBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
