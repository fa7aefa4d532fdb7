/*
 * Holds a video widget's URLs, caption, optional cover dimensions and optional overlay button, and
 * parcels them in declaration order. The three strings go first and use Parcel's built-in null
 * handling. The two nullable ints and the overlay button each get a 0/1 presence flag. The button
 * is written inline by its own writeToParcel, so createFromParcel reads it back with
 * OverlayButton.CREATOR.
 */
package com.symelix.android.mvvm.collectionlandingpage.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class VideoContent(
    @Expose @SerializedName("video_url") val videoUrl: String?,
    @Expose @SerializedName("cover_image_url") val coverImgUrl: String?,
    @Expose @SerializedName("text") val text: String?,
    @Expose @SerializedName("image_width") val imageWidth: Int?,
    @Expose @SerializedName("image_height") val imgHeight: Int?,
    @Expose @SerializedName("overlay_button") val overlayButton: OverlayButton?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoContent> = VideoContentCreator()
    }

    class VideoContentCreator : Parcelable.Creator<VideoContent> {
        override fun createFromParcel(parcel: Parcel): VideoContent {
            return VideoContent(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else OverlayButton.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<VideoContent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoUrl)
        out.writeString(coverImgUrl)
        out.writeString(text)
        if (imageWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imageWidth)
        }
        if (imgHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imgHeight)
        }
        if (overlayButton == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            overlayButton.writeToParcel(out, flags)
        }
    }
}
