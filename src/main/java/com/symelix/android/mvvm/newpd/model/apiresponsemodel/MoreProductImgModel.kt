/*
 * Holds an image type and URL and makes them Parcelable; unlike Image, type is written before url.
 * MoreProductItem writes these inline by calling writeToParcel directly and reads them back
 * through CREATOR.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MoreProductImgModel(
    @SerializedName("type") val type : String?,
    @SerializedName("url") val url : String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(url)
    }

    class Creator : Parcelable.Creator<MoreProductImgModel> {

        /**
         * Reads type then url to match the write order; swapping the two reads would silently
         * exchange the fields.
         */
        override fun createFromParcel(parcel: Parcel): MoreProductImgModel {
            return MoreProductImgModel(
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MoreProductImgModel?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreProductImgModel> = Creator()
    }
}
