/*
 * Abstract binding that holds two layout containers and an FAQ view model field that only a
 * subclass setter can assign.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel;

public abstract class TahLandingBinding2 extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final LinearLayout footerLayout;

    /**
     * Stays null until a subclass implementation of setViewModel assigns it, and getViewModel
     * returns it as it is.
     */
    protected FaqViewModel viewModel;

    protected TahLandingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 LinearLayout contentLayout,
                                 LinearLayout footerLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * Only a subclass implementation can store the model.
     */
    public abstract void setViewModel(FaqViewModel viewModel);

    public FaqViewModel getViewModel() {
        return viewModel;
    }
}
