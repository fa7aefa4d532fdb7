/*
 * Holds a percentage string, a prefill amount string and a nested image model. Parceling writes
 * the two strings and then lets the image write its fields inline, with no class name and no null
 * marker. The reading constructor then calls the image's CREATOR directly at the same position.
 */
package com.symelix.android.mvvm.pop.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CLPieChartModel(
    @SerializedName(value = "percentage")
    var percentage: String?,

    @SerializedName(value = "prefill_amt")
    var prefillAmount: String?,

    @SerializedName(value = "image")
    var pieChartImage: CLLandingImageModel
) : Parcelable {
    /**
     * The image is read unconditionally because it is a non-null property. This works only while
     * every writer also writes the image with no null flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        CLLandingImageModel.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(percentage)
        dest.writeString(prefillAmount)
        // The image is written with its own writeToParcel instead of writeParcelable, so the
        // reader must already know the type at this position.
        pieChartImage.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<CLPieChartModel> {
        override fun createFromParcel(parcel: Parcel): CLPieChartModel {
            return CLPieChartModel(parcel)
        }

        override fun newArray(size: Int): Array<CLPieChartModel?> {
            return arrayOfNulls(size)
        }
    }
}
