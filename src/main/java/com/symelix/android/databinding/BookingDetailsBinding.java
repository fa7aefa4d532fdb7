/*
 * Holds the four views of a booking details layout and two bindable variables, a BookingViewModel
 * and an Integer position, for a subclass to bind. The constructor fixes the views once as final
 * public fields. The variables change only through the abstract setters, which are left to a
 * subclass. The getters return the stored protected fields, which are null until something assigns
 * them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;

public abstract class BookingDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView thirdText;

  @Bindable
  protected BookingViewModel mBookingViewModel;

  @Bindable
  protected Integer mPosition;

  protected BookingDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, ConstraintLayout container, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.container = container;
    this.thirdText = thirdText;
  }

  public abstract void setBookingViewModel(@Nullable BookingViewModel bookingViewModel);

    public BookingViewModel getBookingViewModel() {
        return mBookingViewModel;
    }

  public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return mPosition;
    }
}
