/*
 * Exposes a single RecyclerView for a layout whose only variable is a MultiImageAdapter, set by a
 * subclass and read back through getAdapter. bind attaches to an existing view, using the default
 * component when none is given. Its cast needs the view to be bound against
 * R.layout.multi_image_layout into this class.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.sizeguide.view.adapters.MultiImageAdapter;

public abstract class MultiImageLayoutBinding extends ViewDataBinding {
   public final RecyclerView recyclerView;
   protected MultiImageAdapter adapter;

   protected MultiImageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     RecyclerView recyclerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.recyclerView = recyclerView;
   }

   public static MultiImageLayoutBinding bind(View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static MultiImageLayoutBinding bind(View view, Object component) {
      return (MultiImageLayoutBinding) ViewDataBinding.bind(component, view, R.layout.multi_image_layout);
   }

   public abstract void setAdapter(MultiImageAdapter data);

    public MultiImageAdapter getAdapter() {
        // Null until a subclass's setAdapter has stored a value.
        return adapter;
    }

}
