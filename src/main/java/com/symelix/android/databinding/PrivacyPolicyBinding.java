/*
 * Pairs one RecyclerView with three variables, a DetailsAdapter, a PrivacyPolicyViewModel and an
 * Integer position. A subclass's setter stores each one, and its getter returns it unchanged.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.privacypolicypage.view.adapters.DetailsAdapter;
import com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel;

public abstract class PrivacyPolicyBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   protected DetailsAdapter adapter;
   protected PrivacyPolicyViewModel viewModel;
   /**
    * Integer rather than int, so getPosition returns null until setPosition runs, and a caller
    * that unboxes it then throws NullPointerException.
    */
   protected Integer position;

   protected PrivacyPolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
   }

   public abstract void setAdapter(DetailsAdapter data);

    public DetailsAdapter getAdapter() {
        return adapter;
    }

   public abstract void setViewModel(PrivacyPolicyViewModel data);

    public PrivacyPolicyViewModel getViewModel() {
        return viewModel;
    }

   public abstract void setPosition(Integer data);

    public Integer getPosition() {
        return position;
    }

}
