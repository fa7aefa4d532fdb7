/*
 * Holds the banner URL, message text and button text from "banner_url", "text_msg" and "btn_text",
 * and parcels them as three strings in that fixed order.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopNoPlanDataModel(
    @SerializedName("banner_url")
    val bannerUrl: String?,

    @SerializedName("text_msg")
    val textMsg: String?,

    @SerializedName("btn_text")
    val btnText: String?
) : Parcelable {
    /**
     * Reads bannerUrl, textMsg and btnText in the order writeToParcel writes them. Adding a field
     * means inserting it on both sides at the same position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Any of the three may be null, and Parcel keeps nulls as null.
        parcel.writeString(bannerUrl)
        parcel.writeString(textMsg)
        parcel.writeString(btnText)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopNoPlanDataModel(bannerUrl=$bannerUrl, textMsg=$textMsg, btnText=$btnText)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopNoPlanDataModel> {
            override fun createFromParcel(parcel: Parcel): PopNoPlanDataModel {
                return PopNoPlanDataModel(parcel)
            }

            override fun newArray(size: Int): Array<PopNoPlanDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
