/*
 * Abstract binding base for a layout with a single recycler view and one bindable adapter. The
 * concrete subclass supplies the view through the constructor and implements setEmiAdapter, while
 * getEmiAdapter returns whatever the subclass last stored.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.emi.view.adapters.EmiAdapter;

public abstract class EmiListBinding extends ViewDataBinding {
   @NonNull
   public final RecyclerView emiListView;
   @Bindable
   protected EmiAdapter emiAdapter;

   protected EmiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
         RecyclerView emiListView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.emiListView = emiListView;
   }

   public abstract void setEmiAdapter(@Nullable EmiAdapter emiAdapter);

    public EmiAdapter getEmiAdapter() {
        return emiAdapter;
    }
}
