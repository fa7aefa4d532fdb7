package com.symelix.android.mvvm.home.view;

/**
 * Separate callbacks for a pincode tap and for a changed pin code value.
 */
public interface PincodeListener {

    void onPincodeClick(int sectionPosition);
    void onPincodeChanged(int sectionPosition, String pinCode);
}
