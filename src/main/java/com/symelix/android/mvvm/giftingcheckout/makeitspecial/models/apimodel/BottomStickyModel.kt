/*
 * Wraps one optional string, keyed in JSON as bottom_sticky, so it can travel through an Android
 * Parcel as a single string.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BottomStickyModel(
    @SerializedName("bottom_sticky") val bottomSticky: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null value is written as a null string and read back as null, so absence survives the
        // round trip.
        parcel.writeString(bottomSticky)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework finds it through the static field it looks up when
     * unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<BottomStickyModel> {
        override fun createFromParcel(parcel: Parcel): BottomStickyModel {
            return BottomStickyModel(parcel.readString())
        }

        override fun newArray(size: Int): Array<BottomStickyModel?> {
            return arrayOfNulls(size)
        }
    }
}
