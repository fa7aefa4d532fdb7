package com.symelix.android.mvvm.newpd.viewModel

import android.app.Application
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.ProductDetailsState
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

class NewProductDetailsViewModel(application: Application) : BaseViewModel2(application) {

    private var isLoading = false
    private var storeFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var pincodeFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var fallbackStoreFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var pincodeDeliveryOptions: CustomPincodeDeliveryOptions? = null
    private var moreProducts: MoreProductsModel? = null
    private var similarItems: SimilarItemModel? = null
    private var daysToDelivery: Int? = null
    private var customizeData: PDCustomizeDataModel? = null
    private var deliveryStockCount: Int? = null
    private var analyticsParams: HashMap<String, Any>? = null
    private var attributeCounts: HashMap<String, Int>? = null
    private var materialMap: HashMap<String, ArrayList<String>>? = null
    private var detailsMap: HashMap<String, Any>? = null
    private var viewTypes: ArrayList<PdViewType>? = null

    private var customOptions: HashMap<String, OptionsData>? = null
    private var customConfig: CustomConfigData? = null

    /**
     * With no replay and no buffer, emit suspends until every current collector takes the event.
     * An event emitted while nothing collects is dropped, so the screen must be collecting before
     * the loads start.
     */
    private var eventFlow = MutableSharedFlow<ProductDetailsState>()
    val events: SharedFlow<ProductDetailsState> = eventFlow.asSharedFlow()

    private var pincode: String = ""

    /**
     * -5 marks a count or position that has not been set yet. Every counter below starts at this
     * same value.
     */
    private val unsetPosition = -5
    private var cartCount = -5
    private var wishlistCount = -5
    private var cartCount2 = -5
    private var deliveryDetailsPos = -5
    private var itemCount = -5
    private var moreProductPos = -5
    private var customizeCount = -5
    private var deliveryDaysMin = -5
    private var deliveryDaysMax = -5
    private var bannerPos = -5
    private var engravingCount = -5

    private var selectedTab: String = ""
    private var deliveryAvailable: Boolean? = false
    private var deliveryTitle: String? = "Delivery Details"
    private var contactMessage: String? = "Contact us for further assistances"

    private var productName: String? = ""
    private var masterSku: String? = ""

    private var pendingLabel: String? = ""
    private var emiAvailable: Boolean? = false
    private var eligible: Boolean? = false

    private var gift: Boolean? = false
    private var topWidgetModel = ProductDetailsTopWidgetModel("", "", "", "", "")

    private var deliveryEstimate: String? = ""
    private var deliveryMessage: String? = ""
    private var deliveryCity: String? = ""
    private var inStock: Boolean? = false
    private var deliveryPartner: String? = ""
    private var customised: Boolean? = false
    private var engravingAvailable: Boolean? = false
    private var customizableFlag: Boolean? = false

    private val attributeValues: HashMap<String, String> = HashMap()

    /**
     * Placeholder shown until delivery details for a pincode are loaded.
     */
    private var eddDate: String? = "Enter your pincode to see delivery details"
    private var productSubtitle: String? = "Enter your pincode to see near stores."

    /**
     * Starts at 1 to match the fallback used when delivery details lack a count.
     */
    private var deliveryOptionCount = 1
    private var inStock2: Boolean? = false
    private var pincodeFeatures2 = HashMap<String, String>()
    private var eddMessage: String? = "No"
    private var offerText: String? = "NA"
    private var metalType: String? = "NA"
    private var deliveryNote: String? = "0"
    private var caratWeight: String? = "NA"
    private var clarity: String? = "NA"
    private var isEngravable = "No"
    private var brand: String? = "NA"
    private var categoryName: String? = "NA"
    private var categoryName2: String? = "Men"
    private var colorName: String? = "No"
    private var certificateNumber: String? = "NA"
    private var imageUrls: ArrayList<String> = ArrayList()
    private var productFeatures: ArrayList<String> = ArrayList()
    private var cartId: String? = "NA"
    private var metalPurity: String? = "NA"
    private var errorMessage5 = "NA"
    private var collectionName: String? = "NA"
    private var collectionSlug: String? = "NA"
    private var isOutOfStock: Boolean? = false

    /**
     * These titles live in the companion, so all instances share them. They are only read here.
     */
    companion object {
        private var similarProductsTitle: String = "Similar Products"
        private var productDetailsTitle: String = "Product Details"
        fun firstConstant(): String {
            return similarProductsTitle
        }
        fun secondConstant(): String {
            return productDetailsTitle
        }
    }

