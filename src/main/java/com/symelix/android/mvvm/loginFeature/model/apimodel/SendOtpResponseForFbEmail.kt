/*
 * Wraps a nullable StatusX, which Gson reads from the status key. In the parcel it is stored as a
 * presence flag, followed by StatusX's own fields when present.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SendOtpResponseForFbEmail(
    @SerializedName("status")
    var status: StatusX?

) : Parcelable {
    // A leading flag tells whether the status is present
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else StatusX.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // StatusX writes its fields inline here rather than through writeParcelable. The
            // constructor must therefore read them with StatusX.CREATOR at exactly this position,
            // and changing only one side breaks the parcel layout.
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendOtpResponseForFbEmail> {
        override fun createFromParcel(parcel: Parcel): SendOtpResponseForFbEmail {
            return SendOtpResponseForFbEmail(parcel)
        }

        override fun newArray(size: Int): Array<SendOtpResponseForFbEmail?> {
            return arrayOfNulls(size)
        }
    }
}
