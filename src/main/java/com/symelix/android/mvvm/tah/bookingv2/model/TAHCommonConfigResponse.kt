/*
 * Wraps the common configuration and a Status object read from JSON, and parcels them as two
 * flag-prefixed parts: 0 for null, or 1 followed by the part's own data, read back in the same
 * order.
 */
package com.symelix.android.mvvm.tah.bookingv2.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.tah.booking.model.network.Status
import com.google.gson.annotations.SerializedName

data class TAHCommonConfigResponse(
    @SerializedName("common_config")
    val commonConfig: TAHCommonConfig?,
    @SerializedName("status")
    val status: Status?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // commonConfig and status are vals, so the null checks smart-cast them without the local
        // copies that TAHCommonConfig needs.
        if (commonConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            commonConfig.writeToParcel(parcel, flags)
        }

        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<TAHCommonConfigResponse> {
        override fun createFromParcel(source: Parcel): TAHCommonConfigResponse {
            val commonConfig: TAHCommonConfig?
            val status: Status?

            commonConfig =
                if (source.readInt() == 0) null else TAHCommonConfig.createFromParcel(source)
            // Example: a response with no config but with a status reads flag 0 and skips the
            // config, then reads flag 1 and the status data.
            status = if (source.readInt() == 0) null else Status.createFromParcel(source)

            return TAHCommonConfigResponse(commonConfig, status)
        }

        override fun newArray(size: Int): Array<TAHCommonConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
