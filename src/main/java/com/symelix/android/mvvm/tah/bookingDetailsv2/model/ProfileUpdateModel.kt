/*
 * Gson-mapped wrapper for one optional ApiErrorResponse under the key status. It is parcelled as a
 * presence int, followed by the status's own parcel data only when the status is non-null. Reading
 * reverses this through ApiErrorResponse.CREATOR.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class ProfileUpdateModel(

    @SerializedName("status")
    val status: ApiErrorResponse?

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileUpdateModel> =
            object : Parcelable.Creator<ProfileUpdateModel> {
                override fun createFromParcel(parcel: Parcel): ProfileUpdateModel =
                    ProfileUpdateModel(parcel)

                override fun newArray(size: Int): Array<ProfileUpdateModel?> = arrayOfNulls(size)
            }
    }

    // The status is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A zero flag yields a null status and leaves the parcel position just past the flag.
            if (it == 0) null else ApiErrorResponse.CREATOR.createFromParcel(parcel)
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.also {
            if (status == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                // The nested data is written inline with no class name, matching the direct
                // CREATOR call on the read side.
                status.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }


}
