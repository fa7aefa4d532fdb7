/*
 * Holds the login response that Gson builds from JSON and that Parcelize lets Android components
 * pass in a Bundle or Intent.
 */
package com.symelix.android.mvvm.loginFeature.model

import android.os.Parcelable
import com.symelix.android.mvvm.loginFeature.model.apimodel.CommonConfig
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson sets both fields to null when their keys are missing from the response.
 */
@Parcelize
data class LoginResponseModel(
    @SerializedName("common_config")
    var commonConfig: CommonConfig?,
    @SerializedName("status")
    val status: ApiErrorResponse?
) : Parcelable
