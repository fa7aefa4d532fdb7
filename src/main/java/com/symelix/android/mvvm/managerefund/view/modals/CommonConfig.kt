package com.symelix.android.mvvm.managerefund.view.modals

import com.google.gson.annotations.SerializedName

/**
 * Groups alerts, contents, regex and banks under common_config; alerts, contents and regex are
 * var, so they can be replaced after parsing.
 */
data class CommonConfig(
    @SerializedName("alerts") var alerts: Alerts? = null,
    @SerializedName("contents") var contents: Contents? = null,
    @SerializedName("regex") var regex: Regex? = null,
    @SerializedName("banks") val banks: List<BankDetailData>? = null,
)
