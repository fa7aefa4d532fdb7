/*
 * Wraps the nullable ApiErrorResponse status of a profile update and copies it through a Parcel. A
 * 0 alone stands for null. Otherwise a 1 is followed by the status's own fields, written by its
 * writeToParcel and read back by ApiErrorResponse.CREATOR.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class ProfileUpdateModel(
    @SerializedName("status") val status: ApiErrorResponse?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileUpdateModel> = Creator()
    }

    class Creator : Parcelable.Creator<ProfileUpdateModel> {
        override fun createFromParcel(parcel: Parcel): ProfileUpdateModel {
            // The marker must be read before delegating, or the nested reader would take the
            // marker as its first field.
            return ProfileUpdateModel(
                if (parcel.readInt() == 0) null else ApiErrorResponse.CREATOR.createFromParcel(parcel)
            )
        }
        override fun newArray(size: Int): Array<ProfileUpdateModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
