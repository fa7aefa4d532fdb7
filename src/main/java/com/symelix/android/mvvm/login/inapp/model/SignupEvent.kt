/*
 * Event pairing a sign-up result string with its LoginModel reply.
 */
package com.symelix.android.mvvm.login.inapp.model

import androidx.annotation.Keep

@Keep
data class SignupEvent(private var loginModel: LoginModel? = null,
                       private var result: String? = null)
