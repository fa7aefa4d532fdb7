/*
 * Wraps the optional makePayment object that Gson parses from the "makePayment" key, and lets it
 * be written to and rebuilt from a Parcel. writeToParcel and createFromParcel must use the same
 * layout. That layout is an int presence flag, followed by the nested model's own fields when the
 * flag is 1.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PassbookPaymentData(
    @SerializedName("makePayment")
    val makePayment: PassbookMakePaymentDataModel?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PassbookPaymentData> {
        override fun createFromParcel(parcel: Parcel): PassbookPaymentData {
            // Reads in the same order as writeToParcel. A 0 flag gives null and reads nothing
            // more. Any other flag hands the rest of the stream to the nested CREATOR.
            return PassbookPaymentData(
                if (parcel.readInt() == 0) null else PassbookMakePaymentDataModel.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PassbookPaymentData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a missing value, 1 a present one
        if (makePayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            makePayment.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPassbookPaymentDataModel(clPopPassbookMakePaymentDataModel=$makePayment)"
    }
}
