/*
 * Wraps the status block of a video delete reply and parcels it. A 0 or 1 flag marks whether the
 * block exists, and only a present block writes its fields after the flag, so reads stay aligned
 * with the bytes that were written.
 */
package com.symelix.android.mvvm.giftingcheckout.model.videodelete

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftVideoDelete(@SerializedName("status") val status: Status?) :Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (status == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GiftVideoDelete> {
        override fun createFromParcel(parcel: Parcel): GiftVideoDelete {
            // A zero flag means no status was written, so null is returned without reading
            // further.
            return GiftVideoDelete(
                if (parcel.readInt() == 0) null else Status.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GiftVideoDelete?> {
            return arrayOfNulls(size)
        }
    }
}
