/*
 * Holds one locale entry as parsed by Gson, with snake_case JSON keys mapped through
 * SerializedName, and lets it travel through a Bundle or Intent as a Parcelable. A Parcel carries
 * no field names, so writeToParcel and CREATOR.createFromParcel must handle the same fields in
 * exactly the same order. Adding, removing or moving a property means changing both methods in
 * step, or every later field is read from the wrong slot.
 */
package com.symelix.android.mvvm.sidemenu.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LocaleItemModel(
    val flag: String,
    val name: String,
    @SerializedName("short_name") val shortName: String,
    val locale: String,
    val allowCheckout: Boolean,
    val contact: String,
    @SerializedName("country_name") val countryName: String,
    @SerializedName("country_id") val countryId: String,
    @SerializedName("onboarding_dial_code") val onboardingDialCode: String?,
    @SerializedName("onboarding_flag") val onboardingFlag: String?,
    val currency: String?,
    @SerializedName("flag_icon") val flagIcon: String?,
    @SerializedName("max_length") val maxLength: Int?,
    @SerializedName("mobile_regex") val mobileRegex: String?,
    @SerializedName("is_default_flag") val isDefaultFlag: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flag)
        parcel.writeString(name)
        parcel.writeString(shortName)
        parcel.writeString(locale)
        // Booleans go in as an int, 1 for true and 0 for false. The reader treats any nonzero
        // value as true.
        parcel.writeInt(if (allowCheckout) 1 else 0)
        parcel.writeString(contact)
        parcel.writeString(countryName)
        parcel.writeString(countryId)
        // The nullable strings rely on writeString accepting null, which readString returns as
        // null.
        parcel.writeString(onboardingDialCode)
        parcel.writeString(onboardingFlag)
        parcel.writeString(currency)
        parcel.writeString(flagIcon)
        // Nullable values are preceded by a presence flag
        if (maxLength == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, maxLength 10 writes 1 and then 10, while null writes only 0. The reader
            // must therefore take the second int only after a nonzero flag.
            parcel.writeInt(maxLength)
        }
        parcel.writeString(mobileRegex)
        // isDefaultFlag uses two ints when present, so true becomes 1,1 and false becomes 1,0.
        // null writes a single 0.
        if (isDefaultFlag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isDefaultFlag) 1 else 0)
        }
    }

    /**
     * Returns 0 because the fields are only strings, ints and booleans, with no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocaleItemModel> =
            object : Parcelable.Creator<LocaleItemModel> {
                // The first eight strings and allowCheckout are read in write order, and the eight
                // strings are asserted with !!. A parcel holding null in one of those slots throws
                // NullPointerException instead of producing a model.
                override fun createFromParcel(parcel: Parcel): LocaleItemModel =
                    LocaleItemModel(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) (parcel.readInt() != 0) else null
                    )

                // Supplies typed arrays for parcelling lists of this model.
                override fun newArray(size: Int): Array<LocaleItemModel?> =
                    arrayOfNulls(size)
            }
    }
}
