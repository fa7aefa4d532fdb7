/*
 * Holds the failure reason, read from the JSON field "field9", and an optional API error status.
 * It can be passed between Android components as a Parcelable.
 */
package com.symelix.android.mvvm.cart.payment.failure.model

import android.os.Parcel
import android.os.Parcelable

import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName

data class FailurePageResponse(
    @SerializedName("field9") val payuReason: String?, val status: ApiErrorResponse?
) : Parcelable {

    // The status is preceded by a flag telling whether it is present
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ApiErrorResponse.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes the reason, then a 0/1 presence flag, then the status itself. The parcel constructor
     * must read in this same order, or the fields shift.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(payuReason)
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

    /**
     * Parcelable lookups use this CREATOR to rebuild instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<FailurePageResponse> {
        override fun createFromParcel(parcel: Parcel): FailurePageResponse {
            return FailurePageResponse(parcel)
        }

        override fun newArray(size: Int): Array<FailurePageResponse?> {
            return arrayOfNulls(size)
        }
    }
}
