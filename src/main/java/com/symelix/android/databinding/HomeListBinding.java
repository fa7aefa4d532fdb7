/*
 * Holds the RecyclerView of a home screen row together with two bindable values, the row's list
 * position and the HorizontalListAdapter driving it; abstract setters leave the binding work to a
 * concrete subclass.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.view.adapter.HorizontalListAdapter;

public abstract class HomeListBinding extends ViewDataBinding {
  public final RecyclerView itemList;

  /**
   * Boxed Integer, so it reads null until setListPosition stores a value.
   */
  protected Integer mListPosition;

  protected HorizontalListAdapter mHomeAdapter;

  protected HomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemList = itemList;
  }

  public abstract void setListPosition(Integer listPosition);

    public Integer getListPosition() {
        return mListPosition;
    }

  public abstract void setHomeAdapter(HorizontalListAdapter homeAdapter);

    public HorizontalListAdapter getHomeAdapter() {
        return mHomeAdapter;
    }
}
