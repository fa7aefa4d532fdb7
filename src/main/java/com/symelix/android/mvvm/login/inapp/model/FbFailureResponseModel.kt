/*
 * Plain holder for a failure reply: a boolean code, a message and an email-missing flag.
 */
package com.symelix.android.mvvm.login.inapp.model

import androidx.annotation.Keep

@Keep
data class FbFailureResponseModel(
    private var code: Boolean = false,
    private var message: String? = null,
    private var email_missing: Boolean = false,
)
