/*
 * Concrete binding for a product details layout that looks up its views and binds no variables.
 * The public constructor maps the root into six slots. The private constructor passes slots 1 to 5
 * to the PointsListBinding parent and keeps slot 0 as the root. executeBindings has nothing to
 * apply beyond clearing the refresh bit set by invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class ProductDetailsBinding4 extends PointsListBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each value is the slot index in the mapped array. Index 0 is kept for the root, so these
    // five ids fill slots 1 to 5 of the six.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.lyt_product_details, 1);
    sViewsWithIds.put(ViewIds.tv_product_details_title, 2);
    sViewsWithIds.put(ViewIds.tv_sku, 3);
    sViewsWithIds.put(ViewIds.lyt_rv_product_details_view, 4);
    sViewsWithIds.put(ViewIds.rv_product_details_view, 5);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public ProductDetailsBinding4(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ProductDetailsBinding4(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The slots are passed as 1, 4, 5, 2, 3 to follow the parent constructor's parameter order,
    // and each cast must match the type of that parameter.
    super(_bindingComponent, _root, 0
        , (ConstraintLayout) bindings[1]
        , (LinearLayoutCompat) bindings[4]
        , (RecyclerView) bindings[5]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        );
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flags turns hasPendingBindings false; no view is written.
        this.dirtyFlags = 0;
    }
  }
}
