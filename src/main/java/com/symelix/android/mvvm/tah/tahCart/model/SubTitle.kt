/*
 * Holds a text, its highlight colour and an event text from JSON. It is parcelled as three strings
 * in constructor order. Summary nests it as its col2 field behind a presence flag.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SubTitle(
   @SerializedName("text")
   @Expose
   val text: String? = null,
   @SerializedName("highlight_text_colour")
   @Expose
   val highlightColor: String? = null,
   @SerializedName("event_text")
   @Expose
   val eventText: String? = null
) : Parcelable {

    /**
     * Each string is written directly, and null is preserved through the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(highlightColor)
        parcel.writeString(eventText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubTitle> {
        override fun createFromParcel(parcel: Parcel): SubTitle {
            return SubTitle(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubTitle?> {
            return arrayOfNulls(size)
        }
    }
}
