/*
 * Holds login options and verification state as seven optional Booleans, parsed by Gson from the
 * annotated keys, with the last four defaulting to null when left out of a constructor call.
 * hasPassword, isMobileVerified and isEmailVerified only return password, mobileVerified and
 * emailVerified. writeToParcel writes each flag as a marker int, followed by a value int when the
 * flag is present. The Parcel constructor decodes these in declaration order.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoginFlag(
    @SerializedName("email_otp")
    val emailOtp: Boolean?,
    @SerializedName("mobile_otp")
    val mobileOtp: Boolean?,
    @SerializedName("password")
    val password: Boolean?,
    @SerializedName("email_verified")
    val emailVerified: Boolean? = null,
    @SerializedName("google_enabled")
    val googleEnabled: Boolean? = null,
    @SerializedName("guest_mode")
    val guestMode: Boolean? = null,
    @SerializedName("mobile_verified")
    val mobileVerified: Boolean? = null
): Parcelable {
    val hasPassword: Boolean?
        get() = password
    val isMobileVerified: Boolean?
        get() = mobileVerified
    val isEmailVerified: Boolean?
        get() = emailVerified

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginFlag> = object : Parcelable.Creator<LoginFlag> {
            override fun createFromParcel(parcel: Parcel) = LoginFlag(parcel)
            override fun newArray(size: Int) = arrayOfNulls<LoginFlag>(size)
        }
    }

    // each flag is preceded by 0 when missing or 1 when present
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * A true emailOtp is written as 1, 1, a false one as 1, 0, and null as a lone 0. The
     * constructor reads the marker and reads the value int only when the marker is nonzero.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (emailOtp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (emailOtp) 1 else 0)
        }
        if (mobileOtp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (mobileOtp) 1 else 0)
        }
        if (password == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (password) 1 else 0)
        }
        // The four later flags use the same marker-and-value encoding in a loop, and the list
        // order must match the last four constructor reads.
        for (flag in listOf(emailVerified, googleEnabled, guestMode, mobileVerified)) {
            if (flag == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (flag) 1 else 0)
            }
        }
    }

    override fun describeContents() = 0
}
