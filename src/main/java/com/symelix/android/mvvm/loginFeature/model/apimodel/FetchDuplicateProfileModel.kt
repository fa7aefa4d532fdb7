/*
 * Wraps the "status" and "data" objects Gson parses from a response and makes the pair Parcelable.
 * Each nested value is preceded by an int flag, 0 for null and 1 for present, so createFromParcel
 * knows whether to call the nested creator. Flags and payloads must be read in the order written.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class FetchDuplicateProfileModel(
    @SerializedName("status")
    val status: Status?,
    @SerializedName("data")
    val fetchProfDupModel: Data?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            status.writeToParcel(dest, flags)
        }
        if (fetchProfDupModel == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            fetchProfDupModel.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FetchDuplicateProfileModel> {
        override fun createFromParcel(parcel: Parcel): FetchDuplicateProfileModel {
            return FetchDuplicateProfileModel(
                status = if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel),
                fetchProfDupModel = if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(
                    parcel
                ),
            )
        }

        override fun newArray(size: Int): Array<FetchDuplicateProfileModel?> {
            return arrayOfNulls(size)
        }
    }
}
