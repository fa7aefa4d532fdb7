package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.ResRedeem

class ItemKeyFunction(
    private val data: List<ResRedeem.DigiGoldPopItemData>
) {
    // No content type is assigned to the items.
    fun itemKey(index: Int): Any? {
        // Indexing still throws for an out-of-range index before null is returned.
        data[index]
        return null
    }
}
