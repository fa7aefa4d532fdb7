package com.symelix.android.mvvm.newpd.viewModel

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.BaseProductModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.MoreProductsModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.NextOptions
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.PriceBreakup
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductOverview
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.model.uimodel.CustomPincodeDeliveryOptions
import com.symelix.android.mvvm.newpd.model.uimodel.Images
import com.symelix.android.mvvm.newpd.model.uimodel.PDBottomsheetViewType
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.model.uimodel.PdpImageSliderModel
import com.symelix.android.mvvm.newpd.model.uimodel.ProductDetailsTopWidgetModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomConfigData
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.OptionsData
import com.symelix.android.mvvm.util.isNotBlank
import com.symelix.android.mvvm.util.nullToEmpty

// Builds the product overview, the options map, the view items and the price breakup items
// for the product details screen.
class NewProductDetailsViewModel : BaseViewModel2() {
    private var storeFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var pincodeFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var pincodeDeliveryOptions: CustomPincodeDeliveryOptions? = null

    private var moreProducts: MoreProductsModel? = null
    private var similarItems: SimilarItemModel? = null
    private var viewTypes: ArrayList<PdViewType>? = null
    private var customOptions: HashMap<String, OptionsData>? = null
    private var customConfig: CustomConfigData? = null

    // Positions of widgets in the view item list
    private var cartCount: Int = 0
    private var wishlistCount: Int = 0
    private var overviewCount: Int = 0
    private var deliveryDetailsPos: Int = 0
    private var itemCount: Int = 0
    private var moreProductPos: Int = 0
    private var customizeCount: Int = 0
    private var deliveryDaysMin: Int = 0
    private var deliveryDaysMax: Int = 0
    private var bannerPos: Int = 0
    private var engravingCount: Int = 0

    private var storeCardsTitle: String? = null
    private var deliveryAvailable: Boolean? = null
    private var deliveryTitle: String? = null
    private var productName: String? = null
    private var masterSku: String? = null
    private var pendingLabel: String? = null
    private var topWidgetModel: ProductDetailsTopWidgetModel = ProductDetailsTopWidgetModel()
    private var deliveryEstimate: String? = null
    private var productNote: String? = null
    private var inStock: Boolean? = null
    private var selectedTab: String? = null
    private var isEngraveAvailable: Boolean? = null
    private var eddDate: String? = null
    private var inStock2: Boolean? = null
    private var eddMessage: String? = null
    private var offerText: String? = null
    private var metalType: String? = null
    private var deliveryNote: String? = null
    private var caratWeight: String? = null
    private var clarity: String? = null
    private var isEngravable: String? = null
    private var brand: String? = null
    private var certificateNumber: String? = null
    private var imageUrls: ArrayList<String>? = ArrayList()
    private var productFeatures: ArrayList<String>? = ArrayList()
    private var cartId: String? = null
    private var metalPurity: String? = null
    private var errorMessage5: String? = null
    private var collectionName: String? = null

    /**
     * Returns a label picked by comparing the option's qty with customConfig's minCount and
     * maxCount. Both bounds count as inside the range: with min 2 and max 5, qty 3 gives
     * customText with "<count>" replaced by "3", qty 1 gives mtoText and qty 7 gives rtsText. It
     * returns "" when the key is missing, customConfig is null or either bound is -1.
     */
    private fun buildCountLabel(sku: String, metal: String, purity: String): String {
        // Reads the map stored by buildOptionsMap, so that method has to run first or every label
        // comes back empty.
        val key = buildUrlKey(sku, metal, purity)
        if (customOptions?.containsKey(key) == true) {
            val option = customOptions?.get(key) ?: return ""
            // A null qty counts as 0, so it falls below any positive minCount.
            val qty = option.qty ?: 0
            val config = customConfig ?: return ""
            if (config.minCount != -1 && config.maxCount != -1) {
                return when {
                    qty < config.minCount -> config.mtoText ?: ""
                    qty > config.maxCount -> config.rtsText ?: ""
                    else -> (config.customText ?: "").replace("<count>", "$qty")
                }
            }
        }
        return ""
    }

