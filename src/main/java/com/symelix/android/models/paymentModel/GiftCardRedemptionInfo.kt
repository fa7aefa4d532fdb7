/*
 * Holds one redemption record of four nullable strings and flattens them into a Parcel, so it can
 * travel alone or inside the redemption lists of GiftCardInfo and OtherInfo.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable

data class  GiftCardRedemptionInfo(
    private val mapping_id : String? = null,
    private val message : String? = null,
    private val amount : String? = null,
    private val card_number : String? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Write order must match the Parcel constructor's read order, because both sides rely only on
     * position; a null string comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mapping_id)
        parcel.writeString(message)
        parcel.writeString(amount)
        parcel.writeString(card_number)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftCardRedemptionInfo> {
        override fun createFromParcel(parcel: Parcel): GiftCardRedemptionInfo {
            return GiftCardRedemptionInfo(parcel)
        }

        override fun newArray(size: Int): Array<GiftCardRedemptionInfo?> {
            return arrayOfNulls(size)
        }
    }

}
