/*
 * Pairs optional delivery detail texts with an optional whatsapp info object.
 */
package com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel

import com.symelix.android.models.NewHomePageModel.CommonConfigInfo

data class CommonConfig(
    val delivery_detail_info: DeliveryDetailInfo?,
    val whatsapp_info: CommonConfigInfo?
)
