/*
 * Binds a size guide list whose root view is itself a RecyclerView. setAdapter stores a
 * SizeGuideAdapter, sets dirty bit 0x1 and requests a rebind, and executeBindings passes the
 * adapter to the recycler through a binding adapter. invalidateAll sets bit 0x2, and the pass
 * updates the recycler when either bit is present.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.sizeguide.view.adapters.SizeGuideAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class SizeGuideListBinding extends GenderWiseDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Every bit is set at first, so a pending binding is reported before the first pass.
   */
  private long dirtyFlags = -1L;

  public SizeGuideListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  @Override
  public void setAdapter(final SizeGuideAdapter adapter) {
    this.adapter = adapter;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    SizeGuideAdapter adapter = this.adapter;
    // Mask 0x3 covers both setAdapter and invalidateAll, so the first pass after construction
    // applies the adapter even while it is still null.
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {

    // Id 1 is the one setAdapter announces; any other id returns false.
    switch(variableId) {
        case 1 :
        setAdapter((SizeGuideAdapter) variable);
        return true;
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default :
    }
    return false;
  }

    /**
     * The RecyclerView in slot 0 is the root, which is why mapBindings is asked for a single slot
     * and no separate root field is kept.
     */
    private SizeGuideListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[0]
            );
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
