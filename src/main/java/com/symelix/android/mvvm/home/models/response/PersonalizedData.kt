/*
 * Holds ten nullable values parsed by Gson: country, currency, locale and popup strings plus two
 * Booleans. Instances move through a Parcel: writeToParcel writes the strings directly and each
 * Boolean as a presence flag followed by a value. Creator.createFromParcel reads the same ten
 * fields in the same order, so any change on one side must be mirrored on the other. equals
 * compares every field, and hashCode folds all ten together with the factor 31, with null counting
 * as 0.
 */
package com.symelix.android.mvvm.home.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PersonalizedData(

    @SerializedName("actual_country_code")
    val actualCountryCode: String?,

    @SerializedName("actual_country_name")
    val actualCountryName: String?,

    @SerializedName("is_country_listed")
    val isCountryListed: Boolean?,

    @SerializedName("is_indian_ip")
    val isIndianIp: Boolean?,

    @SerializedName("personalized_currency")
    val personalizedCurrency: String?,

    @SerializedName("personalized_locale")
    val personalizedLocale: String?,

    @SerializedName("personalized_short_name")
    val personalizedShortName: String?,

    @SerializedName("shipping_popup_title")
    val popupTitle: String?,

    @SerializedName("shipping_popup_content")
    val popupContent: String?,

    @SerializedName("shipping_popup_cta_message")
    val ctaMessage: String?,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PersonalizedData> = Creator()
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {

        if (this === other) return true
        if (other !is PersonalizedData) return false
        if (this.actualCountryCode != other.actualCountryCode) return false
        if (this.actualCountryName != other.actualCountryName) return false
        if (this.isCountryListed != other.isCountryListed) return false
        if (this.isIndianIp != other.isIndianIp) return false
        if (this.personalizedCurrency != other.personalizedCurrency) return false
        if (this.personalizedLocale != other.personalizedLocale) return false
        if (this.personalizedShortName != other.personalizedShortName) return false
        if (this.popupTitle != other.popupTitle) return false
        if (this.popupContent != other.popupContent) return false
        return this.ctaMessage == other.ctaMessage
    }

    override fun hashCode(): Int {

        // Each step adds the next field's hash and multiplies the running total by 31. If every
        // field is null the result is 0. The repeated multiplications can overflow Int and wrap
        // around silently, so large or negative values are normal.
        var result = (actualCountryCode?.hashCode() ?: 0) * 31
        result = (result + (actualCountryName?.hashCode() ?: 0)) * 31
        result = (result + (isCountryListed?.hashCode() ?: 0)) * 31
        result = (result + (isIndianIp?.hashCode() ?: 0)) * 31
        result = (result + (personalizedCurrency?.hashCode() ?: 0)) * 31
        result = (result + (personalizedLocale?.hashCode() ?: 0)) * 31
        result = (result + (personalizedShortName?.hashCode() ?: 0)) * 31
        result = (result + (popupTitle?.hashCode() ?: 0)) * 31
        result = (result + (popupContent?.hashCode() ?: 0)) * 31
        return result + (ctaMessage?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val stringBuilder = StringBuilder()
        stringBuilder.append("PersonalizedData(actualCountryCode=")
        stringBuilder.append(actualCountryCode)
        stringBuilder.append(", actualCountryName=")
        stringBuilder.append(actualCountryName)
        stringBuilder.append(", isCountryListed=")
        stringBuilder.append(isCountryListed)
        stringBuilder.append(", isIndianIp=")
        stringBuilder.append(isIndianIp)
        stringBuilder.append(", personalizedCurrency=")
        stringBuilder.append(personalizedCurrency)
        stringBuilder.append(", personalizedLocale=")
        stringBuilder.append(personalizedLocale)
        stringBuilder.append(", personalizedShortName=")
        stringBuilder.append(personalizedShortName)
        stringBuilder.append(", popupTitle=")
        stringBuilder.append(popupTitle)
        stringBuilder.append(", popupContent=")
        stringBuilder.append(popupContent)
        stringBuilder.append(", ctaMessage=")
        stringBuilder.append(ctaMessage)
        stringBuilder.append(')')
        return stringBuilder.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // writeString accepts null, so the nullable strings need no separate flag; readString
        // returns null for them on the reading side.
        parcel.writeString(actualCountryCode)
        parcel.writeString(actualCountryName)

        // Nullable booleans are written as a presence flag followed by the value
        val countryListedFlag =
            if (isCountryListed == null) 0 else 1
        parcel.writeInt(countryListedFlag)

        // The value int is written only when the flag is 1. The reader checks the flag first and
        // reads this int only in that case, so skipping it for null keeps both sides aligned.
        isCountryListed?.let { parcel.writeInt(if (it) 1332 - 1331 else 1333 - 1333) }

        val indianIpFlag =
            if (isIndianIp == null) 0 else 1
        parcel.writeInt(indianIpFlag)

        isIndianIp?.let { parcel.writeInt(if (it) 1335 - 1334 else 1336 - 1336) }
        // The remaining six strings follow the two Booleans, in the same order as the named
        // arguments in createFromParcel.
        parcel.writeString(personalizedCurrency)
        parcel.writeString(personalizedLocale)
        parcel.writeString(personalizedShortName)
        parcel.writeString(popupTitle)
        parcel.writeString(popupContent)
        parcel.writeString(ctaMessage)
    }

    class Creator : Parcelable.Creator<PersonalizedData> {

        override fun createFromParcel(input: Parcel): PersonalizedData {

            // Kotlin evaluates named arguments in the order they are written, which here matches
            // the write order. Each Boolean first reads the flag int and, only when it is
            // non-zero, a second int; any non-zero second int gives true.
            return PersonalizedData(
                actualCountryCode = input.readString(),
                actualCountryName = input.readString(),
                isCountryListed =
                if (input.readInt() == 0) null else input.readInt() != 0,
                isIndianIp = if (input.readInt() == 0) null else input.readInt() != 0,
                personalizedCurrency = input.readString(),
                personalizedLocale = input.readString(),
                personalizedShortName = input.readString(),
                popupTitle = input.readString(),
                popupContent = input.readString(),
                ctaMessage = input.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with null, as Parcelable.Creator expects
         * for array unparceling.
         */
        override fun newArray(it: Int): Array<PersonalizedData?> {
            return arrayOfNulls(it)
        }
    }
}
