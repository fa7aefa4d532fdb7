/*
 * Carries the common_config and status objects from a Gson-parsed response so the pair can pass
 * between Android components as a Parcelable. writeToParcel writes a presence int before each
 * object, and Creator.createFromParcel reads those ints in the same order to rebuild it, so the
 * two methods must change together.
 */
package com.symelix.android.mvvm.giftingcheckout.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.mvvm.tah.booking.model.network.Status
import com.google.gson.annotations.SerializedName

data class GiftingCommonConfigResponse(
    @SerializedName("common_config") val commonConfig: GiftingCommonConfig?,
    @SerializedName("status") val status: Status?,
) : Parcelable {

    // Each nullable value is preceded by an int marking whether it is present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (commonConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object is written inline instead of through writeParcelable, so the
            // reader must call GiftingCommonConfig.CREATOR directly and not readParcelable.
            commonConfig.writeToParcel(parcel, flags)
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

    class Creator : Parcelable.Creator<GiftingCommonConfigResponse> {
        override fun createFromParcel(parcel: Parcel): GiftingCommonConfigResponse {
            // When the presence int is 0, the result is null and nothing more is read for that
            // value. Any other int means the nested object's bytes follow.
            return GiftingCommonConfigResponse(
                if (parcel.readInt() == 0) null else GiftingCommonConfig.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) Status.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<GiftingCommonConfigResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftingCommonConfigResponse> = Creator()
    }
}
