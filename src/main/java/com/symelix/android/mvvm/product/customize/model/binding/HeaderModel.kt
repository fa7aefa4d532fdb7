/*
 * Holds the observable state of a product header: two price texts with their visibility and
 * strike-through, a numeric final price, and a shipping or delivery date with its label. Three
 * entry points fill it from different inputs: a variant's stock data, explicit shown and max
 * prices, or a price update event. Each compares incoming texts with the current values before
 * writing, and sets priceLytAnimate or shippingDayAnimate to true when something differs. A
 * non-blank edd always wins over the shipping day and switches the label to deliveryByText.
 */
package com.symelix.android.mvvm.product.customize.model.binding

import androidx.lifecycle.MutableLiveData
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.ProductDetailModel.VariantDataModel
import com.symelix.android.mvvm.product.customize.model.events.VariantPriceUpdateEvent

class HeaderModel {

    /**
     * Shown beside finalPrice as the struck-through figure whenever priceVisibility is true.
     */
    val price = MutableLiveData("")
    val priceHasStrikeThrough = MutableLiveData(false)
    val priceVisibility = MutableLiveData(true)
    val finalPrice = MutableLiveData("")
    /**
     * Written next to finalPrice in every entry point but never compared, so a change in this
     * number alone never triggers an animation.
     */
    val finalPriceNumber = MutableLiveData(0)
    val finalPriceVisibility = MutableLiveData(true)
    val shippingDay = MutableLiveData("")
    val shippingDayText = MutableLiveData("")

    /**
     * This class only ever sets these two flags to true, never back to false.
     */
    val shippingDayAnimate = MutableLiveData(false)
    val priceLytAnimate = MutableLiveData(false)

