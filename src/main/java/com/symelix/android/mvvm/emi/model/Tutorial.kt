/*
 * Holds a tutorial's title, notes, video and image URL as they arrive in JSON, all nullable, and
 * copies them across a Parcel. Each string is written in a fixed order and read back positionally
 * by the Parcel constructor.
 */
package com.symelix.android.mvvm.emi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Tutorial(

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("notes")
    @Expose
    val notes: String? = null,

    @SerializedName("video")
    @Expose
    val video: String? = null,

    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null

) : Parcelable {
    /**
     * Reads the strings in the order writeToParcel wrote them, and a null string comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Reordering these calls without also changing the constructor would put each value into the
     * wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(notes)
        parcel.writeString(video)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android uses this CREATOR to rebuild a Tutorial from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Tutorial> {
        override fun createFromParcel(parcel: Parcel): Tutorial {
            return Tutorial(parcel)
        }

        override fun newArray(size: Int): Array<Tutorial?> {
            return arrayOfNulls(size)
        }
    }

}
