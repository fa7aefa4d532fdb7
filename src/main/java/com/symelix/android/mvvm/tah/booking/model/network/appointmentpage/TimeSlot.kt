/*
 * Holds one time slot from the appointment page, filled by Gson through the serialized names, and
 * makes it Parcelable so it can be passed in a Bundle or Intent. writeToParcel and
 * CREATOR.createFromParcel must keep the same order: from, to, text, then textColor.
 */
package com.symelix.android.mvvm.tah.booking.model.network.appointmentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TimeSlot(
    @SerializedName("from") private var from: Int? = null,
    @SerializedName("to") private var to: Int? = null,
    @SerializedName("text") var text: String? = null,
    @SerializedName("text_colour") var textColor: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a lone 0 flag, or a 1 flag then the value; for example from
        // = 9 writes 1, 9, while a null from writes just 0.
        from.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        to.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }

        // The strings come after both Ints because createFromParcel reads them in that position; a
        // null string comes back as null.
        parcel.writeString(text)
        parcel.writeString(textColor)
    }

    companion object CREATOR : Parcelable.Creator<TimeSlot> {
        override fun createFromParcel(parcel: Parcel): TimeSlot {
            // Each nullable Int is preceded by a presence flag (0 = null)
            return TimeSlot(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TimeSlot?> {
            return arrayOfNulls(size)
        }
    }
}
