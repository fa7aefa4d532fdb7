package com.symelix.android.mvvm.managerefund.view.modals

import com.symelix.android.models.ClaimGiftModel.Status
import com.google.gson.annotations.SerializedName

/**
 * Response where common_config is the bank list itself rather than a CommonConfig object; Status
 * comes from ClaimGiftModel.
 */
data class BankDetailConfig(
    @SerializedName("common_config") val commonConfig: List<BankDetailData>? = null,
    @SerializedName("status") val status: Status? = null

)
