/*
 * Holds one product card's image, text and price values as nullable strings, plus a wishlist flag
 * and the navigation properties it overrides from Actionable.
 */
package com.symelix.android.mvvm.home.models

import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType

/**
 * Price and offerPrice are kept as strings; isWishlisted and landingPage are the only non-null
 * properties.
 */
data class ProductModel(
    var image: String?,
    var name : String?,
    var availableText : String?,
    var price : String?,
    var offerPrice : String?,
    var productType : String?,
    var productMaterial : String?,
    override var sku: String?,
    var isWishlisted: Boolean,
    override val landingPage: LandingPageType,
    override val brand: Brand?,
    override val clFilters: HashMap<String, Any?>?,
    override val shayaFilters: java.util.ArrayList<Int>?,
    override val screenTitle: String?,
    override val clIntFilters: java.util.ArrayList<Int>?
) : Actionable()
