/*
 * Holds the sections of the common config: each field takes its own JSON key, and Gson leaves any
 * missing section null.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The JSON key does not always match the field name: "forgot_password" fills forgotPasswordData.
 * Renaming a field is safe, but changing its key changes what JSON it reads.
 */
@Parcelize
data class CommonConfig(
    @SerializedName("email_login_data")
    var emailLoginData: EmailLoginData?,

    @SerializedName("email_otp_data")
    var emailOtpData: EmailOtpData?,

    @SerializedName("login_data")
    var loginData: LoginData?,

    @SerializedName("fb_email_data")
    var fbEmailData: FbEmailData?,

    @SerializedName("signup_data")
    var signupData: SignupData?,

    @SerializedName("password_data")
    var passwordData: PasswordData?,

    @SerializedName("forgot_password")
    var forgotPasswordData: ForgotPasswordData?,

    @SerializedName("otp_data")
    var otpData: OtpData?,

    @SerializedName("merge_data")
    var mergeData: MergeData?
) : Parcelable
