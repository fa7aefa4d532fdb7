/*
 * Abstract base binding for a refund layout. It exposes the action button, root layout, title text
 * and divider as public fields. It holds the ManageRefundViewModel behind an abstract setter for
 * subclasses to implement and a getter that returns the stored value.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel;

public abstract class RefundViewBinding extends ViewDataBinding {

    public final AppCompatButton actionButton;

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final View divider;

    protected ManageRefundViewModel viewModel;

    /**
     * The local field count is passed straight to ViewDataBinding, which sizes the slots for
     * observed fields from it.
     */
    protected RefundViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, ConstraintLayout rootLayout, AppCompatTextView titleText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.divider = divider;
    }

    public abstract void setViewModel(ManageRefundViewModel viewModel);

    public ManageRefundViewModel getViewModel() {
        return viewModel;
    }
}
