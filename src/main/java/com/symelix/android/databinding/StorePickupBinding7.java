/*
 * Concrete binding for a store-pickup step. It puts the given adapter on the rvStores list and
 * shows the view model's widget link for the stored position in tvTitle. Each setter sets its own
 * dirty bit and requests a rebind. executeBindings takes and clears the flags under the lock and
 * updates only the views whose masks match.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpStepAdapter;
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel;

public class StorePickupBinding7 extends StorePickupBinding5 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  // bit 0: position, bit 1: adapter, bit 2: view model, bit 3: rebind all
  private long mDirtyFlags;

  static {
    sIncludes = null;
    // With no ID-only views, mapBindings fills three slots: 0 is the root, 1 the title and 2 the
    // list.
    sViewsWithIds = null;
  }

  public StorePickupBinding7(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private StorePickupBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RecyclerView)bindings[2], (TextView)bindings[1]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.rvStores.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Overwrites the -1 with only the rebind-all bit 8, so the first pass sets both the adapter
    // and the title.
    invalidateAll();
  }

  @Override
  public void setPosition(Integer Position) {
    this.mPosition = Position;
    synchronized (this) {
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public void setAdapter(StorePickUpStepAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setStorePickupViewModel(StorePickUpLandingViewModel StorePickupViewModel) {
    this.mStorePickupViewModel = StorePickupViewModel;
    synchronized (this) {
      // Bit 2 marks the view model. Notify ids 119, 1 and 163 match the ids that setVariable
      // dispatches on.
      this.mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    Integer position = this.mPosition;
    StorePickUpStepAdapter adapter = this.mAdapter;
    StorePickUpLandingViewModel viewModel = this.mStorePickupViewModel;
    String viewModelGetWidgetLinkPosition = null;
    // 0xd covers position, view model and rebind-all, while 0xa covers adapter and rebind-all. For
    // example, setAdapter alone gives 0x2, and 0x2 & 0xd is 0. Only the adapter is then reapplied,
    // and getWidgetLink is not called.
    long l1 = dirtyFlags & 0xdL;
    if (l1 != 0L) {
      // A null position unboxes to 0, and a null view model leaves the title text null.
      int i = ViewDataBinding.safeUnbox(position);
      if (viewModel != null)
        viewModelGetWidgetLinkPosition = viewModel.getWidgetLink(i);
    } 
    if ((dirtyFlags & 0xaL) != 0L)
      this.rvStores.setAdapter(adapter); 
    if (l1 != 0L)
      TextViewBindingAdapter.setText(this.tvTitle, viewModelGetWidgetLinkPosition); 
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
      this.mDirtyFlags = 8L;
    } 
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (119 == variableId) {
      setPosition((Integer)variable);
    } else if (1 == variableId) {
      setAdapter((StorePickUpStepAdapter)variable);
    } else if (163 == variableId) {
      setStorePickupViewModel((StorePickUpLandingViewModel)variable);
    } else {
      // Unknown ids return false, so the caller can tell the variable was not consumed.
      variableSet = false;
    } 
    return variableSet;
  }
}
