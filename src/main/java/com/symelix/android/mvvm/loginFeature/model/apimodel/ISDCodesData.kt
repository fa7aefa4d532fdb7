/*
 * Holds one country entry from the dial-code list, filled by Gson from the annotated JSON keys and
 * sent between Android components as a Parcelable. countryCode, countryName and isdCode only
 * return dialCodeNumber, name and dialCode. writeToParcel and the Parcel constructor must handle
 * the seven fields in the same order.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ISDCodesData(
    var name: String?,
    var flag: String?,
    @SerializedName("dial_code_number") val dialCodeNumber: String?,
    @SerializedName("dial_code") var dialCode: String?,
    @SerializedName("max_length") val maxLength: Int?,
    @SerializedName("mobile_regex") val mobileRegex: String?,
    val locale: String?
) : Parcelable {
    /** The country's dial code without its plus sign, which the ISD list is matched on. */
    val countryCode: String?
        get() = dialCodeNumber
    /**
     * Reads name on each access, so a change to that var shows here too.
     */
    val countryName: String?
        get() = name
    val isdCode: String?
        get() = dialCode

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ISDCodesData> = object : Parcelable.Creator<ISDCodesData> {
            override fun createFromParcel(parcel: Parcel) = ISDCodesData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ISDCodesData>(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        // a leading 0 marks a missing max length
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(flag)
        parcel.writeString(dialCodeNumber)
        parcel.writeString(dialCode)
        // A maxLength of 10 is written as 1 then 10, and null as a lone 0, which the Parcel
        // constructor's two reads undo.
        if (maxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxLength)
        }
        parcel.writeString(mobileRegex)
        parcel.writeString(locale)
    }

    override fun describeContents() = 0
}
