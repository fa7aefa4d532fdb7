/*
 * Receives the chosen customization options as a map of string keys to string values.
 */
package com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet;

import java.util.HashMap;

public interface CustomizeBottomSheetCallback {
    void onCustomizeSelected(HashMap<String, String> selectedOptions);
}
