/*
 * Holds the code, message, other_message and error_fields of a video delete reply and parcels
 * them. The nullable Boolean code uses a presence int and then a value int, and the three nullable
 * strings follow in a fixed order that the creator must match.
 */
package com.symelix.android.mvvm.giftingcheckout.model.videodelete

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code") val code: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("other_message") val otherMessage: String?,
    @SerializedName("error_fields") val errorFields: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells a null code apart from a stored value
        if (code == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // For example, code=true writes 1 then 1, and code=null writes only 0.
            parcel.writeInt(if (code) 1 else 0)
        }
        parcel.writeString(message)
        parcel.writeString(otherMessage)
        parcel.writeString(errorFields)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            // The arguments are evaluated left to right, which matches the write order. Swapping
            // any two readString calls would silently exchange those fields.
            return Status(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
