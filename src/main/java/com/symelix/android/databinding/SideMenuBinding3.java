/*
 * Abstract binding base holding the layout's RecyclerView and a LocaleAdapter variable. A subclass
 * implements setSideMenuItem, and getSideMenuItem returns the last stored adapter, which is null
 * until one is set.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.sidemenu.view.LocaleAdapter;

public abstract class SideMenuBinding3 extends ViewDataBinding {

  public final RecyclerView recyclerView;

  protected LocaleAdapter mSideMenuItem;

  protected SideMenuBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setSideMenuItem(LocaleAdapter sideMenuItem);

  public LocaleAdapter getSideMenuItem() {
    return mSideMenuItem;
  }
}
