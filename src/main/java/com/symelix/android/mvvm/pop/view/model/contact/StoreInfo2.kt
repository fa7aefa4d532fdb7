/*
 * Describes a store by name and id as read by Gson, where the JSON key "id" fills erpLocationId,
 * and copies both strings to and from a Parcel.
 */
package com.symelix.android.mvvm.pop.view.model.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreInfo2(
    @SerializedName("store_name")
    val storeName: String?,
    @SerializedName("id")
    val erpLocationId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeName)
        parcel.writeString(erpLocationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "StoreInfo(storeName=$storeName, erpLocationId=$erpLocationId)"
    }

    companion object CREATOR : Parcelable.Creator<StoreInfo2> {
        override fun createFromParcel(parcel: Parcel): StoreInfo2 {
            // Kotlin evaluates arguments left to right, so the first string read becomes storeName
            // and the second becomes erpLocationId, matching the write order in writeToParcel.
            return StoreInfo2(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<StoreInfo2?> {
            return arrayOfNulls(size)
        }
    }
}
