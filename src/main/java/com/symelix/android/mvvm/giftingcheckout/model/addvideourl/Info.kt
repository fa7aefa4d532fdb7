/*
 * Carries the video_url value of the reply's info block and parcels it as one nullable string,
 * read back by the creator in the same single step.
 */
package com.symelix.android.mvvm.giftingcheckout.model.addvideourl

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Info(@SerializedName("video_url") val videoUrl: String?) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString accepts null, so unlike the nested blocks this field needs no separate
        // presence flag.
        parcel.writeString(videoUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Info> {
        override fun createFromParcel(parcel: Parcel): Info {
            return Info(parcel.readString())
        }

        override fun newArray(size: Int): Array<Info?> {
            return arrayOfNulls(size)
        }
    }
}
