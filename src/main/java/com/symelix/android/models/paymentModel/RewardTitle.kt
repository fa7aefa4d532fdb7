/*
 * Holds a reward's number and text as two nullable strings and parcels them in that order, with
 * the CREATOR reading them back number first.
 */
package com.symelix.android.models.paymentModel

import android.os.Parcel
import android.os.Parcelable

data class RewardTitle(
    private val number: String?,
    private val text: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardTitle> = object : Parcelable.Creator<RewardTitle> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                RewardTitle(readString(), readString())
            }

            override fun newArray(size: Int): Array<RewardTitle?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No presence flag is needed here because writeString records nulls itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(number)
        writeString(text)
    }

    override fun describeContents() = 0
}
