/*
 * Describes one EMI option's availability, label text and type as returned in JSON. It parcels the
 * flag and two strings in a fixed order that the Parcel constructor reads back.
 */
package com.symelix.android.mvvm.emi.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ValidatePincodeEmiOption(

    @SerializedName("is_available")
    @Expose
    var isAvailable: Boolean = false,

    @SerializedName("text")
    @Expose
    val text: String? = null,

    @SerializedName("emi_type")
    @Expose
    val emiType: String? = null

) : Parcelable {
    /**
     * Any nonzero int becomes true, matching the 1 or 0 written below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no boolean writer here, so the flag travels as an int.
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeString(text)
        parcel.writeString(emiType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ValidatePincodeOptionsModel calls this CREATOR directly to read each list element.
     */
    companion object CREATOR : Parcelable.Creator<ValidatePincodeEmiOption> {
        override fun createFromParcel(parcel: Parcel): ValidatePincodeEmiOption {
            return ValidatePincodeEmiOption(parcel)
        }

        override fun newArray(size: Int): Array<ValidatePincodeEmiOption?> {
            return arrayOfNulls(size)
        }
    }

}
