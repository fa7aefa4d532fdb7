/*
 * Groups a widget's type, title and subtitle strings with an optional video upload section and an
 * optional know-more section, all read by Gson, and passes them between components as a Parcel.
 * Each nested model is written by its own writeToParcel after a presence flag and rebuilt by its
 * own CREATOR. This class therefore depends on the nested formats reading back exactly what they
 * write.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VideoWidgetTypeModels (

        @SerializedName("widget_type")
        val widgetType: String?,
        @SerializedName("widget_title")
        val widgetTitle: String?,

        @SerializedName("subtitle")
        val subTitle: String?,
        @SerializedName("video_upload")
        val videoUpload: VideoUploadsModel?,
        @SerializedName("know_more")
        val knowMore: KnowMoreModel?
    ): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(widgetType)
        dest.writeString(widgetTitle)
        dest.writeString(subTitle)
        // Because videoUpload is a val, the null check smart casts it directly. A flag of 0 means
        // absent, and a flag of 1 is followed by the nested model's fields.
        if (videoUpload == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            videoUpload.writeToParcel(dest, flags)
        }
        if (knowMore == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            knowMore.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VideoWidgetTypeModels> = object : Parcelable.Creator<VideoWidgetTypeModels> {
            // Each flag must be read just before its nested model and in the order written, video
            // upload first and then know-more.
            override fun createFromParcel(source: Parcel): VideoWidgetTypeModels = VideoWidgetTypeModels(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else VideoUploadsModel.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else KnowMoreModel.CREATOR.createFromParcel(source)
            )

            override fun newArray(size: Int): Array<VideoWidgetTypeModels?> = arrayOfNulls(size)
        }
    }
}
