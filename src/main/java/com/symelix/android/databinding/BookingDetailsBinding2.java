/*
 * Holds the views of a booking-details layout that contains a PIN entry field, together with two
 * bindable variables: a VerifyOtpBottomSheet and a TAHBookingDetailsVM. Subclasses pass the view
 * instances in through the constructor and implement the two abstract setters. The getters only
 * return what those setters left in the protected fields, so both read null until a subclass
 * setter has stored a value.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.VerifyOtpBottomSheet;
import com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM;

public abstract class BookingDetailsBinding2 extends ViewDataBinding {

    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final PinEntryEditText pinEntry;
    public final android.widget.LinearLayout bookingContainer;
    public final android.widget.FrameLayout frameContainer;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final android.view.View dividerView;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView amountText;
    public final android.widget.TextView dateText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView actionText;
    /**
     * Backing field for getFragment; a setFragment implementation has to store its argument here
     * for the getter to see it.
     */
    protected VerifyOtpBottomSheet mFragment;
    protected TAHBookingDetailsVM mViewModel;
    /**
     * The parameter order differs from the field order, with bookingContainer first, so callers
     * must pass views in this constructor order and not in declaration order.
     */
    protected BookingDetailsBinding2(Object _bindingComponent, View _root,
            int _localFieldCount
            , android.widget.LinearLayout bookingContainer
            , androidx.appcompat.widget.AppCompatTextView titleText
            , PinEntryEditText pinEntry
            , android.widget.FrameLayout frameContainer
            , androidx.appcompat.widget.AppCompatImageView iconImage
            , android.view.View dividerView
            , android.widget.LinearLayout footerLayout
            , android.widget.TextView amountText
            , android.widget.TextView dateText
            , android.widget.TextView statusText
            , android.widget.TextView actionText
            ) {
        // The first three arguments go to ViewDataBinding; _localFieldCount is the number of
        // observable local fields that the subclass will track.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookingContainer = bookingContainer;
        this.titleText = titleText;
        this.pinEntry = pinEntry;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.footerLayout = footerLayout;
        this.amountText = amountText;
        this.dateText = dateText;
        this.statusText = statusText;
        this.actionText = actionText;
    }

    /**
     * The implementation is left to the subclass; getFragment reflects the call only if the
     * subclass writes mFragment.
     */
    public abstract void setFragment(com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.VerifyOtpBottomSheet fragment);

    public com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments.VerifyOtpBottomSheet getFragment() {
        return mFragment;
    }
    /**
     * As with setFragment, getViewModel returns a value only if the subclass implementation stores
     * it into mViewModel.
     */
    public abstract void setViewModel(com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM viewModel);

    public com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM getViewModel() {
        return mViewModel;
    }

}
