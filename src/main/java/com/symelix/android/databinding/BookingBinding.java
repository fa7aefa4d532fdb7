/*
 * Holds the view references and variable slots for a booking layout's data binding. A concrete
 * subclass passes the nine views into the protected constructor and implements the three abstract
 * setters. Each getter only reads the matching protected field, so it returns null until something
 * assigns that field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.tah.booking.model.binding.SlotListModel;
import com.symelix.android.mvvm.tah.booking.view.adapter.DateAdapter;
import com.symelix.android.mvvm.tah.booking.viewmodel.BookingViewModel;

public abstract class BookingBinding extends ViewDataBinding {
  public final TextView titleText;

  public final ImageView icon;

  public final RecyclerView slotList;

  public final TextView timeText;

  public final ImageView iconRight;

  public final TextView durationText;

  public final AppCompatSpinner spinner;

  public final RelativeLayout container;

  public final TextView footerText;

  /**
   * Variable slots read by the getters below. They stay null until a subclass setter assigns them.
   */
  protected BookingViewModel viewModel;

  protected SlotListModel slotModel;

  protected DateAdapter adapter;

  /**
   * The first three arguments go straight to ViewDataBinding. The view arguments are kept in final
   * fields, so they cannot be swapped after construction.
   */
  protected BookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView icon, RecyclerView slotList, TextView timeText,
      ImageView iconRight, TextView durationText, AppCompatSpinner spinner,
      RelativeLayout container, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.icon = icon;
    this.slotList = slotList;
    this.timeText = timeText;
    this.iconRight = iconRight;
    this.durationText = durationText;
    this.spinner = spinner;
    this.container = container;
    this.footerText = footerText;
  }

  public abstract void setViewModel(BookingViewModel viewModel);

    public BookingViewModel getViewModel() {
        return viewModel;
    }

  public abstract void setSlotModel(SlotListModel slotModel);

    public SlotListModel getSlotModel() {
        return slotModel;
    }

  public abstract void setAdapter(DateAdapter adapter);

  public DateAdapter getAdapter() {
    return adapter;
  }
}
