/*
 * Runs the product details screen. It fetches product, store, delivery, similar-item and
 * more-product data through NewPdRepository on Dispatchers.IO, and turns each response into a
 * ProductDetailsState on one shared event flow. buildViewItems walks the product's widgets in
 * order and builds an ordered viewTypes list of PdViewType rows. Along the way its builders fill
 * many private fields, which later feed getAnalyticsParams and the in-place update methods. Those
 * update methods swap single rows at positions recorded during the build, so buildViewItems must
 * have run first. Almost every tracking call starts from a fresh getAnalyticsParams map and adds
 * its own keys.
 */
package com.symelix.android.mvvm.newpd.viewModel

import android.app.Application
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.newpd.StoreCardsRepository
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.DeliveryDetailsString
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.MoreProductsModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.PriceBreakup
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.model.uimodel.CustomPincodeDeliveryOptions
import com.symelix.android.mvvm.newpd.model.uimodel.CustomPriceBreakUp
import com.symelix.android.mvvm.newpd.model.uimodel.DeliveryOptions
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.model.uimodel.ProductDetailsTopWidgetModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomConfigData
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.OptionsData
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PDPriceBreakupBottomsheetModel
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.tahlive.model.TahLiveModel
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import com.symelix.android.mvvm.wishlist.model.WishlistResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import retrofit2.Response
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.BaseProductModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.NextOptions
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductOverview
import com.symelix.android.mvvm.newpd.model.uimodel.Images
import com.symelix.android.mvvm.newpd.model.uimodel.PDBottomsheetViewType
import com.symelix.android.mvvm.newpd.model.uimodel.PdpImageSliderModel
import com.symelix.android.mvvm.util.isNotBlank
import com.symelix.android.mvvm.util.nullToEmpty
import android.annotation.SuppressLint
import android.os.Bundle
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.Component
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ContactUs
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductCustomConfig
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductCustomisation
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreInfoModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.XclusiveInfo
import com.symelix.android.mvvm.newpd.model.uimodel.ContactUsItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.ContactUsModel
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.StoreCardModel
import com.symelix.android.mvvm.newpd.model.uimodel.XclusiveModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeSettingModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeType
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.Variants
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneDetailModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.GemstoneItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.PriceBreakupModel
import com.facebook.appevents.AppEventsLogger
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.NewCartIdModel
import com.symelix.android.mvvm.newpd.model.uimodel.MoreItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.MoreProductModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ScrollingBanner
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ConfidenceCallout
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomProductDescWidget
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomProductEngraving
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductDetails
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductEngraving
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.TanishiqBanner
import com.symelix.android.mvvm.newpd.model.uimodel.CustomNotifyMeModel
import com.symelix.android.mvvm.util.helpers.AppPreferences

/**
 * Keeps the page's state in instance fields. The companion's titles, by contrast, are stored once
 * for the whole process and shared by every instance, so the most recently built page sets them
 * for all.
 */
class NewProductDetailsViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * Every track method ends by passing its finished parameter map to one method of this
     * PdpAnalytics object.
     */
    private val logEvent = PdpAnalytics(application)

    /**
     * Replaced by handleStoreCardsResponse on every successful call, even with a null body. While
     * it holds a productOverview or deliveryDetailsString, buildViewItems uses those in place of
     * the widget's own data. This means the store-cards response arriving before the product
     * response changes which overview and delivery rows appear.
     */
    private var storeFeatures: StoreCardsAndPincodeFeatuesModel? = null

    /**
     * handlePincodeFeaturesResponse overwrites this on any success. handleStoreCardsResponse
     * overwrites it only when the body carries at least one card. The store_cards row uses its
     * storeCards only while a pincode is saved, and getStoreCardsAndPincodeFeatures hands it out.
     */
    private var pincodeFeatures: StoreCardsAndPincodeFeatuesModel? = null

    /**
     * Written by handleEddResponse, sent out inside EddSuccess, and set back to null by reset.
     */
    private var fallbackStoreFeatures: StoreCardsAndPincodeFeatuesModel? = null

    /**
     * Filled on the widget path of the delivery_details row when a pincode is saved, and by
     * insertDeliveryDetails. updateDeliveryDetails edits the Delivery option of this very object
     * and puts it back into the list.
     */
    private var pincodeDeliveryOptions: CustomPincodeDeliveryOptions? = null

    /**
     * When this already holds products as buildViewItems runs, the more_products row is filled
     * straight away. Otherwise a MoreProducts(null) row is placed there for insertMoreProducts to
     * replace later.
     */
    private var moreProducts: MoreProductsModel? = null

    /**
     * Works the same way for the similar_products row. updateSimilarProducts replaces that row
     * later, and getSimilarItemModel returns this value.
     */
    private var similarItems: SimilarItemModel? = null

    /**
     * Set by buildPincodeDeliveryOptions and sent as Days_To_Delivery, only while a pincode is
     * saved and the value is non-null.
     */
    private var daysToDelivery: Int? = null

    /**
     * Holds the result of the latest toPDCustomizeDataModel call, which may be null.
     * updateCustomizeText writes the price and delivery text into its settings model.
     */
    private var customizeData: PDCustomizeDataModel? = null

    /**
     * Set by buildPincodeDeliveryOptions. It goes into the analytics map under Hours_To_Delivery,
     * again only while a pincode is saved.
     */
    private var deliveryStockCount: Int? = null

    private var attributeCounts: HashMap<String, Int>? = null

    /**
     * Set by toCustomConfigData. buildCountLabel returns "" while this is null. A later
     * customisation without a productCustomConfig leaves the previous value in place.
     */
    private var customConfig: CustomConfigData? = null

    /**
     * A MutableSharedFlow with no replay and no buffer. emit suspends until every current
     * collector has taken the value, and a value emitted while nobody collects is dropped. The
     * screen therefore has to collect events before any fetch starts.
     */
    private var eventFlow = MutableSharedFlow<ProductDetailsState>()

    /**
     * The read-only view the screen collects. getUiState returns this same flow.
     */
    val events: SharedFlow<ProductDetailsState> = eventFlow.asSharedFlow()

    /**
     * Starting value for deliveryDetailsPos, moreProductPos and notifyMeItemPos, and the "no Store
     * option" mark in updateDeliveryDetails2. reset replaces it with positionNotSet (-1), and the
     * guards that test ">= 0" reject both values.
     */
    private val unsetPosition = -5

    /**
     * Index in viewTypes of the delivery row, taken just before the row is added.
     * insertDeliveryDetails and the updateDeliveryDetails methods swap the row at this index.
     */
    private var deliveryDetailsPos = unsetPosition

    /**
     * Index in viewTypes of the more_products row. insertMoreProducts swaps the row here, and both
     * getSimilarItemsPosition and getMoreProductPos return it.
     */
    private var moreProductPos = unsetPosition

    /**
     * Index of the NotifyMe row. It is set only when that row was actually added. removeNotifyMe
     * deletes the row at this index, and getCustomizeCount and getNotifyPosition return it.
     */
    private var notifyMeItemPos = unsetPosition

    /**
     * Replaced by the overview's size only when that size is non-blank.
     */
    private var productSize: String = ""

    /**
     * Set on the delivery widget path when a pincode is saved, or through setDeliveryAvailable.
     */
    private var deliveryAvailable: Boolean? = false

    /**
     * Replaced by the delivery_details widget's name, which may be null, before the delivery
     * options are built. It becomes the title of CustomPincodeDeliveryOptions.
     */
    private var deliveryTitle: String? = "Delivery Details"

    private var contactMessage: String? = "Contact us for further assistances"

    private var productName: String? = ""

    /**
     * Overwritten by every overview, null included. It is sent as Master_SKU, PDP_BaseSKU and
     * PDP_SKU, and it goes into the product description widget and the store button event.
     */
    private var masterSku: String? = ""

    private var firstImageUrl: String? = ""

    /**
     * emiAvailable, eligible and tahLive are copied from the delivery details and may become null.
     * The analytics map turns only true into "Yes".
     */
    private var emiAvailable: Boolean? = false

    private var eligible: Boolean? = false

    private var tahLive: Boolean? = false

    /**
     * One mutable model shared by several builders. The overview writes imgUrl, price,
     * shippingDate and strikeThroughPrice, and the delivery details write edd. The customise
     * settings and updateCustomizeText read price, edd and shippingDate back, so they see only
     * what earlier widgets have written.
     */
    private var topWidgetModel = ProductDetailsTopWidgetModel("", "", "", "", "")

    private var shareText: String? = ""

    private var deliveryMessage: String? = ""

    private var deliveryCity: String? = ""

    /**
     * Written only by setNotifyMeEnabled. buildViewItems adds the notify_me row only while it is
     * true, so that setter has to run before the product response is built.
     */
    private var inStock: Boolean? = false

    /**
     * The size sent with every product, similar-items, more-products and store-cards fetch,
     * through sizeLabel and getSizeLabel. readArguments, the customisation's size section and
     * setProductUrlKey all write it, and whichever ran last wins.
     */
    private var pageSizeLabel: String? = ""

    private var engravingAvailable: Boolean? = false

    /**
     * Written by setPriceLocked and returned by getCustomizableFlag.
     */
    private var customizableFlag: Boolean? = false

    /**
     * Sent as the attribute map of every addToCart request.
     */
    private val attributeValues: HashMap<String, String> = HashMap()

    private var pincodePopupNote: String? = "Enter your pincode to see delivery details"

    /**
     * Filled from enabled customise sections in toCustomizeSettingModel. getAnalyticsParams reads
     * its "size" and "diamond" entries and sends "NA" for either one when it is missing.
     */
    private var selectedOptions = HashMap<String, String>()

    /**
     * These analytics fields start as "No", "NA" or a fixed default. They keep that value until an
     * overview or customisation supplies a non-blank replacement.
     */
    private var offerPresent: String? = "No"

    private var offerPrice: String? = "NA"

    private var productPrice: String? = "NA"

    private var productRating: String? = "NA"

    private var reviewsPresentFlag = "No"

    private var reviewCount: String? = "NA"

    private var productTypeName: String? = "NA"

    /**
     * Replaced by the customisation's gender, which can be null, whenever customise info is
     * present.
     */
    private var productGender: String? = "Men"

    private var rtsFlag: String? = "No"

    private var diamondType: String? = "NA"

    private var materials: ArrayList<String> = ArrayList()

    /**
     * The overview's product states are appended here, and the list is sent as PDP_ProductState,
     * or "NA" when it is empty.
     */
    private var productStates: ArrayList<String> = ArrayList()

    private var metalName: String? = "NA"

    private var metalPurity: String? = "NA"

    private var overviewCategory = "NA"

    private var collectionName: String? = "NA"

    private var collectionSlug: String? = "NA"

    /**
     * Set by toXclusiveModel. PDP_XCLWidgetDisplayed is "Yes" only when this is true.
     */
    private var xclusiveApplicable: Boolean? = false

    /**
     * Members here exist once per process, not once per view model, so every open product page
     * reads and writes the same values.
     */
    companion object {
        /**
         * Overwritten by the similar_products widget's name, or "" when that name is null, during
         * buildViewItems. firstConstant reads it back.
         */
        private var similarProductsTitle: String = "Similar Products"

        /**
         * Overwritten by the product_details widget's name in the same way, and returned by
         * secondConstant.
         */
        private var productDetailsTitle: String = "Product Details"

        fun firstConstant(): String {
            return similarProductsTitle
        }

        fun secondConstant(): String {
            return productDetailsTitle
        }

        var cartKey: String? = null
            private set

        var secondaryLabel: String? = null
            private set

        var productSku: String? = null
            private set

        fun getCartString() = cartKey

        fun getSecondaryString() = secondaryLabel

        var primaryText: String? = null
            private set

        var secondaryText: String? = null
            private set

        var staticTitle: String = "title"
            private set

        var staticLabel: String = "label"
            private set
    }

    /**
     * A failed response emits nothing. A successful one stores the body even when it is null,
     * which clears any similar items kept from before.
     */
    private suspend fun handleSimilarItemsResponse(response: Response<SimilarItemModel>) {
        if (response.isSuccessful) {
            similarItems = response.body()
            eventFlow.emit(ProductDetailsState.SimilarItemSuccess(similarItems))
        }
    }

    /**
     * A success emits the cart body. On failure, both error branches end with the same tracking
     * call.
     */
    private suspend fun handleAddToCartResponse(response: Response<CartInfoModel?>) {
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.AddToCartSuccess(response.body()))
        } else {
            // HTTP 424 resets the stored cart id to "0" and emits Empty instead of a failure
            // message. Any other error code emits the server's error text.
            if (response.code() == 424) {
                UserPreferences.getInstance()?.cartId = "0"
                eventFlow.emit(ProductDetailsState.Empty)
            } else {
                eventFlow.emit(
                    ProductDetailsState.ProductDetailsFailure(
                        AppUtils.getErrorMessage(
                            getApplication(),
                            response.errorBody()
                        )
                    )
                )
            }
            AppUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", "Add To Cart Failure : ")
        }
    }

    /**
     * Same pattern as the cart handler, without a special status code. Every failure emits the
     * error body's message.
     */
    private suspend fun handleAddToTahCartResponse(response: Response<TahCartModel?>) {
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.AddToTahCartSuccess(response.body()))
        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )
            AppUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", "Add To TAH Cart Failure : ")
        }
    }

    /**
     * A success emits the body, which may be null. A failure emits the error text and sends a
     * tracking call.
     */
    private suspend fun handleAddToWishlistResponse(response: Response<ApiErrorResponse?>) {
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.AddToWishlistSuccess(response.body()))
        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )
            AppUtils.ignoreTrackingEventAlt(
                "Alex_WriteReview--->",
                "handleCreateWishlistIdResponse Failure : "
            )
        }
    }

    /**
     * Handles the removal call started by deleteWishlistItem. Success emits
     * RemoveWishlistItemSuccess with the returned WishlistResult.
     */
    private suspend fun handleDeleteWishlistItemResponse(response: Response<WishlistResult?>) {
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.RemoveWishlistItemSuccess(response.body()))
        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )
            AppUtils.ignoreTrackingEventAlt(
                "Alex_WriteReview--->",
                "handleCreateWishlistIdResponse Failure : "
            )
        }
    }

    /**
     * Failures are ignored. A successful null body clears moreProducts, so a later build gets a
     * MoreProducts(null) row.
     */
    private suspend fun handleMoreProductsResponse(response: Response<MoreProductsModel?>) {
        if (response.isSuccessful) {
            moreProducts = response.body()
            eventFlow.emit(ProductDetailsState.MoreProductSuccess(moreProducts))
        }
    }

    /**
     * A failure first logs PDP_LIVE_Availability as "No" and then emits the error. A success logs
     * nothing here.
     */
    private suspend fun handleTahLiveDataResponse(response: Response<TahLiveModel>) {
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.TahLiveSuccess(response.body()))
        } else {
            trackLiveAvailability("No")
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )
            AppUtils.ignoreTrackingEventAlt(
                "Alex_WriteReview--->",
                "handlegetTahLiveDataResponse Failure : "
            )
        }
    }

    private suspend fun handleStoreCardsResponse(response: Response<StoreCardsAndPincodeFeatuesModel?>) {
        if (response.isSuccessful) {

            // pincodeFeatures changes only when the cards list is non-null and holds at least one
            // card. An empty list leaves the earlier pincode store cards in place.
            if (response.body()?.storeCards?.cards != null && (response.body()?.storeCards?.cards?.size
                    ?: 0) > 0
            ) {
                pincodeFeatures = response.body()
            }
            // Replaced on every success, including a null body. A null body makes buildViewItems
            // fall back to the widgets' own overview and delivery data.
            storeFeatures = response.body()
            eventFlow.emit(ProductDetailsState.StoreCardAndPincodeFeatureSuccess(storeFeatures))
        } else {
            eventFlow.emit(
                ProductDetailsState.StoreCardAndPincodeFeatureFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * The bottom sheet is titled with whatever productName holds when this widget is reached. If
     * product_details_popup comes before product_overview on the first build, the title is still
     * the initial "".
     */
    private fun buildPriceBreakUp(
        priceBreakUpDetail : String?,
        priceBreakUpList : List<PriceBreakup>?
    ) : CustomPriceBreakUp {

        val pdBottomsheetModel = PDPriceBreakupBottomsheetModel(productName, buildPriceBreakupItems(priceBreakUpList))
        return CustomPriceBreakUp(priceBreakUpDetail, pdBottomsheetModel)
    }

    /**
     * Apart from building the option list, this copies delivery message, eligibility, tahLive, EMI
     * flag, edd, option count, days and stock count into fields. So every call, even one whose
     * result is thrown away, updates what analytics and the store cards read.
     */
    private fun buildPincodeDeliveryOptions(deliveryDetailsString: DeliveryDetailsString?) : CustomPincodeDeliveryOptions {

        val deliveryOptionList = ArrayList<DeliveryOptions>()
        deliveryMessage = deliveryDetailsString?.deliveryMessage
        eligible = deliveryDetailsString?.eligible
        tahLive = deliveryDetailsString?.gift
        emiAvailable = deliveryDetailsString?.emiAvailable

        topWidgetModel.edd = deliveryDetailsString?.edd
        // A missing count becomes 1. The value goes to StoreCardModel.showCount, so store cards
        // built before the delivery row use the count from an earlier build.
        deliveryOptionCount = deliveryDetailsString?.deliveryOptionCount ?: 1
        daysToDelivery = deliveryDetailsString?.daysToDelivery
        deliveryStockCount = deliveryDetailsString?.deliveryStockCount

        // adding delivery message
        if (deliveryDetailsString?.isDeliveryAvailable == true) {
            deliveryOptionList.add(DeliveryOptions("Delivery", "", deliveryDetailsString.title, deliveryDetailsString.subTitle, deliveryDetailsString.ctaText))
        }

        // adding TAH message
        if (deliveryDetailsString?.eligible == true) {
            // With tahStockCount 5 and a customer id value of 2, remainingStock is 3, and
            // "<count>" in tahCountText becomes "3". A missing stock count counts as 5 and a
            // missing id as 0.
            val remainingStock = (deliveryDetailsString.tahStockCount ?: 5) -
                (NewPdRepository.getCustomerId() ?: 0)
            // A result of zero or less shows the fixed "cart is ready" texts instead of the count
            // text.
            if (remainingStock > 0) {
                deliveryOptionList.add(
                    DeliveryOptions(
                        "Tah",
                        "",
                        deliveryDetailsString.tahTitle,
                        deliveryDetailsString.tahCountText?.replace("<count>", "$remainingStock"),
                        deliveryDetailsString.tahCta
                    )
                )
            } else {
                deliveryOptionList.add(
                    DeliveryOptions(
                        "Tah",
                        "",
                        deliveryDetailsString.tahTitle,
                        "Your Try at Home cart is ready!",
                        "Book an Appointment"
                    )
                )
            }
        }

        // adding Store Message
        if (deliveryDetailsString?.storeAvailable == true) {
            deliveryOptionList.add(
                DeliveryOptions(
                    "Store",
                    "",
                    deliveryDetailsString.storeTitle,
                    deliveryDetailsString.storeSubTitle,
                    deliveryDetailsString.storeCta
                )
            )
        }
        // True only for the exact "en_IN" locale, and null when the repository has no locale.
        val countryCodeEng = currentLocale()?.equals("en_IN")
        // Options come out in the order Delivery, Tah, Store, each present only when its flag is
        // true. The pincode is read from the repository at the moment the options are built.
        return CustomPincodeDeliveryOptions(deliveryTitle, countryCodeEng, NewPdRepository.getPincode(), deliveryOptionList)

    }

    // Builds the product overview, the options map, the view items and the price breakup items
    // for the product details screen.

    private var imageSliderPos: Int = 0

    /**
     * Kept so that updateStoreCard can rebuild the store row with the same header.
     */
    private var storeCardsTitle: String? = null

    /**
     * Set by a non-blank overview note or product_note widget note. Whichever of the two comes
     * later in the widget list wins.
     */
    private var productNote: String? = null

    /**
     * Overwritten by every overview, null included. isEngravable returns it.
     */
    private var isEngraveAvailable: Boolean? = null

    /**
     * Looks up the quantity for the combined option key and turns it into a label. With minCount 2
     * and maxCount 10, a qty of 1 gives mtoText and 12 gives rtsText. A qty of 5 gives customText
     * with "<count>" replaced by "5". A missing key or missing config gives "".
     */
    private fun buildCountLabel(size: String, metal: String, diamond: String): String {
        val key = buildUrlKey(size, metal, diamond)
        if (customOptions?.containsKey(key) == true) {
            val option = customOptions?.get(key) ?: return ""
            val qty = option.qty ?: 0
            val config = customConfig ?: return ""
            // The default -1 in either bound turns off labels altogether, so the result is ""
            // whatever the quantity.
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
     * Returns null and changes no field when overview is null. productName, shareText and
     * firstImageUrl are filled only while blank, so the first value wins. Most other fields are
     * overwritten on every call.
     */
    private fun buildProductOverview(overview: ProductOverview?): PdpImageSliderModel? {
        if (overview != null) {
            isEngraveAvailable = overview.isEngraveAvailable
            if (overview.productNote.isNotBlank()) {
                productNote = overview.productNote
            }
            // productSize keeps its earlier value when the size is null or blank.
            if (overview.size != null) {
                if (overview.size.isNotBlank()) {
                    productSize = overview.size.nullToEmpty()
                }
            }
            if (!shareText.isNotBlank()) {
                shareText = overview.shareText
            }
            val images = ArrayList<Images?>()
            val img = overview.images
            img?.let {
                for (i in it.indices) {
                    val url = img[i]?.url
                    val type = img[i]?.type
                    // A null or non-video type becomes "image". A null item still adds
                    // Images(null, "image"), so the slider keeps one entry per source item.
                    val mediaType = resolveMediaType(type)
                    // firstImageUrl takes the first non-video url and keeps it on later calls. If
                    // every item is a video, topWidgetModel.imgUrl gets whatever firstImageUrl
                    // already held.
                    if (!firstImageUrl.isNotBlank() && !mediaType.contains("video")) {
                        firstImageUrl = url
                    }
                    images.add(Images(url, mediaType))
                }
            }
            // videoPosition ends as the index of the last video. With types [image, video, image,
            // video] it becomes 3, and it keeps its old value when there is no video.
            images.forEachIndexed { i, image ->
                if (image?.type?.contains("video") == true) {
                    videoPosition = i
                }
            }
            // pincodePopupNote keeps its previous value when the popup note is blank.
            if (overview.pincodePopupNote.isNotBlank()) pincodePopupNote = overview.pincodePopupNote
            // These four top-widget fields are overwritten on every call, nulls included, unlike
            // the name and share text.
            topWidgetModel.imgUrl = firstImageUrl
            topWidgetModel.price = overview.formattedFinalPrice
            topWidgetModel.shippingDate = overview.shippingDate
            topWidgetModel.strikeThroughPrice = overview.formattedPrice

            if (!productName.isNotBlank()) {
                productName = overview.name
            }
            // Overwritten on every call, even with null, unlike productName.
            masterSku = overview.sku
            // offerPresent only ever becomes "Yes" here and is never cleared when offerText is
            // blank.
            if (overview.offerText.isNotBlank()) {
                offerPresent = "Yes"
                offerText = overview.offerText!!
            }

            // A non-blank finalPrice feeds both offerPrice, which analytics sends, and
            // finalPriceText, which the store button event parses. A blank one leaves both as they
            // were.
            if (overview.finalPrice.isNotBlank()) {
                offerPrice = overview.finalPrice
            }


            if (overview.finalPrice.isNotBlank()) {
                finalPriceText = overview.finalPrice!!
            }

            if (overview.diamondType.isNotBlank()) {
                diamondType = overview.diamondType
            }

            // Appended without clearing. Two overviews that each list ["Gold"] leave materials as
            // ["Gold", "Gold"].
            if (overview.material != null && overview.material.size > 0) {
                materials?.addAll(overview.material)
            }

            if (overview.productStates != null && overview.productStates.size > 0) {
                // Appends without clearing, as with materials.
                productStates?.addAll(overview.productStates)
            }

            if (overview.metal.isNotBlank()) {
                metalName = overview.metal
            }

            if (overview.purity.isNotBlank()) {
                metalPurity = overview.purity
            }

            if (overview.category.isNotBlank()) {
                overviewCategory = overview.category!!
            }

            if (overview.collections.isNotBlank()) {
                collectionName = overview.collections
            }

            // With price blank and finalPrice "45000", PDP_Price becomes "45000". When both are
            // blank it takes finalPrice as it is, which may be null.
            productPrice = if (overview.price.isNotBlank()) {
                overview.price
            } else {
                overview.finalPrice
            }

            // String templates turn a null rating into the text "null", so analytics then sends
            // "null" rather than "NA".
            productRating = "${overview.ratings}"

            // A null isReviewsPresent takes the "No"/"NA" branch, and reviewsPresent changes only
            // when isReviewsPresent is true.
            if (overview.isReviewsPresent == true) {
                reviewsPresent = overview.isReviewsPresent
                reviewsPresentFlag = "Yes"
                reviewCount = "${overview.totalReviews}"
            } else {
                reviewsPresentFlag = "No"
                reviewCount = "NA"
            }
            // True only for the exact "en_IN" locale, null when there is no locale. It decides
            // whether the slider shows the tax check box.
            val showTaxCheckBox = currentLocale()?.equals("en_IN")

            return PdpImageSliderModel(
                images,
                overview.name,
                overview.sku,
                overview.formattedPrice,
                overview.offerText,
                "${overview.totalReviews}",
                overview.isReviewsPresent,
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
     * Entries with a null or blank key are dropped. A null value becomes OptionsData("", "", 0).
     * For example {"12_gold": null, "": x} gives just {"12_gold": ("", "", 0)}.
     */
    private fun buildOptionsMap(options: HashMap<String?, NextOptions?>): HashMap<String, OptionsData> {
        val customOptions = HashMap<String, OptionsData>()
        for ((key, value) in options) {
            if (key != null && key.isNotBlank()) {
                customOptions[key] = OptionsData(
                    value?.sku ?: "",
                    value?.size ?: "",
                    value?.qty ?: 0
                )
            }
        }
        // Replaces the map that buildCountLabel reads. toPDCustomizeDataModel calls this before
        // toCustomizeSettingModel, so the variant labels see the new map.
        this.customOptions = customOptions
        return customOptions
    }

    /**
     * Replaces viewTypes on each call. The positions of the rows that are later looked up,
     * replaced or scrolled to are viewTypes indexes, so a widget that adds nothing does not shift
     * them. With widgets [product_note, customer_reviews], reviewsPos is 0, where the reviews item
     * sits.
     */
    private fun buildViewItems(widgets: BaseProductModel?): ArrayList<PdViewType>? {
        val widgetsList = widgets?.widgets
        // A new list on every build, so any list the screen kept from an earlier build no longer
        // follows later row updates.
        viewTypes = ArrayList()
        widgetsList?.forEachIndexed { index, currentWidget ->
            when (currentWidget.widgetType) {
                "product_overview" -> {
                    // The position is taken before the row is added, so it equals the new row's
                    // index.
                    imageSliderPos = viewTypes?.size ?: 0
                    // The store-cards response's overview wins when it arrived first. Otherwise
                    // this widget's own overview is used.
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
                    // Updates pageSizeLabel, which the later fetches send as the size.
                    extractSizeFromCustomisation(widgetsList[index].productCustomisation)
                    // The settings model reads the top-widget price and dates and metalPurity. Its
                    // texts therefore reflect only the widgets that came earlier in the list.
                    // updateCustomizeText refreshes price and date afterwards.
                    viewTypes?.add(PdViewType.ProductCustomize(toPDCustomizeDataModel(widgetsList[index].productCustomisation)))
                }

                "product_note" -> {
                    // A note widget adds no row and only updates productNote, so no later index
                    // shifts because of it.
                    if (widgetsList[index].productNoteModel != null) {
                        if (widgetsList[index].productNoteModel?.note.isNotBlank()) {
                            productNote = widgetsList[index].productNoteModel?.note
                        }
                    }
                }

                "tanishiq_banner" -> {
                    // The row carries only the banner's image, null when the banner is missing.
                    viewTypes?.add(PdViewType.TanishiqBanner(getTanishiqBannerText(widgetsList[index].tanishiqBanner)))
                }

                "confidence_callout" -> {
                    // Like the banner row, this carries only the callout's image, or null.
                    viewTypes?.add(PdViewType.ConfidenceCallOut(getConfidenceCalloutText(widgetsList[index].confidenceCallout)))
                }

                "scrolling_banner" -> {
                    // A banner without a ".json" animation URL gets the fixed default URL from
                    // buildScrollingBanner.
                    viewTypes?.add(PdViewType.ScrollingBanner(buildScrollingBanner(widgetsList[index].scrollingBanner)))
                }

                "customer_reviews" -> {
                    reviewsPos = viewTypes?.size ?: 0
                    viewTypes?.add(PdViewType.CustomerReviews(widgetsList[index].customerReviews))
                }

                "notify_me" -> {
                    // notifyMeWidgetIndex is recorded even when nothing is added. notifyMeItemPos and
                    // the item depend on inStock being true at this point.
                    notifyMeWidgetIndex = index
                    if (inStock == true) {
                        notifyMeItemPos = viewTypes?.size ?: 0
                        viewTypes?.add(PdViewType.NotifyMe(createNotifyMeModel(widgetsList[index].widgetName)))
                    }
                }

                "product_details" -> {
                    // Writes the companion's title, which every instance shares. A null widget
                    // name becomes "".
                    productDetailsTitle = widgetsList[index].widgetName.nullToEmpty()
                    // This is the widget's index in widgetsList, not its row in viewTypes. With
                    // widgets [product_note, product_details] it is 1 while the row sits at 0.
                    // getSpecificationsPosition and getMaxQuantity return it.
                    productDetailsWidgetIndex = index
                    viewTypes?.add(PdViewType.ProdcutDetails(createProductDescWidget(widgetsList[index].productDetails)))
                }

                "store_cards" -> {
                    storeCardsPos = viewTypes?.size ?: 0
                    // The title is kept here and also copied into
                    // StoreCardsRepository.storeCardsTitle.
                    storeCardsTitle = widgetsList[index].widgetName.also { StoreCardsRepository.storeCardsTitle = it }
                    // With a saved pincode and store cards from the pincode call, the row is built
                    // visible from those cards. Otherwise it is built hidden from the widget's own
                    // cards.
                    if (hasDeliveryPincode() && pincodeFeatures?.storeCards != null) {
                        viewTypes?.add(PdViewType.StoreCards(toStoreCardModel(true, widgetsList[index].widgetName, pincodeFeatures?.storeCards)))
                    } else {
                        viewTypes?.add(PdViewType.StoreCards(toStoreCardModel(false, widgetsList[index].widgetName, widgetsList[index].storeCards)))
                    }
                }

                "delivery_details" -> {
                    // Recorded before the row is added, like the other positions, and used later
                    // by the insert and update methods.
                    deliveryDetailsPos = viewTypes?.size ?: 0
                    deliveryTitle = widgetsList[index].widgetName
                    // The store-cards response's delivery details take precedence. On that path
                    // pincodeDeliveryOptions and deliveryAvailable are not touched.
                    if (storeFeatures?.deliveryDetailsString != null) {
                        viewTypes?.add(PdViewType.DeliveryDetails(buildPincodeDeliveryOptions(storeFeatures?.deliveryDetailsString)))
                    } else {
                        if (hasDeliveryPincode()) {
                            // These are two separate builds from the same input.
                            // pincodeDeliveryOptions is a different object from the one shown in
                            // the row, and updateDeliveryDetails later puts pincodeDeliveryOptions
                            // in that row's place.
                            pincodeDeliveryOptions = buildPincodeDeliveryOptions(widgetsList[index].deliveryDetailsString)
                            deliveryAvailable = widgetsList[index].deliveryDetailsString?.isDeliveryAvailable
                        }
                        viewTypes?.add(PdViewType.DeliveryDetails(buildPincodeDeliveryOptions(widgetsList[index].deliveryDetailsString)))
                    }
                }

                "contact_us" -> {
                    // The contact row holds the widget's name and its list of type, title and icon
                    // entries. getSupportEmail searches this row.
                    viewTypes?.add(PdViewType.ContactUs(toContactUsModel(widgetsList[index].widgetName, widgetsList[index].contactUs)))
                }

                "more_products" -> {
                    // When products are not fetched yet, a MoreProducts(null) row keeps the slot
                    // so insertMoreProducts can replace it.
                    moreProductPos = viewTypes?.size ?: 0
                    if ((moreProducts?.products?.size ?: 0) > 0 && moreProducts != null) {
                        viewTypes?.add(PdViewType.MoreProducts(mapMoreProducts(moreProducts!!)))
                    } else {
                        viewTypes?.add(PdViewType.MoreProducts(null))
                    }
                }
                "similar_products" -> {
                    // Writes the companion's shared title and records the row index that
                    // updateSimilarProducts swaps.
                    similarProductsTitle = widgetsList[index].widgetName.nullToEmpty()
                    similarProductsPos = viewTypes?.size ?: 0
                    if (similarItems != null) {
                        viewTypes?.add(PdViewType.SimilarProducts(similarItems!!))
                    } else {
                        viewTypes?.add(PdViewType.SimilarProducts(null))
                    }
                }

                "product_engraving" -> {
                    // Like productDetailsWidgetIndex, this is a widget index rather than a row
                    // index.
                    engravingWidgetIndex = index
                    viewTypes?.add(PdViewType.ProductEngrave(createCustomEngraving(widgetsList[index].widgetName, widgetsList[index].productEngraving)))
                }

                "xclusive_info" -> {
                    viewTypes?.add(PdViewType.XClusiveInfo(toXclusiveModel(widgetsList[index].xclusiveInfo)))
                }

                // Null and unknown widget types still take up an empty row, so positions recorded
                // after them count these rows too.
                null -> viewTypes?.add(PdViewType.EmptyItem(null))

                else -> viewTypes?.add(PdViewType.EmptyItem(null))
            }
        }
        return viewTypes
    }

    /**
     * Produces bottom-sheet items in the order of the input sections. Each section id can match at
     * most one of the three checks. Sections that fail a check add nothing.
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
                            // A price breakup needs at least two components, a header and one row.
                            // A single component adds no item.
                            if (category.componentList?.isEmpty() == false) {
                                if ((category.componentList?.size ?: 0) > 1) {
                                    priceBreakupItem.add(buildPriceBreakupDetails(category))
                                }
                            }
                        }
                    }
                    when (sectionId) {
                        "gemstone_section" -> {
                            // The gemstone section needs columnCount exactly 2 and non-empty rows.
                            // A section with only the header row still adds GemstoneDetails(null),
                            // because buildGemstoneDetails needs more than one row.
                            if (category.rows != null && columns == 2) {
                                if (category.rows?.isEmpty() == false) {
                                    priceBreakupItem.add(buildGemstoneDetails(category))
                                }
                            }
                        }
                    }
                    when (sectionId) {
                        "diamond_section" -> {
                            // The diamond section needs columnCount exactly 4. Here too a
                            // header-only section adds DiamondDetails(null).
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

    private var isNormalDelivery: Boolean? = null

    /**
     * Only pageSizeLabel is written. A null or empty section list leaves it as it was. When
     * several sections have the id "size", the last one wins, and a null selected value is stored
     * as "".
     */
    private fun extractSizeFromCustomisation(customisation: ProductCustomisation?) {
        val sections = customisation?.productCustomizeInfo?.customizeSections
        if (sections != null && sections.size > 0) {
            // the last enabled "size" section wins
            sections.withIndex().forEach { (index, _) ->
                if (sections[index]?.id == "size") {
                    pageSizeLabel = sections[index]?.selected ?: ""
                }
            }
        }
    }

    /**
     * Missing min or max counts become -1, which makes buildCountLabel return "" for every option.
     * The new config also replaces customConfig.
     */
    private fun toCustomConfigData(config: ProductCustomConfig) = CustomConfigData(
        config.customMinCount ?: -1,
        config.customMaxCount ?: -1,
        config.mtoText,
        config.rtsText,
        config.customText
    ).also {
        customConfig = it
    }

    /**
     * Sends a StoreButtonClicked app event whose value is finalPriceText as a Double. "45000" logs
     * 45000.0. "45,000" or "" does not parse, so no event is logged at all.
     */
    private fun logStoreButtonClick() {
        val parameters = Bundle()
        val logger = AppEventsLogger.newLogger(getApplication())
        parameters.putString("fb_content_type", "product");
        parameters.putString("fb_description", productName);
        parameters.putString("fb_content_id", masterSku);
        parameters.putString("fb_currency", CommonUtils.getCurrency(getApplication()));
        finalPriceText.toDoubleOrNull()?.let { logger.logEvent("StoreButtonClicked", it, parameters) }
    }

    /**
     * Row 0 is the header and is skipped. Each later row is cut or padded to 4 cells, so ["A",
     * "B"] becomes ["A", "B", "", ""]. With a single row the result is empty.
     */
    private fun buildDiamondDetailItems(
        list: List<List<String>>
    ): ArrayList<DiamondDetailItemModel> {
        val sizeItemList = ArrayList<DiamondDetailItemModel>()
        if (list.size > 1) {
            for (i in 1 until list.size) {
                val rowData = list[i]
                val itemList = ArrayList<String>()
                for (c in 0 until 4) {
                    if (c < rowData.size) {
                        itemList.add(rowData[c])
                    } else {
                        itemList.add("")
                    }
                }
                if (itemList.size == 4) {
                    sizeItemList.add(
                        DiamondDetailItemModel(
                            itemList[0],
                            itemList[1],
                            itemList[2],
                            itemList[3],
                            isBold = false,
                            lineBreakAfterThis = true
                        )
                    )
                }
            }
        }
        return sizeItemList
    }

    private fun buildDiamondDetails(breakup: PriceBreakup): PDBottomsheetViewType {
        var data: PDBottomsheetViewType = PDBottomsheetViewType.DiamondDetails(null)
        val headers = ArrayList<String>()
        val rows = breakup.rows
        // The elvis binds tighter than ==, so this reads (columnCount ?: 0) == 4, and a null
        // columnCount fails the check.
        if (rows != null && rows.size > 1 && breakup.columnCount ?: 0 == 4) {
            // Header cells beyond the fourth are dropped and missing ones become "", so the model
            // always has four headers.
            val headerRow = rows[0]
            for (i in 0 until 4) {
                if (i < headerRow.size) {
                    headers.add(headerRow[i])
                } else {
                    headers.add("")
                }
            }
            if (headers.size == 4) {
                data = PDBottomsheetViewType.DiamondDetails(
                    DiamondDetailModel(
                        title = breakup.heading,
                        columnHeader1 = headers[0],
                        columnHeader2 = headers[1],
                        columnHeader3 = headers[2],
                        columnHeader4 = headers[3],
                        items = buildDiamondDetailItems(rows)
                    )
                )
            }
        }
        return data
    }

    /**
     * Same scheme as the diamond rows, with two cells. The header row is skipped, and each row is
     * cut or padded to two cells.
     */
    private fun buildGemstoneItems(
        list: List<List<String>>
    ): ArrayList<GemstoneItemModel> {
        val sizeItemList = ArrayList<GemstoneItemModel>()
        if (list.size > 1) {
            for (i in 1 until list.size) {
                val rowData = list[i]
                val itemList = ArrayList<String>()
                for (c in 0 until 2) {
                    if (c < rowData.size) {
                        itemList.add(rowData[c])
                    } else {
                        itemList.add("")
                    }
                }
                if (itemList.size == 2) {
                    sizeItemList.add(
                        GemstoneItemModel(
                            itemList[0],
                            itemList[1],
                            isBold = false,
                            lineBreakAfterThis = true
                        )
                    )
                }
            }
        }
        return sizeItemList
    }

    private fun buildGemstoneDetails(breakup: PriceBreakup): PDBottomsheetViewType {
        var data: PDBottomsheetViewType = PDBottomsheetViewType.GemstoneDetails(null)
        val headers = ArrayList<String>()
        val rows = breakup.rows
        // Needs columnCount 2 and at least two rows. Otherwise the GemstoneDetails(null)
        // placeholder is returned.
        if (rows != null && rows.size > 1 && breakup.columnCount ?: 0 == 2) {
            val headerRow = rows[0]
            for (i in 0 until 2) {
                if (i < headerRow.size) {
                    headers.add(headerRow[i])
                } else {
                    headers.add("")
                }
            }
            if (headers.size == 2) {
                data = PDBottomsheetViewType.GemstoneDetails(
                    GemstoneDetailModel(
                        title = breakup.heading,
                        columnHeader1 = headers[0],
                        columnHeader2 = headers[1],
                        items = buildGemstoneItems(rows)
                    )
                )
            }
        }
        return data
    }

    /**
     * Component 0 is the header. Each later component whose value is non-null becomes one row of
     * four cells, and its bold, separator and tooltip flags default to false, false and "".
     */
    private fun buildPriceBreakupRows(
        list: List<Component>
    ): ArrayList<PriceBreakupItemModel> {
        val sizeItemList = ArrayList<PriceBreakupItemModel>()
        if (list.size > 1) {
            for (i in 1 until list.size) {
                val rowData = list[i].value
                // A component with a null value list is skipped, so the item count can be lower
                // than the component count minus one.
                if (rowData != null) {
                    val itemList = ArrayList<String>()
                    for (c in 0 until 4) {
                        if (c < rowData.size) {
                            itemList.add(rowData[c])
                        } else {
                            itemList.add("")
                        }
                    }
                    if (itemList.size == 4) {
                        sizeItemList.add(
                            PriceBreakupItemModel(
                                component = itemList[0],
                                weight = itemList[1],
                                rate = itemList[2],
                                finalValue = itemList[3],
                                isBold = list[i].firstColumnBold ?: false,
                                lineBreakAfterThis = list[i].separator ?: false,
                                tooltipText = list[i].tooltip ?: ""
                            )
                        )
                    }
                }
            }
        }
        return sizeItemList
    }

    /**
     * Uses component 0's values as the four column headers. When that value list is null, the
     * PriceBreakupDetails(null) placeholder is returned.
     */
    private fun buildPriceBreakupDetails(breakup: PriceBreakup): PDBottomsheetViewType {
        var data: PDBottomsheetViewType = PDBottomsheetViewType.PriceBreakupDetails(null)
        val headers = ArrayList<String>()
        val rows = breakup.componentList
        if (rows != null && rows.size > 1) {
            val headerRow = rows[0].value
            if (headerRow != null) {
                for (i in 0 until 4) {
                    if (i < headerRow.size) {
                        headers.add(headerRow[i])
                    } else {
                        headers.add("")
                    }
                }
                if (headers.size == 4) {
                    data = PDBottomsheetViewType.PriceBreakupDetails(
                        PriceBreakupModel(
                            title = breakup.heading,
                            columnHeader1 = headers[0],
                            columnHeader2 = headers[1],
                            columnHeader3 = headers[2],
                            columnHeader4 = headers[3],
                            items = buildPriceBreakupRows(rows)
                        )
                    )
                }
            }
        }
        return data
    }

    /**
     * Returns a count label, not a key. It takes the enabled sections' selected size, metal and
     * diamond and puts the option being labelled in place of its own section. With map {size:
     * "12", metal: "gold"}, currentKey "size" and value "14", it labels "14_gold".
     */
    private fun buildVariantKey(map: HashMap<String, String>, currentKey: String?, value: String?): String {
        var key = ""
        // An empty selection map, a null key or a null value returns "".
        if (currentKey != null && value != null && map.isNotEmpty()) {
            var size = ""
            var metal = ""
            var diamond = ""
            if (map.containsKey("size")) {
                size = if (currentKey == "size") value else (map["size"] ?: "")
            }
            if (map.containsKey("metal")) {
                metal = if (currentKey == "metal") value else (map["metal"] ?: "")
            }
            if (map.containsKey("diamond")) {
                diamond = if (currentKey == "diamond") value else (map["diamond"] ?: "")
            }
            key = buildCountLabel(size, metal, diamond)
        }
        return key
    }

    /**
     * Joins the parts with "_". A blank size becomes "0", and a blank metal or diamond is left
     * out. ("12", "gold", "") gives "12_gold", and ("", "gold", "vs") gives "0_gold_vs".
     */
    private fun buildUrlKey(size: String?, metal: String?, diamond: String?): String {
        var key = ""
        if (AppUtils.isNotBlank(size)) {
            key += "${size}_"
        } else {
            key += "0_"
        }
        if (AppUtils.isNotBlank(metal)) {
            key += "${metal}_"
        }
        if (AppUtils.isNotBlank(diamond)) {
            key += "${diamond}_"
        }
        // Only the trailing separator is dropped, so there is exactly one "_" between parts.
        if (key.endsWith("_")) {
            key = key.dropLast(1)
        }
        return key
    }

    /**
     * Every card gets the fixed "VIEW ALL DESIGNS" label. showCount comes from
     * deliveryOptionCount, so the result depends on whether a delivery row was built before this
     * one.
     */
    @SuppressLint("SuspiciousIndentation")
    private fun toStoreCardModel(flag:Boolean,header: String?, model: StoreInfoModel?): StoreCardModel {
        val list = ArrayList<StoreCardItemModel>()
            model?.cards?.forEachIndexed { _, card ->
                list.add(
                    StoreCardItemModel(
                        card.city,
                        card.locationId,
                        card.storeName,
                        card.distance,
                        card.address,
                        card.designAvailable,
                        card.workingHours,
                        card.phone,
                        card.whatsapp,
                        card.whatsappText,
                        card.mapUrl,
                        "VIEW ALL DESIGNS",
                        card.inventoryText,
                        card.aminities,
                        card.inventoryInfo,
                        card.params,
                        card.viewCta,
                        card.hideCta
                    )
                )
            }
        // A non-blank store popup note replaces productSubtitle, which getTahMessage returns.
        if(AppUtils.isNotBlank(model?.storePopupNote)) productSubtitle=model?.storePopupNote!!
        return StoreCardModel(
            title = header,
            pincode = NewPdRepository.getPincode(),
            visibility = flag,
            storeItems = list,
            buttonText = "SHOW MORE STORES",
            errorMsg = model?.errorMsg,
            msgTitle=model?.title,
            subTitle=model?.subTitle,
            errorTitle=model?.errorTitle,
            errorSubTitle=model?.errorSubTitle,
            showCount = deliveryOptionCount
        )
    }

    /**
     * A null list gives a model with null items. An empty list gives an empty item list.
     */
    private fun toContactUsModel(
        header: String?,
        list: List<ContactUs>?
    ): ContactUsModel {
        var data: ContactUsModel? = null
        if (list != null) {
            val dataModel = ArrayList<ContactUsItemModel>()
            list.forEachIndexed { _, it ->
                dataModel.add(
                    ContactUsItemModel(
                        it.type,
                        it.title,
                        it.icon
                    )
                )
            }
            data = ContactUsModel(
                header, dataModel
            )
        } else {
            data = ContactUsModel(header, null)
        }
        return data
    }

    /**
     * The price and delivery text come from topWidgetModel as it stands when this runs. A model
     * without customise info or sections keeps the default, with null types and an empty selection
     * map.
     */
    private fun toCustomizeSettingModel(customisation: ProductCustomisation): CustomizeSettingModel {
        val customizeInfo = customisation.productCustomizeInfo
        val price = topWidgetModel.price
        val strikeThroughPrice = topWidgetModel.strikeThroughPrice
        // edd wins over shippingDate. Only when both are blank is the text "".
        val delText = if (AppUtils.isNotBlank(topWidgetModel.edd)) {
              "Delivery by " + topWidgetModel.edd
        } else if (AppUtils.isNotBlank(topWidgetModel.shippingDate)) {
            "Ships by " + topWidgetModel.shippingDate
        } else ""
        var data = CustomizeSettingModel(price, strikeThroughPrice, delText, null, HashMap(), "")
        customizeInfo?.let { cinfo ->
            cinfo.customizeSections?.let { sections ->
                val dataList: ArrayList<CustomizeType> = ArrayList()
                    var variantPriceSelected = HashMap<String, String>()
                    // The first pass collects the selection of every enabled section, so the
                    // labels in the second pass can combine all current choices.
                    sections.forEach { customizeServiceDAO ->
                        if(customizeServiceDAO?.enabled == true) {
                            val key = customizeServiceDAO?.id
                            val value = customizeServiceDAO?.selected
                            if (key != null && value != null) {
                                variantPriceSelected[key] = value
                                // selectedOptions is only ever added to here, never cleared, so a
                                // key from an earlier call keeps its old value until a later
                                // enabled section with the same id replaces it.
                                selectedOptions.put(key, value)
                            }
                        }
                    }
                    // Disabled sections produce no CustomizeType, so they are left out of the
                    // sheet.
                    sections.forEach { customizeServiceDAO ->
                        if(customizeServiceDAO?.enabled == true) {
                        val variantsList = ArrayList<Variants>()
                        customizeServiceDAO?.availableOptions?.forEach {
                            if (it != null) {
                                // The subtitle is subTitle unless subTitle is blank, the section
                                // is "size" and convertedTitle is non-blank. A size option with
                                // subTitle "" and convertedTitle "US 6" shows "US 6". A metal
                                // option with a null subTitle shows "".
                                variantsList.add(Variants(it.id,it.title,( if(AppUtils.isNotBlank(it.subTitle) || !(customizeServiceDAO.id =="size" && AppUtils.isNotBlank(it.convertedTitle))) it.subTitle else it.convertedTitle) ?:"", buildVariantKey(variantPriceSelected,customizeServiceDAO?.id,it.id)))
                            }
                        }
                        // Every CustomizeType gets the same variantPriceSelected map instance, so
                        // a change through one is seen through all.
                        dataList.add(
                            CustomizeType(
                                customizeServiceDAO?.heading,
                                variantsList,
                                variantPriceSelected,
                                customizeServiceDAO?.id?:""
                            )
                        )
                    }
                    }
                // The selection map and footer note are stored with the type list. A missing
                // footer note becomes "".
                data = CustomizeSettingModel(
                    price,
                    strikeThroughPrice,
                    delText,
                    dataList,
                    variantPriceSelected,
                    customisation.footerNote ?: ""
                )
            }
        }
        return data
    }

    /**
     * customizeData is overwritten on every call, and becomes null when customisation or
     * productCustomizeInfo is null. productTypeName, productGender and rtsFlag are set only when
     * info is present.
     */
    private fun toPDCustomizeDataModel(customisation: ProductCustomisation?): PDCustomizeDataModel? {
        var data: PDCustomizeDataModel? = null
        customisation?.let {
            // The config has to be stored before buildOptionsMap and toCustomizeSettingModel run,
            // because the variant labels read customConfig and customOptions.
            val configData = it.productCustomConfig?.let {conf -> toCustomConfigData(conf) }
            it.productCustomizeInfo?.let { info ->
                val options = info.nextOptionsApp?.let { options->buildOptionsMap(options) }
                // isIndianUser is true only for the exact "en_IN" locale, and null when no locale is
                // available.
                val isIndianUser = currentLocale()?.equals("en_IN")
                productTypeName = it.productType
                productGender = it.gender
                // Only an isRts of exactly true gives "Yes". False or null gives "No".
                rtsFlag = if (it.isRts == true) "Yes" else "No"
                val customizeSettings = toCustomizeSettingModel(it)
                data = PDCustomizeDataModel(
                    ctaText = it.ctaText,
                    isIndianUser= isIndianUser,
                    isCustomizeAvailable = info.availability,
                    title = it.title,
                    subTitle = it.subTitle,
                    sizeText = it.sizeText,
                    gender = it.gender,
                    productType = it.productType,
                    rows =  it.rows,
                    customizeSettingModel = customizeSettings,
                    allCombinationModel = options,
                    customConfigData = configData,
                    footerNote = it.footerNote,
                    metalPurity = metalPurity,
                    isRtsProduct = rtsFlag
                )
            }
        }
        customizeData = data
        return data
    }

    private fun toXclusiveModel(info: XclusiveInfo?): XclusiveModel {
        // xclusiveApplicable takes isApplicable as is, so a null info leaves it null along with every
        // field of the returned model.
        xclusiveApplicable = info?.isApplicable
        return XclusiveModel(
            info?.isApplicable,
            info?.text,
            info?.points,
            info?.backgroundImage
        )
    }

    // This file shows part 4 of 9 of the NewProductDetailsViewModel class. It holds the
    // analytics tracking calls, argument reading, the wishlist action and the handlers
    // that turn API responses into state events. The members below are declared in the
    // other parts and are used by this one:
    //   fun buildViewItems(model: BaseProductModel): ArrayList<PdViewType>
    //   fun logStoreButtonClick()
    //   fun getAnalyticsParams(): HashMap<String, Any?>?
    //   suspend fun handleFailure(e: Exception)
    //   suspend fun onWishlistResponse(response: Response<String>)
    //   fun createWishlistId()
    //   fun getProductId(): String
    //   fun showLoadingState()

    private var productSku: String? = ""

    private var pendingPhone: String? = null

    private var pendingTag: String? = null

    private var similarItemModel: SimilarItemModel? = null

    private val MAX_ITEMS = 0

    private var currentPosition = 0

    private var previousPosition = 0

    private var pageNumber = 0

    private var selectedSize: String? = null

    private var selectedMetal: String? = null

    private var selectedStoreId: String? = null

    private var selectedStoreName: String? = null

    private var selectedFilters: ArrayList<String>? = null

    private var shareUrl: String? = null

    private var deepLink: String? = null

    private var sourceScreen: String? = null

    /**
     * Both a successful status and a non-blank body are required. A 200 with a blank body counts
     * as a failure.
     */
    private suspend fun handleCreateWishlistIdResponse(response: Response<String>) {
        if (response.isSuccessful && AppUtils.isNotBlank(response.body())) {
            // Stores the new id in the repository before the success event reaches the screen.
            NewPdRepository.setCustomerId(response.body())
            eventFlow.emit(ProductDetailsState.CreateWishlistIdSuccess(response.body()))
        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )

            AppUtils.firebaseTEST(
                "Jordan_WriteReview--->",
                "handleCreateWishlistIdResponse Failure : "
            )
        }
    }

    /**
     * A success emits the new cart id model, which may be null. A failure emits the error text and
     * sends a tracking call.
     */
    private suspend fun handleCreateCartIdResponse(response: Response<NewCartIdModel?>) {
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.CreateCartIdSuccess(response.body()))
        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )

            AppUtils.firebaseTEST("Jordan_WriteReview--->", "Create Tah Id Failure : ")
        }
    }

    /**
     * Handles createTahCartId. Success emits CreateTahCartIdSuccess, failure emits the error text.
     */
    private suspend fun handleCreateTahCartIdResponse(response: Response<TahCartModel?>) {
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.CreateTahCartIdSuccess(response.body()))
        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )

            AppUtils.firebaseTEST("Jordan_WriteReview--->", "Create Tah Id Failure : ")
        }
    }

    /**
     * Replaces pincodeFeatures on any success, including an empty or null body, unlike
     * handleStoreCardsResponse.
     */
    private suspend fun handlePincodeFeaturesResponse(response: Response<StoreCardsAndPincodeFeatuesModel?>) {
        if (response.isSuccessful) {
            pincodeFeatures = response.body()
            eventFlow.emit(ProductDetailsState.StoreCardsSuccess(pincodeFeatures))

        } else {
            eventFlow.emit(
                ProductDetailsState.StoreCardsFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * Its success and failure emit the Edd states, not the general failure, so the screen can tell
     * them apart.
     */
    private suspend fun handleEddResponse(response: Response<StoreCardsAndPincodeFeatuesModel?>) {
        if (response.isSuccessful) {
            fallbackStoreFeatures = response.body()
            eventFlow.emit(ProductDetailsState.EddSuccess(fallbackStoreFeatures))

        } else {
            eventFlow.emit(
                ProductDetailsState.EddFailure(
                    AppUtils.getErrorMessage(
                        getApplication(),
                        response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * An HttpException carries the server's error body. Any other exception sends its own message,
     * which may be null.
     */
    private suspend fun handleFailure(e: Exception) {
        if (e is HttpException) {
            Log.d("Flow", "---> failure emit networkFailure")

            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        getApplication(), e.response()?.errorBody()
                    )
                )
            )
        } else {
            Log.d("Flow", "---> failure emi net fail")

            eventFlow.emit(ProductDetailsState.ProductDetailsFailure(e.message))
        }
    }

    /**
     * A null body still builds an empty view list and emits success with it.
     */
    private suspend fun handleProductResponse(response: Response<BaseProductModel?>) {
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.ProductDetailsSuccess(buildViewItems(response.body())))

        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        getApplication(), response.errorBody()
                    )
                )
            )
        }
    }

    /**
     * Every track method starts from a fresh getAnalyticsParams map, so each event carries the
     * current page fields. A method that sets its own keys before putAll has them replaced by any
     * shared key of the same name.
     */
    fun trackPdpTimeStamp(timeStamp: String?) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["PDP_TimeStamp"] = timeStamp
        logEvent.PDPTimeStampFinished(param)
    }

    fun trackPdpView() {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPStored(param)
    }

    fun trackPdpTimeStampView(timeStamp: String?) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["PDP_TimeStamp"] = timeStamp
        logEvent.PDPTimeStampStored(param)
    }

    /**
     * Builds one MoreProductModel per product, with one item per image URL. filtersKey must be
     * null or an ArrayList, or the cast throws.
     */
    fun mapMoreProducts(moreProduct: MoreProductsModel?): ArrayList<MoreProductModel> {
        val items = ArrayList<MoreProductModel>()
        if (moreProduct != null && moreProduct.products != null) {
            for (product in moreProduct.products?.withIndex()!!) {
                val index = product.index
                val images = moreProduct.products?.get(index)?.images
                val imageItems = ArrayList<MoreItemModel>()
                // A product without an image list fails here, as before
                for (image in images!!.withIndex()) {
                    imageItems.add(MoreItemModel(images[image.index].url))
                }
                items.add(
                    MoreProductModel(
                        moreProduct.products?.get(index)?.title,
                        imageItems,
                        moreProduct.products?.get(index)?.filters,
                        moreProduct.products?.get(index)?.filtersKey as ArrayList<Int>?,
                        moreProduct.products?.get(index)?.colorCode
                    )
                )
            }
        }
        return items
    }

    /**
     * Also logs the store button app event, which is sent only when finalPriceText parses as a
     * number.
     */
    fun trackFiSCtaType(type: String?) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["PDP_FiSCTAType"] = type
        logEvent.PDPFiSCTAClick(param)
        logStoreButtonClick()
    }

    /**
     * Called with "No" by handleTahLiveDataResponse when the TAH live request fails.
     */
    fun trackLiveAvailability(type: String?) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["PDP_LIVE_Availability"] = type
        logEvent.PDPAvailability(param)
    }

    fun trackNotificationContact(email: String?, number: String?) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["NotificationEmail"] = email
        param["NotificationNumber"] = number
        logEvent.NotificationContact(param)
    }

    /**
     * True logs the add tap and false the remove tap, with the same parameters.
     */
    fun trackWishlistToggle(addLog: Boolean) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }

        if (addLog) {
            logEvent.AddToWishlistTap(param)
        } else {
            logEvent.RemoveFromWishlistTap(param)
        }
    }

    /**
     * Logs the 1-based position, so index 0 is sent as 1.
     */
    fun trackPosition(position: Int) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["Position"] = position + 1
        logEvent.PDPMoreItemsClick(param)
    }

    fun readArguments(arguments: Bundle?) {
        productSku = arguments?.getString("productSku")
        // The "productSize" argument goes into pageSizeLabel and becomes "" when absent.
        // productSku stays null if the bundle or key is missing.
        pageSizeLabel = arguments?.getString("productSize") ?: ""
        // Each new argument read starts an empty detailsMap.
        detailsMap = HashMap()
    }

    fun trackNewPdp() {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.NewPDP(param)
    }

    fun trackStoreSearchCtaClick() {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPStoreSearchCTAClick(param)
    }

    fun trackMoreProductsClick() {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPMoreProductsClick(param)
    }

    /**
     * Logs the PDPAddToWishlistTap event with the variant and store names.
     */
    fun trackVariantStore(type: String?, store: String?) {
        val param = HashMap<String, Any?>()
        param["PDP_StoreName"] = store
        param["PDP_Variant Name"] = type
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPAddToWishlistTap(param)
    }

    /**
     * Same keys as trackVariantStore, logged as PDPRemoveFromWishlistTap.
     */
    fun trackVariantStoreAlt(type: String?, store: String?) {
        val param = HashMap<String, Any?>()
        param["PDP_StoreName"] = store
        param["PDP_Variant Name"] = type
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPRemoveFromWishlistTap(param)
    }

    fun trackTahCtaType(type: String) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["PDP_TAHCTAType"] = type
        logEvent.PDPTAHCTAClick(param)
    }

    fun trackStoreSelection(storeName: String?) {
        val param = HashMap<String, Any?>()
        param["PDP_StoreName"] = storeName
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPStoreSelection(param)
    }

    // True when the stored region list is set, is not "0" and contains this product's SKU
    fun isSkuInRegion(): Boolean {
        val region = NewPdRepository.getRegion()
        // The list is split on commas without trimming. "A1,B2" matches sku "B2", while "A1, B2"
        // does not. "0" in any case counts as no list.
        return region != null
                && !region.equals("0", true)
                && region.split(",").contains(productSku)
    }

    fun trackStoreName(storeName: String?) {
        val param = HashMap<String, Any?>()
        param["PDP_StoreName"] = storeName
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPStoreSelected(param)
    }

    fun trackStoreSearchClose() {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPStoreSearchCloseClick(param)
    }

    /**
     * When the repository flag is on, the item is added directly. Otherwise only a guest id is
     * requested, and the screen receives CreateWishlistIdSuccess instead of an add result.
     */
    fun addToWishlist() {
        if (NewPdRepository.isFlagEnabled()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    showLoadingState()
                    handleAddToWishlistResponse(
                        NewPdRepository.getUserCartTah(
                            getProductId()
                        )
                    )
                } catch (e: Exception) {
                    handleFailure(e)
                }
            }
        } else {
            createWishlistId()
        }
    }

    // Marks a section position that is not present in the view type list
    private val positionNotSet = -1

    private var notifyMePos = positionNotSet

    var productCategory: String = ""

    private var selectedCount = 0

    private var sourceName: String? = null

    /**
     * Adds the view-more category type to the shared map and logs it through
     * trackPdpViewMoreCategory.
     */
    fun timeStamp(viewMoreCatType: String?) {
        val params = HashMap<String, Any?>()
        val sharedParams = getAnalyticsParams()
        if (sharedParams != null) {
            params.putAll(sharedParams)
        }
        params["PDP_ViewMoreCatType"] = viewMoreCatType
        logEvent.trackPdpViewMoreCategory(params)
    }

    /**
     * Requests a "Price" notification for this product with the given contacts, showing Loading
     * first.
     */
    fun callNotifyMe(email: String, phone: String, deviceType: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val productId = getProductId()
            val response = if (productId != null) {
                showLoadingState()
                NewPdRepository.notifyMe(deviceType, "Price", email, phone, productId)
            } else {
                null
            }
            if (response != null && response.isSuccessful) {
                // A successful response with a null body ends the coroutine without any event, so
                // nothing follows the Loading state.
                val notifyModel = response.body() ?: return@launch
                eventFlow.emit(
                    ProductDetailsState.NotifySuccess(
                        notifyModel
                    )
                )
            } else {
                // A failed or missing response emits the error body's message.
                val errorMsg =
                    AppUtils.getErrorMessage(getApplication(), response?.errorBody())
                eventFlow.emit(
                    ProductDetailsState.ProductDetailsFailure(errorMsg)
                )
            }
        }
    }

    fun trackViewMoreCategoryAlt(viewMoreCatType: String?) {
        val params = HashMap<String, Any?>()
        val sharedParams = getAnalyticsParams()
        if (sharedParams != null) {
            params.putAll(sharedParams)
        }
        params["PDP_ViewMoreCatType"] = viewMoreCatType
        logEvent.trackPdpViewMoreCategoryAlt(params)
    }

    fun trackPdpEvent() {
        val params = HashMap<String, Any?>()
        val sharedParams = getAnalyticsParams()
        if (sharedParams != null) {
            params.putAll(sharedParams)
        }
        logEvent.trackPdpEvent(params)
    }

    fun trackCartCheckout() {
        val params = HashMap<String, Any?>()
        val sharedParams = getAnalyticsParams()
        if (sharedParams != null) {
            params.putAll(sharedParams)
        }
        params["PDP_CheckoutType"] = "Cart"
        logEvent.trackPdpCheckout(params)
    }

    fun trackCtaClick(ctaType: String?) {
        val params = HashMap<String, Any?>()
        val sharedParams = getAnalyticsParams()
        if (sharedParams != null) {
            params.putAll(sharedParams)
        }
        params["PDP_CtaType"] = ctaType
        logEvent.trackPdpCtaClick(params)
    }

    /**
     * Clears the fetched models and sets the row and widget positions to -1. It leaves
     * productName, shareText, firstImageUrl, materials, productStates and selectedOptions alone,
     * so values kept by the last build carry over into the next one.
     */
    fun reset() {
        viewTypes?.clear()
        storeFeatures = null
        pincodeFeatures = null
        fallbackStoreFeatures = null
        moreProducts = null
        similarItems = null
        customizeData = null

        notifyMeItemPos = positionNotSet
        videoPosition = positionNotSet
        deliveryOptionCount = positionNotSet
        deliveryDetailsPos = positionNotSet
        storeCardsPos = positionNotSet
        moreProductPos = positionNotSet
        notifyMePos = positionNotSet
        engravingWidgetIndex = positionNotSet
        productDetailsWidgetIndex = positionNotSet
        reviewsPos = positionNotSet
        notifyMeWidgetIndex = positionNotSet
    }

    fun trackPdpStoreName(storeName: String?) {
        val map = hashMapOf<String, Any?>()
        map["PDP_StoreName"] = storeName
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            map.putAll(extraMap)
        logEvent.trackPdpStoreName(map)
    }

    /**
     * The shared map goes in first, so the arguments replace its SKU, price, offer price,
     * material, purity and RTS keys. Size, metal and diamond keys are replaced only when the
     * selection map has them.
     */
    fun trackProductDetails(
        sku: String?,
        prevOfferPrice: String?,
        prevSelectedOptionsDetails: HashMap<String, String>?,
        prevMetalPurity: String?,
        offerPrce: String?,
        price: String?,
        selectesOptionsDetails: HashMap<String, String>?,
        deliveryDate: String?,
        material: ArrayList<String>?,
        metalPurity: String?,
        isRts: Boolean?
    ) {
        val productDetailModel = hashMapOf<String, Any?>()
        val sharedParams = getAnalyticsParams()
        if (sharedParams != null) {
            productDetailModel.putAll(sharedParams)
        }
        // Previous
        productDetailModel["PDP_PreviousOfferPrice"] = prevOfferPrice
        productDetailModel["PDP_PreviousMetalPurity"] = prevMetalPurity

        if (prevSelectedOptionsDetails != null && prevSelectedOptionsDetails.size > 0) {
            if (prevSelectedOptionsDetails.containsKey("size")) {
                productDetailModel["PDP_PreviousSize"] = prevSelectedOptionsDetails["size"]
            }
            if (prevSelectedOptionsDetails.containsKey("metal")) {
                productDetailModel["PDP_PreviousMetal"] = prevSelectedOptionsDetails["metal"]
            }
            if (prevSelectedOptionsDetails.containsKey("diamond")) {
                productDetailModel["PDP_PreviousDiamondQuality"] = prevSelectedOptionsDetails["diamond"]
            }
        }
        productDetailModel["PDP_SKU"] = sku
        productDetailModel["PDP_BaseSKU"] = sku
        productDetailModel["Master_SKU"] = sku

        productDetailModel["PDP_OfferPrice"] = offerPrce
        // A blank price falls back to the offer price. With price "" and offerPrce "42000",
        // PDP_Price is "42000".
        productDetailModel["PDP_Price"] =
            if (AppUtils.isNotBlank(price)) price else offerPrce

        productDetailModel["PDP_DeliveryDate"] = deliveryDate
        productDetailModel["PDP_Material"] = material
        productDetailModel["PDP_MetalPurity"] = metalPurity

        // Both RTS keys carry the same value, and only true gives "Yes".
        productDetailModel["PDP_RTS"] = if (isRts == true) "Yes" else "No"
        productDetailModel["PDP_RTSAvailable"] = if (isRts == true) "Yes" else "No"

        if (selectesOptionsDetails != null && selectesOptionsDetails.size > 0) {
            if (selectesOptionsDetails.containsKey("size")) {
                productDetailModel["PDP_Size"] = selectesOptionsDetails["size"]
            }
            if (selectesOptionsDetails.containsKey("metal")) {
                productDetailModel["PDP_Metal"] = selectesOptionsDetails["metal"]
            }
            if (selectesOptionsDetails.containsKey("diamond")) {
                productDetailModel["PDP_DiamondQuality"] = selectesOptionsDetails["diamond"]
            }
        }
        logEvent.trackProductDetails(productDetailModel)
    }

    fun trackItemPosition(key: Int) {
        val productDetailModel: HashMap<String, Any?> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        productDetailModel["Position"] = key + 1

        logEvent.trackPdpItemPosition(productDetailModel)
    }

    /**
     * The timestamp is sent under both PDP_TimeStamp and the customisation screen-time key.
     */
    fun trackCustomisationPopupTime(timeStamp: String?) {
        val productDetailModel: HashMap<String, Any?> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        productDetailModel["PDP_TimeStamp"] = timeStamp
        productDetailModel["PDP_CustomisationPopupScreenTime"] = timeStamp
        logEvent.trackCustomisationPopupTime(productDetailModel)
    }

    fun trackTabPosition(key: Int) {
        val productDetailModel: HashMap<String, Any?> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        productDetailModel["Position"] = key + 1

        logEvent.trackPdpTabPosition(productDetailModel)
    }

    /**
     * Builds the same keys as trackProductDetails, except that PDP_Price comes from priced and
     * falls back to offerPrce.
     */
    fun trackProductDetailsWithPrice(
        sku: String?, price: String?, prevOfferPrice: String?,
        prevSelectedOptionsDetails: HashMap<String, String>?,
        prevMetalPurity: String?, offerPrce: String?, priced: String?,
        selectesOptionsDetails: HashMap<String, String>?,
        deliveryDate: String?,
        material: ArrayList<String>?,
        metalPurity: String?,
        isRts: Boolean?
    ) {
        val productDetailModel: HashMap<String, Any?> = HashMap<String, Any?>()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        // Previous
        productDetailModel["PDP_PreviousOfferPrice"] = prevOfferPrice
        productDetailModel["PDP_PreviousMetalPurity"] = prevMetalPurity

        if (prevSelectedOptionsDetails != null && prevSelectedOptionsDetails.size > 0) {
            if (prevSelectedOptionsDetails.containsKey("size")) {
                productDetailModel["PDP_PreviousSize"] = prevSelectedOptionsDetails["size"]
            }
            if (prevSelectedOptionsDetails.containsKey("metal")) {
                productDetailModel["PDP_PreviousMetal"] = prevSelectedOptionsDetails["metal"]
            }
            if (prevSelectedOptionsDetails.containsKey("diamond")) {
                productDetailModel["PDP_PreviousDiamondQuality"] = prevSelectedOptionsDetails["diamond"]
            }
        }
        productDetailModel["PDP_SKU"] = sku
        productDetailModel["PDP_BaseSKU"] = sku
        productDetailModel["Master_SKU"] = sku
        productDetailModel["PDP_OfferPrice"] = offerPrce
        productDetailModel["PDP_Price"] = if (AppUtils.isNotBlank(priced)) priced else offerPrce
        productDetailModel["PDP_DeliveryDate"] = deliveryDate
        productDetailModel["PDP_Material"] = material
        productDetailModel["PDP_MetalPurity"] = metalPurity
        productDetailModel["PDP_RTS"] = if (isRts == true) "Yes" else "No"
        productDetailModel["PDP_RTSAvailable"] =
            if (isRts == true) "Yes" else "No"

        if (selectesOptionsDetails != null && selectesOptionsDetails.size > 0) {
            if (selectesOptionsDetails.containsKey("size")) {
                productDetailModel["PDP_Size"] = selectesOptionsDetails["size"]
            }
            if (selectesOptionsDetails.containsKey("metal")) {
                productDetailModel["PDP_Metal"] = selectesOptionsDetails["metal"]
            }
            if (selectesOptionsDetails.containsKey("diamond")) {
                productDetailModel["PDP_DiamondQuality"] = selectesOptionsDetails["diamond"]
            }
        }

        logEvent.trackProductDetailsWithPrice(productDetailModel)
    }

    fun trackPdpViewEvent() {
        val productDetailModel: HashMap<String, Any?> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        logEvent.trackPdpViewEvent(productDetailModel)
    }

    /**
     * Keeps the given URL only when it is non-blank and contains ".json". A ".gif" URL or a null
     * banner gets the fixed default.
     */
    fun buildScrollingBanner(scrollingBanner: ScrollingBanner?): String? {
        if (scrollingBanner != null && AppUtils.isNotBlank(scrollingBanner.animationUrl)
            && scrollingBanner.animationUrl?.contains(".json") == true
        )
            return scrollingBanner.animationUrl
        return "https://cdn.shop.example/media/static/images/V4/2022/09-SEPT/Others/01/Policies.json"
    }

    fun trackTimeStamp(timeStamp: String?) {
        val productDetailModel: HashMap<String, Any?> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        productDetailModel["PDP_TimeStamp"] = timeStamp
        logEvent.trackPdpTimeStamp(productDetailModel)
    }

    fun trackSheetPosition(newItemPos: Int) {
        val productDetailModel: HashMap<String, Any?> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        productDetailModel["Position"] = newItemPos + 1
        logEvent.trackPdpSheetPosition(productDetailModel)
    }

    /**
     * Swaps the placeholder row for the fetched products, keeping the list size the same.
     */
    fun insertMoreProducts(moreProducts: MoreProductsModel?): ArrayList<PdViewType>? {
        if (moreProducts?.products != null && moreProductPos != positionNotSet && viewTypes != null && ((viewTypes?.size
                ?: 0) > moreProductPos)
        ) {
            val position = viewTypes?.size ?: 0
            // The outer size test lets the initial -5 through. This check stops that value from
            // reaching removeAt.
            if (moreProductPos >= 0 && moreProductPos < position) {
                AppUtils.ignoreTrackingEventAlt(
                    "Sam_ProductDetails--->", "moreProductPos :  $moreProductPos"
                )
                viewTypes?.removeAt(moreProductPos)
                viewTypes?.add(moreProductPos, PdViewType.MoreProducts(mapMoreProducts(moreProducts)))
            }
        }

        return viewTypes
    }

    /**
     * Does nothing until a notify row was added, because notifyMeItemPos starts at -5 and reset
     * sets it to -1.
     */
    fun removeNotifyMe(): ArrayList<PdViewType>? {
        if (notifyMeItemPos >= 0 && viewTypes != null && ((viewTypes?.size ?: 0) > notifyMeItemPos)) {
            AppUtils.ignoreTrackingEventAlt(
                "Sam_ProductDetails--->", "notifyMePos :  $notifyMeItemPos"
            )
            // This shrinks the list by one, so any stored position greater than the notify row's
            // now refers to the row one slot further along.
            viewTypes?.removeAt(notifyMeItemPos)
        }
        return viewTypes
    }

    /**
     * A null argument or an unset position returns the list unchanged.
     */
    fun insertDeliveryDetails(deliveryDetails: DeliveryDetailsString?): ArrayList<PdViewType>? {
        if (deliveryDetails == null) return viewTypes;
        if (deliveryDetailsPos >= 0 && viewTypes != null && (viewTypes?.size ?: 0) > deliveryDetailsPos) {
            AppUtils.ignoreTrackingEventAlt(
                "Sam_ProductDetails--->", "deliveryDetailsPos :  $deliveryDetailsPos"
            )
            viewTypes?.removeAt(deliveryDetailsPos)

            // Rebuilds the options twice: once kept in pincodeDeliveryOptions and once as the
            // row's content. Each build also refreshes the delivery fields that analytics reads.
            pincodeDeliveryOptions = buildPincodeDeliveryOptions(deliveryDetails)
            viewTypes?.add(deliveryDetailsPos, PdViewType.DeliveryDetails(buildPincodeDeliveryOptions(deliveryDetails)));
        }
        return viewTypes
    }

    /**
     * Only the Delivery option's title, subtitle and CTA take the new values. The TAH and Store
     * options keep their texts.
     */
    fun updateDeliveryDetails(deliveryDetails: DeliveryDetailsString?): ArrayList<PdViewType>? {

        if (deliveryDetails == null || deliveryDetailsPos == positionNotSet) return viewTypes
        if (viewTypes != null && (viewTypes?.size ?: 0) > deliveryDetailsPos) {
            AppUtils.ignoreTrackingEventAlt(
                "Sam_ProductDetails--->", "Unique deliveryDetailsPos :  $deliveryDetailsPos"
            )
            viewTypes?.removeAt(deliveryDetailsPos)

            // Only the home delivery option takes the new pincode texts
            pincodeDeliveryOptions?.deliveryOptions?.forEach {
                if (it != null && AppUtils.isNotBlank(it.type)) {
                    if (it.type == "Delivery") {
                        it.title = deliveryDetails.title
                        it.subTitle = deliveryDetails.subTitle
                        it.ctaText = deliveryDetails.ctaText
                    }
                }
            }

            // The row becomes the pincodeDeliveryOptions object itself, so later edits to that
            // object show up in this row.
            viewTypes?.add(deliveryDetailsPos, PdViewType.DeliveryDetails(pincodeDeliveryOptions!!))
        }

        return viewTypes

    }

    private var analyticsParams: HashMap<String, Any?>? = null

    private var customPincodeOptions: CustomPincodeDeliveryOptions? = null

    private var pdpCustomizableFlag: Boolean? = null

    /**
     * Works on customPincodeOptions, not pincodeDeliveryOptions, and does nothing while
     * deliveryDetailsPos equals 0.
     */
    fun updateDeliveryDetails2(
        deliveryDetails: DeliveryDetailsString?,
    ): ArrayList<PdViewType>? {
        deliveryDetails?.let {
            if ((deliveryDetailsPos != initialCount) && (customPincodeOptions != null) && (viewTypes != null) && ((viewTypes?.size ?: 0) > deliveryDetailsPos)) {
                AppUtils.ignoreTrackingEventAlt("Robin_ProductDetails--->", "Unique deliveryDetailsPos :  $deliveryDetailsPos")
                viewTypes?.removeAt(deliveryDetailsPos)
                // When isAvailable is true, the last Store option takes the new texts, or a Store
                // option is appended when none exists. Otherwise the row goes back unchanged.
                if (it.isAvailable == true && customPincodeOptions?.deliveryOptions != null) {
                    if ((customPincodeOptions?.deliveryOptions?.size ?: 0) > 0) {
                        // Index of the existing "Store" option, negative when there is none
                        var storeIndex = unsetPosition
                        customPincodeOptions?.deliveryOptions!!.indices.forEach { index ->
                            if (customPincodeOptions?.deliveryOptions?.get(index) != null) {
                                if (AppUtils.isNotBlank(customPincodeOptions?.deliveryOptions?.get(index)?.type)) {
                                    if (customPincodeOptions?.deliveryOptions?.get(index)?.type == "Store") {
                                        storeIndex = index
                                    }
                                }
                            }
                        }
                        if (storeIndex >= 0) {
                            customPincodeOptions?.deliveryOptions?.get(storeIndex)?.title =
                                it.title
                            customPincodeOptions?.deliveryOptions?.get(storeIndex)?.subTitle =
                                it.subTitle
                            customPincodeOptions?.deliveryOptions?.get(storeIndex)?.ctaText =
                                it.ctaText
                        } else {
                            customPincodeOptions?.deliveryOptions?.add(
                                DeliveryOptions(
                                    type = "Store",
                                    url = "",
                                    title = it.title,
                                    subTitle = it.subTitle,
                                    ctaText = it.ctaText,
                                )
                            )
                        }
                    }
                }
                viewTypes?.add(
                    deliveryDetailsPos, PdViewType.DeliveryDetails(customPincodeOptions!!)
                )
            }
        }
        // A null deliveryDetails returns the current list untouched, and that list may itself be null.
        return viewTypes
    }

    /**
     * Logs trackProductViewEvent with the shared parameters only.
     */
    fun sendProductViewEvent() {
        val params: HashMap<String, Any?> = HashMap<String, Any?>()
        getAnalyticsParams()?.let {
            params.putAll(it)
        }
        logEvent.trackProductViewEvent(params)
    }

    /**
     * Refreshes the customise sheet's price and delivery text from topWidgetModel after delivery
     * data has changed. edd wins over shippingDate, and "" is used when both are blank.
     */
    fun updateCustomizeText() {
        topWidgetModel!!.price.let {price->
            var deliveryDate = ""
            if (AppUtils.isNotBlank(topWidgetModel?.edd)) {
                "Delivery by ${topWidgetModel?.edd.toString()}".let {
                    deliveryDate = it
                }
            } else if (AppUtils.isNotBlank(topWidgetModel?.shippingDate)) {
                "Ships by ${topWidgetModel?.shippingDate.toString()}".let {
                    deliveryDate = it
                }
            }
            customizeData?.customizeSettingModel?.price = price
            customizeData?.customizeSettingModel?.deliveryDate = deliveryDate
            // Edits the row at notifyMeWidgetIndex only when that row is a ProductCustomize, which
            // changes that row's model in place.
            if (notifyMeWidgetIndex != initialCount) {
                if (viewTypes != null && (viewTypes?.size ?: 0) > notifyMeWidgetIndex) {
                    if (viewTypes?.get(notifyMeWidgetIndex) is PdViewType.ProductCustomize) {
                        if (viewTypes != null) {
                            (viewTypes!![notifyMeWidgetIndex] as PdViewType.ProductCustomize).items?.customizeSettingModel?.price =
                                price
                            (viewTypes!![notifyMeWidgetIndex] as PdViewType.ProductCustomize).items?.customizeSettingModel?.deliveryDate =
                                deliveryDate
                        }
                    }
                }
            }

        }
    }

    /**
     * Builds a new map on every call and stores it in analyticsParams, which getCardsData returns.
     * Product values are the ones the last build and response left in the fields.
     */
    fun getAnalyticsParams(): HashMap<String, Any?>? {

        analyticsParams = HashMap<String, Any?>()
        // Guest users send "NA" for every identity field. Registered users send repository values,
        // the email going under email, id and userId.
        if (AppUtils.isZeroConfigValue()) {
            analyticsParams?.put("PDP_Login", "GuestUser")
            analyticsParams?.put("PhoneNumber", "NA")
            analyticsParams?.put("email", "NA")
            analyticsParams?.put("firstName", "NA")
            analyticsParams?.put("id", "NA")
            analyticsParams?.put("lastName", "NA")
            analyticsParams?.put("name", "NA")
            analyticsParams?.put("userId", "NA")
        } else {
            analyticsParams?.put("PDP_Login", "RegisteredUser")
            analyticsParams?.put("PhoneNumber", NewPdRepository.getContactNo())
            analyticsParams?.put("email", NewPdRepository.getEmail())
            analyticsParams?.put("firstName", NewPdRepository.getPaymentMethod())
            analyticsParams?.put("id", NewPdRepository.getEmail())
            analyticsParams?.put("lastName", NewPdRepository.getCurrency())
            analyticsParams?.put("name", NewPdRepository.getShippingMethod())
            analyticsParams?.put("userId", NewPdRepository.getEmail())
        }
        val engravingFlag = if (engravingAvailable == true) "Yes" else "No"
        val emiFlag = if(emiAvailable == true) "Yes" else "No"
        val tahFlag = if(eligible == true) "Yes" else "No"
        // This follows tahFlag: "yes" when eligible is true, otherwise "No".
        val tahFlagDisplayed = if(eligible == true) "yes" else "No"
        // The pincode, days and stock keys are added only while a pincode is saved. Null days or
        // stock are skipped even then.
        if (hasDeliveryPincode()) {
            analyticsParams?.put("Pincode", NewPdRepository.getPincode())
            daysToDelivery?.let { analyticsParams?.put("Days_To_Delivery", it) }
            deliveryStockCount?.let { analyticsParams?.put("Hours_To_Delivery", it) }
        }

        val liveFlag = if (tahLive == true) "Yes" else "No"

        analyticsParams?.put("PDP_Name", productName)
        analyticsParams?.put("PDP_Price", productPrice)
        Log.d("kiran","PDP_Price ---> $productPrice")
        analyticsParams?.put("Master_SKU", masterSku)
        analyticsParams?.put("PDP_BaseSKU", masterSku)
        analyticsParams?.put("PDP_Currency", NewPdRepository.getDeviceIdValue())
        // edd wins and shippingDate is the fallback, so the key is null only when both are
        // missing.
        analyticsParams?.put(
            "PDP_DeliveryDate",
            topWidgetModel?.edd ?: topWidgetModel?.shippingDate
        )
        // selectedOptions is lateinit and must be assigned before this runs, or the read throws
        // UninitializedPropertyAccessException.
        analyticsParams?.put("PDP_DiamondQuality", selectedOptions.get("diamond") ?: "NA")
        analyticsParams?.put("PDP_LIVE", liveFlag)
        // One material is sent as a string and several as a list. ["Gold"] sends "Gold", ["Gold",
        // "Diamond"] sends the list, and an empty list sends "NA".
        if (materials != null && materials!!.size > 0) {
            if (materials?.size == 1) {
                analyticsParams?.put("PDP_Material", materials?.get(0))
            } else {
                analyticsParams?.put("PDP_Material", materials)
            }
        } else {
            analyticsParams?.put("PDP_Material", "NA")
        }

        if ((productStates?.size ?: 0) > 0) {
            analyticsParams?.put("PDP_ProductState", productStates)
        } else {
            analyticsParams?.put("PDP_ProductState", "NA")

        }
        analyticsParams?.put("PDP_Metal", metalName)
        analyticsParams?.put("PDP_MetalPurity", metalPurity?: "NA")
        analyticsParams?.put("PDP_OfferPresent", offerPresent)
        analyticsParams?.put("PDP_OfferPrice", offerPrice)
        Log.d("kiran","PDP_offerPrice ---> $offerPrice")
        analyticsParams?.put("PDP_PincodeAvailable", getPincodeAvailableText())
        analyticsParams?.put("PDP_ProductCategory", overviewCategory)
        analyticsParams?.put("PDP_ProductType", productTypeName)
        analyticsParams?.put("PDP_SKU", masterSku)
        analyticsParams?.put("PDP_Size",selectedOptions.get("size" )?:"NA")
        analyticsParams?.put("PDP_TAHAvailable", tahFlag)
        analyticsParams?.put("PDP_TAHCTADisplayed", tahFlagDisplayed)
        analyticsParams?.put("PDP_RTS",rtsFlag)
        analyticsParams?.put("Platform", "Android")
        // Both SW_FlagType and Country receive the repository's guest wishlist id.
        analyticsParams?.put("SW_FlagType",NewPdRepository.getGuestWishlistId())
        analyticsParams?.put("Country",NewPdRepository.getGuestWishlistId())
        analyticsParams?.put("PDP_EngravingAvailable", engravingFlag)
        analyticsParams?.put("PDP_OfferText", offerText)
        analyticsParams?.put("PDP_Rating", productRating)
        analyticsParams?.put("PDP_Review", reviewsPresentFlag)
        analyticsParams?.put("PDP_NumberOfReviews", reviewCount)
        analyticsParams?.put("PDP_OnlineAvailable", "Yes")
        analyticsParams?.put("PDP_EMIAvailability", emiFlag)
        analyticsParams?.put("PDP_CollectionName", collectionName)
        // Only a true xclusiveApplicable gives "Yes". False and null give "No".
        if (xclusiveApplicable == true) {
            analyticsParams?.put("PDP_XCLWidgetDisplayed", "Yes")
        } else {
            analyticsParams?.put("PDP_XCLWidgetDisplayed", "No")
        }
        return analyticsParams
    }

    /**
     * Logs trackWishlistEvent with the shared parameters.
     */
    fun sendWishlistEvent() {
        val params: HashMap<String, Any?> = HashMap<String, Any?>()
        getAnalyticsParams()?.let {
            params.putAll(it)
        }
        logEvent.trackWishlistEvent(params)
    }

    /**
     * Logs trackShareEvent with the shared parameters.
     */
    fun sendShareEvent() {
        val params: HashMap<String, Any?> = HashMap<String, Any?>()
        getAnalyticsParams()?.let {
            params.putAll(it)
        }
        logEvent.trackShareEvent(params)
    }

    fun updateSimilarProducts(model: SimilarItemModel?): ArrayList<PdViewType>? {
        model?.let {
            // Replacement happens only when there is at least one product and similarProductsPos is a
            // set index (not 0) inside the list. The row is swapped in place, so the list size is
            // unchanged.
            if ((it.products != null) && ((it.products?.size ?: 0) > 0) && (similarProductsPos != initialCount) && (viewTypes != null) && ((viewTypes?.size ?: 0) > similarProductsPos)) {
                if (similarProductsPos >= 0 && similarProductsPos < (viewTypes?.size ?: 0)) {
                    viewTypes?.removeAt(similarProductsPos)
                    viewTypes?.add(similarProductsPos, PdViewType.SimilarProducts(it))
                }
            }
        }
        return viewTypes
    }

    /**
     * Set by setLargeScreen. trackPageView sends "Desktop" or "Mobile" from it.
     */
    var isDesktopLayout = false

    /**
     * The screen's row list. buildViewItems replaces it, while the insert, update and remove
     * methods edit it in place and return the same reference.
     */
    var viewTypes: ArrayList<PdViewType>? = null

    /**
     * Sent to the repository by the savePincode overload that takes no argument.
     */
    var pincode = ""

    /**
     * Acts as the "not set" value for storeCardsPos and similarProductsPos; updateStoreCard does nothing
     * while storeCardsPos still equals it.
     */
    private val initialCount = 0

    /**
     * The index of the last video in the slider, set by buildProductOverview and
     * setCurrentVideoPosition. getCartCount and getVideoPosition return it.
     */
    private var videoPosition = 0

    /**
     * The viewTypes index of the similar_products row. The value 0 counts as not set for
     * updateSimilarProducts.
     */
    var similarProductsPos = initialCount

    var cartCount2 = 0

    /**
     * The store row's viewTypes index, returned by getItemCount and getStoreCardsPosition.
     */
    private var storeCardsPos = initialCount

    /**
     * engravingWidgetIndex, productDetailsWidgetIndex and notifyMeWidgetIndex hold indexes into
     * the widget list. reviewsPos holds a viewTypes index.
     */
    var engravingWidgetIndex: Int = 0

    var productDetailsWidgetIndex: Int = 0

    var reviewsPos: Int = 0

    var notifyMeWidgetIndex: Int = 0

    private var customised: Boolean? = false

    /**
     * Set by buildPincodeDeliveryOptions, with 1 when missing, and set to -1 by reset. It becomes
     * the store cards' showCount.
     */
    var deliveryOptionCount = 0

    /**
     * Becomes true only from an overview with isReviewsPresent true, and never goes back to false.
     * hasReviews returns it.
     */
    var reviewsPresent: Boolean? = false

    /** Analytics tracking calls. */
    fun trackPdpImpression() {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        logEvent.trackPdpImpression(params)
    }

    fun trackEngravingTextBox(text: String?) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["PDP_EngravingTextBox"] = text
        logEvent.trackEngravingTextBox(params)
    }

    /** Update store card in viewTypes list. */
    fun updateStoreCard(model: StoreInfoModel?): ArrayList<PdViewType>? {
        // The card is replaced only when a model is given and storeCardsPos has moved off
        // initialCount.
        if (model != null && storeCardsPos != initialCount) {
            // The index must already exist. With 5 rows and storeCardsPos 3, row 3 is replaced; with 3
            // rows nothing changes.
            if (viewTypes != null && viewTypes!!.size > storeCardsPos) {
                AppUtils.ignoreTrackingEventAlt("Rowan_ProductDetails--->", "storeCardPos :  $storeCardsPos")
                viewTypes?.removeAt(storeCardsPos)
                // Rebuilt as a visible card with the title kept from the last build.
                viewTypes?.add(storeCardsPos, PdViewType.StoreCards(toStoreCardModel(true, storeCardsTitle, model)))
            }
        }
        return viewTypes
    }

    /**
     * The widget's name goes in as the first argument, next to the repository's payment token and
     * device id.
     */
    private fun createNotifyMeModel(email: String?): CustomNotifyMeModel {
        return CustomNotifyMeModel(email, getBrandName(), getDeviceId())
    }

    /**
     * Passes masterSku as it stands at this point, so the overview has to come earlier in the
     * widget list for the SKU to be current.
     */
    private fun createProductDescWidget(details: ArrayList<ProductDetails?>?): CustomProductDescWidget {
        return CustomProductDescWidget(masterSku, details)
    }

    private fun getConfidenceCalloutText(it: ConfidenceCallout?) = it?.image

    private fun getTanishiqBannerText(it: TanishiqBanner?) = it?.image

    /**
     * The check is case-sensitive. "video/mp4" is kept as it is, while "VIDEO" and null become
     * "image".
     */
    private fun resolveMediaType(type: String?) = if (AppUtils.hasText(type) && type?.contains("video") == true) type else "image"

    fun trackAddToCartClick() {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        logEvent.trackAddToCartClick(params)
    }

    /**
     * Saves the new pincode and then clears the repository's user data.
     */
    fun savePincode(code: String?) {
        AppPreferences.getInstance()?.replacePincode(code)
        NewPdRepository.clearUserData()
    }

    fun trackBuyNowClick() {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        logEvent.trackBuyNowClick(params)
    }

    /**
     * Master_SKU is set after the shared map is copied, so this value replaces the shared one.
     */
    fun trackSimilarItemClick(sku: String?, index: Int) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["SimilarItemIndex"] = index
        params["PDP_SKUInSimilarWidget"] = sku
        params["Master_SKU"] = masterSku
        logEvent.trackSimilarItemClick(params)
    }

    fun trackStoreSelect(store: String?) {
        val params = HashMap<String, Any?>()
        params["PDP_StoreName"] = store
        getAnalyticsParams()?.let { params.putAll(it) }
        logEvent.trackStoreSelect(params)
    }

    fun trackStoreView(name: String?) {
        val params = HashMap<String, Any?>()
        params["PDP_StoreName"] = name
        getAnalyticsParams()?.let { params.putAll(it) }
        logEvent.trackStoreView(params)
    }

    /**
     * Logs the 1-based slider position.
     */
    fun trackSliderPosition(pos: Int) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["Position"] = pos + 1
        logEvent.trackPosition2(params)
    }

    fun trackVideoDuration(totalDuration: Long, dropOffDuration: Long) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        Log.d("avery","total duration view model----> $totalDuration")
        Log.d("avery","dropOff duration view model----> $dropOffDuration")
        params["TotalVideoDuration"] = totalDuration
        params["DropOffDuration"] = dropOffDuration
        logEvent.trackVideoDuration(params)
    }

    fun trackScreenTime(time: String?) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["PDP_ProductDetailsScreenTime"] = time
        logEvent.trackScreenTime(params)
    }

    /**
     * The page-view keys are put first. The shared map adds its own keys after them and would
     * replace any key with the same name.
     */
    fun trackPageView() {
        val params = HashMap<String, Any?>()
        params["Device type"] = if (isDesktopLayout) "Desktop" else "Mobile"
        params["Login Type"] = if (AppUtils.isZeroConfigValue()) "Guest User" else "Registered User"
        params["PincodeAvailable"] = getPincodeAvailableText()
        params["SW_PageType"] = "PDP"
        params["SKU"] = masterSku
        params["ProductName"] = productName
        getAnalyticsParams()?.let { params.putAll(it) }
        logEvent.trackPageView(params)
    }

    fun trackEngravingSelect(text: String?, font: String?) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["PDP_EngravingText"] = text
        params["PDP_EngravingFont"] = font
        logEvent.trackEngravingSelect(params)
    }

    fun trackCustomizeOpen() {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        logEvent.trackCustomizeOpen(params)
    }

    fun trackEngravingSave(text: String?, font: String?) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["PDP_EngravingText"] = text
        params["PDP_EngravingFont"] = font
        logEvent.trackEngravingSave(params)
    }

    fun trackCustomizeClose() {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        logEvent.trackCustomizeClose(params)
    }

    private fun createCustomEngraving(selectedLetter: String?, engravingItem: ProductEngraving?): CustomProductEngraving {
        return CustomProductEngraving(selectedLetter, engravingItem)
    }

    /**
     * The repository's locale code. "en_IN" selects the tax check box and the delivery options'
     * locale flag.
     */
    fun currentLocale() = NewPdRepository.getLocaleCode()

    fun getSimilarItemsPosition() = moreProductPos

    /**
     * Sends the product id and page size and shows no Loading state. Failures go through
     * handleFailure.
     */
    fun getMoreProducts() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val productId = getProductId()
                val sizeLabel = getSizeLabel()
                val response = NewPdRepository.getMoreProductParaAPI(productId, sizeLabel)
                handleMoreProductsResponse(response)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    /**
     * Returns the repository's payment token, which saveBrandName writes.
     */
    fun getBrandName() = NewPdRepository.getPaymentToken()

    fun getCustomizeCount() = notifyMeItemPos

    fun getDeviceId() = NewPdRepository.getDeviceId()

    fun getSelectedFont() = finalPriceText

    fun getCustomizeData() = customizeData

    /**
     * False only when the repository's cart id is exactly "0".
     */
    fun isStockAvailable(): Boolean = NewPdRepository.getCartId() != "0"

    fun getInStockFlag() = customised

    fun getCustomizableFlag() = customizableFlag

    /**
     * Starts the page load. The size is sent as "" when null, and the result goes through
     * handleProductResponse, which builds all rows.
     */
    fun getProductDetailsInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                val productId = getProductId()
                val sizeLabel = getSizeLabel()
                val response = NewPdRepository.getPdVariants(productId, sizeLabel.nullToEmpty())
                handleProductResponse(response)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    /**
     * A null or blank pincode counts as none. Store cards, analytics and the delivery path all
     * depend on this.
     */
    fun hasDeliveryPincode(): Boolean = AppUtils.hasText(NewPdRepository.getPincode())

    fun getMaxQuantity() = productDetailsWidgetIndex

    /** The overview's share text, kept in shareText by buildProductOverview. */
    fun getShareText() = shareText

    fun getPincodeAvailableText(): String {
        return if (hasDeliveryPincode()) "Yes" else "No"
    }

    fun hasReviews() = reviewsPresent

    /**
     * Sends the product id, page size and attributeValues. A 424 response resets the stored cart
     * id to "0".
     */
    fun addToCart() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val productId = getProductId()
                val sizeLabel = getSizeLabel()
                val attributeValues = getAttributeValues()
                val response = NewPdRepository.updateCart(
                    productId,
                    sizeLabel,
                    attributeValues
                )
                handleAddToCartResponse(response)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    fun getFirstImageUrl() = firstImageUrl

    private var _events = MutableSharedFlow<ProductDetailsState>()

    /** The sku that readArguments and setProductSku store: loadProduct and the fetches below read it when they run. */
    private var productId: String
        /**
         * The renamed accessors keep the property's JVM methods from clashing with the
         * getProductId function declared below.
         */
        @JvmName("skuAsProductId") get() = productSku.orEmpty()
        @JvmName("setSkuAsProductId") set(value) { productSku = value }

    /**
     * Saves the current product id through the repository's saveSessionId.
     */
    fun loadProduct() {
        NewPdRepository.saveSessionId(productId)
    }

    fun getUiState(): SharedFlow<ProductDetailsState> = events

    private var selectedVariantKey: String? = null

    private var cartToken: String? = null

    private var wishlistToken: String? = null

    /** The page's size: readArguments and the customisation's size section keep it in pageSizeLabel. */
    private val sizeLabel: String? @JvmName("sizeFromPageSizeLabel") get() = pageSizeLabel

    private var selectedSize2: Int = 0

    fun getProductId() = productId

    /**
     * Writes productSku, which every later fetch reads as the product id.
     */
    fun setProductId(productId: String) {
        this.productId = productId
    }

    private var returnable: Boolean? = null

    fun getRtsFlag(): String? = rtsFlag

    fun getCategoryName(): String? = productTypeName

    fun getDeliveryCity(): String? = deliveryCity

    fun getEligible(): Boolean? = eligible

    fun getCartToken(): String? = cartToken

    fun getWishlistToken(): String? = wishlistToken

    fun getCartCount(): Int = videoPosition

    fun getMoreProductPos(): Int = moreProductPos

    /**
     * Uses the guest cart id call, and a successful non-blank result is stored as the customer id.
     */
    fun createWishlistId() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                handleCreateWishlistIdResponse(NewPdRepository.fetchGuestCartId())
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    /**
     * Sends the product id to the repository call and then emits RemoveWishlistItemSuccess or a
     * failure.
     */
    fun deleteWishlistItem() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                val data = NewPdRepository.isTahWlEnabledNew(getProductId())
                handleDeleteWishlistItemResponse(data)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    /**
     * Stores nothing when no preferences instance exists yet.
     */
    fun updateWishlistItems(inventoryIds: ArrayList<Int>) {
        AppPreferences.getExistingInstance()?.setStoreListingInventoryIds(inventoryIds)
    }

    fun updateCartToken(token: String) {
        NewPdRepository.setCartId(token)
    }

    /**
     * Shows Loading, then emits CreateCartIdSuccess or a failure.
     */
    fun createCartId() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                handleCreateCartIdResponse(NewPdRepository.getNewCartId())
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    fun getItemCount() = storeCardsPos

    /**
     * Adds the current product through the repository's addSession call and emits
     * AddToTahCartSuccess or a failure.
     */
    fun addToTahCart() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                val data = NewPdRepository.addSession(getProductId())
                handleAddToTahCartResponse(data)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    /**
     * Sends the product id to getCartInfoByUser and emits CreateTahCartIdSuccess or a failure.
     */
    fun createTahCartId() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                val data = NewPdRepository.getCartInfoByUser(getProductId())
                handleCreateTahCartIdResponse(data)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    fun getAttributeCounts(): HashMap<String, Int>? = attributeCounts

    fun getSimilarItemModel(): SimilarItemModel? = similarItems

    fun getSelectedSize2(): Int = selectedSize2

    fun setReturnable(returnable: Boolean?) {
        this.returnable = returnable
    }

    /**
     * Shows no Loading state, and a failed response emits nothing, while an exception goes through
     * handleFailure.
     */
    fun getSimilarItemDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data =
                    NewPdRepository
                        .getSimilarItems(getProductId(), getSizeLabel())
                handleSimilarItemsResponse(data)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }

    fun saveBrandName(brandName: String) {
        NewPdRepository.setPaymentToken(brandName)
    }

    fun getSizeLabel(): String? = sizeLabel

    fun saveCartItem(DeviceId: String) {
        NewPdRepository.setDeviceId(DeviceId)
    }

    /**
     * Overwrites the flag that the delivery widget path also sets.
     */
    fun setDeliveryAvailable(deliveryAvailable: Boolean?) {
        this.deliveryAvailable = deliveryAvailable
    }

    /**
     * Stored in customizableFlag, which getCustomizableFlag returns.
     */
    fun setPriceLocked(priceLocked: Boolean?) {
        this.customizableFlag = priceLocked
    }

    /**
     * Stored in customised, which getInStockFlag returns.
     */
    fun setCustomised(customised: Boolean?) {
        this.customised = customised
    }

    fun getIsInStockStatus(): Boolean? = inStock

    /**
     * True whenever the repository holds any session id.
     */
    fun hasTah(): Boolean = NewPdRepository.getSessionId() != null

    private var materialMap = HashMap<String, ArrayList<String>>()

    private var detailsMap = HashMap<String, Any>()

    private var customOptions = HashMap<String, OptionsData>()

    var selectedIndex = 0

    var selectedIndex2 = 0

    var scrollPosition = 0

    private var totalCount = 0

    private var selectedSku: String = ""

    private var isEngravableProduct: Boolean? = false

    private var productTitle: String? = null

    /**
     * Replaced by a non-blank store popup note in toStoreCardModel and returned by getTahMessage.
     */
    var productSubtitle: String = ""

    var itemCount2 = 0

    var isBranded: Boolean? = false

    /**
     * Set from a non-blank overview offer text and sent as PDP_OfferText.
     */
    var offerText: String = ""

    /**
     * Set from a non-blank finalPrice. The store button event parses it, and getFinalPrice and
     * getSelectedFont return it.
     */
    var finalPriceText: String = ""

    private var infoText: String? = null

    private var labelText: String? = null

    private var noteText: String? = null

    private var badgeText: String? = null

    private var linkText: String? = null

    private var footerText: String? = null

    private var isFeatureEnabled: Boolean? = null

    fun setLargeScreen(largeScreen: Boolean) {
        this.isDesktopLayout = largeScreen
    }

    /**
     * Returns the map from the latest getAnalyticsParams call, or null before the first one.
     */
    fun getCardsData(): HashMap<String, Any?>? {
        return analyticsParams
    }

    /**
     * fetchStoreCards, fetchStoreCardsAndPincodeFeatures and getEdd all send the same request.
     * They differ only in the handler, which stores the result in pincodeFeatures, storeFeatures
     * or fallbackStoreFeatures.
     */
    fun fetchStoreCards(serviceCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = NewPdRepository.getStoreCardsAndPincodeApi(
                    productId, sizeLabel, serviceCode
                )
                handlePincodeFeaturesResponse(result)
            } catch (exception: Exception) {
                handleFailure(exception)
            }
        }
    }

    /**
     * Its handler also replaces storeFeatures, which changes the overview and delivery rows of the
     * next build.
     */
    fun fetchStoreCardsAndPincodeFeatures(serviceCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = NewPdRepository.getStoreCardsAndPincodeApi(
                    productId, sizeLabel, serviceCode
                )
                handleStoreCardsResponse(result)
            } catch (exception: Exception) {
                handleFailure(exception)
            }
        }

    }

    /**
     * Emits Loading from its own coroutine, so its order relative to the caller's later emissions
     * is not fixed.
     */
    fun showLoadingState() {
        viewModelScope.launch(Dispatchers.IO) {
            eventFlow.emit(ProductDetailsState.Loading)
        }

    }

    fun getDetailsMap(): HashMap<String, Any> {
        return detailsMap
    }

    fun getStoreCardsAndPincodeFeatures(): StoreCardsAndPincodeFeatuesModel? {
        return pincodeFeatures
    }

    fun getTahMessage() = productSubtitle

    /**
     * Sends the pincode field, "" unless it was set, through the repository's setSessionId.
     */
    fun savePincode() {
        NewPdRepository.setSessionId(pincode)
    }

    fun getOptionValues(): HashMap<String, ArrayList<String>> {
        return materialMap
    }

    fun fetchTahLiveData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                val result = NewPdRepository.getTahLive()
                handleTahLiveDataResponse(result)
            } catch (exception: Exception) {
                handleFailure(exception)
            }
        }
    }

    fun getTopWidgetModel() = topWidgetModel

    /**
     * A null repository value becomes "".
     */
    fun getSessionToken(): String = NewPdRepository.getDeviceIdValue().nullToEmpty()

    fun setPincodeValue(pincode: String) {
        NewPdRepository.setRegion(pincode)
    }

    fun getSelectedSku() = selectedSku

    /**
     * Returns the 0 that counts as not set for the store and similar rows.
     */
    fun getInitialCount() = initialCount

    fun getProductTitle() = productTitle

    fun getEdd(serviceCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = NewPdRepository.getStoreCardsAndPincodeApi(
                    productId, sizeLabel, serviceCode
                )
                handleEddResponse(result)
            } catch (exception: Exception) {
                handleFailure(exception)
            }
        }
    }

    fun getAttributeValues(): HashMap<String, String> {
        return attributeValues
    }

    fun getTotalCount() = totalCount

    // What the product page reads: the values the analytics and the store button event send,
    // and the row index each widget type was built at.
    fun getProductName() = productName

    fun getDisplaySku() = masterSku

    fun getCurrency(): String = CommonUtils.getCurrency(getApplication())

    fun getFinalPrice() = finalPriceText

    fun getProductSku() = productSku

    /**
     * Returns -1, the value reset gives to every position.
     */
    fun getInvalidPosition() = positionNotSet

    fun getDeliveryPosition() = deliveryDetailsPos

    fun getStoreCardsPosition() = storeCardsPos

    fun getReviewsPosition() = reviewsPos

    /**
     * Returns a widget-list index, which differs from the row index when earlier widgets added no
     * row.
     */
    fun getSpecificationsPosition() = productDetailsWidgetIndex

    fun getImageSliderPosition() = imageSliderPos

    fun getVideoPosition() = videoPosition

    fun getNotifyPosition() = notifyMeItemPos

    // State the product page hands over
    private var productUrlKey: String? = null

    private var needHandshake: Boolean? = null

    private var needPincode: Boolean? = null

    private var notifyEmail: String? = null

    private var notifyPhone: String? = null

    private var notifyMeEnabled = false

    private var tahLiveBannerVisible = false

    private var tahLiveShown: String? = null

    private var tahLiveTime: String? = null

    private var priceBreakupTime: String? = null

    private var engraveFilterName: String? = null

    private var engraveFilterCode: String? = null

    fun setProductSku(sku: String?) { productSku = sku }

    /** The customise sheet's chosen size comes here (onVariantSelected's urlKey): the page loads at it. */
    fun setProductUrlKey(urlKey: String) { productUrlKey = urlKey; if (urlKey.isNotBlank()) pageSizeLabel = urlKey }

    /**
     * Returns the url key last passed to setProductUrlKey.
     */
    fun getProductImageUrls() = productUrlKey

    /** Whether the app's wishlist (the skus it keeps, as the listing's hearts read them) holds this design. */
    fun isWishlisted() = isSkuInRegion()

    /**
     * Saves productSku through saveSessionId, while markRemovedFromWishlist writes it through
     * setSessionId.
     */
    fun markWishlisted() = NewPdRepository.saveSessionId(productSku)

    fun markRemovedFromWishlist() = NewPdRepository.setSessionId(productSku)

    fun setTahCartId(sessionId: String?) = NewPdRepository.setRegion(sessionId)

    fun isEngravable() = isEngraveAvailable

    fun isEngravingMandatory() = isEngravableProduct

    // The address of the contact-us widget's "email" entry, null when the page has none.
    fun getSupportEmail() = viewTypes?.filterIsInstance<PdViewType.ContactUs>()?.firstOrNull()
        ?.items?.contactUsItem?.firstOrNull { it.type == "email" }?.title

    fun isTahLiveEnabled() = tahLive

    fun getDeliveryTitle() = deliveryTitle

    /**
     * Returns -1 both when there is no list and when no price breakup row exists.
     */
    fun getPriceBreakupPosition() = viewTypes?.indexOfFirst { it is PdViewType.priceBreakup } ?: positionNotSet

    fun setCurrentVideoPosition(position: Int) { videoPosition = position }

    fun setNeedHandshake(value: Boolean?) { needHandshake = value }

    fun setNeedPincode(value: Boolean?) { needPincode = value }

    fun setNotifyEmail(email: String?) { notifyEmail = email }

    fun setNotifyPhone(phone: String?) { notifyPhone = phone }

    /**
     * Writes inStock, which decides whether the next build adds the notify row.
     */
    fun setNotifyMeEnabled(enabled: Boolean) { inStock = enabled }

    fun setTahLiveBannerVisible(visible: Boolean) { tahLiveBannerVisible = visible }

    fun setTahLiveShown(shown: String?) { tahLiveShown = shown }

    fun setTahLiveTime(time: String?) { tahLiveTime = time }

    fun setPriceBreakupTime(time: String?) { priceBreakupTime = time }

    /**
     * Stores the engraving filter's name and code together.
     */
    fun setEngraveFilter(name: String?, code: String?) {
        engraveFilterName = name
        engraveFilterCode = code
    }
}
