/*
 * Holds the result of the presigned-URL request: a nullable boolean code and two optional
 * messages, parcelled in the fixed order code, message, otherMessage that createFromParcel reads
 * back.
 */
package com.symelix.android.mvvm.giftingcheckout.videoupload.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    var code: Boolean?,
    @SerializedName("message")
    var message: String?,
    @SerializedName("other_message")
    var otherMessage: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable boolean: 0 for null, else 1 followed by the value as 0/1
        val codeValue = code
        if (codeValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (codeValue) 1 else 0)
        }
        parcel.writeString(message)
        parcel.writeString(otherMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
