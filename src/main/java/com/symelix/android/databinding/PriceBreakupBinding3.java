/*
 * Holds the views of one price breakup row (an icon, a container, a label and a divider) plus a
 * single bound PriceBreakupItemModel. The setter is abstract and the getter returns the protected
 * field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupItemModel;

public abstract class PriceBreakupBinding3 extends ViewDataBinding {
  protected PriceBreakupItemModel mItem;

  public final AppCompatImageView icon;

  public final LinearLayoutCompat container;

  public final TextView label;

  public final View dividerView;

  /**
   * Keeps the four views as final fields after handing the binding component, root and local field
   * count to ViewDataBinding.
   */
  protected PriceBreakupBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, LinearLayoutCompat container, TextView label, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
    this.dividerView = dividerView;
  }

  public abstract void setItem(PriceBreakupItemModel item);

    public PriceBreakupItemModel getItem() {
        return mItem;
    }
}
