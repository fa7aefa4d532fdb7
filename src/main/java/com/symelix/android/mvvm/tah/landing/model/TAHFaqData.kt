/*
 * Holds one question and answer pair, parsed by Gson and made Parcelable by writing and reading
 * its two strings in the same order.
 */
package com.symelix.android.mvvm.tah.landing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TAHFaqData(
    @SerializedName("question")
    val question:String? = null,
    @SerializedName("answer")
    val answer:String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * TAHFaqModel calls this directly for each list item, so the order of these writes is also
     * part of that model's parcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TAHFaqData> {
        override fun createFromParcel(parcel: Parcel): TAHFaqData {
            return TAHFaqData(parcel)
        }

        override fun newArray(size: Int): Array<TAHFaqData?> {
            return arrayOfNulls(size)
        }
    }
}
