/*
 * Exposes a gemstone detail sheet's content layout, detail list and header text, plus two bindable
 * values: the GemstoneDetailAdapter for the list and the GemstoneDetailModel it shows. Both
 * setters are abstract and left to a concrete subclass; the getters only return the protected
 * fields, which stay null until that subclass assigns them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneDetailModel;
import com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.GemstoneDetailAdapter;

public abstract class GemstoneDetailSheetBinding extends ViewDataBinding {
  public final LinearLayoutCompat contentLayout;

  public final RecyclerView detailsList;

  public final TextView headerView;

  protected GemstoneDetailAdapter mGemstoneAdapter;

  protected GemstoneDetailModel mGemstoneDetailModel;

  /**
   * Arguments after the first three are the sheet's views, stored once in final fields and never
   * reassigned.
   */
  protected GemstoneDetailSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat contentLayout, RecyclerView detailsList, TextView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.detailsList = detailsList;
    this.headerView = headerView;
  }

  public abstract void setGemstoneAdapter(GemstoneDetailAdapter gemstoneAdapter);

    public GemstoneDetailAdapter getGemstoneAdapter() {
        return mGemstoneAdapter;
    }

  public abstract void setGemstoneDetailModel(GemstoneDetailModel gemstoneDetailModel);

    public GemstoneDetailModel getGemstoneDetailModel() {
        return mGemstoneDetailModel;
    }
}
