/*
 * Gson fills these fields from the JSON keys named in each annotation; only appliedGiftCard and
 * removedGiftCardValue can be read from outside the class.
 */
package com.symelix.android.models.paymentModel

import com.google.gson.annotations.SerializedName

data class GiftCardResponse(
    @SerializedName("subtotal") private var subtotal: String? = null,
    @SerializedName("net_payable") private var netPayable: String? = null,
    @SerializedName("applied_gift_card") val appliedGiftCard: String? = null,
    @SerializedName("removed_gift_card_value") val removedGiftCardValue: String? = null
)
