/*
 * Exposes one TextView and three variables: a position, a selected position and a
 * VisitOurStoreMainViewModel. A subclass setter writes each one, and its getter returns it
 * unchanged.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel;

public abstract class VisitOurStoreBinding extends ViewDataBinding {
   public final TextView titleText;
   protected Integer position;
   /**
    * Both positions are boxed Integer values, so each getter returns null until its setter has
    * run, and == on two of them compares references, not values.
    */
   protected Integer selectedPosition;
   protected VisitOurStoreMainViewModel viewModel;

   protected VisitOurStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
   }

   public abstract void setPosition(Integer data);

    public Integer getPosition() {
        return position;
    }

   public abstract void setSelectedPosition(Integer data);

    public Integer getSelectedPosition() {
        return selectedPosition;
    }

   public abstract void setViewModel(VisitOurStoreMainViewModel data);

    public VisitOurStoreMainViewModel getViewModel() {
        return viewModel;
    }

}
