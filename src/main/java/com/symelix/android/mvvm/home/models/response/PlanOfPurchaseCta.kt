/*
 * Holds a heading and two sub-headings, each optional, parsed by Gson from the annotated keys. It
 * parcels them as three strings, and the reader consumes them in the same order.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PlanOfPurchaseCta(

    @SerializedName("heading")
    val heading: String?,

    @SerializedName("sub_heading")
    val subHeading: String?,

    @SerializedName("sub_heading1")
    val subHeading1: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlanOfPurchaseCta> = Creator()
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is PlanOfPurchaseCta) return false
        if (this.heading != other.heading) return false
        if (this.subHeading != other.subHeading) return false
        return this.subHeading1 == other.subHeading1
    }

    override fun hashCode(): Int {

        // For example, hashes of 1, null and 2 give (1*31+0)*31+2 = 963.
        var result = (heading?.hashCode() ?: 0) * 31
        result = (result + (subHeading?.hashCode() ?: 0)) * 31
        return result + (subHeading1?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("PlanOfPurchaseCta(heading=")
        stringBuilder.append(heading)
        stringBuilder.append(", subHeading=")
        stringBuilder.append(subHeading)
        stringBuilder.append(", subHeading1=")
        stringBuilder.append(subHeading1)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The strings are written as heading, subHeading, then subHeading1. Reordering either this
        // method or createFromParcel would swap the values on the reading side.
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(subHeading1)
    }

    class Creator : Parcelable.Creator<PlanOfPurchaseCta> {

        override fun createFromParcel(input: Parcel): PlanOfPurchaseCta {
            // Kotlin evaluates the arguments left to right, so the three reads fill heading,
            // subHeading and subHeading1 in that order.
            return PlanOfPurchaseCta(input.readString(), input.readString(), input.readString())
        }

        override fun newArray(it: Int): Array<PlanOfPurchaseCta?> {
            return arrayOfNulls(it)
        }
    }
}
