/*
 * Carries 24 nullable strings for the gifting address page, with JSON keys such as hint_*,
 * error_invalid_*, btn_label_confirm, title and toast_*. Gson fills each property from the key in
 * its @SerializedName, and a missing key leaves the property null. The object is Parcelable: it
 * writes its strings in one fixed order and rebuilds itself by reading them back by position in
 * that same order.
 */
package com.symelix.android.mvvm.giftingcheckout.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GiftingAddressPageConfig(
    @SerializedName("error_invalid_mobile")
    var error_invalid_mobile: String?,
    @SerializedName("hint_city")
    var hint_city: String?,
    @SerializedName("error_invalid_pincode")
    var error_invalid_pincode: String?,
    @SerializedName("hint_email")
    var hint_email: String?,
    @SerializedName("hint_pincode")
    var hint_pincode: String?,
    @SerializedName("error_invalid_city")
    var error_invalid_city: String?,
    @SerializedName("hint_mobile_number")
    var hint_mobile_number: String?,
    @SerializedName("hint_landmark")
    var hint_landmark: String?,
    @SerializedName("error_invalid_state")
    var error_invalid_state: String?,
    @SerializedName("hint_first_name")
    var hint_first_name: String?,
    @SerializedName("btn_label_confirm")
    var btn_label_confirm: String?,
    @SerializedName("error_invalid_address")
    var error_invalid_address: String?,
    @SerializedName("error_invalid_country")
    var error_invalid_country: String?,
    @SerializedName("title")
    var title: String?,
    @SerializedName("hint_state")
    var hint_state: String?,
    @SerializedName("hint_street")
    var hint_street: String?,
    @SerializedName("error_invalid_firstname")
    var error_invalid_firstname: String?,
    @SerializedName("error_invalid_lastname")
    var error_invalid_lastname: String?,
    @SerializedName("hint_last_name")
    var hint_last_name: String?,
    @SerializedName("error_invalid_email")
    var error_invalid_email: String?,
    @SerializedName("hint_country")
    var hint_country: String?,
    @SerializedName("toast_title")
    var toast_title: String?,
    @SerializedName("toast_message")
    var toast_message: String?,
    @SerializedName("error_address_preference")
    var error_address_preference: String?
):Parcelable{
    // Returns 0 because the parcel holds only strings and no file descriptors.
    override fun describeContents(): Int {
        return 0
    }


    // Writes every property in constructor-parameter order. createFromParcel has no field tags and
    // passes the nth string read as the nth constructor argument. Adding, removing or reordering a
    // property must therefore be done in both places, or values shift into the wrong fields.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so absent values come back as null.
        dest.writeString(this.error_invalid_mobile)
        dest.writeString(this.hint_city)
        dest.writeString(this.error_invalid_pincode)
        dest.writeString(this.hint_email)
        dest.writeString(this.hint_pincode)
        dest.writeString(this.error_invalid_city)
        dest.writeString(this.hint_mobile_number)
        dest.writeString(this.hint_landmark)
        dest.writeString(this.error_invalid_state)
        dest.writeString(this.hint_first_name)
        dest.writeString(this.btn_label_confirm)
        dest.writeString(this.error_invalid_address)
        dest.writeString(this.error_invalid_country)
        // For example, title is the 14th string written, so the 14th readString in
        // createFromParcel becomes the title argument.
        dest.writeString(this.title)
        dest.writeString(this.hint_state)
        dest.writeString(this.hint_street)
        dest.writeString(this.error_invalid_firstname)
        dest.writeString(this.error_invalid_lastname)
        dest.writeString(this.hint_last_name)
        dest.writeString(this.error_invalid_email)
        dest.writeString(this.hint_country)
        dest.writeString(this.toast_title)
        dest.writeString(this.toast_message)
        dest.writeString(this.error_address_preference)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GiftingAddressPageConfig> = object : Parcelable.Creator<GiftingAddressPageConfig> {
            override fun createFromParcel(source: Parcel): GiftingAddressPageConfig {
                // Reads exactly 24 strings to match the 24 writes. Kotlin evaluates arguments left
                // to right, so the reads happen in parameter order.
                return GiftingAddressPageConfig(
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString()
                )
            }


            // Returns a null-filled array of the requested size, to be filled by the caller.
            override fun newArray(size: Int): Array<GiftingAddressPageConfig?> {
                return arrayOfNulls(size)
            }
        }
    }



}
