/*
 * Groups delivery details, a product overview and customisation data parsed by Gson from a JSON
 * response. Hand-written equals, hashCode and toString cover all three fields. The fields are
 * private, with no accessors in this class.
 */
package com.symelix.android.mvvm.newpd.model.apiresponsemodel

import com.google.gson.annotations.SerializedName

class PriceDeliveryModel {
    @SerializedName("delivery_details")
    private var deliveryDetails: DeliveryDetailsModel? = null

    @SerializedName("product_overview")
    private var productOverView: ProductOverViewModel? = null

    @SerializedName("product_customisation")
    private var productCustomisation: ProductCustomisation? = null

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is PriceDeliveryModel -> false
            deliveryDetails != other.deliveryDetails -> false
            productOverView != other.productOverView -> false
            productCustomisation != other.productCustomisation -> false
            else -> true
        }
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, which matches the explicit ?: 0 on
     * the third field. Equal instances therefore hash the same, using the usual multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = deliveryDetails.hashCode()
        result = 31 * result + productOverView.hashCode()
        result = 31 * result + (productCustomisation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PriceDeliveryModel(deliveryDetails=$deliveryDetails, productOverView=$productOverView, productCustomisation=$productCustomisation)"
    }

}
