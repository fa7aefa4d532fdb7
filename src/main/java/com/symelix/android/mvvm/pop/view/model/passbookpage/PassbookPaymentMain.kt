/*
 * Top-level wrapper for the "data" object, one layer above PassbookPaymentData. It uses the same
 * flag-then-nested-fields Parcel layout, so the whole object tree can be written into one Parcel.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassbookPaymentMain(
    @SerializedName("data")
    val data: PassbookPaymentData?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PassbookPaymentMain> {
        override fun createFromParcel(parcel: Parcel): PassbookPaymentMain {
            return PassbookPaymentMain(
                if (parcel.readInt() == 0) null else PassbookPaymentData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PassbookPaymentMain?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null data is written as a single 0. A present data is written as 1, followed by
     * PassbookPaymentData's own flag and fields. For example, a present data whose makePayment is
     * null becomes the int sequence 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPassbookPaymentMainModel(clPopPassbookPaymentDataModel=$data)"
    }
}
