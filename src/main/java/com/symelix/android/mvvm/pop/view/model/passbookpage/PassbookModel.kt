/*
 * A response wrapper holding optional FAQ data under "data" and a StatusModel under "status". The
 * data is parceled inline behind a 0/1 flag and the status through writeParcelable, and the Parcel
 * constructor reads them back in that order via CREATOR.
 */
package com.symelix.android.mvvm.pop.view.model.passbookpage

import android.os.Parcel
import android.os.Parcelable
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class PassbookModel(
    @SerializedName("data")
    val data: PassbookDataModel?,

    @SerializedName("status")
    val status: StatusModel?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else PassbookDataModel.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(PassbookModel::class.java.classLoader)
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
            // writeParcelable stores the class name before the fields, so readParcelable can
            // rebuild the status without a separate flag, and a null status comes back as null.
            writeParcelable(status, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "CLPopPassbookModel(clPopPassbookFaqModel=$data, statusModel=$status)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassbookModel> {
            override fun createFromParcel(parcel: Parcel): PassbookModel {
                return PassbookModel(parcel)
            }

            override fun newArray(size: Int): Array<PassbookModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
