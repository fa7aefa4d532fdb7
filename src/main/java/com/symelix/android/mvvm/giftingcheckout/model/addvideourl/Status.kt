/*
 * Holds the code and message of an add or update video URL reply and parcels them. A nullable
 * Boolean has no direct Parcel call, so the code is split into a presence int and a value int,
 * followed by the message string.
 */
package com.symelix.android.mvvm.giftingcheckout.model.addvideourl

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Status(@SerializedName("code") val code: Boolean?, @SerializedName("message") val message: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells a null code apart from a stored value
        if (code == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // For example, code=false writes 1 then 0, and code=null writes only a single 0.
            parcel.writeInt(if (code) 1 else 0)
        }
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            // The second readInt runs only after a non-zero flag, so a null code consumes one int
            // before message is read.
            return Status(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0, parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }
}
