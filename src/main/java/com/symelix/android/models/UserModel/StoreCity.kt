/*
 * Groups the stores of one city, bound from the JSON key stores, and offers name listing and id
 * lookup over that list. Entries in the list may be null. Parcelling keeps only the int 1, so a
 * copy rebuilt from a parcel has a null city and a null store list.
 */
package com.symelix.android.models.UserModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class StoreCity() : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    var city: String? = null

    @SerializedName("stores") var storeModelList: ArrayList<StoreModel?>? = null

    /**
     * Returns null when the list is null; otherwise returns the names of the non-null stores in
     * order, skipping null entries.
     */
    fun getStoreNames(): ArrayList<String>? {
        storeModelList?.let { storeList ->
            val storeNames = arrayListOf<String>()
            storeList.forEach {
                it?.name?.let { storeName ->
                    storeNames.add(storeName)
                }
            }
            return storeNames
        }
        return null
    }

    /**
     * Returns the first non-null store whose id equals storeId ignoring case, or null if there is
     * none. Because id is non-null, a null storeId never matches.
     */
    fun findStoreById(storeId: String?): StoreModel? {
        storeModelList?.let { storeList ->
            storeList.forEach {
                if (it != null && it.id.equals(storeId, ignoreCase = true)) {
                    return it
                }
            }
        }
        return null
    }

    class Creator : Parcelable.Creator<StoreCity> {
        override fun createFromParcel(parcel: Parcel): StoreCity {
            parcel.readInt()
            return StoreCity()
        }

        override fun newArray(size: Int): Array<StoreCity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoreCity> = Creator()
    }
}
