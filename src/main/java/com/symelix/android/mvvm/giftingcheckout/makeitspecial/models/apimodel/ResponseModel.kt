/*
 * Carries a Boolean code and a message from a JSON response and can be parcelled. code uses the
 * flag-then-value layout, and message is a plain string.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponseModel(
        @SerializedName("code")
        val code: Boolean?,
        @SerializedName("message")
        val message: String?
) : Parcelable {
        constructor(parcel: Parcel) : this(
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readString()) {
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(code.let { if (it == null) 0 else 1 })
                code.let { it?.let { parcel.writeInt(if (it) 1 else 0) } }
                parcel.writeString(message)
        }

        companion object CREATOR : Parcelable.Creator<ResponseModel> {
                override fun createFromParcel(parcel: Parcel): ResponseModel {
                        return ResponseModel(parcel)
                }

                override fun newArray(size: Int): Array<ResponseModel?> {
                        return Array(size) { null }
                }
        }
}
