/*
 * Data holder with a single nullable status, null unless set.
 */
package com.symelix.android.mvvm.thankyou.encircle.model

import com.symelix.android.models.cartModel.StatusModel

data class EncircleEnrollMember(
    var status: StatusModel? = null
)
