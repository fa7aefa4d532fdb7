/*
 * Carries a user's ISD code, email and mobile number, all optional, as read by Gson and passed
 * between Android components as a Parcelable.
 */
package com.symelix.android.mvvm.tah.bookingDetailsv2.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class UserDataModel(
    @SerializedName("isdCode")
    val isdCode: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("mobile")
    val mobile: String?
) :Parcelable{
    /**
     * Reads the three strings in the order writeToParcel writes them; changing either order would
     * put the email into isdCode and so on.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()

    )

    /**
     * writeString accepts null, so these fields need no presence marker, unlike the Boolean and
     * object fields of UserExistModel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isdCode)
        parcel.writeString(email)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserDataModel> {
        override fun createFromParcel(parcel: Parcel): UserDataModel {
            return UserDataModel(parcel)
        }

        override fun newArray(size: Int): Array<UserDataModel?> {
            return arrayOfNulls(size)
        }
    }

}
