/*
 * Holds a nullable status and info; without SerializedName, any Gson mapping uses the property
 * names as keys.
 */
package com.symelix.android.mvvm.thankyou.encircle.model

import com.symelix.android.models.cartModel.EncircleInfo
import com.symelix.android.models.cartModel.StatusModel

data class EncircleRegisterResponse(
    var status: StatusModel? = null,
    var encircleInfo: EncircleInfo? = null
)
