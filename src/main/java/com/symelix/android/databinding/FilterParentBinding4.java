/*
 * Abstract binding for a filter group layout. It holds a RecyclerView, a title view and one
 * FilterParentData variable that a subclass sets through setFilterData.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.filter.model.FilterParentData;

public abstract class FilterParentBinding4 extends ViewDataBinding {
  public final RecyclerView recycler;

  public final AppCompatTextView titleText;

  /**
   * Read back by getFilterData. It is null until a subclass setter assigns it.
   */
  protected FilterParentData filterData;

  protected FilterParentBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.titleText = titleText;
  }

  public abstract void setFilterData(FilterParentData filterData);

    public FilterParentData getFilterData() {
        return filterData;
    }
}
