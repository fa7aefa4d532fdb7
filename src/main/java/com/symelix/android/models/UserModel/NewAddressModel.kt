/*
 * Groups a user's shipping and billing addresses into two non-null lists that start empty.
 * Parcelling writes only the int 1, and the creator returns a new instance, so a copy rebuilt from
 * a parcel holds two empty lists.
 */
package com.symelix.android.models.UserModel

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList

class NewAddressModel() : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }
    @JvmField var shipping_address: ArrayList<NewUserAddress> = arrayListOf()
    @JvmField var billing_address: ArrayList<NewUserAddress> = arrayListOf()

    class Creator : Parcelable.Creator<NewAddressModel> {
        override fun createFromParcel(parcel: Parcel): NewAddressModel {
            parcel.readInt()
            return NewAddressModel()
        }

        override fun newArray(size: Int): Array<NewAddressModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<NewAddressModel> = Creator()
    }
}
