/*
 * Holds the texts for the callback prompt, filled from JSON by Gson, and lets Android pass it
 * between components as a Parcelable. writeToParcel writes the five strings in constructor order,
 * and createFromParcel reads them back by position. Both must keep the same field order, so any
 * change to one needs the same change to the other.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CallBackInfo(
   @Expose
   @SerializedName("title")
   val title: String?=null,
   @Expose
   @SerializedName("text")
   val text: String?=null,
   @Expose
   @SerializedName("hint_mob_no")
   val hintText: String?=null,
   @Expose
   @SerializedName("btn_callback")
   val btnCallBack: String?=null,
   @Expose
   @SerializedName("cls_icon")
   val closeIcon: String?=null
): Parcelable {

    /**
     * Null fields are written as they are: writeString accepts null and readString returns it, so
     * a null field comes back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)
        parcel.writeString(hintText)
        parcel.writeString(btnCallBack)
        parcel.writeString(closeIcon)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CallBackInfo> {
        override fun createFromParcel(parcel: Parcel): CallBackInfo {
            return CallBackInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CallBackInfo?> {
            return arrayOfNulls(size)
        }
    }
}
