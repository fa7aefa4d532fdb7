/*
 * Exposes one MaterialButton and a ShayaLandingViewModel variable. A subclass implements
 * setViewModel to fill the protected field, and getViewModel returns it, null before that.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class ShayaButtonBinding extends ViewDataBinding {
   public final MaterialButton button;
   /**
    * Only the subclass setter writes this field, and this class never assigns it.
    */
   protected ShayaLandingViewModel viewModel;
   protected Integer position;

   protected ShayaButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton button) {
      super(_bindingComponent, _root, _localFieldCount);
      this.button = button;
   }

   public abstract void setViewModel(ShayaLandingViewModel data);

    public ShayaLandingViewModel getViewModel() {
        return viewModel;
    }

}
