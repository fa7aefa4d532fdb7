/*
 * Holds two optional strings parsed by Gson and parcels them as two strings in declaration order.
 * equals, hashCode and toString cover both fields.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Pincode(

    @SerializedName("description")
    val description: String?,

    @SerializedName("place_holder")
    val placeHolder: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Pincode> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is Pincode) return false
        if (this.description != other.description) return false
        return this.placeHolder == other.placeHolder
    }

    override fun hashCode(): Int {

        // With description null and a placeHolder hash of 5, the result is 0*31+5 = 5. Two nulls
        // give 0.
        val result = (description?.hashCode() ?: 0) * 31
        return result + (placeHolder?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("Pincode(description=")
        stringBuilder.append(description)
        stringBuilder.append(", placeHolder=")
        stringBuilder.append(placeHolder)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // writeString also writes null, so no presence flag is needed; the reader gets null back
        // from readString.
        parcel.writeString(description)
        parcel.writeString(placeHolder)
    }

    class Creator : Parcelable.Creator<Pincode> {

        override fun createFromParcel(input: Parcel): Pincode {
            // The first readString becomes description and the second becomes placeHolder,
            // matching the write order.
            return Pincode(input.readString(), input.readString())
        }

        override fun newArray(it: Int): Array<Pincode?> {
            return arrayOfNulls(it)
        }
    }
}
