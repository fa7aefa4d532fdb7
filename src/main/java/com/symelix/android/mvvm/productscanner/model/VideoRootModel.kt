/*
 * Top of the video model tree: wraps Gson's video_list and parcels it as a presence flag, the
 * count, then each Video. Each Video in turn writes its own monthly entries.
 */
package com.symelix.android.mvvm.productscanner.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoRootModel (

  @SerializedName("video_list") var videoList : ArrayList<Video>?

):Parcelable {
  companion object CREATOR : Parcelable.Creator<VideoRootModel> {
    override fun createFromParcel(parcel: Parcel): VideoRootModel {
      // A leading 0 marks a null list, otherwise the count and the items follow
      val list: ArrayList<Video>?
      if (parcel.readInt() == 0) {
        list = null
      } else {
        val count = parcel.readInt()
        list = ArrayList(count)
        for (i in 0 until count) {
          // Delegating to Video's reader keeps the nested flag, count and MonthlyVideo reads
          // aligned with writeToParcel.
          list.add(Video.CREATOR.createFromParcel(parcel))
        }
      }
      return VideoRootModel(list)
    }

    override fun newArray(size: Int): Array<VideoRootModel?> {
      return arrayOfNulls(size)
    }
  }
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    val videoList = this.videoList
    if (videoList == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Example: two Videos write 1, 2, then each Video's own flag, count and entries.
      parcel.writeInt(videoList.size)

      videoList.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  override fun describeContents(): Int {
    return 0
  }
}
