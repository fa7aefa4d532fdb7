/*
 * Holds a store-availability reply, a status plus an optional availability block, and carries it
 * between Android components as a Parcelable. writeToParcel and CREATOR must stay in step: the
 * status goes first as a Parcelable, then the availability block as a typed object, and reading
 * pulls them back in that order.
 */
package com.symelix.android.mvvm.product.store.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class AvailableStoresResponse(
    private val status: StatusModel?,
    @SerializedName("store_availability_info")
    val storeAvailabilityInfo: StoreAvailabilityInfo?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AvailableStoresResponse> {
            override fun createFromParcel(parcel: Parcel): AvailableStoresResponse {
                // Reads follow the write order; readTypedObject returns null when the leading
                // presence flag that writeTypedObject wrote is 0.
                return AvailableStoresResponse(
                    parcel.readParcelable(AvailableStoresResponse::class.java.classLoader),
                    parcel.readTypedObject(StoreAvailabilityInfo.CREATOR)
                )
            }

            override fun newArray(size: Int): Array<AvailableStoresResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(status, flags)
        parcel.writeTypedObject(storeAvailabilityInfo, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
