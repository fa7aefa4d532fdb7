package com.symelix.android.mvvm.home.models.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One entry of a "videos" widget: the clip, its cover image and where a tap leads.
 */
@Parcelize
data class Video(
    @SerializedName("title")
    val title: String?,
    @SerializedName("video_url")
    val videoUrl: String?,
    @SerializedName("thumbnail")
    val thumbnail: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("brand")
    val brand: String?,
    @SerializedName("landing_page")
    val landingPage: String?
) : Parcelable
