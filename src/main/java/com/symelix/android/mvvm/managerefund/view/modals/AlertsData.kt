package com.symelix.android.mvvm.managerefund.view.modals

import com.google.gson.annotations.SerializedName

/**
 * Gson wrapper pairing common_config with status; each is null when its key is absent.
 */
data class AlertsData(
    @SerializedName("common_config") val commonConfig: CommonConfig? = null,
    @SerializedName("status") val status: Status? = null

)
