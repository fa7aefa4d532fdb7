/*
 * Pairs a NewAddressModel with the StatusModel returned beside it; neither field is nullable.
 */
package com.symelix.android.mvvm.giftingcheckout.model

import com.symelix.android.models.UserModel.NewAddressModel
import com.symelix.android.models.cartModel.StatusModel

data class GetAddress(
    var address: NewAddressModel,
    var status: StatusModel
)
