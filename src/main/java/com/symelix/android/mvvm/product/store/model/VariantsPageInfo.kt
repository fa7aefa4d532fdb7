/*
 * Holds a title and subtitle mapped from the title and sub_title JSON keys, parcelled as two
 * strings.
 */
package com.symelix.android.mvvm.product.store.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VariantsPageInfo(
    @SerializedName("title") val title: String?,
    @SerializedName("sub_title") val subTitle: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VariantsPageInfo> {
        override fun createFromParcel(parcel: Parcel): VariantsPageInfo {
            return VariantsPageInfo(
                parcel.readString(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VariantsPageInfo?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    /**
     * The title must be written first, because createFromParcel passes its first string to title
     * and its second to subTitle. writeString keeps null as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(subTitle)
    }
}
