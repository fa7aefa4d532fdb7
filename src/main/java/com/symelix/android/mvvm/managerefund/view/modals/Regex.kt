/*
 * Gson maps the ifsc_code and upi_id keys into these two nullable strings.
 */
package com.symelix.android.mvvm.managerefund.view.modals

import com.google.gson.annotations.SerializedName

data class Regex(
    @SerializedName("ifsc_code")
    var ifscCode: String?, @SerializedName("upi_id")
    var upiId: String?
)
