/*
 * Holds the state of a product customize screen, filled from a Bundle by apply, and resolves which
 * variant the current selections point to. Each section's selected value in customize_sections is
 * joined with underscores into a key, which looks up variants (price and delivery data) and
 * next_options (which options to enable in the following section). updateVariantRows corrects
 * selections after a section changes, then builds the full key and returns the matching price
 * data. variantDataModel must be set before calling the variant methods, since they dereference it
 * with !!.
 */
package com.symelix.android.mvvm.product.customize.model.network

import android.os.Bundle
import com.symelix.android.models.ProductDetailModel.VariantDataModel
import com.symelix.android.models.ProductDetailModel.VariantFinalSelectionsModel
import com.symelix.android.mvvm.product.customize.model.events.VariantPriceUpdateEvent

data class CustomizeModel(
    var currentSku: String? = null,
    var preFinalPrice: String? = null,
    var priceNumber: Int? = null,
    var prePrice: String? = null,
    var preExpectedDeliveryDate: String? = null,
    var preExpectedShippingDate: String? = null,
    var wishListFlag: Boolean? = null,
    var isToCheckEngrave: Boolean? = null,
    var variantDataModel: VariantDataModel? = null,
    var commonAnalyticsStringValues: HashMap<String, String>? = null,
    var commonAnalyticsIntValues: HashMap<String, Int>? = null,
    var commonSegmentArrayStringHash: HashMap<String, ArrayList<String>>? = null,
    var commonSegmentArrayIntegerHash: HashMap<String, ArrayList<Int>>? = null,
    var engraveOptionsFromPD: HashMap<String, String>? = null,
    var isCustomizable: Boolean? = null,
    var isFromBuyNowClick: Boolean? = null,
    var cartId: String? = null,
    var productName: String? = null,
    var productType: String? = null,
    var showSizeGuide: Boolean? = null,
    var sizeGuideGender: String? = null
) {
    /**
     * Bundle keys do not always match field names: currentSku comes from "previousSKU" and
     * sizeGuideGender from "gender". getInt and getBoolean give 0 or false for absent keys, so
     * those fields are never null after this call.
     */
    fun apply(bundle: Bundle) {
        currentSku = bundle.getString("previousSKU")
        preFinalPrice = bundle.getString("preFinalPrice")
        priceNumber = bundle.getInt("priceNumber")
        prePrice = bundle.getString("prePrice")
        preExpectedDeliveryDate = bundle.getString("preExpectedDeliveryDate")
        preExpectedShippingDate = bundle.getString("preExpectedShippingDate")
        wishListFlag = bundle.getBoolean("wishlistFlag")
        isToCheckEngrave = bundle.getBoolean("isCheckToEngrave")
        variantDataModel = bundle.getParcelable("VariantDataModel")
        // These four casts are to non-null map types, so each key must be present in the bundle or
        // the cast throws; only engraveOptionsFromPD uses a nullable cast and may be absent.
        commonAnalyticsStringValues =
            bundle.getSerializable("commonAnalyticsStringValues") as HashMap<String, String>
        commonAnalyticsIntValues =
            bundle.getSerializable("commonAnalyticsIntValues") as HashMap<String, Int>
        commonSegmentArrayStringHash =
            bundle.getSerializable("commongSegmentArrayHash") as HashMap<String, ArrayList<String>>
        commonSegmentArrayIntegerHash =
            bundle.getSerializable("commongSegmentArrayIntHash") as HashMap<String, ArrayList<Int>>
        engraveOptionsFromPD =
            bundle.getSerializable("engrave_options_from_PD") as HashMap<String, String>?
        isCustomizable = bundle.getBoolean("isCustomizable")
        isFromBuyNowClick = bundle.getBoolean("isFromBuyNowClick")
        cartId = bundle.getString("cartId")
        productName = bundle.getString("productName")
        productType = bundle.getString("productType")
        showSizeGuide = bundle.getBoolean("showSizeGuide")
        sizeGuideGender = bundle.getString("gender")
    }

    /*
   This method is used for finding the price of the selected sku combination
   Also it fill the other data of the sku
   */
    private fun findPrices(
        skuCombinationStr: String//Selected sku combo
    ): VariantPriceUpdateEvent {
        val eventObj = VariantPriceUpdateEvent()
        val dataModel = variantDataModel
        // If no variant matches the key, the returned event keeps its default field values instead
        // of failing.
        val comboModelDetail =
            dataModel!!.variants[skuCombinationStr]
        if (comboModelDetail != null) {
            eventObj.price = comboModelDetail.price
            eventObj.finalPrice = comboModelDetail.final_price
            eventObj.finalPriceNumber = comboModelDetail.final_price_number
            eventObj.currentSKU = comboModelDetail.sku
            eventObj.shippingDay = comboModelDetail.shipping_day
            eventObj.edd = comboModelDetail.edd
        }
        return eventObj
    }

    /**
     * Builds the key from sections 0 through position inclusive, with no trailing underscore; for
     * selections "gold", "18k", "7" and position 1 it returns "gold_18k".
     */
    private fun formStringCombination(position: Int): String {
        var skuCombinationStr = ""
        for (i in 0..position) {
            skuCombinationStr += variantDataModel!!.customize_sections[i].selected
            if (i != position) skuCombinationStr = "$skuCombinationStr" + "_"
        }
        return skuCombinationStr
    }

    /**
     * Returns null when the data model is missing, has no sections, or the joined key of all
     * selections has no entry in variants.
     */
    fun getSelectedModel(): VariantFinalSelectionsModel? {
        var selectedModel: VariantFinalSelectionsModel? = null
        if (variantDataModel != null) {
            if (variantDataModel!!.customize_sections != null) {
                if (variantDataModel!!.customize_sections.size > 0) {
                    var skuCombinationStr = ""
                    for (i in 0 until variantDataModel!!.customize_sections.size) {
                        skuCombinationStr =
                            skuCombinationStr + variantDataModel!!.customize_sections[i].selected
                        if (i != variantDataModel!!.customize_sections.size - 1) skuCombinationStr =
                            "$skuCombinationStr" + "_"
                    }
                    //Check for Sku
                    if (variantDataModel != null && variantDataModel?.variants != null) {
                        val comboModelDetail =
                            variantDataModel!!.variants[skuCombinationStr]
                        if (comboModelDetail != null) {
                            selectedModel = comboModelDetail
                        }
                    }
                }
            }
        }
        return selectedModel
    }

    /*
   This method will updated the products code based of the parent/child row
   It will check the ChildRow selected sku combination is present
   If there then it will select it
   if not then it would iterate all option to find the first option found and select it
   */
    fun updateVariantRows(updateComboPos: Int): VariantPriceUpdateEvent? {
        var updateComboPosTmp = updateComboPos
        val dataModel = variantDataModel
        // Stops one short of the last section because each step rewrites section i + 1; with a
        // single section the loop body never runs. Sections are handled in increasing order, so a
        // selection corrected at i + 1 is already part of the prefix key built in the next pass.
        for (i in updateComboPosTmp until dataModel!!.customize_sections.size - 1) {
            updateComboPosTmp = i
            //Form String
            val skuCombinationStr = formStringCombination(updateComboPosTmp)
            // next_options is keyed by the prefix up to section i, and its entries are copied onto
            // the next section's options by index, so the list must not be longer than that
            // section's options.
            val nextOptions =
                variantDataModel?.next_options?.get(skuCombinationStr)
            if (nextOptions != null) {
                for (j in nextOptions.indices) {
                    variantDataModel!!.customize_sections[updateComboPosTmp + 1].options[j].enabled =
                        nextOptions[j].enabled
                }
            }

            // Finds the option whose id matches the current selection, ignoring case; if it is
            // disabled, the selection moves to the first enabled option, and if none is enabled it
            // stays unchanged.
            for (r in variantDataModel!!.customize_sections[updateComboPosTmp + 1].options.indices) {
                if (variantDataModel!!.customize_sections[updateComboPosTmp + 1].options[r].id.equals(
                        variantDataModel!!.customize_sections[updateComboPosTmp + 1].selected,
                        ignoreCase = true
                    )
                ) {
                    if (!variantDataModel!!.customize_sections[updateComboPosTmp + 1].options[r].enabled) {
                        for (k in variantDataModel!!.customize_sections[updateComboPosTmp + 1].options.indices) {
                            if (variantDataModel!!.customize_sections[updateComboPosTmp + 1].options[k].enabled) {
                                variantDataModel!!.customize_sections[updateComboPosTmp + 1].selected =
                                    variantDataModel!!.customize_sections[updateComboPosTmp + 1].options[k].id
                                break
                            }
                        }
                    }
                    break
                }
            }
        }

        //Form String
        return formStringCombination()
    }

    /**
     * Joins every section's selection the same way getSelectedModel does, then hands the key to
     * findPrices for the price, SKU, shipping day and delivery date.
     */
    fun formStringCombination(): VariantPriceUpdateEvent? {
        var skuCombinationStr = ""
        for (i in 0 until variantDataModel!!.customize_sections.size) {
            skuCombinationStr = skuCombinationStr + variantDataModel!!.customize_sections[i].selected
            if (i != variantDataModel!!.customize_sections.size - 1) skuCombinationStr =
                "$skuCombinationStr" + "_"
        }
        return findPrices(skuCombinationStr)
    }
}
