/*
 * Top-level wrapper whose only field holds a non-null GetAddress.
 */
package com.symelix.android.mvvm.giftingcheckout.model

data class GiftingAddressInfoResponse(
    var getAddress: GetAddress
)
