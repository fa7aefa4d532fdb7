/*
 * Exposes a diamond detail sheet's content layout, detail list and header text, plus two bindable
 * values: the DiamondDetailAdapter for the list and the DiamondDetailModel it shows. Both setters
 * are abstract and left to a concrete subclass; the getters only return the protected fields,
 * which stay null until that subclass assigns them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailModel;
import com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.DiamondDetailAdapter;

public abstract class DiamondDetailSheetBinding extends ViewDataBinding {
  public final LinearLayoutCompat contentLayout;

  public final RecyclerView detailsList;

  public final TextView headerView;

  protected DiamondDetailAdapter mDiamondAdapter;

  protected DiamondDetailModel mDiamondDetailModel;

  /**
   * Arguments after the first three are the sheet's views, stored once in final fields and never
   * reassigned.
   */
  protected DiamondDetailSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat contentLayout, RecyclerView detailsList, TextView headerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.detailsList = detailsList;
    this.headerView = headerView;
  }

  public abstract void setDiamondAdapter(DiamondDetailAdapter diamondAdapter);

    public DiamondDetailAdapter getDiamondAdapter() {
        return mDiamondAdapter;
    }

  public abstract void setDiamondDetailModel(DiamondDetailModel diamondDetailModel);

    public DiamondDetailModel getDiamondDetailModel() {
        return mDiamondDetailModel;
    }
}
