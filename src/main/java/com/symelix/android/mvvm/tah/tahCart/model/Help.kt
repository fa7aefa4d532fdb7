/*
 * Pairs a CTA text with an optional PopupInfo and makes both parcelable. The nested PopupInfo is
 * written with its own writeToParcel after an int flag, so reading stays in step with what was
 * written.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Help(
   @SerializedName("CTA")
   @Expose
   val cta: String? = null,
   @SerializedName("popup_info")
   @Expose
   val popupInfo: PopupInfo? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cta)
        // presence flag, then the nested object
        if (popupInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            popupInfo.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Help> {
        override fun createFromParcel(parcel: Parcel): Help {
            // readString must come before readInt here. For example, with a null popupInfo the
            // parcel holds the cta string and then 0, so the creator returns Help(cta, null) and
            // reads nothing more.
            return Help(
                parcel.readString(),
                if (parcel.readInt() == 0) null else PopupInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Help?> {
            return arrayOfNulls(size)
        }
    }
}
