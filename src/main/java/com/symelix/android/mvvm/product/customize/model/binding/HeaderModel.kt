package com.symelix.android.mvvm.product.customize.model.binding

import androidx.lifecycle.q
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.ProductDetailModel.VariantDataModel
import com.symelix.android.mvvm.product.customize.model.events.VariantPriceUpdateEvent

/**
 * Holds the product header's price and shipping fields. Each of the three update paths writes new
 * values and sets an animate flag only when the shown text changes.
 */
class HeaderModel {

    val price = q("")
    val priceHasStrikeThrough = q(false)
    val priceVisibility = q(true)
    val finalPrice = q("")
    val finalPriceNumber = q(0)
    val finalPriceVisibility = q(true)
    val shippingDay = q("")
    val shippingDayText = q("")

    /**
     * These flags are only ever set to true in this class. Nothing here sets them back to false.
     */
    val shippingDayAnimate = q(false)
    val priceLytAnimate = q(false)

    fun firstTimeUpdatePrice(
        defaultVariantId: String?,
        stockData: VariantDataModel?,
        shipByText: String,
        deliveryByText: String
    ) {
        if (stockData != null) {
            if (stockData.variants != null && stockData.variants!!.containsKey(defaultVariantId)) {
                if (stockData.variants!!.get(defaultVariantId) != null) {

                    var updateShippingDay = false
                    var updatePrice = false

                    // A non-blank edd wins over shipping_day. Each value is paired with its own
                    // label: deliveryByText with edd, shipByText with shipping_day.
                    if(AppUtils.isNotBlank(stockData.variants!!.get(defaultVariantId)?.edd)){
                        // The change check must run before the writes below, because
                        // willValueChange reads the current values. If the order were reversed, it
                        // would report no change unless the value was blank.
                        updateShippingDay =
                            willValueChange(shippingDay.f(), stockData.variants!!.get(defaultVariantId)?.edd) || willValueChange(shippingDayText.f(), deliveryByText)
                        shippingDay.q(stockData.variants!!.get(defaultVariantId)?.edd)
                        shippingDayText.q(deliveryByText)
                    }else {
                        updateShippingDay = willValueChange(
                            shippingDay.f(),
                            stockData.variants!!.get(defaultVariantId)?.shipping_day
                        ) || willValueChange(shippingDayText.f(), shipByText)
                        shippingDay.q(stockData.variants!!.get(defaultVariantId)?.shipping_day)
                        shippingDayText.q(shipByText)
                    }

                    // With a strike price, both prices are shown and the original price is struck
                    // through.
                    if (stockData.variants!!.get(defaultVariantId)?.has_strike_price == true) {


                        priceVisibility.q(true)
                        finalPriceVisibility.q(true)

                        updatePrice = willValueChange(
                            price.f(),
                            stockData.variants!!.get(defaultVariantId)?.price
                        ) || willValueChange(
                            finalPrice.f(),
                            stockData.variants!!.get(defaultVariantId)?.final_price
                        )
                        price.q(stockData.variants!!.get(defaultVariantId)?.price)
                        finalPrice.q(stockData.variants!!.get(defaultVariantId)?.final_price)
                        finalPriceNumber.q(stockData.variants!!.get(defaultVariantId)?.final_price_number)

                        priceHasStrikeThrough.q(true)
                    } else {
                        // Without a strike price, only the final price is shown. price and
                        // priceHasStrikeThrough keep their earlier values.
                        priceVisibility.q(false)
                        finalPriceVisibility.q(true)

                        updatePrice =
                            willValueChange(finalPrice.f(), stockData.variants!![defaultVariantId]?.final_price)
                        finalPrice.q(stockData.variants?.get(defaultVariantId)?.final_price)
                        finalPriceNumber.q(stockData.variants!!.get(defaultVariantId)?.final_price_number)


                    }

                    if (updatePrice) {
                        priceLytAnimate.q(true)
                    }
                    if(updateShippingDay) {
                        shippingDayAnimate.q(true)
                    }
                }
            }
        }
    }

