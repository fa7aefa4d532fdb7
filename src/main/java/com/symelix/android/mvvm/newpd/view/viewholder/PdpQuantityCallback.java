/*
 * Reports a new integer quantity for the given SKU identifier.
 */
package com.symelix.android.mvvm.newpd.view.viewholder;

public interface PdpQuantityCallback {
    void onQuantityChanged(String skuId, int quantity);
}
