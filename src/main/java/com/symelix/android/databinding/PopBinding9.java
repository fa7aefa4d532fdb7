/*
 * Abstract binding that holds a CLPopLandingViewModel and a position. Subclasses implement the
 * setters, and the getters return the stored fields, which are null until a setter writes them.
 * The constructor only forwards to ViewDataBinding and resolves no views.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public abstract class PopBinding9 extends ViewDataBinding {

    protected CLPopLandingViewModel viewModel;
    protected Integer position;

    protected PopBinding9(
            Object _bindingComponent,
            View _root,
            int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

    public abstract void setViewModel(CLPopLandingViewModel viewModel);

    public CLPopLandingViewModel getViewModel() {
        return viewModel;
    }

}
