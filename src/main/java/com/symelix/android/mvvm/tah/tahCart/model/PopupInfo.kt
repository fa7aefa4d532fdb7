/*
 * Groups the optional callback and contact-us blocks of a popup. Each block is parcelled as an int
 * flag followed, when non-null, by that block's own fields. This gives at most two flagged
 * sections read in a fixed order.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class PopupInfo(
   @SerializedName("call_back")
   @Expose
   val callBackInfo: CallBackInfo? = null,
   @SerializedName("contact_us")
   @Expose
   val contactUs: ContactUs? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // each nested object is preceded by a presence flag
        if (callBackInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            callBackInfo.writeToParcel(parcel, flags)
        }
        if (contactUs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contactUs.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupInfo> {
        /**
         * The two conditions are written in opposite sense but mean the same thing: 0 gives null,
         * anything else reads the nested object. The callback flag and its data must be read
         * before the contact-us flag.
         */
        override fun createFromParcel(parcel: Parcel): PopupInfo {
            return PopupInfo(
                if (parcel.readInt() == 0) null else CallBackInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ContactUs.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PopupInfo?> {
            return arrayOfNulls(size)
        }
    }
}
