/*
 * Wraps the optional payment_info object so it can be parceled; its parcel form is a presence int
 * followed, when that int is 1, by the PaymentInfoModel's fields written inline.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentInfo(

    @SerializedName("payment_info")
    val paymentInfo: PaymentInfoModel?,

) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else PaymentInfoModel(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (paymentInfo == null) writeInt(0) else {
            writeInt(1)
            // The nested model is written without a class name, so the constructor must rebuild it
            // with PaymentInfoModel's own Parcel constructor at this exact position.
            paymentInfo.writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfo> = object : Parcelable.Creator<PaymentInfo> {
            override fun createFromParcel(parcel: Parcel): PaymentInfo = PaymentInfo(parcel)
            override fun newArray(size: Int): Array<PaymentInfo?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "PaymentInfo(paymentInfo=$paymentInfo)"
}
