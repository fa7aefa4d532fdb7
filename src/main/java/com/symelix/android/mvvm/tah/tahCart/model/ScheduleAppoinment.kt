/*
 * Carries the appointment message, scheduled time, CTA text and the CTA's two colour strings from
 * JSON. It is parcelled as five plain strings. Nullable fields need no flags, because writeString
 * and readString carry null themselves. The write and read sequences have to match field by field.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ScheduleAppoinment(
   @SerializedName("msg")
   @Expose
   val msg: String? = null,
   @SerializedName("scheduled_time")
   @Expose
   val scheduleTime: String? = null,
   @SerializedName("CTA")
   @Expose
   val cta: String? = null,
   @SerializedName("CTA_foreground_color")
   @Expose
   val ctaForgroundColor: String? = null,
   @SerializedName("CTA_background_color")
   @Expose
   val ctaBackgroundColor: String? = null
) : Parcelable {

    /**
     * Order written: msg, scheduleTime, cta, ctaForgroundColor, ctaBackgroundColor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        parcel.writeString(scheduleTime)
        parcel.writeString(cta)
        parcel.writeString(ctaForgroundColor)
        parcel.writeString(ctaBackgroundColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleAppoinment> {
        /**
         * Reads in the same order as writeToParcel. Adding a field means appending it to both
         * lists at the same position.
         */
        override fun createFromParcel(parcel: Parcel): ScheduleAppoinment {
            return ScheduleAppoinment(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ScheduleAppoinment?> {
            return arrayOfNulls(size)
        }
    }
}
