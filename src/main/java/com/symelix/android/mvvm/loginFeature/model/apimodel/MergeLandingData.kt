/*
 * Holds the landing-screen strings and an optional order details list for the merge flow, parsed
 * by Gson and made Parcelable. The list is written behind a 0/1 presence flag and rebuilt through
 * OrderDetailsList.createFromParcel. The four strings go straight through writeString and
 * readString, which keep null as null.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MergeLandingData (
    @SerializedName("order_details_list")
    val orderDetailsList: OrderDetailsList?,
    @SerializedName("merge_screen_title")
    val mergeScreenTitle: String?,
    @SerializedName("merge_landing_btn")
    val mergeLandingBtn: String?,
    @SerializedName("merge_landing_warning")
    val mergeLandingWarningTitle: String?,
    @SerializedName("merge_landing_warning_header")
    val mergeLandingWarningHeader: String?
    ) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Without this flag the reader could not tell whether the list's fields follow, and every
        // later string would be read from the wrong offset.
        if (orderDetailsList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            orderDetailsList.writeToParcel(out, flags)
        }
        // These four strings share one type, so nothing catches a reordering here or in
        // createFromParcel. A mismatch would silently put, for example, the button text into the
        // screen title.
        out.writeString(mergeScreenTitle)
        out.writeString(mergeLandingBtn)
        out.writeString(mergeLandingWarningTitle)
        out.writeString(mergeLandingWarningHeader)
    }

    companion object CREATOR : Parcelable.Creator<MergeLandingData> {
        override fun createFromParcel(parcel: Parcel): MergeLandingData {
            // Kotlin evaluates arguments left to right, so the flag and the list are read before
            // the strings, matching the order in writeToParcel.
            return MergeLandingData(
                if (parcel.readInt() == 0) null else OrderDetailsList.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MergeLandingData?> {
            return arrayOfNulls(size)
        }
    }



}
