/*
 * Wraps a one-tap response, with a data object under the JSON key data and a status object under
 * status, and carries both through a Parcel. Each child writes itself into the parcel right after
 * its flag, so reading must consume the flag before passing the parcel to that child's CREATOR.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OneTapModel(
    @SerializedName("data") private val resultData: ResultData?,
    private val status: Status?
): Parcelable {
    // Each nullable child is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ResultData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) Status.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * The children must go in the same order the constructor reads them: data first, then status.
     * The reader treats any non-zero flag as present.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (resultData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            resultData.writeToParcel(parcel, flags)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OneTapModel> {
        override fun createFromParcel(parcel: Parcel): OneTapModel {
            return OneTapModel(parcel)
        }

        override fun newArray(size: Int): Array<OneTapModel?> {
            return arrayOfNulls(size)
        }
    }
}
