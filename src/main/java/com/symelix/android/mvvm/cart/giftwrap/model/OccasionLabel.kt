/*
 * Holds five optional display strings for the gift occasion form. Gson fills them from JSON
 * through the serialized names, and they travel between Android components as a Parcelable. The
 * Parcel constructor reads the strings in exactly the order writeToParcel writes them, so adding
 * or reordering a field means changing both.
 */
package com.symelix.android.mvvm.cart.giftwrap.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OccasionLabel(
    @SerializedName("occasion_type_placeholder")
    val occasionTypePlaceholder: String?,
    @SerializedName("occasion_select_date")
    val occasionSelectDate: String?,
    @SerializedName("occasion_relation_placeholder")
    val occasionRelationPlaceholder: String?,
    @SerializedName("ocasion_date_toast_msg")
    val occasionDateToastMsg: String?,
    @SerializedName("date_dialog_title")
    val dateDialogTitle: String?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(occasionTypePlaceholder)
            writeString(occasionSelectDate)
            writeString(occasionRelationPlaceholder)
            writeString(occasionDateToastMsg)
            writeString(dateDialogTitle)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OccasionLabel> {
            override fun createFromParcel(parcel: Parcel) = OccasionLabel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<OccasionLabel>(size)
        }
    }
}
