/*
 * Holds one monthly video entry that Gson reads from the date, video_link, message and cta_text
 * keys. It travels through a Parcel as four strings in a fixed order.
 */
package com.symelix.android.mvvm.productscanner.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MonthlyVideo (

  @SerializedName("date"      ) var date     : String?,
  @SerializedName("video_link") var videoLink: String?,
  @SerializedName("message"   ) var message  : String?,
  @SerializedName("cta_text"  ) var ctaText  : String?

):Parcelable {
  companion object CREATOR : Parcelable.Creator<MonthlyVideo> {
    override fun createFromParcel(parcel: Parcel): MonthlyVideo {
      // Reads must follow writeToParcel's order: date, videoLink, message, ctaText. Swapping any
      // two would put values into the wrong fields.
      return MonthlyVideo(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<MonthlyVideo?> {
      return arrayOfNulls(size)
    }
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(date)
    parcel.writeString(videoLink)
    parcel.writeString(message)
    parcel.writeString(ctaText)
  }

  override fun describeContents(): Int {
    return 0
  }
}
