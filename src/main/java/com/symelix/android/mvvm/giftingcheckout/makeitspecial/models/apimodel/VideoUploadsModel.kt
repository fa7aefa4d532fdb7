/*
 * Describes a video upload section: header, footer, maximum video count, a list of call-to-action
 * entries, the video URL and name, and a deletion message, read by Gson and passed between
 * components as a Parcel. writeToParcel flattens each nullable non-string value into a presence
 * flag followed by its data, and CREATOR reads the same sequence back, so the two must change
 * together. videoName defaults to null, so callers of the constructor can leave it out.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoUploadsModel (
        @SerializedName("header")
        var header: String?,
        @SerializedName("max_video_limit")
        var maxVideoLimit: Int?,
        @SerializedName("footer")
        var footer: String?,
        @SerializedName("CTA")
        var cta: List<CTAModel?>?,
        @SerializedName("video_url")
        var videoUrl: String?,
        @SerializedName("video_deleted_message")
        var videoDeletedMessage: String?,
        @SerializedName("video_name")
        var videoName: String? = null
    ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(header)
        // Copying the var into a local lets the null check smart cast it to Int. A flag of 0 marks
        // null, and a flag of 1 is followed by the value, so a limit of 5 writes 1 then 5.
        val maxVideoLimit = this.maxVideoLimit
        if (maxVideoLimit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(maxVideoLimit)
        }
        dest.writeString(footer)
        // The list is written as a presence flag, then its size, then one flag per entry, with the
        // entry's own fields after each non-null one. For example, [a, null] writes 1, 2, 1, a's
        // fields, 0.
        val cta = this.cta
        if (cta == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cta.size)
            for (ctas in cta) {
                if (ctas == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    ctas.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(videoUrl)
        dest.writeString(videoDeletedMessage)
        dest.writeString(videoName)

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoUploadsModel> = object : Parcelable.Creator<VideoUploadsModel> {
            override fun createFromParcel(source: Parcel): VideoUploadsModel {
                return VideoUploadsModel(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString(),
                    if (source.readInt() == 0) null else {
                        val size = source.readInt()
                        val cta: MutableList<CTAModel?> = ArrayList(size)
                        for (i in 0 until size) {
                            cta.add(if (source.readInt() == 0) null else CTAModel.CREATOR.createFromParcel(source))
                        }
                        cta
                    },
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<VideoUploadsModel?> = arrayOfNulls(size)
        }
    }
}
