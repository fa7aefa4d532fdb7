/*
 * Event carrying a login result, a message and the LoginModel reply. apiCall is a separate mutable
 * tag exposed as a Java field.
 */
package com.symelix.android.mvvm.login.inapp.model

import androidx.annotation.Keep

@Keep
data class LoginEvent(
    private var message: String? = null,
    private var result: String? = null,
    private var loginModel: LoginModel? = null
) {
    // Not part of equals/hashCode/toString
    @JvmField
    var apiCall: String? = null
}
