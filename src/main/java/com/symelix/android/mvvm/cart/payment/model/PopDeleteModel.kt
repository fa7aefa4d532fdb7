/*
 * Wraps a single Gson-mapped "status" object and carries it between Android components as a
 * Parcelable by writing and reading only that field.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class PopDeleteModel(
    @SerializedName("status") private var status: StatusModel?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopDeleteModel> = object : Parcelable.Creator<PopDeleteModel> {
            override fun createFromParcel(parcel: Parcel): PopDeleteModel {
                // Reads back what writeToParcel wrote, using this class's loader to find
                // StatusModel's creator; a status written as null comes back as null.
                return PopDeleteModel(parcel.readParcelable(PopDeleteModel::class.java.classLoader))
            }

            override fun newArray(size: Int): Array<PopDeleteModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(status, flags)
    }
}
