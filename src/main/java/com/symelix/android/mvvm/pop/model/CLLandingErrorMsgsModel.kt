/*
 * Gson fills these three nullable message strings from the annotated JSON keys; unlike the other
 * models here, this class is not Parcelable.
 */
package com.symelix.android.mvvm.pop.model

import com.google.gson.annotations.SerializedName

data class CLLandingErrorMsgsModel(
    @SerializedName(value = "wrong_format_msg")
    var wrongFormatMsg: String?,

    @SerializedName(value = "invalid_phone_error_msg")
    var invalidPhoneErrorMsg: String?,

    @SerializedName(value = "min_error_msg")
    var minAmtErrorMsg: String?
)
