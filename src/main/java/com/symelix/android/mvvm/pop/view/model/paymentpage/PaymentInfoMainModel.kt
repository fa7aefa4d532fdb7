/*
 * Top of the parcelable payment-page tree: its data holds a PaymentPlanData, which holds
 * PaymentInfoDataModel entries, each leading down through PaymentInfo to PaymentInfoModel. Each
 * level writes child objects inline behind a presence flag and reads them back with the child's
 * Parcel constructor, so the whole tree becomes one flat sequence of values.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentInfoMainModel(

    @SerializedName("data")
    val data: PaymentPlanData?

) : Parcelable {

    constructor(parcel: Parcel): this(
        parcel.readInt().let {
            if (it == 0) null else PaymentPlanData(parcel)
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (data == null) writeInt(0) else {
            writeInt(1)
            data.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfoMainModel> = object: Parcelable.Creator<PaymentInfoMainModel> {
            override fun createFromParcel(parcel: Parcel): PaymentInfoMainModel = PaymentInfoMainModel(parcel)
            override fun newArray(size: Int): Array<PaymentInfoMainModel?> = arrayOfNulls(size)
        }
    }

    override fun toString(): String = "CLPopPaymentInfoMainModel(data=$data)"
}
