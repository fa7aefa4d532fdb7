/*
 * Carries three nullable text labels for a notify-me page, filled by Gson from the JSON keys named
 * in SerializedName and passed between components as a Parcelable.
 */
package com.symelix.android.mvvm.product.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotifyMePageInfo(
    @SerializedName("title")
    private val title: String?,
    @SerializedName("sub_title")
    private val subTitle: String?,
    @SerializedName("submit_cta")
    private val submitCta: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotifyMePageInfo> {
            override fun createFromParcel(parcel: Parcel): NotifyMePageInfo {
                // The three strings come back in the order writeToParcel writes them (title, sub
                // title, submit label); swapping either side would put each value into the wrong
                // field.
                return NotifyMePageInfo(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<NotifyMePageInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(submitCta)
    }

    override fun describeContents(): Int {
        return 0
    }
}
