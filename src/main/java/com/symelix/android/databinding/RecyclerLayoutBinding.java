/*
 * Holds the views of a list section (a divider, a container, a list layout, a recycler view and an
 * empty-state text), with no bound variables. The views are set once in the constructor.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding extends ViewDataBinding {
  public final View dividerView;

  public final ConstraintLayout containerLayout;

  public final LinearLayoutCompat listLayout;

  public final RecyclerView recyclerView;

  public final AppCompatTextView emptyText;

  /**
   * Stores the five views as final fields after handing the binding component, root and local
   * field count to ViewDataBinding.
   */
  protected RecyclerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerView, ConstraintLayout containerLayout, LinearLayoutCompat listLayout,
      RecyclerView recyclerView, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.containerLayout = containerLayout;
    this.listLayout = listLayout;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
