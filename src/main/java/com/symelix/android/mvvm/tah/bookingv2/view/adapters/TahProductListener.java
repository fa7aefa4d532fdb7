/*
 * Callback pair that receives a TAHProduct when it is removed or clicked.
 */
package com.symelix.android.mvvm.tah.bookingv2.view.adapters;

import com.symelix.android.mvvm.tah.bookingv2.model.TAHProduct;

public interface TahProductListener {
    void onProductRemove(TAHProduct product);
    void onProductClick(TAHProduct product);
}
