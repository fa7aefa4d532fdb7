/*
 * Holds the four views of a cart schedule item and the bindable TAHCartViewModel and Integer
 * position variables. It also offers static bind methods that attach an existing view to this
 * binding. The constructor fixes the views, the variables change only through the abstract
 * setters, and the getters return the stored fields, which are null until assigned.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;

public abstract class TahCartScheduleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @Bindable
  protected TAHCartViewModel mCartViewModel;

  @Bindable
  protected Integer mPosition;

  protected TahCartScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setCartViewModel(@Nullable TAHCartViewModel cartViewModel);

    public TAHCartViewModel getCartViewModel() {
        return mCartViewModel;
    }

  public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return mPosition;
    }

  public static TahCartScheduleBinding bind(@NonNull View view) {
    // Uses the process-wide default DataBindingComponent, which is null when none has been set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TahCartScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds against the vh_tah_cart_schedule_appoinment_view_kt layout. The cast throws
    // ClassCastException if the returned binding is not a TahCartScheduleBinding.
    return (TahCartScheduleBinding)ViewDataBinding.bind(component, view, R.layout.vh_tah_cart_schedule_appoinment_view_kt);
  }
}
