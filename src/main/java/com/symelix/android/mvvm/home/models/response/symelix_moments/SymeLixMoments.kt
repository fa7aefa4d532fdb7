/*
 * Wraps the moments section of a Gson response and carries it across an Android Parcel. The
 * section holds a list of SymelixMoment entries, two nullable flags, a video count and a Status.
 * writeToParcel puts a 0/1 presence marker before each field, and the Parcel constructor reads
 * them back in the same order. Nested values are handed to SymelixMoment.CREATOR and
 * Status.CREATOR.
 */
package com.symelix.android.mvvm.home.models.response.symelix_moments

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.giftingcheckout.videoupload.model.Status
import com.google.gson.annotations.SerializedName

data class SymeLixMoments(
    @SerializedName("symelix_moments")
    var symelixMoments: List<SymelixMoment>?,
    @SerializedName("is_data_exist")
    var isDataExist: Boolean?,
    @SerializedName("is_sender_data_exist")
    var isSenderDataExist: Boolean?,
    @SerializedName("video_count")
    var videoCount: Int?,
    @SerializedName("status")
    var status: Status?,
) : Parcelable {
    // Each nullable value is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            // List entries have no per-item marker, because the element type is non-null. Exactly
            // size moments are read back to back, so writeToParcel must not add a flag per
            // element.
            val size = parcel.readInt()
            ArrayList<SymelixMoment>(size).apply {
                repeat(size) {
                    add(SymelixMoment.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel),
    )
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        val symelixMoments = symelixMoments
        if (symelixMoments == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(symelixMoments.size)
            // Example: two moments are written as 1, 2, then the first moment's nine values, then
            // the second's.
            for (moment in symelixMoments) {
                moment.writeToParcel(out, flags)
            }
        }
        val isDataExist = isDataExist
        if (isDataExist == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDataExist) 1 else 0)
        }
        val isSenderDataExist = isSenderDataExist
        if (isSenderDataExist == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSenderDataExist) 1 else 0)
        }
        val videoCount = videoCount
        if (videoCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(videoCount)
        }
        val status = status
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The 1 must come before Status's own contents, because the reader calls
            // Status.CREATOR only after it sees that flag.
            status.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SymeLixMoments> {
        override fun createFromParcel(parcel: Parcel): SymeLixMoments {
            return SymeLixMoments(parcel)
        }

        override fun newArray(size: Int): Array<SymeLixMoments?> {
            return arrayOfNulls(size)
        }
    }
}
