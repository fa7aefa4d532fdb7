/*
 * Holds an image URL and type parsed by Gson and makes them Parcelable, writing the two nullable
 * strings as url then type and reading them back in that same order.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
    @SerializedName("url") val url: String?,
    @SerializedName("type") val type: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(type)
    }
    class Creator : Parcelable.Creator<Image> {

        override fun createFromParcel(parcel: Parcel): Image {
            // Arguments are evaluated left to right, so the first read gives url and the second
            // gives type, which matches writeToParcel.
            return Image(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = Creator()
    }
}