    /**
     * A failed response emits nothing and keeps the previous similarItems.
     */
    private suspend fun handleSimilarItemsResponse(response: Response<SimilarItemModel>) {
        if (response.isSuccessful) {
            similarItems = response.body()
            eventFlow.emit(ProductDetailsState.SimilarItemSuccess(similarItems))
        }
    }

    private suspend fun handleAddToCartResponse(response: Response<CartInfoModel>) {
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.AddToCartSuccess(response.body()))
        } else {
            // A 424 resets the stored cart id to "0" and emits Empty instead of a failure message.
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
            // This tracking call runs for every failed add, including the 424 case.
            AppUtils.ignoreTrackingEventAlt("Alex_WriteReview--->", "Add To Cart Failure : ")
        }
    }

    private suspend fun handleAddToTahCartResponse(response: Response<TahCartModel>) {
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

    private suspend fun handleAddToWishlistResponse(response: Response<ApiErrorResponse>) {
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

    private suspend fun handleDeleteWishlistItemResponse(response: Response<WishlistResult>) {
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
     * A failed response emits nothing and keeps the previous moreProducts.
     */
    private suspend fun handleMoreProductsResponse(response: Response<MoreProductsModel>) {
        if (response.isSuccessful) {
            moreProducts = response.body()
            eventFlow.emit(ProductDetailsState.MoreProductSuccess(moreProducts))
        }
    }

    private suspend fun handleTahLiveDataResponse(response: Response<TahLiveModel>) {
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.TahLiveSuccess(response.body()))
        } else {
            // Live availability is tracked as "No" before the failure event, so it is recorded
            // even if emitting suspends.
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

    private suspend fun handleStoreCardsResponse(response: Response<StoreCardsAndPincodeFeatuesModel>) {
        if (response.isSuccessful) {

            // pincodeFeatures is replaced only when the body has at least one store card. A
            // response with no cards keeps the earlier pincodeFeatures.
            if (response.body()?.storeCards?.cards != null && (response.body()?.storeCards?.cards?.size
                    ?: 0) > 0
            ) {
                pincodeFeatures = response.body()
            }
            // storeFeatures is set on every successful response, even when the body is null or has
            // no cards.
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
     * The bottom sheet takes productName as it is at call time, so productName must be set first.
     * Until then the bottom sheet gets an empty name.
     */
    private fun buildPriceBreakUp(
        priceBreakUpDetail : String?,
        priceBreakUpList : List<PriceBreakup>
    ) : CustomPriceBreakUp {

        val pdBottomsheetModel = PDPriceBreakupBottomsheetModel(productName, buildPriceBreakupItems(priceBreakUpList))
        return CustomPriceBreakUp(priceBreakUpDetail, pdBottomsheetModel)
    }

    private fun buildPincodeDeliveryOptions(deliveryDetailsString: DeliveryDetailsString?) : CustomPincodeDeliveryOptions {

        val deliveryOptionList = ArrayList<DeliveryOptions>()
        // With a null deliveryDetailsString these fields become null and lose their initial false
        // or empty defaults.
        deliveryMessage = deliveryDetailsString?.deliveryMessage
        eligible = deliveryDetailsString?.eligible
        gift = deliveryDetailsString?.gift
        emiAvailable = deliveryDetailsString?.emiAvailable

        topWidgetModel.edd = deliveryDetailsString?.edd
        // deliveryOptionCount falls back to 1 when the value or the whole details object is
        // missing.
        deliveryOptionCount = deliveryDetailsString?.deliveryOptionCount ?: 1
        daysToDelivery = deliveryDetailsString?.daysToDelivery
        deliveryStockCount = deliveryDetailsString?.deliveryStockCount

        // adding delivery message
        if (deliveryDetailsString?.isDeliveryAvailable == true) {
            deliveryOptionList.add(DeliveryOptions("Delivery", "", deliveryDetailsString.title, deliveryDetailsString.subTitle, deliveryDetailsString.ctaText))
        }

        // adding TAH message
        if (deliveryDetailsString?.eligible == true) {
            // Without tahStockCount the count starts at 5, and a missing customerId counts as 0.
            // For example, tahStockCount 4 and customerId 1 give 3, which replaces "<count>" in
            // tahCountText.
            val remainingStock = (deliveryDetailsString.tahStockCount ?: 5) -
                (NewPdRepository.customerId ?: 0)
            // A result of zero or below shows the fixed ready-cart text and appointment CTA
            // instead of a count.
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
        // True only for an exact "en_IN" match. It is null when currentLocale() returns null.
        val countryCodeEng = currentLocale()?.equals("en_IN")
        // The pincode is read from NewPdRepository, not from this class's own pincode field.
        return CustomPincodeDeliveryOptions(deliveryTitle, countryCodeEng, NewPdRepository.pincode, deliveryOptionList)

    }
}
