package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel;

/**
 * Store title header. storeCount and selectedIndex are boxed Integers, so either may be null until
 * a subclass stores a value.
 */
public abstract class VisitOurStoreBinding extends ViewDataBinding {
   public final TextView titleText;
   protected Integer storeCount;
   protected Integer selectedIndex;
   protected VisitOurStoreMainViewModel viewModel;

   protected VisitOurStoreBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
   }

   public abstract void setStoreCount(Integer data);

    public Integer getStoreCount() {
        return storeCount;
    }

   public abstract void setSelectedIndex(Integer data);

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

   public abstract void setViewModel(VisitOurStoreMainViewModel data);

    public VisitOurStoreMainViewModel getViewModel() {
        return viewModel;
    }

}
