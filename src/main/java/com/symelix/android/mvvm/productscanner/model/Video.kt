/*
 * Wraps Gson's monthly_videos list and parcels it as a presence flag and a count. Each entry is
 * then written and read by MonthlyVideo itself, so nested entries follow one another in the same
 * Parcel stream.
 */
package com.symelix.android.mvvm.productscanner.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Video (

  @SerializedName("monthly_videos") var monthlyVideos : ArrayList<MonthlyVideo>?

):Parcelable {
  companion object CREATOR : Parcelable.Creator<Video> {
    override fun createFromParcel(parcel: Parcel): Video {
      // A leading 0 marks a null list, otherwise the count and the items follow
      val list: ArrayList<MonthlyVideo>?
      if (parcel.readInt() == 0) {
        list = null
      } else {
        val count = parcel.readInt()
        list = ArrayList(count)
        for (i in 0 until count) {
          // Each call consumes exactly four strings, so entries come back in the order written.
          list.add(MonthlyVideo.CREATOR.createFromParcel(parcel))
        }
      }
      return Video(list)
    }

    override fun newArray(size: Int): Array<Video?> {
      return arrayOfNulls(size)
    }
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val monthlyVideos = this.monthlyVideos
    if (monthlyVideos == null) {
      parcel.writeInt(0)
    } else {
      // The 1 flag lets an empty list (size 0) come back as empty rather than null.
      parcel.writeInt(1)
      parcel.writeInt(monthlyVideos.size)

      monthlyVideos.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }
}
