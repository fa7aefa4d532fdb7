/*
 * Holds the title view, the RecyclerView and the binding of an included layout for a confirmation
 * page, plus two variables: the fragment and the view model. Only the view model has an abstract
 * setter and a getter here. mConfirmationView has neither, so only subclasses or code in this
 * package can reach it.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.tah.confirmationPage.view.TahBookingConfirmationFragment;
import com.symelix.android.mvvm.tah.confirmationPage.viewmodel.TahConfirmationPageViewModel;

public abstract class ConfirmationPageBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;
    public final RecyclerView recyclerView;
    /**
     * The included layout is exposed as its own ImageTextBinding2 object rather than as a plain
     * view, so its views are reached through that binding's fields.
     */
    public final ImageTextBinding2 includedLayout;
    protected TahBookingConfirmationFragment mConfirmationView;
    protected TahConfirmationPageViewModel mViewModel;

    protected ConfirmationPageBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, RecyclerView recyclerView, ImageTextBinding2 includedLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.includedLayout = includedLayout;
    }

    public abstract void setViewModel(TahConfirmationPageViewModel viewModel);

    public TahConfirmationPageViewModel getViewModel() {
        return mViewModel;
    }
}
