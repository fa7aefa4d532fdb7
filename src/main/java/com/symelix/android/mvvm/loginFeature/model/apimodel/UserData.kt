package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserData(
    @SerializedName("email") var email: String?,
    @SerializedName("isdCode") var isdCode: String?,
    @SerializedName("mobile") var mobile: String?
) : Parcelable {
    /** The dial code the response carries as isdCode. */
    val dialCode: String?
        get() = isdCode

    /** The number and the e-mail, under the names the e-mail check reads them by; setUserExistsData keeps them so. */
    val firstName: String?
        get() = mobile
    val countryCode: String?
        get() = email

    /**
     * Reads the three strings in the order they are written: email, isdCode, mobile. writeString
     * and readString carry null themselves, so no presence flag is needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        parcel.writeString(isdCode)
        parcel.writeString(mobile)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserData> {
        override fun createFromParcel(parcel: Parcel): UserData {
            return UserData(parcel)
        }

        override fun newArray(size: Int): Array<UserData?> {
            return arrayOfNulls(size)
        }
    }
}
