/*
 * Wraps an optional PaymentStatus under the JSON key "status". It parcels it as a presence flag
 * followed by the PaymentStatus fields written inline, restored through CREATOR and the Parcel
 * constructor.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopPaymentStatusMainModel(
    @SerializedName("status")
    val status: PaymentStatus?
) : Parcelable {
    /**
     * A 0 flag yields a null status and stops reading. Any other value lets PaymentStatus.CREATOR
     * read its fields from the same parcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PaymentStatus.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading 0/1 marks whether the value is present
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                status.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPOPPaymentStatusMainModel(clPopStatusModel=$status)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PopPaymentStatusMainModel> {
            override fun createFromParcel(parcel: Parcel): PopPaymentStatusMainModel {
                return PopPaymentStatusMainModel(parcel)
            }

            override fun newArray(size: Int): Array<PopPaymentStatusMainModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
