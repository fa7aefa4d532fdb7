/*
 * Pairs a nullable status with nullable member info, which Gson reads from the JSON keys status
 * and encircle_info.
 */
package com.symelix.android.mvvm.thankyou.encircle.model

import com.symelix.android.models.cartModel.EncircleInfo
import com.symelix.android.models.cartModel.StatusModel
import com.google.gson.annotations.SerializedName

data class EncircleMemberCheck(
    @SerializedName("status")
    var status: StatusModel? = null,
    @SerializedName("encircle_info")
    var encircleInfo: EncircleInfo? = null
)
