/*
 * Describes a store with an id, name, address, hours and a private map URL that getMapUrl exposes.
 * All five fields are read-only and start as empty strings. Parcelling writes only the int 1, so a
 * copy rebuilt from a parcel has all five fields empty.
 */
package com.symelix.android.models.UserModel

import android.os.Parcel
import android.os.Parcelable

class StoreModel() : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    val id: String = ""
    val name: String = ""
    val address: String = ""
    val hours: String = ""
    private val map_url: String = ""

    fun getMapUrl() = this.map_url

    class Creator : Parcelable.Creator<StoreModel> {
        override fun createFromParcel(parcel: Parcel): StoreModel {
            parcel.readInt()
            return StoreModel()
        }

        override fun newArray(size: Int): Array<StoreModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoreModel> = Creator()
    }
}
