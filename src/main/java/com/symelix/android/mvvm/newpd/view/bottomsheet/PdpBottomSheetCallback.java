/*
 * Reports the bottom sheet's purchase actions and its dismissal to a listener.
 */
package com.symelix.android.mvvm.newpd.view.bottomsheet;

import java.util.ArrayList;
import java.util.HashMap;

public interface PdpBottomSheetCallback {
    void onAddToCart(String productId, String sku, HashMap<String, String> selectedOptions, String size, String metal, String price, HashMap<String, String> trackingData, String source, ArrayList<String> tags, String pincode, Boolean isCustomized);

    /**
     * Takes the same arguments as onAddToCart plus a quantity string in third place; callers pass
     * arguments by position, so the order must match exactly.
     */
    void onBuyNow(String productId, String sku, String quantity, HashMap<String, String> selectedOptions, String size, String metal, String price, HashMap<String, String> trackingData, String source, ArrayList<String> tags, String pincode, Boolean isCustomized);

    void onDismiss();
}
