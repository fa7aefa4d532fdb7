/*
 * Wraps a single nullable StatusModel for replies that carry only a status.
 */
package com.symelix.android.mvvm.login.inapp.model

import androidx.annotation.Keep
import com.symelix.android.models.cartModel.StatusModel

@Keep
data class StatusModelWrapper(
    private var status: StatusModel? = null
)
