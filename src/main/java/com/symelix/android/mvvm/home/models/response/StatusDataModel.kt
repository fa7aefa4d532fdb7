/*
 * Mutable status holder whose code and both messages default to null, so an empty instance can be
 * built.
 */
package com.symelix.android.mvvm.home.models.response

data class StatusDataModel(
        var code: Boolean? = null,
        var message: String? = null,
        var other_message: String? = null
)
