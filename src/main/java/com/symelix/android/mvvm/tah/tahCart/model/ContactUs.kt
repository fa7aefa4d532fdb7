/*
 * Holds the contact-us texts, number and suffix from JSON, and moves them between Android
 * components as a Parcelable. The four strings are written and read back strictly by position, so
 * writeToParcel and createFromParcel must list the fields in the same order.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ContactUs(
   @Expose
   @SerializedName("text")
   val text: String?=null,
   @Expose
   @SerializedName("icon")
   val icon: String?=null,
   @Expose
   @SerializedName("cs_number")
   val csNumber: String?=null,
   @Expose
   @SerializedName("suffix")
   val suffix: String?=null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(icon)
        parcel.writeString(csNumber)
        parcel.writeString(suffix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactUs> {
        /**
         * The reads follow the write order: text, icon, csNumber, suffix. Swapping any two reads
         * would silently exchange their values.
         */
        override fun createFromParcel(parcel: Parcel): ContactUs {
            return ContactUs(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ContactUs?> {
            return arrayOfNulls(size)
        }
    }
}
