/*
 * One callback that receives the text a user submits from a bottom sheet.
 */
package com.symelix.android.mvvm.home.view.bottomsheet;

public interface BottomSheetInputListener {
    void onInputSubmitted(String text);
}
