/*
 * Holds three views of a list layout, a root ConstraintLayout, a RecyclerView and a title text
 * view, as public final fields set once by the constructor for subclasses to bind against.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {
    public final ConstraintLayout layoutRoot;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
   * with it, and the views are stored as given.
   */
  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, RecyclerView recyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

}
