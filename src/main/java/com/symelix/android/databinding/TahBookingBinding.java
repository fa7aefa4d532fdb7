/*
 * Abstract binding exposing a book button, a booking LinearLayout and a booking RecyclerView, plus
 * nullable BookingViewModel and BookingAdapter fields that this class declares without setters or
 * getters, leaving them to subclasses.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.mvvm.tah.booking.view.adapter.BookingAdapter;
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;

public abstract class TahBookingBinding
					extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final androidx.appcompat.widget.AppCompatButton bookButton;
	@NonNull
	public final android.widget.LinearLayout bookingLayout;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView bookingList;

	// variables
	@Nullable
	protected BookingViewModel viewModel;
	@Nullable
	protected BookingAdapter adapter;


	/**
	 * Assigns the three final views after the base setup; viewModel and adapter stay null until a
	 * subclass writes them.
	 */
	protected TahBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
				androidx.appcompat.widget.AppCompatButton bookButton,
				android.widget.LinearLayout bookingLayout,
				androidx.recyclerview.widget.RecyclerView bookingList
				) {
		super(_bindingComponent, _root,  _localFieldCount);
		this.bookButton = bookButton;
		this.bookingLayout = bookingLayout;
		this.bookingList = bookingList;
	}

}
