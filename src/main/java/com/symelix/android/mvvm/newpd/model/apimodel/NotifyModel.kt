/*
 * Holds a code flag, two messages and a reassignable baseSku, all defaulted.
 */
package com.symelix.android.mvvm.newpd.model.apimodel

data class NotifyModel(
    val code: Boolean? = false,
    val message: String? = null,
    val other_message: String? = null,
    var baseSku: String? = null
)
