/*
 * Carries the payment page's shared settings (a maximum amount limit, an optional prefill amount,
 * a plan length in months and a percentage), mapped from JSON by Gson and passed between
 * components as a Parcelable.
 */
package com.symelix.android.mvvm.pop.view.model.paymentpage

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentCommonConfig(

    @SerializedName("max_amount_limit")
    val maxAmountLimit: Int,

    @SerializedName("prefill_amt")
    val prefillAmount: String?,

    @SerializedName("plan_total_month")
    val planTotalMonth: Int,

    @SerializedName("percentage")
    val percentage: Int

) : Parcelable {

    /**
     * Reads the three ints and one string in the same order writeToParcel writes them.
     * PaymentInfoModel also calls this constructor directly on its own parcel after reading a
     * presence flag.
     */
    constructor(parcel: android.os.Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) = with(parcel) {
        writeInt(maxAmountLimit)
        writeString(prefillAmount)
        writeInt(planTotalMonth)
        writeInt(percentage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: android.os.Parcelable.Creator<PaymentCommonConfig> = object : android.os.Parcelable.Creator<PaymentCommonConfig> {
            override fun createFromParcel(parcel: android.os.Parcel): PaymentCommonConfig {
                return PaymentCommonConfig(parcel)
            }

            override fun newArray(size: Int): Array<PaymentCommonConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun toString(): String {
        return "PaymentCommonConfig(maxLimit=$maxAmountLimit, prefilAmount=$prefillAmount, planTotalMonth=$planTotalMonth, percentage=$percentage)"
    }
}
