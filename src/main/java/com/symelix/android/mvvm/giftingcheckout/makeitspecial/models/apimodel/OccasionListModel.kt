/*
 * Describes one occasion entry with text fields and an optional selected flag, mapped from JSON by
 * Gson and flattened into a Parcel for Android. The nullable Boolean is written as a presence int
 * followed, only when present, by a 0/1 value, and the constructor reads those ints in the same
 * order.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OccasionListModel(
    @SerializedName("occasion")
    var occasion: String?,
    @SerializedName("selected")
    var selected: Boolean?,
    @SerializedName("code")
    var code: String?,
    @SerializedName("occasion_date")
    var occasionDate: String?,
    @SerializedName("other_occasion")
    var otherOccasion: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.occasion)
        if (this.selected == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (this.selected == true) 1 else 0)
        }
        out.writeString(this.code)
        out.writeString(this.occasionDate)
        out.writeString(this.otherOccasion)
    }

    companion object CREATOR : Parcelable.Creator<OccasionListModel> {
        override fun createFromParcel(parcel: Parcel): OccasionListModel {
            return OccasionListModel(parcel)
        }

        override fun newArray(size: Int): Array<OccasionListModel?> {
            return arrayOfNulls(size)
        }
    }


}