    /**
     * Returns null and changes no field when overview is null. productName, deliveryEstimate and
     * pendingLabel are filled only while blank, so the first value wins. Most other fields are
     * overwritten on every call.
     */
    private fun buildProductOverview(overview: ProductOverview?): PdpImageSliderModel? {
        if (overview != null) {
            isEngraveAvailable = overview.isEngraveAvailable
            if (overview.productNote.isNotBlank()) {
                productNote = overview.productNote
            }
            if (overview.size != null) {
                if (overview.size.isNotBlank()) {
                    selectedTab = overview.size.nullToEmpty()
                }
            }
            if (!deliveryEstimate.isNotBlank()) {
                deliveryEstimate = overview.shareText
            }
            val images = ArrayList<Images>()
            val img = overview.images
            img?.let {
                for (i in it.indices) {
                    val url = img[i]?.url
                    val type = img[i]?.type
                    val mediaType = resolveMediaType(type)
                    // pendingLabel takes the first non-video url and keeps it on later calls. If
                    // every item is a video, topWidgetModel.imgUrl gets whatever pendingLabel
                    // already held.
                    if (!pendingLabel.isNotBlank() && !mediaType.contains("video")) {
                        pendingLabel = url
                    }
                    images.add(Images(url, mediaType))
                }
            }
            // cartCount ends as the index of the last video. With types [image, video, image,
            // video] it becomes 3, and it keeps its old value when there is no video.
            images.forEachIndexed { i, image ->
                if (image.type.contains("video")) {
                    cartCount = i
                }
            }
            // eddDate keeps its previous value when the popup note is blank.
            if (overview.pincodePopupNote.isNotBlank()) eddDate = overview.pincodePopupNote
            topWidgetModel.imgUrl = pendingLabel
            topWidgetModel.price = overview.formattedFinalPrice
            topWidgetModel.shippingDate = overview.shippingDate
            topWidgetModel.strikeThroughPrice = overview.formattedPrice

            if (!productName.isNotBlank()) {
                productName = overview.name
            }
            masterSku = overview.sku
            // eddMessage only ever becomes "Yes" here and is never cleared when offerText is
            // blank.
            if (overview.offerText.isNotBlank()) {
                eddMessage = "Yes"
                offerText = overview.offerText
            }

            if (overview.finalPrice.isNotBlank()) {
                metalType = overview.finalPrice
            }


            if (overview.finalPrice.isNotBlank()) {
                deliveryNote = overview.finalPrice
            }

            if (overview.diamondType.isNotBlank()) {
                certificateNumber = overview.diamondType
            }

            if (overview.material != null && overview.material.size > 0) {
                // Appends without clearing, so repeated calls add the same entries again.
                imageUrls?.addAll(overview.material)
            }

            if (overview.productStates != null && overview.productStates.size > 0) {
                // Appends without clearing, as with imageUrls.
                productFeatures?.addAll(overview.productStates)
            }

            if (overview.metal.isNotBlank()) {
                cartId = overview.metal
            }

            if (overview.purity.isNotBlank()) {
                metalPurity = overview.purity
            }

            if (overview.category.isNotBlank()) {
                errorMessage5 = overview.category
            }

            if (overview.collections.isNotBlank()) {
                collectionName = overview.collections
            }

            // Falls back to finalPrice when price is blank.
            caratWeight = if (overview.price.isNotBlank()) {
                overview.price
            } else {
                overview.finalPrice
            }

            clarity = "${overview.ratings}"

            // A null inStock takes the "No"/"NA" branch, and inStock2 changes only when inStock is
            // true.
            if (overview.inStock == true) {
                inStock2 = overview.inStock
                isEngravable = "Yes"
                brand = "${overview.totalReviews}"
            } else {
                isEngravable = "No"
                brand = "NA"
            }
            // Null when currentLocale() returns null, and true only for an exact "en_IN" match.
            val showTaxCheckBox = currentLocale()?.equals("en_IN")

            return PdpImageSliderModel(
                images,
                overview.name,
                overview.sku,
                overview.formattedPrice,
                overview.offerText,
                "${overview.totalReviews}",
                overview.inStock,
                "${overview.ratings}",
                overview.additionalText,
                overview.shareText,
                overview.formattedFinalPrice,
                showTaxCheckBox
            )
        }
        return null
    }

