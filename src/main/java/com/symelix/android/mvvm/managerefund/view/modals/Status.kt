/*
 * Gson fills the private code and message fields; PaymentOptionResponse imports a different Status
 * type.
 */
package com.symelix.android.mvvm.managerefund.view.modals

import com.google.gson.annotations.SerializedName

data class Status(
    @SerializedName("code")
    private var code: Boolean?,
    @SerializedName("message")
    private var message: String?
)
