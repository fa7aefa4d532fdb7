/*
 * Exposes one ImageView from a booking layout and holds a BookingViewModel. A subclass stores the
 * view model through the abstract setViewModel, and getViewModel returns that protected field,
 * which is null until then.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;

public abstract class BookingImageBinding  extends ViewDataBinding {
    public final ImageView imageView;
    protected BookingViewModel viewModel;

    protected BookingImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setViewModel(BookingViewModel viewModel);

    public BookingViewModel getViewModel() {
        return viewModel;
    }
}
