/*
 * Holds one reward card's details as read by Gson and moves them between Android components as a
 * Parcelable. writeToParcel writes seven nullable strings, the applied flag and the optional
 * reward title in declaration order. The CREATOR reads them back in that same order, so adding or
 * reordering a field means changing both sides together.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RewardDetailModel(
    @JvmField @Expose @SerializedName("card_id") var cardId: String?,
    @JvmField @Expose @SerializedName("card_number") var cardNo: String?,
    @Expose @SerializedName("expiry") private var expiry: String?,
    @JvmField @Expose @SerializedName("expiry_day") var expiryDay: String?,
    @JvmField @Expose @SerializedName("balance") var balance: String?,
    @JvmField @Expose @SerializedName("mapping_id") var mappingId: String?,
    @JvmField @Expose @SerializedName("redeemed_points") var redeemedPoints: String?,
    @JvmField @Expose @SerializedName("is_applied") var isApplied: Boolean,
    @JvmField @Expose @SerializedName("discount_formatted") var rewardTitle: RewardTitle?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardDetailModel> =
            object : Parcelable.Creator<RewardDetailModel> {
                override fun createFromParcel(parcel: Parcel) = with(parcel) {
                    RewardDetailModel(
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readString(),
                        readInt() != 0,
                        when (readInt()) {
                            0 -> null
                            else -> RewardTitle.CREATOR.createFromParcel(parcel)
                        }
                    )
                }

                override fun newArray(size: Int): Array<RewardDetailModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(cardId)
        writeString(cardNo)
        writeString(expiry)
        writeString(expiryDay)
        writeString(balance)
        writeString(mappingId)
        writeString(redeemedPoints)
        writeInt(if (isApplied) 1 else 0)
        // The title is preceded by a presence flag: 0 when it is null, or 1 followed by the
        // title's own two strings. The reader's when on that int mirrors this.
        when (rewardTitle) {
            null -> writeInt(0)
            else -> {
                writeInt(1)
                rewardTitle?.writeToParcel(parcel, flags)
            }
        }
        Unit
    }

    override fun describeContents() = 0
}
