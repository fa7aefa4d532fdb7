/*
 * Holds the payment page's common config and its list of widgets, and parcels both inline. It
 * writes an optional PaymentCommonConfig behind a presence flag, then the widget count, then each
 * widget behind its own flag.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentInfoModel(

    @SerializedName("common_config")
    val commonConfig: PaymentCommonConfig?,

    @SerializedName("widgets")
    val widgets: ArrayList<PaymentWidgetModel?>

) : Parcelable {

    /**
     * Reads back what writeToParcel wrote; the widget list is never null after reading, and a size
     * of 0 gives an empty list.
     */
    constructor(parcel: Parcel): this(
        parcel.readInt().let {
            if (it == 0) null else PaymentCommonConfig(parcel)
        },
        arrayListOf<PaymentWidgetModel?>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcel.readInt().let {
                    // Widgets are rebuilt through PaymentWidgetModel's CREATOR on the same parcel,
                    // which works only while its createFromParcel reads exactly what its
                    // writeToParcel wrote.
                    if (it == 0) null else PaymentWidgetModel.CREATOR.createFromParcel(parcel)
                })
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (commonConfig == null) writeInt(0) else {
            writeInt(1)
            commonConfig.writeToParcel(this, flags)
        }
        // For widgets [null, w] this writes 2, then 0, then 1 followed by w's own fields.
        writeInt(widgets.size)
        widgets.forEach { paymentWidgetModel ->
            if (paymentWidgetModel == null) {
                writeInt(0)
            } else {
                writeInt(1)
                paymentWidgetModel.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInfoModel> = object: Parcelable.Creator<PaymentInfoModel> {
            override fun createFromParcel(parcel: Parcel): PaymentInfoModel = PaymentInfoModel(parcel)
            override fun newArray(size: Int): Array<PaymentInfoModel?> = arrayOfNulls(size)
        }
    }

    override fun toString() = "CLPopPaymentInfoModel(paymentCommonConfig=$commonConfig, paymentWidgets=$widgets)"
}
