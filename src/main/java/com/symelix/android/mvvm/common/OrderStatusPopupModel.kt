package com.symelix.android.mvvm.common

import com.symelix.android.mvvm.myAccount.model.GetOrderModel
import com.google.gson.annotations.SerializedName

/** The gateway's answer for the home page's order status popup. */
data class OrderStatusPopupModel(
    @field:SerializedName("data")
    val data: Data? = null
) {
    data class Data(
        @field:SerializedName("getOrderPopDetails")
        val orderModel: GetOrderModel? = null
    )
}
