/*
 * Models a payment result that Gson parses: a nullable Boolean code plus payment status, status
 * and message strings. Fields are parceled in declaration order. The code takes one int when null
 * and two when present. createFromParcel reads the second int only when the first is nonzero,
 * which keeps the three strings aligned.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatus(
    @SerializedName("code")
    val code: Boolean?,
    @SerializedName("payment_status")
    val paymentStatus: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PaymentStatus> {
        /**
         * Worked values: code true is written as 1, 1 and reads back as true. False is written as
         * 1, 0. Null is a single 0, and the next read is then paymentStatus.
         */
        override fun createFromParcel(parcel: Parcel): PaymentStatus {
            return PaymentStatus(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PaymentStatus?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null code is written as a single 0, otherwise 1 followed by the value
        val codeValue: Int
        if (code == null) {
            codeValue = 0
        } else {
            parcel.writeInt(1)
            codeValue = if (code) 1 else 0
        }
        parcel.writeInt(codeValue)
        parcel.writeString(paymentStatus)
        parcel.writeString(status)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPaymentStatusModel(clPopCode=$code, clPopPaymentStatus=$paymentStatus, clPopStatus=$status" +
                ", clPopMsg=$message)"
    }
}
