/*
 * Wraps the nullable CustomerInfoData that Gson reads from the "data" key. It moves that value
 * through an Android Parcel as a presence int followed, when nonzero, by CustomerInfoData's own
 * fields.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserDetailsCheckoutModel(

    @SerializedName("data") var customerInfoData: CustomerInfoData?

) : Parcelable {
    /**
     * This is a read-only alias for customerInfoData; as a getter, it reflects later assignments
     * to the var.
     */
    val data: CustomerInfoData?
        get() = customerInfoData

    /**
     * A leading int of 0 means customerInfoData was null. Any other value means CustomerInfoData's
     * own fields follow, and its parcelable creator reads them.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<CustomerInfoData>().createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val customerInfoData = this.customerInfoData
        if (customerInfoData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested write must produce exactly what the parcelableCreator in the constructor
            // reads back.
            customerInfoData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }


    companion object CREATOR : Parcelable.Creator<UserDetailsCheckoutModel> {
        override fun createFromParcel(parcel: Parcel): UserDetailsCheckoutModel {
            return UserDetailsCheckoutModel(parcel)
        }

        override fun newArray(size: Int): Array<UserDetailsCheckoutModel?> {
            return arrayOfNulls(size)
        }
    }
}
