/*
 * Holds ten view references and one bindable booking model for a booking confirmation layout. The
 * constructor stores the views in public final fields after the ViewDataBinding setup. A subclass
 * implements setBookingInfo. getBookingInfo returns the protected field as it stands, which is
 * null until something stores a model in it.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.tah.confirmationPage.model.BookingInfoModel;

public abstract class BookingConfirmationBinding2 extends ViewDataBinding
{
	public final AppCompatImageView backImage;
	public final AppCompatImageView closeImage;
	public final LinearLayoutCompat summaryLayout;
	public final ConstraintLayout rootLayout;
	public final LinearLayoutCompat footerLayout;
	public final RecyclerView itemsList2;
	public final TextView titleText;
	public final TextView subtitleText;
	public final TextView priceText;
	public final TextView totalText;
	/**
	 * getBookingInfo reads this field. Nothing in this class assigns it, so it stays null unless a
	 * subclass sets it.
	 */
	protected BookingInfoModel bookingInfo;
	
	protected BookingConfirmationBinding2(Object obj, View view, int localFieldCount, AppCompatImageView backImage, AppCompatImageView closeImage, LinearLayoutCompat summaryLayout, ConstraintLayout rootLayout, LinearLayoutCompat footerLayout, RecyclerView itemsList2,
			TextView titleText, TextView subtitleText, TextView priceText, TextView totalText)
	{
		super(obj, view, localFieldCount);
		this.backImage = backImage;
		this.closeImage = closeImage;
		this.summaryLayout = summaryLayout;
		this.rootLayout = rootLayout;
		this.footerLayout = footerLayout;
		this.itemsList2 = itemsList2;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.priceText = priceText;
		this.totalText = totalText;
	}
	
	public abstract void setBookingInfo(BookingInfoModel bookingInfo);

    public BookingInfoModel getBookingInfo() {
        return bookingInfo;
    }
}
