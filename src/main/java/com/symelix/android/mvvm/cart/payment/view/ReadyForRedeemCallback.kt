/*
 * A callback for redeemPop that collapses the shared popup details flag once redeem is ready,
 * whatever data it receives.
 */
package com.symelix.android.mvvm.cart.payment.view

import com.symelix.android.mvvm.cart.payment.model.apiModel.ReadyForRedeemData

internal object ReadyForRedeemCallback {
    fun onReadyForRedeem(data: ReadyForRedeemData) {
        popDetailsExpanded.value = false
    }
}
