/*
 * Carries gift message settings and text, read by Gson from four keys, between Android components
 * as a Parcel. writeToParcel writes four nullable strings and CREATOR reads them back in the same
 * order into the constructor. The character and line limits are kept as strings, not numbers.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SpecialMessageModel (
        @SerializedName("character_limit")
        var characterLimit: String?,
        @SerializedName("line_limit")
        var lineLimit: String?,
        @SerializedName("placeholder")
        var placeHolder: String?,
        @SerializedName("message")
        val message: String?
    ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order (character limit, line limit, placeholder, message) must match the argument order
     * in createFromParcel, because a Parcel is read by position, not by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(characterLimit)
        dest.writeString(lineLimit)
        dest.writeString(placeHolder)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialMessageModel> = object : Parcelable.Creator<SpecialMessageModel> {
            override fun createFromParcel(source: Parcel): SpecialMessageModel = SpecialMessageModel(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<SpecialMessageModel?> = arrayOfNulls(size)
        }
    }
}
