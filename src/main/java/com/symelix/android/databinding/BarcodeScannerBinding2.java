/*
 * Concrete binding for the scanner screen. The public constructor resolves the inflated tree into
 * five view slots. The private one casts those slots for the parent class, clears their layout
 * tags and schedules a first rebind. A dirty bit mask, guarded by the instance lock, links
 * invalidateAll, hasPendingBindings and executeBindings. Since the layout binds no expressions, a
 * rebind only clears that mask.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.barcodescanner.viewmodel.ScanHistoryViewModel;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;

public class BarcodeScannerBinding2 extends BarcodeScannerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id rather than by layout tag, each paired with its slot in the bindings array
   * that mapBindings fills.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_rv, 3);
    sViewsWithIds.put(R.id.btnScanBarcode, 4);
  }

  private final CoordinatorLayout mboundView0;

  /**
   * Any nonzero value means a rebind is pending: invalidateAll sets 0x2 and executeBindings resets
   * it to 0.
   */
  private long mDirtyFlags = -1L;

  public BarcodeScannerBinding2(DataBindingComponent bindingComponent, View root) {
    // 5 slots: the root 0, the tagged container 1 and footer 2, and the two views by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BarcodeScannerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[4]
        , (FrameLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (LinearLayoutCompat) bindings[2]
    );
    this.mboundView0 = (CoordinatorLayout) bindings[0];
    // Clears the generated tags that mapBindings used to locate these views, now that they sit in
    // their slots.
    this.mboundView0.setTag(null);
    this.container.setTag(null);
    this.footer.setTag(null);
    // Stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 163 is the view model variable id; the layout binds no expression to it.
    if (163 == variableId) {
      setViewModel((ScanHistoryViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(ScanHistoryViewModel ViewModel) {
    // Only stores the reference; it sets no dirty bit and requests no rebind, since no binding
    // expression here reads it.
    this.barcodeViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because nothing is observed; the parent was given a local field count of 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
