/*
 * Pairs a StatusModel with an optional PassbookSaveSubsInfo from the "status" and
 * "save_subscription_info" keys, and parcels them with two encodings. The status goes through
 * writeParcelable, which records the class name. The subscription info is written inline behind a
 * presence flag. The constructor reads both back in that same order.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class PassbookMakePaymentDataModel(
    @SerializedName("status")
    val status: StatusModel?,

    @SerializedName("save_subscription_info")
    val saveSubscriptionInfo: PassbookSaveSubsInfo?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(
            PassbookMakePaymentDataModel::class.java.classLoader
        ),
        if (parcel.readInt() == 0) null else PassbookSaveSubsInfo.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // The status is written first because the constructor reads it before the flag int.
            writeParcelable(status, flags)
            // A leading 0/1 marks whether the value is present
            if (saveSubscriptionInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                saveSubscriptionInfo.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPassbookMakePaymentDataModel(clPOPPassbookStatusModel=$status, clPOPPassbookSaveSubsInfo=$saveSubscriptionInfo)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassbookMakePaymentDataModel> {
            override fun createFromParcel(parcel: Parcel): PassbookMakePaymentDataModel {
                return PassbookMakePaymentDataModel(parcel)
            }

            override fun newArray(size: Int): Array<PassbookMakePaymentDataModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
