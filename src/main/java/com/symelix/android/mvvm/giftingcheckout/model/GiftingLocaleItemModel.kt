/*
 * Holds one locale or country entry as parsed by Gson, with display strings, dial code, currency,
 * phone length and regex. It also holds two local flags, isDefault and isSelected, which are
 * @Transient so Gson skips them but parceling keeps them. writeToParcel writes all sixteen fields
 * in declaration order, and Creator.createFromParcel reads them back positionally into the
 * constructor. Adding, removing or reordering a field therefore means editing both methods in
 * step.
 */
package com.symelix.android.mvvm.giftingcheckout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftingLocaleItemModel(
    private val flag: String?,
    private val name: String?,
    @SerializedName("short_name") private val shortName: String?,
    private val locale: String?,
    @SerializedName("allow_checkout") private val allowCheckout: Boolean?,
    private val contact: String?,
    @SerializedName("country_name") val countryName: String?,
    @SerializedName("country_id") val countryId: String?,
    @SerializedName("onboarding_dial_code") val onboardingDialCode: String?,
    @SerializedName("onboarding_flag") val onboardingFlag: String?,
    private val currency: String?,
    @SerializedName("flag_icon") private val flagIcon: String?,
    @SerializedName("max_length") val maxLength: Int?,
    @SerializedName("mobile_regex") val mobileRegex: String?,
    @Transient var isDefault: Boolean?,
    @Transient var isSelected: Boolean?,
) : Parcelable {

    // Each nullable Boolean or Int is preceded by an int marking whether it is present.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no presence marker because Parcel.writeString and readString carry null
        // themselves.
        parcel.writeString(flag)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(locale)
        // A nullable Boolean takes two ints, presence then value. For example, false writes 1 then
        // 0, and null writes only 0.
        if (allowCheckout == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (allowCheckout) 1 else 0)
        }
        parcel.writeString(contact)
        parcel.writeString(countryName)
        parcel.writeString(countryId)
        parcel.writeString(onboardingDialCode)
        parcel.writeString(onboardingFlag)
        parcel.writeString(currency)
        parcel.writeString(flagIcon)
        if (maxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A maxLength of 12 writes 1 then 12. Without the leading 1, a reader could not tell
            // null from a real 0.
            parcel.writeInt(maxLength)
        }
        parcel.writeString(mobileRegex)
        // Copying the mutable var into a local val lets Kotlin smart-cast it to non-null inside
        // the else branch.
        val isDefault = this.isDefault
        if (isDefault == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefault) 1 else 0)
        }
        val isSelected = this.isSelected
        if (isSelected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isSelected) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GiftingLocaleItemModel> {
        override fun createFromParcel(parcel: Parcel): GiftingLocaleItemModel {
            // Each read lines up with one constructor argument in write order. When their presence
            // int is nonzero, the three nullable Booleans and maxLength each consume two ints.
            return GiftingLocaleItemModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GiftingLocaleItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftingLocaleItemModel> = Creator()
    }
}
