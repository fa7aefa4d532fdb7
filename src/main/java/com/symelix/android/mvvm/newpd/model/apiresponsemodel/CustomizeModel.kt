/*
 * Bundles customisation info, product info and a date string that Gson fills in, and flattens them
 * into a Parcel. Each of the two nested models is written as a presence int followed by the
 * model's own fields, and the date comes last. The reader follows this exact order, so a change on
 * one side must be made on the other.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomizeModel(
    @SerializedName("customisation_info")
    val customisationInfo: ProductCustomizeInfo?,
    @SerializedName("product_info")
    val productInfo: ProductInfo?,
    @SerializedName("date")
    val date: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (this.customisationInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.customisationInfo.writeToParcel(out, flags)
        }
        if (this.productInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.productInfo.writeToParcel(out, flags)
        }
        // Written with no flag, since writeString itself accepts null and readString returns it.
        out.writeString(this.date)
    }

    companion object CREATOR : Parcelable.Creator<CustomizeModel> {
        override fun createFromParcel(parcel: Parcel): CustomizeModel {
            // The first check tests == 0 and the second tests != 0, but in both cases a 0 flag
            // yields null.
            return CustomizeModel(
                if (parcel.readInt() == 0) null else ProductCustomizeInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ProductInfo.CREATOR.createFromParcel(parcel) else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CustomizeModel?> {
            return arrayOfNulls(size)
        }
    }

}