    fun setHeaderModel(
        shownPrice: String?,
        shownPriceNumber: Int?,
        maxPrice: String?,
        edd: String?,
        shippingDay: String?,
        shipByText: String,
        deliveryByText: String
    ) {

        // The original price is hidden when the shown price equals the max price, ignoring case.
        priceVisibility.q(!shownPrice.equals(maxPrice, true))
        finalPriceVisibility.q(true)

        val updatePrice =
            willValueChange(this.price.f(), maxPrice) || willValueChange(
                finalPrice.f(),
                shownPrice
            )
        this.price.q(maxPrice)
        finalPrice.q(shownPrice)
        finalPriceNumber.q(shownPriceNumber)

        // Set unconditionally, even when priceVisibility is false.
        priceHasStrikeThrough.q(true)

        val updateShippingDay = if(AppUtils.isNotBlank(edd)){
            val updateShippingDay= willValueChange(this.shippingDay.f(), edd) || willValueChange(shippingDayText.f(), deliveryByText)
            this.shippingDay.q(edd)
            shippingDayText.q(deliveryByText)
            updateShippingDay
        }else{
            val updateShippingDay= willValueChange(this.shippingDay.f(), shippingDay) || willValueChange(shippingDayText.f(), shipByText)
            this.shippingDay.q(shippingDay)
            shippingDayText.q(shipByText)
            updateShippingDay
        }


        if (updatePrice) {
            priceLytAnimate.q(true)
        }
        if(updateShippingDay) {
            shippingDayAnimate.q(true)
        }
    }


    fun updatePrice(priceUpdate: VariantPriceUpdateEvent, shipByText: String, deliveryByText:String) {

        val updateShippingDay = if(AppUtils.isNotBlank(priceUpdate.edd)){
            val updateShippingDay = willValueChange(shippingDay.f(), priceUpdate.edd) || willValueChange(shippingDayText.f(), deliveryByText)
            shippingDay.q(priceUpdate.edd)
            shippingDayText.q(deliveryByText)
            updateShippingDay
        }else{
            val updateShippingDay = willValueChange(shippingDay.f(), priceUpdate.shippingDay) || willValueChange(shippingDayText.f(), shipByText)
            shippingDay.q(priceUpdate.shippingDay)
            shippingDayText.q(shipByText)
            updateShippingDay
        }


        var updatePrice = false
        // Equal prices, ignoring case, mean there is no discount to show. A null price takes the
        // else branch.
        if (priceUpdate.price != null && priceUpdate.price.equals(priceUpdate.finalPrice, true)) {
            priceVisibility.q(false)
            finalPriceVisibility.q(true)

            updatePrice = willValueChange(finalPrice.f(), priceUpdate.finalPrice)

            finalPrice.q(priceUpdate.finalPrice)
            finalPriceNumber.q(priceUpdate.finalPriceNumber)

        } else {
            priceVisibility.q(true)
            finalPriceVisibility.q(true)

            updatePrice = willValueChange(this.price.f(),priceUpdate.price)

            price.q(priceUpdate.price)
            priceHasStrikeThrough.q(true)
            finalPrice.q(priceUpdate.finalPrice)
            finalPriceNumber.q(priceUpdate.finalPriceNumber)
        }


        if (updatePrice) {
            priceLytAnimate.q(true)
        }
        if(updateShippingDay) {
            shippingDayAnimate.q(true)
        }
    }

    /**
     * checks for price and ship-by change
     */
    private fun willValueChange(oldValue: String?, newValue:String?) : Boolean {
        // Any null or blank old value counts as a change, so the first population always animates.
        // For example, "" to "12,500" gives true, and "12,500" to "12,500" gives false.
        return oldValue == null || !AppUtils.isNotBlank(oldValue) ||  !oldValue.equals(newValue, true)
    }
}
