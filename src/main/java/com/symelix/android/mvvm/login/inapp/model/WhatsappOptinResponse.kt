/*
 * Holds only a nullable Status block, the same type that IsdModel embeds.
 */
package com.symelix.android.mvvm.login.inapp.model

import androidx.annotation.Keep

@Keep
data class WhatsappOptinResponse(
    private var status: Status? = null
)
