/*
 * Holds the list behind the JSON key planofpurchaseapps and parcels it as a count followed by each
 * entry. Every entry is a presence int and, if that int is 1, the entry's inline fields.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PaymentPlanData(

    @SerializedName("planofpurchaseapps")
    val planOfPurchaseApps: ArrayList<PaymentInfoDataModel?>

) : Parcelable {

    /**
     * The list itself is always written, so no outer null flag is read; each element's flag
     * decides between null and a PaymentInfoDataModel built from the values that follow.
     */
    constructor(parcel: Parcel) : this(
        arrayListOf<PaymentInfoDataModel?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) add(parcel.readInt().let {
                    if (it == 0) null else PaymentInfoDataModel(parcel)
                })
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(planOfPurchaseApps.size)
        planOfPurchaseApps.forEach { paymentDataModel ->
            if (paymentDataModel == null) writeInt(0) else {
                writeInt(1)
                paymentDataModel.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentPlanData> = object : Parcelable.Creator<PaymentPlanData> {
            override fun createFromParcel(parcel: Parcel): PaymentPlanData = PaymentPlanData(parcel)
            override fun newArray(size: Int): Array<PaymentPlanData?> = arrayOfNulls(size)
        }
    }
}
