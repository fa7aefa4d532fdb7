/*
 * Holds the four display strings of the primary merge step, parsed by Gson and made Parcelable.
 * Each value is written and read as a plain string, with no presence flag, because writeString and
 * readString already carry null. MergeData parcels it by calling writeToParcel and
 * createFromParcel directly.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MergePrimaryData (
    @SerializedName("merge_primary_screen_title")
    val mergePrimaryScreenTitle: String?,
    @SerializedName("merge_primary_screen_step")
    val mergePrimaryScreenStep: String?,
    @SerializedName("merge_primary_screen_subcontent")
    val mergePrimaryScreenSubcontent: String?,
    @SerializedName("merge_primary_btn")
    val mergePrimaryBtn: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The write order is the only link between fields and parcel positions, so it must match
        // the argument order in createFromParcel.
        out.writeString(mergePrimaryScreenTitle)
        out.writeString(mergePrimaryScreenStep)
        out.writeString(mergePrimaryScreenSubcontent)
        out.writeString(mergePrimaryBtn)
    }

    companion object CREATOR : Parcelable.Creator<MergePrimaryData> {
        override fun createFromParcel(parcel: Parcel): MergePrimaryData {
            // Arguments are evaluated in order, so the title, step, subcontent and button are read
            // back in the order they were written.
            return MergePrimaryData(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MergePrimaryData?> {
            return arrayOfNulls(size)
        }
    }
}
