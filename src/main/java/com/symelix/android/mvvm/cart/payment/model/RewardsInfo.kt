/*
 * Holds a redeemed card value and a list of redemption entries, both nullable.
 */
package com.symelix.android.mvvm.cart.payment.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class RewardsInfo(
    var redeemed_card_value: String?,
    var all_redemption_info: @RawValue ArrayList<Any>?,
) : Parcelable
