/*
 * Callbacks for clicking, checking and removing a bottom-sheet item identified by a string id.
 */
package com.symelix.android.mvvm.home.view.bottomsheet;

public interface BottomSheetActionListener {
    void onItemClicked(String id);
    void onItemChecked(String id, boolean isChecked);
    void onItemRemoved(String id);
}
