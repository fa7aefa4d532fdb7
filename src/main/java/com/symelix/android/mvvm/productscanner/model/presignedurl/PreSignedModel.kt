/*
 * Wraps the optional Data found under the JSON key "data" and carries it through a Parcel as a
 * presence marker followed by Data's own encoding.
 */
package com.symelix.android.mvvm.productscanner.model.presignedurl

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreSignedModel constructor(
    @SerializedName("data")
    val data: Data?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence marker: 0 for null, 1 otherwise
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<PreSignedModel> {

        override fun createFromParcel(parcel: Parcel): PreSignedModel {
            // A zero marker yields null without reading further; any other value hands the parcel,
            // positioned just after the marker, to Data's creator.
            val data: Data? = if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel)
            return PreSignedModel(data)
        }

        override fun newArray(size: Int): Array<PreSignedModel?> {
            return arrayOfNulls(size)
        }
    }
}
