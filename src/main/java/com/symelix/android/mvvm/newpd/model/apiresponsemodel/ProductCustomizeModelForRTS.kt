/*
 * Gson model that holds only the nullable isRts value, read from "is_rts".
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import com.google.gson.annotations.SerializedName

data class ProductCustomizeModelForRTS(
    @SerializedName("is_rts")
    var isRts: Boolean?
)
