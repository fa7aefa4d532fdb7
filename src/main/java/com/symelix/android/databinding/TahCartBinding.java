/*
 * Base for cart layout bindings. It keeps the root layout and two lists, and declares setters for
 * an item adapter, a summary adapter and a view model that a concrete binding implements. The
 * getters return the protected fields those setters fill, null until set.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel;
import com.symelix.android.mvvm.tah.tahCart.view.adapter.StickyButtonAdapter;
import com.symelix.android.mvvm.tah.tahCart.view.adapter.TahCartAdapter;

public abstract class TahCartBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final RecyclerView itemRecyclerView;

  public final RecyclerView summaryRecyclerView;

  protected TahCartAdapter mItemAdapter;

  protected StickyButtonAdapter mSummaryAdapter;

  protected TAHCartViewModel mViewModel;

  /**
   * The view arguments come already cast from the concrete binding's mapping. They are stored in
   * final fields and never reassigned.
   */
  protected TahCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, RecyclerView itemRecyclerView, RecyclerView summaryRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemRecyclerView = itemRecyclerView;
    this.summaryRecyclerView = summaryRecyclerView;
  }

  public abstract void setItemAdapter(TahCartAdapter itemAdapter);

    public TahCartAdapter getItemAdapter() {
        return mItemAdapter;
    }

  public abstract void setSummaryAdapter(StickyButtonAdapter summaryAdapter);

    public StickyButtonAdapter getSummaryAdapter() {
        return mSummaryAdapter;
    }

  public abstract void setViewModel(TAHCartViewModel viewModel);

    public TAHCartViewModel getViewModel() {
        return mViewModel;
    }
}
