/*
 * Like the delete model, wraps one Gson-mapped "status" object and moves it through a Parcel as
 * its only field.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class PopResendModel(
    @SerializedName("status") private var status: StatusModel?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopResendModel> = object : Parcelable.Creator<PopResendModel> {
            override fun createFromParcel(parcel: Parcel): PopResendModel {
                return PopResendModel(status = parcel.readParcelable(PopResendModel::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PopResendModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable records StatusModel's class name before its fields, which is why the
        // creator passes a class loader when reading it back.
        dest.writeParcelable(status, flags)
    }
}
