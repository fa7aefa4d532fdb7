/*
 * Gson fills this status object. otherMessage is typed Any?, so its runtime type depends on the
 * JSON value received.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import com.google.gson.annotations.SerializedName

data class SaveGiftingStatusModel(
        @SerializedName("code")
        var code: Boolean?,
        @SerializedName("message")
        var message: String?,
        @SerializedName("other_message")
        var otherMessage: Any?,
        @SerializedName("error_fields")
        var errorFields: String?
)
