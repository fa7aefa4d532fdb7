/*
 * Carries the "pop_info" JSON fields (a mobile number, a message and two optional flags) and
 * flattens them into a Parcel and back. The two strings go first, then each Boolean as a presence
 * int and a value int. The creator must read in exactly the order writeToParcel writes, or every
 * later field shifts.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopInfoModel(
    @SerializedName("cx_mobile_number") var mobileNumber: String?,
    @SerializedName("message") private var message: String?,
    @SerializedName("otp_verified") private var otpVerified: Boolean?,
    @SerializedName("is_removed") private var isRemoved: Boolean?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopInfoModel> = object : Parcelable.Creator<PopInfoModel> {
            override fun createFromParcel(parcel: Parcel): PopInfoModel {
                return PopInfoModel(
                    parcel.readString(),
                    parcel.readString(),
                    // each nullable Boolean is written as a presence flag followed by its value
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<PopInfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mobileNumber)
        dest.writeString(message)
        // Copying the var into a local val lets Kotlin smart-cast it to a non-null Boolean in the
        // else branch.
        val otpVerified = this.otpVerified
        // Worked example: null writes only 0, true writes 1 then 1, and false writes 1 then 0, so
        // the reader takes a second int only when the first is non-zero.
        if (otpVerified == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (otpVerified) 1 else 0)
        }
        val isRemoved = this.isRemoved
        if (isRemoved == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isRemoved) 1 else 0)
        }
    }
}
