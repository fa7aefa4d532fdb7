/*
 * Holds one country entry (dial code, flag, mobile regex, length limit and default marker) that
 * Gson fills from the JSON keys in the annotations, and copies it through an Android Parcel.
 * writeToParcel and Creator.createFromParcel must handle the fields in the same fixed order,
 * because a Parcel carries no field names. The nullable Int and Boolean fields are each preceded
 * by a 0/1 presence marker, while nullable Strings go in directly.
 */
package com.symelix.android.mvvm.referral.model.apiModel

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FlagItems(
    @SerializedName("name")
    val name: String?,
    @SerializedName("locale")
    val locale: String?,
    @SerializedName("currency")
    private val currency: String?,
    @SerializedName("country_id")
    private val countryId: String?,
    @SerializedName("max_length")
    val maxLength: Int?,
    @SerializedName("short_name")
    private val shortName: String?,
    @SerializedName("country_name")
    private val countryName: String?,
    @SerializedName("mobile_regex")
    val mobileRegex: String?,
    @SerializedName("is_default_flag")
    val isDefaultFlag: Boolean?,
    @SerializedName("onboarding_flag")
    val onboardingFlag: String?,
    @SerializedName("onboarding_dial_code")
    val onboardingDialCode: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagItems> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
        out.writeString(this.locale)
        out.writeString(this.currency)
        out.writeString(this.countryId)
        // A nullable Int is written as a marker, then the value: maxLength 10 writes 1 then 10,
        // and null writes only 0.
        if (this.maxLength == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(this.maxLength)
        }
        out.writeString(this.shortName)
        out.writeString(this.countryName)
        out.writeString(this.mobileRegex)
        if (this.isDefaultFlag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, so true writes 1, 1 and false writes 1, 0; the
            // reader maps any nonzero int to true.
            out.writeInt(if (this.isDefaultFlag) 1 else 0)
        }
        out.writeString(this.onboardingFlag)
        out.writeString(this.onboardingDialCode)
    }

    class Creator : Parcelable.Creator<FlagItems> {
        override fun createFromParcel(parcel: Parcel): FlagItems {
            // The arguments are read in exactly the order writeToParcel writes them; reordering
            // either side shifts every later field.
            return FlagItems(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FlagItems?> {
            return arrayOfNulls(size)
        }
    }
}
