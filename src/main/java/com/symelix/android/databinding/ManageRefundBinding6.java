/*
 * Holds the views of a manage-refund layout, namely a content container, three text views, a
 * divider and a submit button, together with the view model bound to them. The constructor stores
 * each view once, in a parameter order that differs from the field order. A concrete subclass
 * implements setManageRefundViewModel.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel;

public abstract class ManageRefundBinding6 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView amountText;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatButton submitButton;
    @Nullable
    @Bindable
    protected ManageRefundViewModel manageRefundViewModel;

    /**
     * Callers must pass the views in this parameter order, with the button first; swapping two of
     * the same-typed text views still compiles but binds data to the wrong view.
     */
    protected ManageRefundBinding6(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatButton submitButton,
                                   ConstraintLayout contentLayout,
                                   AppCompatTextView titleText,
                                   AppCompatTextView subtitleText,
                                   AppCompatTextView amountText,
                                   View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.amountText = amountText;
        this.divider = divider;
    }

    public abstract void setManageRefundViewModel(@Nullable ManageRefundViewModel value);

    /**
     * Returns the view model the subclass setter last stored, or null.
     */
    public ManageRefundViewModel getManageRefundViewModel() {
        return manageRefundViewModel;
    }
}
