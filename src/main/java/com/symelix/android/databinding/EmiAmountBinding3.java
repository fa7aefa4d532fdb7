/*
 * Declares the view and variables for a layout with a single amount TextView. Setters are left to
 * a subclass, which must store the EmiViewModel and position in the protected fields that the
 * getters read.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public abstract class EmiAmountBinding3 extends ViewDataBinding {
   public final TextView amountText;
   protected EmiViewModel viewModel;
   protected Integer position;

   protected EmiAmountBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.amountText = amountText;
   }

   /**
    * The subclass stores the argument in viewModel, and getViewModel returns that field, which is
    * null until this has run.
    */
   public abstract void setViewModel(EmiViewModel data);

    public EmiViewModel getViewModel() {
        return viewModel;
    }

   public abstract void setPosition(Integer data);

    public Integer getPosition() {
        return position;
    }

}
