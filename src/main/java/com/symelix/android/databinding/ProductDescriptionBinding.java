/*
 * Concrete binding for a product description layout that only maps its three views and declares no
 * variables. Its executeBindings just clears the flag that invalidateAll sets, so the binding
 * writes no view values.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductDescriptionBinding extends ItemLabelsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Both text views are looked up by ID into slots 1 and 2, and slot 0 is the root
    // ConstraintLayout.
    sViewsWithIds.put(com.symelix.android.ViewIds.tv_product_desc_title_text, 1);
    sViewsWithIds.put(com.symelix.android.ViewIds.tv_product_desc_sub_text, 2);
  }

  public ProductDescriptionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ProductDescriptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[1]);
    this.mDirtyFlags = -1L;
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, so hasPendingBindings turns false after the first pass.
    synchronized (this) {
      this.mDirtyFlags = 0L;
    } 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any id and stores nothing.
    return true;
  }
}
