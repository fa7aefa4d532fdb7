/*
 * Holds a CTA's title, text colour, background colour and enable state from JSON. enable defaults
 * to true when it is not passed to the constructor. The nullable Boolean is parcelled as two ints
 * so that null, true and false all survive the round trip.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class TahCartCTA(
   @SerializedName("title")
   @Expose
   val title: String? = null,
   @SerializedName("text_color")
   @Expose
   val textColor: String? = null,
   @SerializedName("background_color")
   @Expose
   val bgColor: String? = null,
   @SerializedName("enable")
   @Expose
   val enable: Boolean? = true
) : Parcelable {

    /**
     * enable is encoded as a pair of ints. null gives 0, true gives 1 then 1, and false gives 1
     * then 0. A single int could not tell null apart from false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(textColor)
        parcel.writeString(bgColor)
        // presence flag, then the value as 0/1
        if (enable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TahCartCTA> {
        /**
         * The nested readInt runs only when the first int is non-zero. For example, 1 then 0 gives
         * false, while a leading 0 gives null and consumes only one int.
         */
        override fun createFromParcel(parcel: Parcel): TahCartCTA {
            return TahCartCTA(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TahCartCTA?> {
            return arrayOfNulls(size)
        }
    }
}
