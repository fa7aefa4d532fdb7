/*
 * Holds the views of a notify input section (an edit text, a divider, a container, a recycler view
 * and an empty-state text), with no bound variables. The views are set once in the constructor.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotifyInputBinding extends ViewDataBinding {
  public final EditText input;

  public final View divider;

  public final LinearLayout container;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  /**
   * Keeps the five views as final fields after handing the binding component, root and local field
   * count to ViewDataBinding.
   */
  protected NotifyInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, View divider, LinearLayout container, RecyclerView recyclerView,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.divider = divider;
    this.container = container;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
