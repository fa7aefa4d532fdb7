package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.managerefund.view.modals.CustomerBankData;
import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel;

/**
 * Shows the UPI id read from the view model's bank data and rebinds when that data changes.
 */
public class UpiDeleteBinding extends RefundViewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 is not listed; only slots 2 to 4 are located by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.cl_title_holder, 2);
    sViewsWithIds.put(ViewIds.v_divider, 3);
    sViewsWithIds.put(ViewIds.btn_upi_delete, 4);
  }

  private final ConstraintLayout rootLayout11;

  private long dirtyFlags;

  public UpiDeleteBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the root plus slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private UpiDeleteBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    // 1 is the local field count: one observed field, the bank data LiveData, registered at index
    // 0 in executeBindings.
    super(_bindingComponent, _root, 1
        , (AppCompatButton) bindings[4]
        , (ConstraintLayout) bindings[2]
        , (AppCompatTextView) bindings[1]
        , (View) bindings[3]
        );
    this.dirtyFlags = -1L;
    this.rootLayout11 = (ConstraintLayout) bindings[0];
    this.rootLayout11.setTag(null);
    // titleText is the parent's field built from slot 1. It is distinct from rootLayout11, which
    // is the root.
    this.titleText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-rebind bit and lies inside the 0x7 mask, so the first pass reads the
        // bank data.
        dirtyFlags = 0x4L;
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

  /**
   * Only id 163 is accepted; any other id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (163 == variableId) {
      setViewModel((ManageRefundViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(@Nullable ManageRefundViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x2 marks the view model dirty, so the next pass re-registers its bank data.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the bank data registered in executeBindings; any other local field id
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onBankDataChanged((androidx.lifecycle.MutableLiveData<CustomerBankData>) object, fieldId);
    }
    return false;
  }
  private boolean onBankDataChanged(androidx.lifecycle.MutableLiveData<CustomerBankData> BankData, int fieldId) {
    // Only fieldId 0 marks the data dirty (0x1); any other field change returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are copied and cleared under the lock, so changes made during this pass land in the
    // next one.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    ManageRefundViewModel viewModel = this.viewModel;
    LiveData viewModelBankData = null;
    CustomerBankData viewModelBankDataGetValue = null;
    java.lang.String viewModelBankDataGetValueGetUpiId = null;

    // 0x7 covers bank data 0x1, view model 0x2 and full rebind 0x4, so any dirty bit re-reads the
    // whole chain.
    if ((dirtyFlags & 0x7L) != 0) {


        if (viewModel != null) {
            // read viewModel.getBankData()
            viewModelBankData = viewModel.getBankData();
        }
        // Passing null here removes any earlier observer, so data from a previously set view model
        // no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModelBankData);


        if (viewModelBankData != null) {
            // read viewModel.getBankData().getValue()
            viewModelBankDataGetValue = (CustomerBankData) viewModelBankData.getValue();
        }


        if (viewModelBankDataGetValue != null) {
            // read viewModel.bankData.value.upiId
            viewModelBankDataGetValueGetUpiId = viewModelBankDataGetValue.getUpi();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // A null anywhere along the chain (view model, LiveData, value or UPI id) leaves the text
        // null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBankDataGetValueGetUpiId);
    }
  }
}
