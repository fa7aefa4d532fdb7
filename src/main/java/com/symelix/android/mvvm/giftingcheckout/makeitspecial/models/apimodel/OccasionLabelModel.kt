/*
 * Holds five optional display strings that Gson fills from JSON keys and that Android can pass
 * between components inside a Parcel. writeToParcel writes the strings in declaration order, and
 * the Parcel constructor reads them back in that same order, so the two must stay aligned whenever
 * a field is added or moved.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OccasionLabelModel(
    @SerializedName("occasion_type_placeholder")
    var occasionTypePlaceholder: String?,
    @SerializedName("occasion_select_date")
    var occasionSelectDate: String?,
    @SerializedName("occasion_relation_placeholder")
    var occasionRelationPlaceholder: String?,
    @SerializedName("ocasion_date_toast_msg")
    var occasionDateToastMsg: String?,
    @SerializedName("date_dialog_title")
    var dateDialogTitle: String?
) : Parcelable {
    /**
     * Reads each string by position only, and all five fields share the String type, so swapping
     * two reads would not fail but would put one label's text into another field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.occasionTypePlaceholder)
        out.writeString(this.occasionSelectDate)
        out.writeString(this.occasionRelationPlaceholder)
        out.writeString(this.occasionDateToastMsg)
        out.writeString(this.dateDialogTitle)
    }

    companion object CREATOR : Parcelable.Creator<OccasionLabelModel> {
        override fun createFromParcel(parcel: Parcel): OccasionLabelModel {
            return OccasionLabelModel(parcel)
        }

        override fun newArray(size: Int): Array<OccasionLabelModel?> {
            return arrayOfNulls(size)
        }
    }


}
