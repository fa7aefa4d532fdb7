/*
 * Holds a date slot range with its label and colours, read from JSON and passed between Android
 * components as a Parcelable. The private constructor reads the fields in exactly the order
 * writeToParcel writes them, so both must change together.
 */
package com.symelix.android.mvvm.tah.booking.model.network.appointmentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DateSlot(
    @SerializedName("from") var from: Int?,
    @SerializedName("to") var to: Int?,
    @SerializedName("text") var text: String?,
    @SerializedName("text_colour") var textColor: String?,
    @SerializedName("bg_colour") var backgroundColor: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        from = if (parcel.readInt() == 0) null else parcel.readInt(),
        to = if (parcel.readInt() == 0) null else parcel.readInt(),
        text = parcel.readString(),
        textColor = parcel.readString(),
        backgroundColor = parcel.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag and then the value: from = 9 writes 1
        // then 9, while null writes only 0, and on reading a 0 the constructor skips the second
        // read.
        from?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        to?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: out.writeInt(0)
        out.writeString(text)
        out.writeString(textColor)
        out.writeString(backgroundColor)
    }

    companion object CREATOR : Parcelable.Creator<DateSlot> {
        override fun createFromParcel(parcel: Parcel): DateSlot = DateSlot(parcel)

        override fun newArray(size: Int): Array<DateSlot?> = arrayOfNulls(size)
    }
}
