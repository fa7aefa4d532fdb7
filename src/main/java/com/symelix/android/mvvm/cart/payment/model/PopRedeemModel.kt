/*
 * Pairs the pop info with the list of applicable payment sections and writes both into a Parcel
 * without class names, each behind a 0/1 presence int. Nested objects are written through their
 * own writeToParcel and rebuilt through their CREATOR. Reader and writer must agree on the order:
 * info flag and body, then list flag, size and elements.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.paymentModel.PaymentSection
import com.google.gson.annotations.SerializedName

data class PopRedeemModel(
    @SerializedName("pop_info") private var popInfo: PopInfoModel?,
    @SerializedName("applicable_payment_methods") private var applicablePaymentMethod: ArrayList<PaymentSection>?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopRedeemModel> = object : Parcelable.Creator<PopRedeemModel> {
            override fun createFromParcel(parcel: Parcel): PopRedeemModel {
                return PopRedeemModel(
                    parcel.readInt().let { if (it == 0) null else PopInfoModel.CREATOR.createFromParcel(parcel) },
                    parcel.readInt().let {
                        if (it == 0) null else {
                            val size = parcel.readInt()
                            val list = ArrayList<PaymentSection>(size)
                            repeat(size) { list.add(PaymentSection.CREATOR.createFromParcel(parcel)) }
                            list
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<PopRedeemModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val popInfo = this.popInfo
        if (popInfo == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            popInfo.writeToParcel(dest, flags)
        }
        val applicablePaymentMethod = this.applicablePaymentMethod
        if (applicablePaymentMethod == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(applicablePaymentMethod.size)
            // Each element, despite the loop name, is written in list order, matching the order
            // the creator adds them back.
            for (index in applicablePaymentMethod) {
                index.writeToParcel(dest, flags)
            }
        }
    }
}
