/*
 * Holds the xclusive_info section of a widget and parcels it. The nullable isApplicable is written
 * first as a presence int plus a value int, followed by the three nullable strings, and the
 * private constructor reads them back in the same order.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class XclusiveInfo(
    @SerializedName("is_applicable")
    val isApplicable: Boolean?,
    @SerializedName("background_image")
    val backgroundImage: String?,
    @SerializedName("text")
    val text: String?,
    @SerializedName("points")
    val points: String?,
) : Parcelable {
    /**
     * The strings need no flag because writeString and readString carry null themselves.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Boolean? takes up to two ints: true writes 1, 1, false writes 1, 0, and null writes
        // only 0, so the value int is read only after a non-zero flag.
        parcel.writeInt(if (isApplicable == null) 0 else 1)
        isApplicable?.let { isApplicable -> parcel.writeInt(if (isApplicable) 1 else 0) }
        parcel.writeString(backgroundImage)
        parcel.writeString(text)
        parcel.writeString(points)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<XclusiveInfo> {
        override fun createFromParcel(parcel: Parcel): XclusiveInfo {
            return XclusiveInfo(parcel)
        }

        override fun newArray(size: Int): Array<XclusiveInfo?> {
            return arrayOfNulls(size)
        }
    }
}
