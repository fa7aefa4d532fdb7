package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.OfflineReasonsModel

/**
 * list[i] still throws IndexOutOfBoundsException for a bad index; otherwise the result is always
 * null.
 */
internal fun getItem(list: List<OfflineReasonsModel>, i: Int): Any? {
    // Reads the item at the index; no content type is given.
    list[i]
    return null
}
