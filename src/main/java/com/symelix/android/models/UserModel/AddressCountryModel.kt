/*
 * Holds a country id and name as public mutable fields that start as empty strings. Parcelling
 * writes only the int 1, and reading consumes that int and returns a new instance, so a copy
 * rebuilt from a parcel has an empty id and name.
 */
package com.symelix.android.models.UserModel

import android.os.Parcel
import android.os.Parcelable

class AddressCountryModel() : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    @JvmField var country_id: String = ""
    @JvmField var country_name: String = ""

    class Creator : Parcelable.Creator<AddressCountryModel> {
        override fun createFromParcel(parcel: Parcel): AddressCountryModel {
            parcel.readInt()
            return AddressCountryModel()
        }

        override fun newArray(size: Int): Array<AddressCountryModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AddressCountryModel> = Creator()
    }
}