    fun firstTimeUpdatePrice(
        defaultVariantId: String?,
        stockData: VariantDataModel?,
        shipByText: String,
        deliveryByText: String
    ) {
        // Each guard must pass before anything is written; a missing key or null entry leaves
        // every field and flag unchanged.
        if (stockData != null) {
            if (stockData.variants != null && stockData.variants!!.containsKey(defaultVariantId)) {
                if (stockData.variants!!.get(defaultVariantId) != null) {

                    var updateShippingDay = false
                    var updatePrice = false

                    // The edd branch pairs with deliveryByText and the shipping_day branch with
                    // shipByText, so date and label always change together.
                    if(AppUtils.isNotBlank(stockData.variants!!.get(defaultVariantId)?.edd)){
                        updateShippingDay =
                            willValueChange(shippingDay.getValue(), stockData.variants!!.get(defaultVariantId)?.edd) || willValueChange(shippingDayText.getValue(), deliveryByText)
                        shippingDay.setValue(stockData.variants!!.get(defaultVariantId)?.edd)
                        shippingDayText.setValue(deliveryByText)
                    }else {
                        updateShippingDay = willValueChange(
                            shippingDay.getValue(),
                            stockData.variants!!.get(defaultVariantId)?.shipping_day
                        ) || willValueChange(shippingDayText.getValue(), shipByText)
                        shippingDay.setValue(stockData.variants!!.get(defaultVariantId)?.shipping_day)
                        shippingDayText.setValue(shipByText)
                    }

                    // Only an explicit true selects the two-price layout; false or null falls to
                    // the single-price branch.
                    if (stockData.variants!!.get(defaultVariantId)?.has_strike_price == true) {


                        priceVisibility.setValue(true)
                        finalPriceVisibility.setValue(true)

                        updatePrice = willValueChange(
                            price.getValue(),
                            stockData.variants!!.get(defaultVariantId)?.price
                        ) || willValueChange(
                            finalPrice.getValue(),
                            stockData.variants!!.get(defaultVariantId)?.final_price
                        )
                        price.setValue(stockData.variants!!.get(defaultVariantId)?.price)
                        finalPrice.setValue(stockData.variants!!.get(defaultVariantId)?.final_price)
                        finalPriceNumber.setValue(stockData.variants!!.get(defaultVariantId)?.final_price_number)

                        priceHasStrikeThrough.setValue(true)
                    } else {
                        // priceHasStrikeThrough is not touched here, so it keeps whatever value it
                        // had before.
                        priceVisibility.setValue(false)
                        finalPriceVisibility.setValue(true)

                        // Only the final price is compared in this branch, so a change in price
                        // alone does not animate.
                        updatePrice =
                            willValueChange(finalPrice.getValue(), stockData.variants!![defaultVariantId]?.final_price)
                        finalPrice.setValue(stockData.variants?.get(defaultVariantId)?.final_price)
                        finalPriceNumber.setValue(stockData.variants!!.get(defaultVariantId)?.final_price_number)


                    }

                    if (updatePrice) {
                        priceLytAnimate.setValue(true)
                    }
                    if(updateShippingDay) {
                        shippingDayAnimate.setValue(true)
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

        // Hides the first price when both texts match ignoring case, e.g. shownPrice "499" and
        // maxPrice "499" leave only finalPrice visible.
        priceVisibility.setValue(!shownPrice.equals(maxPrice, true))
        finalPriceVisibility.setValue(true)

        // The comparisons must run before the setValue calls below, since comparing after writing
        // would always report no change.
        val updatePrice =
            willValueChange(this.price.getValue(), maxPrice) || willValueChange(
                finalPrice.getValue(),
                shownPrice
            )
        this.price.setValue(maxPrice)
        finalPrice.setValue(shownPrice)
        finalPriceNumber.setValue(shownPriceNumber)

        // Set to true even when priceVisibility is false; visibility alone decides whether the
        // struck price appears.
        priceHasStrikeThrough.setValue(true)

        // The comparison happens inside each branch, before that branch writes the new date and
        // label.
        val updateShippingDay = if(AppUtils.isNotBlank(edd)){
            val updateShippingDay= willValueChange(this.shippingDay.getValue(), edd) || willValueChange(shippingDayText.getValue(), deliveryByText)
            this.shippingDay.setValue(edd)
            shippingDayText.setValue(deliveryByText)
            updateShippingDay
        }else{
            val updateShippingDay= willValueChange(this.shippingDay.getValue(), shippingDay) || willValueChange(shippingDayText.getValue(), shipByText)
            this.shippingDay.setValue(shippingDay)
            shippingDayText.setValue(shipByText)
            updateShippingDay
        }


        if (updatePrice) {
            priceLytAnimate.setValue(true)
        }
        if(updateShippingDay) {
            shippingDayAnimate.setValue(true)
        }
    }


    fun updatePrice(priceUpdate: VariantPriceUpdateEvent, shipByText: String, deliveryByText:String) {

        // Same edd-over-shipping-day rule as the other two entry points, read from the event.
        val updateShippingDay = if(AppUtils.isNotBlank(priceUpdate.edd)){
            val updateShippingDay = willValueChange(shippingDay.getValue(), priceUpdate.edd) || willValueChange(shippingDayText.getValue(), deliveryByText)
            shippingDay.setValue(priceUpdate.edd)
            shippingDayText.setValue(deliveryByText)
            updateShippingDay
        }else{
            val updateShippingDay = willValueChange(shippingDay.getValue(), priceUpdate.shippingDay) || willValueChange(shippingDayText.getValue(), shipByText)
            shippingDay.setValue(priceUpdate.shippingDay)
            shippingDayText.setValue(shipByText)
            updateShippingDay
        }


        var updatePrice = false
        // Equal, non-null texts give a single-price display, e.g. price "999" and finalPrice
        // "999"; price "1299" with finalPrice "999" takes the else branch and shows both.
        if (priceUpdate.price != null && priceUpdate.price.equals(priceUpdate.finalPrice, true)) {
            priceVisibility.setValue(false)
            finalPriceVisibility.setValue(true)

            updatePrice = willValueChange(finalPrice.getValue(), priceUpdate.finalPrice)

            finalPrice.setValue(priceUpdate.finalPrice)
            finalPriceNumber.setValue(priceUpdate.finalPriceNumber)

        } else {
            priceVisibility.setValue(true)
            finalPriceVisibility.setValue(true)

            // A change in either text is enough to animate the price layout.
            updatePrice = willValueChange(this.price.getValue(),priceUpdate.price) || willValueChange(finalPrice.getValue(), priceUpdate.finalPrice)

            price.setValue(priceUpdate.price)
            priceHasStrikeThrough.setValue(true)
            finalPrice.setValue(priceUpdate.finalPrice)
            finalPriceNumber.setValue(priceUpdate.finalPriceNumber)
        }


        if (updatePrice) {
            priceLytAnimate.setValue(true)
        }
        if(updateShippingDay) {
            shippingDayAnimate.setValue(true)
        }
    }

    /**
     * checks for price and ship-by change
     */
    private fun willValueChange(oldValue: String?, newValue:String?) : Boolean {
        // Returns true when the old value is null, fails AppUtils.isNotBlank, or differs ignoring
        // case, so a null old value with new value "499" reports a change, while "Free" against
        // "free" does not.
        return oldValue == null || !AppUtils.isNotBlank(oldValue) ||  !oldValue.equals(newValue, true)
    }
}
