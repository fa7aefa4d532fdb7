/*
 * Exposes a customize bottom sheet's header, option list and title views, along with two bindable
 * values: a CustomizeType and the CustomizeTypeAdapter for the list. The setters are abstract, so
 * a concrete subclass decides how a new value reaches the views; each getter returns what that
 * subclass stored in the matching protected field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeType;
import com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet.CustomizeTypeAdapter;

public abstract class CustomizeSheetBinding extends ViewDataBinding {
  public final View headerView;

  public final RecyclerView optionsList;

  public final AppCompatTextView titleView;

  /**
   * Null until the subclass's setCustomizeType stores a value.
   */
  protected CustomizeType mCustomizeType;

  protected CustomizeTypeAdapter mCustomizeAdapter;

  protected CustomizeSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View headerView, RecyclerView optionsList, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.optionsList = optionsList;
    this.titleView = titleView;
  }

  public abstract void setCustomizeType(CustomizeType customizeType);

    public CustomizeType getCustomizeType() {
        return mCustomizeType;
    }

  public abstract void setCustomizeAdapter(CustomizeTypeAdapter customizeAdapter);

    public CustomizeTypeAdapter getCustomizeAdapter() {
        return mCustomizeAdapter;
    }
}
