/*
 * Abstract binding that exposes four views of a layout as public final fields: a divider, a root
 * ConstraintLayout, a RecyclerView and a text header.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DividerSectionBinding extends ViewDataBinding {

  @NonNull
  public final View dividerView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView headerText;

  /**
   * Subclasses pass in the views found in the layout. They are stored once and never reassigned,
   * and the field count goes unchanged to ViewDataBinding.
   */
  protected DividerSectionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull View dividerView, @NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView itemList, @NonNull AppCompatTextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerView = dividerView;
    this.rootLayout = rootLayout;
    this.itemList = itemList;
    this.headerText = headerText;
  }
}