    /**
     * Drops blank keys. A null value becomes sku "", size "" and qty 0. The result replaces the
     * field read by buildCountLabel.
     */
    private fun buildOptionsMap(options: HashMap<String, NextOptions>): HashMap<String, OptionsData> {
        val customOptions = HashMap<String, OptionsData>()
        for ((key, value) in options) {
            if (key.isNotBlank()) {
                customOptions[key] = OptionsData(
                    value?.sku ?: "",
                    value?.size ?: "",
                    value?.qty ?: 0
                )
            }
        }
        this.customOptions = customOptions
        return customOptions
    }

    /**
     * Replaces viewTypes on each call. The stored positions are indexes into the widgets list, not
     * into viewTypes, and the two drift apart once a widget adds nothing. With widgets
     * [product_note, customer_reviews], bannerPos is 1 but the reviews item sits at viewTypes
     * index 0.
     */
    private fun buildViewItems(widgets: BaseProductModel?): ArrayList<PdViewType>? {
        val widgetsList = widgets?.widgets
        viewTypes = ArrayList()
        widgetsList?.forEachIndexed { index, currentWidget ->
            when (currentWidget.widgetType) {
                "product_overview" -> {
                    overviewCount = index
                    // The overview from storeFeatures takes precedence over the widget's own
                    // overview.
                    if (storeFeatures?.productOverview != null) {
                        viewTypes?.add(PdViewType.ProductOverView(buildProductOverview(storeFeatures?.productOverview)))
                    } else {
                        viewTypes?.add(PdViewType.ProductOverView(buildProductOverview(widgetsList[index].productOverview)))
                    }
                }

                "product_details_popup" -> {
                    viewTypes?.add(
                        PdViewType.priceBreakup(
                            buildPriceBreakUp(
                                widgetsList[index].widgetName,
                                widgetsList[index].productDetailsPopup
                            )
                        )
                    )
                }

                "product_customisation" -> {
                    extractSizeFromCustomisation(widgetsList[index].productCustomisation)
                    viewTypes?.add(PdViewType.ProductCustomize(toPDCustomizeDataModel(widgetsList[index].productCustomisation)))
                }

                "product_note" -> {
                    if (widgetsList[index].productNoteModel != null) {
                        if (widgetsList[index].productNoteModel?.note.isNotBlank()) {
                            productNote = widgetsList[index].productNoteModel?.note
                        }
                    }
                }

                "tanishiq_banner" -> {
                    viewTypes?.add(PdViewType.TanishiqBanner(getTanishiqBannerText(widgetsList[index].tanishiqBanner)))
                }

                "confidence_callout" -> {
                    viewTypes?.add(PdViewType.ConfidenceCallOut(getConfidenceCalloutText(widgetsList[index].confidenceCallout)))
                }

                "scrolling_banner" -> {
                    viewTypes?.add(PdViewType.ScrollingBanner(buildScrollingBanner(widgetsList[index].scrollingBanner)))
                }

                "customer_reviews" -> {
                    bannerPos = index
                    viewTypes?.add(PdViewType.CustomerReviews(widgetsList[index].customerReviews))
                }

                "notify_me" -> {
                    // engravingCount is recorded even when nothing is added. customizeCount and
                    // the item depend on inStock being true at this point.
                    engravingCount = index
                    if (inStock == true) {
                        customizeCount = index
                        viewTypes?.add(PdViewType.NotifyMe(createNotifyMeModel(widgetsList[index].widgetName)))
                    }
                }

                "product_details" -> {
                    productDetailsTitle = widgetsList[index].widgetName
                    deliveryDaysMax = index
                    viewTypes?.add(PdViewType.ProdcutDetails(createProductDescWidget(widgetsList[index].productDetails)))
                }

                "store_cards" -> {
                    itemCount = index
                    storeCardsTitle = widgetsList[index].widgetName
                    // Pincode store cards are used, with the flag true, only when a delivery
                    // pincode exists and pincodeFeatures has store cards. Otherwise the widget's
                    // own cards are used with the flag false.
                    if (hasDeliveryPincode() && pincodeFeatures?.storeCards != null) {
                        viewTypes?.add(PdViewType.StoreCards(toStoreCardModel(true, widgetsList[index].widgetName, pincodeFeatures?.storeCards)))
                    } else {
                        viewTypes?.add(PdViewType.StoreCards(toStoreCardModel(false, widgetsList[index].widgetName, widgetsList[index].storeCards)))
                    }
                }

                "delivery_details" -> {
                    deliveryDetailsPos = index
                    deliveryTitle = widgetsList[index].widgetName
                    if (storeFeatures?.deliveryDetailsString != null) {
                        viewTypes?.add(PdViewType.DeliveryDetails(buildPincodeDeliveryOptions(storeFeatures?.deliveryDetailsString)))
                    } else {
                        // pincodeDeliveryOptions and deliveryAvailable change only on this path,
                        // when storeFeatures has no delivery details and a pincode exists.
                        if (hasDeliveryPincode()) {
                            pincodeDeliveryOptions = buildPincodeDeliveryOptions(widgetsList[index].deliveryDetailsString)
                            deliveryAvailable = widgetsList[index].deliveryDetailsString?.deliveryAvailable
                        }
                        viewTypes?.add(PdViewType.DeliveryDetails(buildPincodeDeliveryOptions(widgetsList[index].deliveryDetailsString)))
                    }
                }

                "contact_us" -> {
                    viewTypes?.add(PdViewType.ContactUs(toContactUsModel(widgetsList[index].widgetName, widgetsList[index].contactUs)))
                }

                "more_products" -> {
                    moreProductPos = index
                    // An empty product list adds the same MoreProducts(null) slot as a missing
                    // one.
                    if ((moreProducts?.products?.size ?: 0) > 0 && moreProducts != null) {
                        viewTypes?.add(PdViewType.MoreProducts(mapMoreProducts(moreProducts!!)))
                    } else {
                        viewTypes?.add(PdViewType.MoreProducts(null))
                    }
                }
                "similar_products" -> {
                    similarProductsTitle = widgetsList[index].widgetName
                    wishlistCount = index
                    if (similarItems != null) {
                        viewTypes?.add(PdViewType.SimilarProducts(similarItems!!))
                    } else {
                        viewTypes?.add(PdViewType.SimilarProducts(null))
                    }
                }

                "product_engraving" -> {
                    deliveryDaysMin = index
                    viewTypes?.add(PdViewType.ProductEngrave(createCustomEngraving(widgetsList[index].widgetName, widgetsList[index].productEngraving)))
                }

                "xclusive_info" -> {
                    viewTypes?.add(PdViewType.XClusiveInfo(toXclusiveModel(widgetsList[index].xclusiveInfo)))
                }

                // Null and unknown widget types still add a placeholder, so only product_note and
                // a skipped notify_me leave no entry.
                null -> viewTypes?.add(PdViewType.EmptyItem(null))

                else -> viewTypes?.add(PdViewType.EmptyItem(null))
            }
        }
        return viewTypes
    }
    /**
     * Items follow input order. A section with a null id or an id not matched below adds nothing.
     */
    private fun buildPriceBreakupItems(popupData: List<PriceBreakup>?): ArrayList<PDBottomsheetViewType> {
        val priceBreakupItem = ArrayList<PDBottomsheetViewType>()
        popupData?.forEachIndexed { _, category ->
            category.let {
                val sectionId = it.id
                val columns = it.columnCount
                if (sectionId != null) {
                    when (sectionId) {
                        "price_breakup" -> {
                            if (category.componentList?.isEmpty() == false) {
                                // A price_breakup section with a single component is skipped,
                                // because it needs at least two.
                                if ((category.componentList?.size ?: 0) > 1) {
                                    priceBreakupItem.add(buildPriceBreakupDetails(category))
                                }
                            }
                        }
                    }
                    when (sectionId) {
                        "gemstone_section" -> {
                            // A gemstone section needs exactly 2 columns and at least one row.
                            if (category.rows != null && columns == 2) {
                                if (category.rows?.isEmpty() == false) {
                                    priceBreakupItem.add(buildGemstoneDetails(category))
                                }
                            }
                        }
                    }
                    when (sectionId) {
                        "diamond_section" -> {
                            // A diamond section needs exactly 4 columns and at least one row.
                            if (category.rows != null && columns == 4) {
                                if (category.rows?.isEmpty() == false) {
                                    priceBreakupItem.add(buildDiamondDetails(category))
                                }
                            }
                        }
                    }
                }
            }
        }
        return priceBreakupItem
    }
    /**
     * These titles are shared by every instance, so the last buildViewItems call on any instance
     * sets them.
     */
    companion object {
        private var productDetailsTitle: String? = null

        private var similarProductsTitle: String? = null
    }


}
