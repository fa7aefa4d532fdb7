/*
 * Holds a variant's name, color and list of size strings, and parcels the three fields in the same
 * order that createFromParcel reads them.
 */
package com.symelix.android.mvvm.product.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VariantsModel(
    val name: String?,
    val color: String?,
    @SerializedName("size") var sizeVariant: List<String>?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VariantsModel> {
        override fun createFromParcel(parcel: Parcel): VariantsModel {
            return VariantsModel(
                parcel.readString(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<VariantsModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(color)
        // writeStringList records a null list as a length of -1, which createStringArrayList turns
        // back into null, so no separate presence flag is needed.
        out.writeStringList(sizeVariant)
    }
}
