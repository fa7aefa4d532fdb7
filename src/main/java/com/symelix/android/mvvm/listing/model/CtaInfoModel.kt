/*
 * Holds a call-to-action string, its schema string and an optional enabled flag, and writes them
 * to a Parcel. The Parcel constructor must read them in the same order that writeToParcel writes
 * them.
 */
package com.symelix.android.mvvm.listing.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CtaInfoModel(
    @SerializedName("cta")
    var cta: String? = null,

    @SerializedName("cta_schema")
    var ctaSchema: String? = null,

    @SerializedName("enabled")
    var enabled: Boolean? = null
) :Parcelable {
    /**
     * The presence int is read first. Only when it is non-zero is a second int read and turned
     * into the Boolean value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cta)
        parcel.writeString(ctaSchema)
        // Null writes a single 0. A set flag writes 1 and then 1 for true or 0 for false, so false
        // becomes 1, 0.
        if (enabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (enabled == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CtaInfoModel> {
        override fun createFromParcel(parcel: Parcel): CtaInfoModel {
            return CtaInfoModel(parcel)
        }

        override fun newArray(size: Int): Array<CtaInfoModel?> {
            return arrayOfNulls(size)
        }
    }
}
