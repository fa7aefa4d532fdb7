/*
 * Carries an optional status, file name and presigned URL, read from JSON by Gson and written to a
 * Parcel in that fixed order, which createFromParcel must follow.
 */
package com.symelix.android.mvvm.productscanner.model.presignedurl

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.ClaimGiftModel.Status
import com.google.gson.annotations.SerializedName

data class S3PresignedUrl constructor(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("fileName")
    val fileName: String?,
    @SerializedName("presignedUrl")
    val presignedUrl: String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the object's class along with its contents and also handles
        // null, so status needs no presence marker here; writeString likewise accepts null for the
        // two strings.
        parcel.writeParcelable(status, flags)
        parcel.writeString(fileName)
        parcel.writeString(presignedUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<S3PresignedUrl> {
        override fun createFromParcel(parcel: Parcel): S3PresignedUrl {
            return S3PresignedUrl(
                parcel.readParcelable(S3PresignedUrl::class.java.classLoader),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<S3PresignedUrl?> {
            return arrayOfNulls(size)
        }
    }
}
