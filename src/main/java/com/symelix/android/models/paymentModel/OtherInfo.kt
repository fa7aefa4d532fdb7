/*
 * Holds a gift-card and other-payment summary that Gson fills from the JSON keys in each
 * annotation, and carries it between Android components as a Parcelable. writeToParcel writes
 * three nullable integers, two messages, the optional redemption list and four trailing strings.
 * The Parcel constructor, reached through CREATOR, reads them back in the same order. Each integer
 * is preceded by a presence flag, and the list by a flag and a count. Any change to field order
 * must be made in both methods together.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OtherInfo(
    @SerializedName("total_card_value") private var totalCardValue: Int?,
    @SerializedName("redeemed_card_value") private var redeemedCardValue: Int?,
    @SerializedName("after_redemption_value") private var afterRedemptionValue: Int?,
    @SerializedName("redemption_msg") private var redemptionMsg: String?,
    @SerializedName("other_payment_tab_msg") private var otherPaymentTabMsg: String?,
    @SerializedName("all_redemption_info") private var allRedemptionInfo: ArrayList<GiftCardRedemptionInfo>?,
    @SerializedName("current_redemption_info") private var currentRedemptionInfo: String?,
    @SerializedName("gift_card_tab_msg") private var giftCardTabMsg: String?,
    @SerializedName("gift_card_net_payable") private var giftCardNetPayable: String?,
    @SerializedName("formatted_gift_card_redeemed") private var formattedGiftCardRedeemed: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.let { if (it.readInt() == 0) null else it.readInt() } ,
        parcel.let { if (it.readInt() == 0) null else it.readInt() },
        parcel.let { if (it.readInt() == 0) null else it.readInt() },
        parcel.readString(),
        parcel.readString(),
        // presence flag, then size and items, as written by writeToParcel
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<GiftCardRedemptionInfo>(size).apply {
                repeat(size) { add(GiftCardRedemptionInfo.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For null, only 0 is written and the value is skipped, so the reader never consumes an
        // extra int that would misalign every field after it.
        if (totalCardValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalCardValue as Int)
        }
        if (redeemedCardValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(redeemedCardValue as Int)
        }

        if (afterRedemptionValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(afterRedemptionValue as Int)
        }
        parcel.writeString(redemptionMsg)
        parcel.writeString(otherPaymentTabMsg)
        // Same list encoding as GiftCardInfo: null becomes 0, and a list of three becomes 1, 3,
        // then three records of four strings each.
        if (allRedemptionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt((allRedemptionInfo as ArrayList<GiftCardRedemptionInfo>).size)
            (allRedemptionInfo as ArrayList<GiftCardRedemptionInfo>).forEach {
                it.writeToParcel(parcel,flags)
            }
        }

        // These four strings follow the list in declaration order, matching the last four reads in
        // the Parcel constructor.
        parcel.writeString(currentRedemptionInfo)
        parcel.writeString(giftCardTabMsg)
        parcel.writeString(giftCardNetPayable)
        parcel.writeString(formattedGiftCardRedeemed)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OtherInfo> {
        override fun createFromParcel(parcel: Parcel): OtherInfo {
            return OtherInfo(parcel)
        }

        override fun newArray(size: Int): Array<OtherInfo?> {
            return arrayOfNulls(size)
        }
    }
}
