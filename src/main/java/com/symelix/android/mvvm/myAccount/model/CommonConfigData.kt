/*
 * Holds eighteen nullable text values read from JSON through Gson, each field tied to a snake_case
 * key by its annotation, and lets the whole set travel between Android components as a Parcelable.
 * writeToParcel writes the fields as strings in declaration order, and CREATOR reads them back by
 * position in that same order, so the two lists must always change together. equals, hashCode and
 * toString are written out by hand over the same eighteen fields, following the same pattern as
 * the ones a data class generates.
 */
package com.symelix.android.mvvm.myAccount.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. Because Gson uses
 * that constructor, a JSON key that is absent keeps its empty-string default, while a key present
 * with null stores null. Some properties are var and the rest val, so only the var ones can be
 * reassigned after parsing.
 */
data class CommonConfigData(
    @SerializedName("reason_title")
    var reasonTitle: String? = "",

    @SerializedName("upload_title")
    val uploadTitle: String? = "",

    @SerializedName("upload_image_info")
    val uploadImageInfo: String? = "",

    @SerializedName("additional_info_title")
    var additionalInfoTitle: String? = "",

    @SerializedName("additional_info_placeholder")
    var additionalInfoPlaceholder: String? = "",

    @SerializedName("policy_info")
    var policyInfo: String? = "",

    @SerializedName("success_message_clickable_content")
    val successMessageClickableContent: String? = "",

    @SerializedName("policy_info_clickable_content")
    val policyInfoClickableContent: String? = "",

    @SerializedName("contact_message_clickable_content")
    val contactMessageClickableContent: String? = "",

    @SerializedName("address_title")
    var addressTitle: String? = "",

    @SerializedName("cta_text")
    var ctaText: String? = "",

    @SerializedName("success_page_title")
    val successPageTitle: String? = "",

    @SerializedName("success_title")
    val successTitle: String? = "",

    @SerializedName("success_message")
    val successMessage: String? = "",

    @SerializedName("success_cta_text")
    val successCtaText: String? = "",

    @SerializedName("contact_message")
    val contactMessage: String? = "",

    @SerializedName("exchange_process_title")
    val exchangeProcessTitle: String? = "",

    @SerializedName("exchange_process_android_url")
    val exchangeProcessAndroidUrl: String? = "",

    ): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommonConfigData> {
            override fun createFromParcel(parcel: Parcel): CommonConfigData {
                // The strings are passed positionally, so the n-th read fills the n-th parameter.
                // A string written as null comes back as null, not as the empty default, because
                // every argument is given explicitly.
                return CommonConfigData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
            }
            // Returns an array of the requested length with every slot null.
            override fun newArray(size: Int): Array<CommonConfigData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Zero means no special contents, since the parcel carries only strings.
    override fun describeContents(): Int {
        return 0
    }

    // flags is not used because each string is written the same way in every case.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This order is the parcel layout, from reasonTitle first to exchangeProcessAndroidUrl
        // last, and it must match the eighteen reads in createFromParcel one for one.
        out.writeString(reasonTitle)
        out.writeString(uploadTitle)
        out.writeString(uploadImageInfo)
        out.writeString(additionalInfoTitle)
        out.writeString(additionalInfoPlaceholder)
        out.writeString(policyInfo)
        out.writeString(successMessageClickableContent)
        out.writeString(policyInfoClickableContent)
        out.writeString(contactMessageClickableContent)
        out.writeString(addressTitle)
        out.writeString(ctaText)
        out.writeString(successPageTitle)
        out.writeString(successTitle)
        out.writeString(successMessage)
        out.writeString(successCtaText)
        out.writeString(contactMessage)
        out.writeString(exchangeProcessTitle)
        out.writeString(exchangeProcessAndroidUrl)
    }

    // Compares all eighteen fields with Kotlin's null-safe ==, returning false at the first
    // difference. Null and the empty string count as different values.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommonConfigData) return false

        if (reasonTitle != other.reasonTitle) return false
        if (uploadTitle != other.uploadTitle) return false
        if (uploadImageInfo != other.uploadImageInfo) return false
        if (additionalInfoTitle != other.additionalInfoTitle) return false
        if (additionalInfoPlaceholder != other.additionalInfoPlaceholder) return false
        if (policyInfo != other.policyInfo) return false
        if (successMessageClickableContent != other.successMessageClickableContent) return false
        if (policyInfoClickableContent != other.policyInfoClickableContent) return false
        if (contactMessageClickableContent != other.contactMessageClickableContent) return false
        if (addressTitle != other.addressTitle) return false
        if (ctaText != other.ctaText) return false
        if (successPageTitle != other.successPageTitle) return false
        if (successTitle != other.successTitle) return false
        if (successMessage != other.successMessage) return false
        if (successCtaText != other.successCtaText) return false
        if (contactMessage != other.contactMessage) return false
        if (exchangeProcessTitle != other.exchangeProcessTitle) return false
        if (exchangeProcessAndroidUrl != other.exchangeProcessAndroidUrl) return false

        return true
    }

    // Folds each field in with the 31 multiplier, and a null field adds 0. The empty string also
    // hashes to 0, so a default instance and one with every field null both give 0, yet equals
    // still tells them apart, which hash codes allow.
    override fun hashCode(): Int {
        var result = reasonTitle?.hashCode() ?: 0
        result = 31 * result + (uploadTitle?.hashCode() ?: 0)
        result = 31 * result + (uploadImageInfo?.hashCode() ?: 0)
        result = 31 * result + (additionalInfoTitle?.hashCode() ?: 0)
        result = 31 * result + (additionalInfoPlaceholder?.hashCode() ?: 0)
        result = 31 * result + (policyInfo?.hashCode() ?: 0)
        result = 31 * result + (successMessageClickableContent?.hashCode() ?: 0)
        result = 31 * result + (policyInfoClickableContent?.hashCode() ?: 0)
        result = 31 * result + (contactMessageClickableContent?.hashCode() ?: 0)
        result = 31 * result + (addressTitle?.hashCode() ?: 0)
        result = 31 * result + (ctaText?.hashCode() ?: 0)
        result = 31 * result + (successPageTitle?.hashCode() ?: 0)
        result = 31 * result + (successTitle?.hashCode() ?: 0)
        result = 31 * result + (successMessage?.hashCode() ?: 0)
        result = 31 * result + (successCtaText?.hashCode() ?: 0)
        result = 31 * result + (contactMessage?.hashCode() ?: 0)
        result = 31 * result + (exchangeProcessTitle?.hashCode() ?: 0)
        result = 31 * result + (exchangeProcessAndroidUrl?.hashCode() ?: 0)
        return result
    }

    // Fields appear in declaration order, and null values print as the word null.
    override fun toString(): String {
        return "CommonConfigData(reasonTitle=$reasonTitle, uploadTitle=$uploadTitle, uploadImageInfo=$uploadImageInfo, additionalInfoTitle=$additionalInfoTitle, additionalInfoPlaceholder=$additionalInfoPlaceholder, policyInfo=$policyInfo, successMessageClickableContent=$successMessageClickableContent, policyInfoClickableContent=$policyInfoClickableContent, contactMessageClickableContent=$contactMessageClickableContent, addressTitle=$addressTitle, ctaText=$ctaText, successPageTitle=$successPageTitle, successTitle=$successTitle, successMessage=$successMessage, successCtaText=$successCtaText, contactMessage=$contactMessage, exchangeProcessTitle=$exchangeProcessTitle, exchangeProcessAndroidUrl=$exchangeProcessAndroidUrl)"
    }
}
