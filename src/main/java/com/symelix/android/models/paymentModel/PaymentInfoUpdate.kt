/*
 * Immutable holder for an updated payment state: amounts, order flags, available payment methods,
 * status, and reward, gift card, cart and pop-up details. Every field is nullable and has a
 * default, so an instance can be built from only the fields present. The Boolean flags default to
 * false and all other fields default to null.
 */
package com.symelix.android.models.paymentModel

import com.symelix.android.models.ReorderModel.ReorderCartInfoModel
import com.symelix.android.models.cartModel.EncircleInfo
import com.symelix.android.models.cartModel.StatusModel
import com.symelix.android.mvvm.cart.payment.model.PopInfoModel
import com.symelix.android.mvvm.cart.payment.model.RewardsInfo

data class PaymentInfoUpdate(
    val encircle_info: EncircleInfo? = null,
    val amount_payable: String? = null,
    val formatted_amount_payable: String? = null,
    val direct_order: Boolean? = false,
    val proceed_flag: Boolean? = false,
    val direct_payment_method: EncircleDirectPayment? = null,
    val applicable_payment_methods: ArrayList<PaymentSection>? = null,
    val status: StatusModel? = null,
    val rewards_info: RewardsInfo? = null,
    val qwikcilver_info: GiftCardInfo? = null,
    val cart_info: ReorderCartInfoModel? = null,
    val pop_info: PopInfoModel? = null,
    val exchange_order_message: String? = null
)
