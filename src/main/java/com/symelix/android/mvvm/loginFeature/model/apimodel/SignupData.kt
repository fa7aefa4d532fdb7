/*
 * Bundles the sign-up screen's texts as nullable strings that Gson fills from snake_case keys:
 * titles, field hints, error messages, the WhatsApp opt-in wording and a password regex. The class
 * is Parcelable so the whole set can travel between Android components. writeToParcel and
 * CREATOR.createFromParcel work as a pair: strings go out in declaration order and come back by
 * position through the primary constructor, so the two must stay in step.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * All 23 fields are nullable, so a missing JSON key or a null string read from a parcel is
 * accepted without an exception.
 */
data class SignupData(
    @SerializedName("signup_screen_subtitle")
    var signupScreenSubtitle: String?,
    @SerializedName("signup_whatsapp_opt_title")
    var signupWhatsappOptTitle: String?,
    @SerializedName("signup_error_invalid_lastname")
    var signupErrorInvalidLastname: String?,
    @SerializedName("signup_error_invalid_mobile")
    var signupErrorInvalidMobile: String?,
    @SerializedName("signup_hint_isd")
    var signupHintISD: String?,
    @SerializedName("signup_whatsapp_opt_description")
    var signupWhatsappOptDescription: String?,
    @SerializedName("signup_hint_firstname")
    var signupHintFirstname: String?,
    @SerializedName("signup_hint_confirm_password")
    var signupHintConfirmPassword: String?,
    @SerializedName("signup_hint_email")
    var signupHintEmail: String?,
    @SerializedName("signup_screen_title")
    var signupTitle: String?,
    @SerializedName("signup_hint_password")
    var signupHintPassword: String?,
    @SerializedName("signup_label_already_have_account")
    var signupLableAlreadyAcccount: String?,
    @SerializedName("signup_screen_btn")
    var signupBtn: String?,
    @SerializedName("signup_error_password_not_matched")
    var signupErrorPasswordMisMatch:String?,
    @SerializedName("signup_error_password_invalid")
    var signupErrorPasswordInvalid:String?,
    @SerializedName("signup_hint_lastname")
    var signupHintLastname: String?,
    @SerializedName("signup_screen_continue_with")
    var signupLabelContinueWith: String?,
    @SerializedName("signup_hint_mobile")
    var signupHintMobile: String?,
    @SerializedName("signup_error_invalid_firstname")
    var signupErrorInvalidFirstname: String?,
    @SerializedName("signup_error_invalid_email")
    var signupErrorInvalidEmail: String?,
    @SerializedName("signup_error_mobile_exists")
    var signupErrorMobileExists:String?,
    @SerializedName("signup_error_email_exists")
    var signupErrorEmailExists:String?,
    @SerializedName("signup_pwd_regex")
var signUpPwdRegex: String?

) : Parcelable {
    override fun describeContents(): Int = 0

    // Writes 23 strings in the same order as the constructor parameters. writeString accepts null,
    // so absent texts are still null after the round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(signupScreenSubtitle)
        parcel.writeString(signupWhatsappOptTitle)
        parcel.writeString(signupErrorInvalidLastname)
        parcel.writeString(signupErrorInvalidMobile)
        parcel.writeString(signupHintISD)
        parcel.writeString(signupWhatsappOptDescription)
        parcel.writeString(signupHintFirstname)
        parcel.writeString(signupHintConfirmPassword)
        parcel.writeString(signupHintEmail)
        parcel.writeString(signupTitle)
        parcel.writeString(signupHintPassword)
        parcel.writeString(signupLableAlreadyAcccount)
        parcel.writeString(signupBtn)
        parcel.writeString(signupErrorPasswordMisMatch)
        parcel.writeString(signupErrorPasswordInvalid)
        parcel.writeString(signupHintLastname)
        parcel.writeString(signupLabelContinueWith)
        parcel.writeString(signupHintMobile)
        parcel.writeString(signupErrorInvalidFirstname)
        parcel.writeString(signupErrorInvalidEmail)
        parcel.writeString(signupErrorMobileExists)
        parcel.writeString(signupErrorEmailExists)
        // signUpPwdRegex must stay last here to match the 23rd readString in createFromParcel. A
        // new field has to be appended in the constructor, here and in the creator at the same
        // position.
        parcel.writeString(signUpPwdRegex)
    }

    companion object CREATOR : Parcelable.Creator<SignupData> {
        /**
         * The readString calls are evaluated left to right as constructor arguments, so the nth
         * read fills the nth parameter. For example, the first read becomes signupScreenSubtitle
         * and the tenth becomes signupTitle. Since every field is a String, reordering properties
         * without reordering the writes would swap texts with no error.
         */
        override fun createFromParcel(parcel: Parcel): SignupData = SignupData(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<SignupData?> = arrayOfNulls(size)
    }
}
