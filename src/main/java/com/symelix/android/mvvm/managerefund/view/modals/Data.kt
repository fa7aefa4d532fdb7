/*
 * Carries an account holder name, an account id and a hash id from JSON, and parcels them as three
 * strings. createFromParcel reads them in the order writeToParcel writes them, and
 * ManageRefundResponse places these fields inline after its own presence marker.
 */
package com.symelix.android.mvvm.managerefund.view.modals

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
    @Expose @SerializedName("acc_holder_name") val accHolderName: String?,
    @Expose @SerializedName("acc_id") val accId: String?,
    @Expose @SerializedName("hash_id") val hashId: String?
):Parcelable {
    companion object CREATOR : Parcelable.Creator<Data> {
        override fun createFromParcel(parcel: Parcel): Data {
            return Data(parcel)
        }

        override fun newArray(size: Int): Array<Data?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel) : this(
        accHolderName = parcel.readString(),
        accId = parcel.readString(),
        hashId = parcel.readString()
    )

    /**
     * The order must stay accHolderName, accId, hashId to match the private constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeString(accHolderName)
        dest?.writeString(accId)
        dest?.writeString(hashId)
    }

    override fun describeContents(): Int {
        return 0
    }

}
