/*
 * Abstract binding for a layout with one ImageView and two bindable inputs, a position and an
 * EmiViewModel. Setters are abstract, so the concrete binding decides how a change is applied; the
 * getters return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public abstract class EmiIconBinding extends ViewDataBinding {

  @NonNull
  public final ImageView emiIcon;

  /**
   * The position is boxed and nullable, so an unset value reads as null rather than 0.
   */
  @Bindable
  protected Integer emiPosition;

  @Bindable
  protected EmiViewModel emiViewModel;

  protected EmiIconBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull ImageView emiIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emiIcon = emiIcon;
  }

  public abstract void setEmiPosition(@Nullable Integer emiPosition);

    public Integer getEmiPosition() {
        return emiPosition;
    }

  public abstract void setEmiViewModel(@Nullable EmiViewModel emiViewModel);

    public EmiViewModel getEmiViewModel() {
        return emiViewModel;
    }
}
