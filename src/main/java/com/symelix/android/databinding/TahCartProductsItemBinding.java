/*
 * Binds a layout holding one RecyclerView and exposes a ProductsSubItemAdapter, kept in the field
 * mViewModel, through setAdapter and getAdapter. The static bind methods attach the binding to an
 * already inflated view of R.layout.vh_tah_cart_products_item_view_kt.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.tah.tahCart.view.adapter.ProductsSubItemAdapter;

public abstract class TahCartProductsItemBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    protected ProductsSubItemAdapter mViewModel;
    protected TahCartProductsItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
        public abstract void setAdapter(ProductsSubItemAdapter Adapter);

    public ProductsSubItemAdapter getAdapter() {
        return mViewModel;
    }
    public static TahCartProductsItemBinding bind(View v) {
        // Uses the default binding component set on DataBindingUtil.
        return bind(v, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TahCartProductsItemBinding bind(View inflater, Object root) {
        // The second argument is passed to ViewDataBinding.bind as the binding component and the
        // first as the root view.
        return (TahCartProductsItemBinding)ViewDataBinding.bind(root, inflater, R.layout.vh_tah_cart_products_item_view_kt);
    }
}
