/*
 * Abstract binding for a single TextView tied to three bindable inputs: a minimum amount, a tenure
 * and an EmiViewModel. Each input has an abstract setter left to the concrete binding and a getter
 * that returns the stored field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public abstract class EmiTextBinding extends ViewDataBinding {

  @NonNull
  public final TextView emiText;

  /**
   * Amount and tenure are boxed Integers, so either can be null until its setter is called.
   */
  @Bindable
  protected Integer minAmount;

  @Bindable
  protected Integer tenure;

  @Bindable
  protected EmiViewModel emiViewModel;

  protected EmiTextBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull TextView emiText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emiText = emiText;
  }

  public abstract void setMinAmount(@Nullable Integer minAmount);

  public Integer getMinAmount() {
      return minAmount;
  }

  public abstract void setTenure(@Nullable Integer tenure);

    public Integer getTenure() {
        return tenure;
    }

  public abstract void setEmiViewModel(@Nullable EmiViewModel emiViewModel);

    public EmiViewModel getEmiViewModel() {
        return emiViewModel;
    }
}
