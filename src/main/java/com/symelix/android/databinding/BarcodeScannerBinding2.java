package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.mvvm.barcodescanner.viewmodel.ScanHistoryViewModel;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;

public class BarcodeScannerBinding2 extends BarcodeScannerBinding {
  /**
   * Null because this layout pulls in no other binding layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its index in the binding's view array. The indices 3 and 4 must stay
   * within that array's size.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.item_rv, 3);
    sViewsWithIds.put(R.id.btnScanBarcode, 4);
  }

  private final CoordinatorLayoutHolder unused = null;
}
