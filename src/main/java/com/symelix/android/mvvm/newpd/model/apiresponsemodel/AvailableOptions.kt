/*
 * Represents one selectable option with an id, two titles, a color code and a converted first
 * title, mapped from JSON keys through Gson annotations. It travels as a Parcelable: the five
 * strings are written in declaration order and read back in that same order by the parcel
 * constructor. describeContents returns 0 because no file descriptors are carried.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableOptions(
    @SerializedName("id")
    val id: String?,

    @SerializedName("title_1")
    val title: String?,
    @SerializedName("title_2")
    val subTitle: String?,

    @SerializedName("color_code")
    val colorCode: String?,

    @SerializedName("title_1_conv")
    val convertedTitle: String?,

    ) : Parcelable {
    /**
     * The first readString fills id and the fifth fills convertedTitle, mirroring writeToParcel;
     * inserting a field on only one side shifts every value after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(colorCode)
        parcel.writeString(convertedTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableOptions> {
        override fun createFromParcel(parcel: Parcel): AvailableOptions {
            return AvailableOptions(parcel)
        }

        override fun newArray(size: Int): Array<AvailableOptions?> {
            return arrayOfNulls(size)
        }
    }
}
