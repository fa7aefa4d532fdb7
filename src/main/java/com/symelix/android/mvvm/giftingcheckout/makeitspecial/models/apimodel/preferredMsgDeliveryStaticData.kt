/*
 * Carries display text, sub text, a max-months value, a cutoff and a list of time-slot strings
 * taken from JSON. It writes them to a Parcel as four strings followed by a string list. Creator
 * reads them back in that same positional order, so the field order in writeToParcel and
 * createFromParcel must always match.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class preferredMsgDeliveryStaticData(
    @SerializedName("display_text")
    val displayText: String?,
    @SerializedName("sub_display_text")
    val subDisplayText: String?,
    @SerializedName("max_months")
    private val maxMonth: String?,
    @SerializedName("cutoff")
    val cutOff: String?,
    @SerializedName("timeslot")
    val timeSlot: ArrayList<String>?
) : Parcelable {
    class Creator : Parcelable.Creator<preferredMsgDeliveryStaticData> {
        override fun createFromParcel(parcel: Parcel): preferredMsgDeliveryStaticData {
            // createStringArrayList reads back what writeStringList wrote. A null list comes back
            // as null, and a list such as two slots comes back as a new ArrayList holding the same
            // two strings.
            return preferredMsgDeliveryStaticData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<preferredMsgDeliveryStaticData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<preferredMsgDeliveryStaticData> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.displayText)
        out.writeString(this.subDisplayText)
        out.writeString(this.maxMonth)
        out.writeString(this.cutOff)
        // writeStringList writes the element count and then each string, or a marker for null, so
        // the list must stay last to match the read order.
        out.writeStringList(this.timeSlot)
    }
}
