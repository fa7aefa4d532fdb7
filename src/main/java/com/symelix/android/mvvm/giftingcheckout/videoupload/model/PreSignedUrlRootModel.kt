/*
 * Wraps the top-level data object of the presigned-URL response for Gson and parcelling. Each
 * level of the tree writes a presence flag and then its child inline, so the root, Data,
 * GetPresignedUrl and Status fields are read back in one pass, in the order they were written.
 */
package com.symelix.android.mvvm.giftingcheckout.videoupload.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreSignedUrlRootModel(
    @SerializedName("data")
    var data: Data?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nested data follows
        val currentData = data
        if (currentData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PreSignedUrlRootModel> {
        override fun createFromParcel(parcel: Parcel): PreSignedUrlRootModel {
            return PreSignedUrlRootModel(
                if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PreSignedUrlRootModel?> {
            return arrayOfNulls(size)
        }
    }
}
