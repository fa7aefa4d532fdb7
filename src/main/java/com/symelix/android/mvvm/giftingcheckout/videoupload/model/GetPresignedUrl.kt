/*
 * Holds the signed_url string and nested status object of the presigned-URL response, mapped by
 * Gson and parcelled for passing between components. The parcel layout is string, then presence
 * flag, then the Status fields, and createFromParcel reads it back in exactly that order, so any
 * field change must touch both methods.
 */
package com.symelix.android.mvvm.giftingcheckout.videoupload.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetPresignedUrl(
    @SerializedName("signed_url")
    var signedUrl: String?,
    @SerializedName("status")
    var status: Status?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString takes null, so a missing URL needs no presence flag.
        parcel.writeString(signedUrl)
        // A leading 0/1 marks whether the nested status follows
        val currentStatus = status
        if (currentStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            currentStatus.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetPresignedUrl> {
        override fun createFromParcel(parcel: Parcel): GetPresignedUrl {
            return GetPresignedUrl(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GetPresignedUrl?> {
            return arrayOfNulls(size)
        }
    }
}
