/*
 * Wraps a required Status and parcels it directly: because status can never be null, no presence
 * marker is written, and createFromParcel hands the whole parcel to Status's creator to read back
 * exactly what writeToParcel wrote.
 */
package com.symelix.android.mvvm.productscanner.model.segmentationmodel

import android.os.Parcel
import android.os.Parcelable

data class SegmentationModel constructor(
    val status: Status
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        status.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SegmentationModel> {
        override fun createFromParcel(parcel: Parcel): SegmentationModel {
            return SegmentationModel(Status.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<SegmentationModel?> {
            return arrayOfNulls(size)
        }
    }
}
