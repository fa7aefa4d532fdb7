/*
 * Callbacks for a bottom sheet's option selection, toggle change and dismissal.
 */
package com.symelix.android.mvvm.home.view.bottomsheet;

public interface BottomSheetCallback {
    void onOptionSelected(String value);
    void onToggleChanged(boolean isChecked);
    void onSheetDismissed();
}
