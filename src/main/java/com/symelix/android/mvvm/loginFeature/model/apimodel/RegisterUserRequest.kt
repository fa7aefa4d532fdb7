/*
 * A registration payload of seven nullable strings. Unlike the other models here, it has no
 * @SerializedName annotations. It is Parcelable and writes and reads the seven strings in
 * constructor order.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

data class RegisterUserRequest(
    var isd_code: String?,

    var mobile_number: String?,

    var email_id: String?,

    private var first_name: String?,

    private var last_name: String?,

    private var password: String?,

    private var gender: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterUserRequest> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The private fields are written here too, so the password is included in the parcel along
     * with everything else.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isd_code)
        out.writeString(mobile_number)
        out.writeString(email_id)
        out.writeString(first_name)
        out.writeString(last_name)
        out.writeString(password)
        out.writeString(gender)
    }

    class Creator : Parcelable.Creator<RegisterUserRequest> {
        /**
         * The read is positional, so the fourth string becomes first_name and the sixth becomes
         * password.
         */
        override fun createFromParcel(parcel: Parcel) = RegisterUserRequest(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<RegisterUserRequest>(size)
    }
}
