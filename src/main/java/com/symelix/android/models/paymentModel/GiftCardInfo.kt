/*
 * Carries gift-card totals, messages and an optional list of redemption records between Android
 * components as a Parcelable. writeToParcel writes five strings, then the list, then two more
 * strings, in a fixed order. The Parcel constructor, reached through CREATOR.createFromParcel,
 * reads them back in exactly that order, so changing a field in one method without the other
 * shifts every later read.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable

data class GiftCardInfo(
    private var total_card_value: String? = null,
    private var redeemed_card_value: String? = null,
    private val after_redemption_value: String? = null,
    private var redemption_msg: String? = null,
    private var gift_card_tab_msg: String? = null,
    private var all_redemption_info: ArrayList<GiftCardRedemptionInfo>? = null,
    private var current_redemption_info: String? = null,
    private var gift_card_net_payable: String? =null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size and items, as written by writeToParcel
        if (parcel.readInt() == 0) {
            null
        } else {
            // The count comes before the items, so a two-item list is stored as 1, 2, then each
            // item's four strings, and the loop reads exactly that many records.
            val size = parcel.readInt()
            ArrayList<GiftCardRedemptionInfo>(size).apply {
                repeat(size) { add(GiftCardRedemptionInfo.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(total_card_value)
        parcel.writeString(redeemed_card_value)
        parcel.writeString(after_redemption_value)
        parcel.writeString(redemption_msg)
        parcel.writeString(gift_card_tab_msg)
        // A null list writes only 0, while an empty list writes 1 then 0, so each reads back as it
        // was: null stays null and empty stays empty.
        if (all_redemption_info == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((all_redemption_info as ArrayList<GiftCardRedemptionInfo>).size)
            (all_redemption_info as ArrayList<GiftCardRedemptionInfo>).forEach {
                // Each record appends its own strings, which its Parcel constructor reads back
                // inside the loop above.
                it.writeToParcel(parcel,flags)
            }
        }
        parcel.writeString(current_redemption_info)
        parcel.writeString(gift_card_net_payable)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardInfo> {
        override fun createFromParcel(parcel: Parcel): GiftCardInfo {
            return GiftCardInfo(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardInfo?> {
            return arrayOfNulls(size)
        }
    }

}
