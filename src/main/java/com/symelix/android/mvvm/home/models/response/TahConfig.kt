/*
 * Groups five optional string settings that Gson reads from snake_case keys, and moves them
 * through a Parcel. The writer and the Parcel constructor both handle the five strings in
 * declaration order, with no markers between them.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TahConfig(
        @SerializedName("allow_otp_verification_cllive")
        val allowOtpVerificationCllive: String?,
        @SerializedName("allow_otp_verification_real_image")
        val allowOtpVerificationRealImage: String?,
        @SerializedName("real_image_request")
        val realImageRequest: String?,
        @SerializedName("tah")
        val tah: String?,
        @SerializedName("tah_live")
        val tahLive: String?
) : Parcelable {
    /**
     * Reads the five strings by position, so they must come in the order writeToParcel emits them.
     * A null written for any field reads back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * Adding or reordering a property means changing this sequence and the constructor together,
     * or every later field shifts onto the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allowOtpVerificationCllive)
        parcel.writeString(allowOtpVerificationRealImage)
        parcel.writeString(realImageRequest)
        parcel.writeString(tah)
        parcel.writeString(tahLive)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TahConfig> {
        override fun createFromParcel(parcel: Parcel): TahConfig {
            return TahConfig(parcel)
        }

        override fun newArray(size: Int): Array<TahConfig?> {
            return arrayOfNulls(size)
        }
    }
}
