/*
 * Holds two optional count limits and three display texts that Gson fills from JSON, and lets them
 * be passed between Android components as a Parcelable. A parcel stores no field names, so
 * writeToParcel and createFromParcel must use the same order: two flagged ints, then three
 * strings.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductCustomConfig(
    @SerializedName("custom_min_count")
    var customMinCount: Int?,
    @SerializedName("custom_max_count")
    var customMaxCount: Int?,
    @SerializedName("mto_text")
    var mtoText: String?,
    @SerializedName("rts_text")
    var rtsText: String?,
    @SerializedName("custom_text")
    var customText: String?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A present value of 3 is written as the pair 1, 3, and null writes only 0, so the reader
        // has to check the flag before it reads a value.
        customMinCount.also { parent ->
            if (parent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(parent)
            }
        }
        customMaxCount.also { parent ->
            if (parent == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(parent)
            }
        }
        // Strings need no flag, because writeString accepts null and readString returns it as
        // null.
        parcel.writeString(mtoText)
        parcel.writeString(rtsText)
        parcel.writeString(customText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this object by the name CREATOR when it rebuilds the class from a
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<ProductCustomConfig> {
        override fun createFromParcel(parcel: Parcel): ProductCustomConfig {
            // each nullable Int is preceded by a presence flag
            return ProductCustomConfig(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ProductCustomConfig?> {
            return arrayOfNulls(size)
        }
    }
}
