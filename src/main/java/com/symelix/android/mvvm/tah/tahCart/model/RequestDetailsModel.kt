/*
 * Wraps the status object returned by the callback request, an ApiErrorResponse, and makes it
 * parcelable. A null status is written as a single 0 int, and a present status as 1 followed by
 * ApiErrorResponse's own parcel data.
 */
package com.symelix.android.mvvm.tah.tahCart.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RequestDetailsModel(
    @SerializedName("status")
    @Expose
    val status: ApiErrorResponse?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the nested object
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

    companion object CREATOR : Parcelable.Creator<RequestDetailsModel> {
        /**
         * The flag is read first. For a 0 the creator returns a model with null status, and for
         * any other value it hands the parcel on to ApiErrorResponse.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): RequestDetailsModel {
            return RequestDetailsModel(
                if (parcel.readInt() == 0) null else ApiErrorResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<RequestDetailsModel?> {
            return arrayOfNulls(size)
        }
    }
}
