/*
 * Holds an optional common configuration together with an optional response status object.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import com.symelix.android.mvvm.util.network.ApiErrorResponse

data class AddressConfigModel(
    val common_config: CommonConfig?,
    val status: ApiErrorResponse?
)
