/*
 * Holds the title and content text of one carousel entry. Gson fills it from JSON using the
 * serialized names, and it travels between Android components as a Parcelable. writeToParcel and
 * the private parcel constructor must keep the same field order, title then content.
 */
package com.symelix.android.mvvm.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CarouselData(
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("content")
    val content: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(content)
    }

    companion object CREATOR : Parcelable.Creator<CarouselData> {
        override fun createFromParcel(parcel: Parcel): CarouselData {
            return CarouselData(parcel)
        }

        override fun newArray(size: Int): Array<CarouselData?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * This constructor is reached only through CREATOR.createFromParcel.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        content = parcel.readString()
    )
}
