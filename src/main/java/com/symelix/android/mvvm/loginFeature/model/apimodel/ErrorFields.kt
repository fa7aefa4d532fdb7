/*
 * Carries the optional email message that Gson maps from an error body's "email" key, and makes it
 * Parcelable as one nullable string slot.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ErrorFields(
    @SerializedName("email")
    val email: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null email is written as a null string and read back as null.
        dest.writeString(email)
    }

    companion object CREATOR : Parcelable.Creator<ErrorFields> {
        override fun createFromParcel(parcel: Parcel): ErrorFields {
            return ErrorFields(parcel.readString())
        }

        override fun newArray(size: Int): Array<ErrorFields?> {
            return arrayOfNulls(size)
        }
    }
}
