/*
 * Maps a JSON label and amount pair and parcels both as nullable strings, label first.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The amount is kept as a String, so this class does no arithmetic or number parsing on it; as a
 * data class, two instances with the same label and amount compare equal.
 */
data class ResLabelAmount(@SerializedName("label") var label: String?, @SerializedName("amount") var amount: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResLabelAmount> = object : Parcelable.Creator<ResLabelAmount> {
            override fun createFromParcel(parcel: Parcel): ResLabelAmount {
                return ResLabelAmount(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<ResLabelAmount?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(amount)
    }
}
