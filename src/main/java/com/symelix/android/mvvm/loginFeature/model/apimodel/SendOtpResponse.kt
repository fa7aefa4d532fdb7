/*
 * Wraps one nullable StatusModel; unlike its sibling models, it is not Parcelable.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import com.symelix.android.models.cartModel.StatusModel

data class SendOtpResponse(
        var status: StatusModel?
)
