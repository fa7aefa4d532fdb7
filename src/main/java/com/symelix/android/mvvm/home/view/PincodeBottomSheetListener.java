package com.symelix.android.mvvm.home.view;

import com.symelix.android.mvvm.home.models.PincodeBottomSheetModel;

/**
 * Callback for a pincode bottom-sheet tap, with section position and sheet model.
 */
public interface PincodeBottomSheetListener {
    void onPincodeSheetClick(int sectionPosition, PincodeBottomSheetModel model);
}
