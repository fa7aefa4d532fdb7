/*
 * Holds one occasion entry from JSON, including whether it is selected, and parcels it by writing
 * and reading the same five fields in one order.
 */
package com.symelix.android.mvvm.cart.giftwrap.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OccasionData(
    @SerializedName("occasion")
    val occasion: String?,
    var selected: Boolean?,
    val code: String?,
    @SerializedName("occasion_date")
    val occasionDate: String?,
    @SerializedName("other_occasion")
    val otherOccasion: String?,
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; selected takes two ints, a presence
     * flag and then the value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(occasion)
        // Null writes only 0, false writes 1 then 0, and true writes 1 then 1, so the reader can
        // restore all three states.
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected!!) 1 else 0)
        }
        parcel.writeString(code)
        parcel.writeString(occasionDate)
        parcel.writeString(otherOccasion)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OccasionData> {
        override fun createFromParcel(parcel: Parcel): OccasionData {
            return OccasionData(parcel)
        }

        override fun newArray(size: Int): Array<OccasionData?> {
            return arrayOfNulls(size)
        }
    }
}
