/*
 * Holds an image and a ConstraintLayout container and declares a banner model variable with an
 * abstract setter. A view model field sits alongside it.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.model.LongBannerModel;
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel;

public abstract class LongBannerBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final ConstraintLayout container;
    /**
     * viewModel has no setter or getter in this class, so only subclasses or same-package code can
     * read or write it.
     */
    protected SideMenuViewModel viewModel;
    protected LongBannerModel bannerModel;

    /**
     * The image comes before the container. The two types differ, so a swapped subclass call does
     * not compile.
     */
    protected LongBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                AppCompatImageView imageView, ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
    }

    public abstract void setBannerModel(LongBannerModel bannerModel);

    public LongBannerModel getBannerModel() {
        return bannerModel;
    }
}
