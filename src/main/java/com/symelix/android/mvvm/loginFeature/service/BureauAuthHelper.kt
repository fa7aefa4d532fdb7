/*
 * Builds a production-mode auth client from a resource client id on every call, runs one
 * authentication and returns either the result's message or a caught runtime exception's message
 * as a string.
 */
package com.symelix.android.mvvm.loginFeature.service

import android.content.Context
import com.symelix.android.R
import com.symelix.android.activity.MainApplication
import id.bureau.auth.BureauAuth

class BureauAuthHelper {
    fun authenticate(
        context: Context?,
        correlationId: String,
        message: String
    ): String {
        val bureauAuth = BureauAuth
            .Builder()
            .mode(BureauAuth.Mode.Production)
            .clientId(MainApplication.instance.resources.getString(R.string.bureau_client_id))
            .build()
        return try {
            // The message must parse as a Long; non-numeric text throws NumberFormatException,
            // which the catch below turns into its message text.
            val result = bureauAuth.authenticate(context, correlationId, message.toLong()).message
            return result
        } catch (e: RuntimeException) {
            e.message.toString()
        }
    }
}
