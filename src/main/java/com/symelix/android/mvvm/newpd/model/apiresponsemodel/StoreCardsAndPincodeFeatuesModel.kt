package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * This is a pojo class for delivery details, store cards and product overview in pdp
 */
@Parcelize
data class StoreCardsAndPincodeFeatuesModel(
    @SerializedName("delivery_details")
    val deliveryDetailsString: DeliveryDetailsString?,
    @SerializedName("store_cards")
    val storeCards: StoreInfoModel?,
    @SerializedName("product_overview")
    val productOverview: ProductOverview?
): Parcelable
