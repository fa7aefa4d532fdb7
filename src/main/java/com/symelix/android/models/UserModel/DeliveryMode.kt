/*
 * Describes one delivery option: its type and title, whether it is enabled, prefilled and
 * selected, and the store chosen for it. The error message and the store fields are bound to
 * snake_case JSON keys through Gson. The class is both Serializable and Parcelable, but the parcel
 * form holds only the int 1, so a copy rebuilt from a parcel has all fields null or false.
 */
package com.symelix.android.models.UserModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeliveryMode() : Parcelable, Serializable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    var type: String? = null
    var title: String? = null

    @SerializedName("error_msg") private var errorMsg: String? = null

    @SerializedName("selected_store_city") var selectedStoreCity: String? = null
    @SerializedName("selected_store_name") var selectedStoreName: String? = null
    @SerializedName("selected_store_id") var selectedStoreId: String? = null

    var isEnabled: Boolean = false
    var isShouldPrefill: Boolean = false
    var isSelected = false

    class Creator : Parcelable.Creator<DeliveryMode> {
        override fun createFromParcel(parcel: Parcel): DeliveryMode {
            parcel.readInt()
            return DeliveryMode()
        }

        override fun newArray(size: Int): Array<DeliveryMode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<DeliveryMode> = Creator()
    }
}
