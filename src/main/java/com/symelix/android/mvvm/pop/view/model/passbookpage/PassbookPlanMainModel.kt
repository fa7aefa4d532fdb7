/*
 * A response wrapper holding an optional PassbookPlanPurchase under "data" and a StatusModel under
 * "status". The purchase is parceled inline after a presence flag and the status through
 * writeParcelable. The Parcel constructor reads them back in the same sequence.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class PassbookPlanMainModel(
    @SerializedName("data")
    val data: PassbookPlanPurchase?,

    @SerializedName("status")
    val status: StatusModel?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PassbookPlanPurchase.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(PassbookPlanMainModel::class.java.classLoader),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // A leading 0/1 marks whether the value is present
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
            writeParcelable(status, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPassbookPlanMainModel(clPopPlanMainModel=$data, statusModel=$status)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassbookPlanMainModel> {
            override fun createFromParcel(parcel: Parcel): PassbookPlanMainModel {
                return PassbookPlanMainModel(parcel)
            }

            override fun newArray(size: Int): Array<PassbookPlanMainModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
