/*
 * Maps the getPresignedUrl JSON object through Gson and makes it Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order, because the nested
 * GetPresignedUrl is written inline into the same parcel.
 */
package com.symelix.android.mvvm.giftingcheckout.videoupload.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("getPresignedUrl")
    var getPresignedUrl: GetPresignedUrl?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nested object follows
        val presignedUrl = getPresignedUrl
        if (presignedUrl == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            presignedUrl.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            // Reads the presence flag, then lets GetPresignedUrl read on from the same parcel
            // position.
            return Data(
                if (parcel.readInt() == 0) null else GetPresignedUrl.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }
}
