package com.symelix.android.mvvm.newpd.viewModel

import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.BaseProductModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.MoreProductsModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.NewCartIdModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.model.uimodel.CustomPincodeDeliveryOptions
import com.symelix.android.mvvm.newpd.model.uimodel.MoreItemModel
import com.symelix.android.mvvm.newpd.model.uimodel.MoreProductModel
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException
import retrofit2.Response

// This file shows part 4 of 9 of the NewProductDetailsViewModel class. It holds the
// analytics tracking calls, argument reading, the wishlist action and the handlers
// that turn API responses into state events. The members below are declared in the
// other parts and are used by this one:
//   fun buildViewItems(model: BaseProductModel): ArrayList<PdViewType>
//   fun logStoreButtonClick()
//   fun getAnalyticsParams(): HashMap<String, Any?>?
//   suspend fun onError(e: Exception)
//   suspend fun onWishlistResponse(response: Response<String>)
//   fun createWishlistId()
//   fun getProductId(): String
//   fun showLoadingState()
class NewProductDetailsViewModel(application: Application) : BaseViewModel2(application) {

    private var isLoading = false
    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event emitted while nobody collects is dropped.
     */
    private var eventFlow = MutableSharedFlow<ProductDetailsState>()
    private val events = eventFlow.asSharedFlow()
    private var productSku: String? = ""
    private var pendingPhone: String? = null
    private var pendingTag: String? = null
    private var pendingLabel: String? = null
    private var inStock: Boolean? = null
    private var deliveryPartner: String? = null
    private var customizableFlag: Boolean? = null
    private var detailsMap: HashMap<String, Any?>? = null
    private var similarItemModel: SimilarItemModel? = null
    private val MAX_ITEMS = 0
    private var currentPosition = 0
    private var previousPosition = 0
    private var itemCount = 0
    private var pageNumber = 0
    private var selectedSize: String? = null
    private var selectedMetal: String? = null
    private var selectedStoreId: String? = null
    private var selectedStoreName: String? = null
    private var selectedFilters: ArrayList<String>? = null
    private var shareUrl: String? = null
    private var deepLink: String? = null
    private var sourceScreen: String? = null

    private suspend fun handleCreateWishlistIdResponse(response: Response<String>) {
        // A 2xx with a blank body counts as failure here, unlike the cart handlers.
        if (response.isSuccessful && AppUtils.isNotBlank(response.body())) {
            // The customer id is stored before the success event, so collectors that react to it
            // already see the stored id.
            NewPdRepository.instance.setCustomerId(response.body())
            eventFlow.emit(ProductDetailsState.CreateWishlistIdSuccess(response.body()))
        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        context,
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

    private suspend fun handleCreateCartIdResponse(response: Response<NewCartIdModel>) {
        // Any 2xx emits success, even with a null body.
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.CreateCartIdSuccess(response.body()))
        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        context,
                        response.errorBody()
                    )
                )
            )

            AppUtils.firebaseTEST("Jordan_WriteReview--->", "Create Tah Id Failure : ")
        }
    }

    private suspend fun handleCreateTahCartIdResponse(response: Response<TahCartModel>) {
        // Any 2xx emits success, even with a null body.
        if (response.isSuccessful) {
            eventFlow.emit(ProductDetailsState.CreateTahCartIdSuccess(response.body()))
        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        context,
                        response.errorBody()
                    )
                )
            )

            AppUtils.firebaseTEST("Jordan_WriteReview--->", "Create Tah Id Failure : ")
        }
    }

    private var pincodeDeliveryOptions: CustomPincodeDeliveryOptions? = null

    private suspend fun handlePincodeFeaturesResponse(response: Response<StoreCardsAndPincodeFeatuesModel>) {
        if (response.isSuccessful) {
            // Cached before emitting, and a failed call leaves the earlier cached value in place.
            pincodeFeatures = response.body()
            eventFlow.emit(ProductDetailsState.StoreCardsSuccess(pincodeFeatures))

        } else {
            eventFlow.emit(
                ProductDetailsState.StoreCardsFailure(
                    AppUtils.getErrorMessage(
                        context,
                        response.errorBody()
                    )
                )
            )
        }
    }


    private suspend fun handleStoreCardsResponse2(response: Response<StoreCardsAndPincodeFeatuesModel>) {
        if (response.isSuccessful) {
            // Cached before emitting. The success is reported as EddSuccess, and a failed call
            // keeps the previous value.
            fallbackStoreFeatures = response.body()
            eventFlow.emit(ProductDetailsState.EddSuccess(fallbackStoreFeatures))

        } else {
            eventFlow.emit(
                ProductDetailsState.EddFailure(
                    AppUtils.getErrorMessage(
                        context,
                        response.errorBody()
                    )
                )
            )
        }
    }

    private suspend fun handleFailure(e: Exception) {
        // HTTP errors take their message from the response's error body. Any other exception falls
        // back to its message, which may be null.
        if (e is HttpException) {
            Log.d("Flow", "---> failure emit networkFailure")

            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        context, e.response()?.errorBody()
                    )
                )
            )
        } else {
            Log.d("Flow", "---> failure emi net fail")

            eventFlow.emit(ProductDetailsState.ProductDetailsFailure(e.message))
        }
    }

    private suspend fun handleProductResponse(response: Response<BaseProductModel>) {
        if (response.isSuccessful) {
            // buildViewItems receives the body as is, including a null body on a 2xx.
            eventFlow.emit(ProductDetailsState.ProductDetailsSuccess(buildViewItems(response.body())))

        } else {
            eventFlow.emit(
                ProductDetailsState.ProductDetailsFailure(
                    AppUtils.getErrorMessage(
                        context, response.errorBody()
                    )
                )
            )
        }
    }

    fun trackPdpTimeStamp(timeStamp: String?) {
        val param = HashMap<String, Any?>()
        // When the shared params are null, only the event-specific keys are sent.
        getAnalyticsParams()?.let { param.putAll(it) }
        // Set after the merge, so this timestamp replaces any PDP_TimeStamp that came from the
        // shared params.
        param["PDP_TimeStamp"] = timeStamp
        logEvent.PDPTimeStampFinished(param)
    }


    private var materialMap: HashMap<String, ArrayList<String>>? = null

    private var storeFeatures: StoreCardsAndPincodeFeatuesModel? = null

    private var pincodeFeatures: StoreCardsAndPincodeFeatuesModel? = null

    private var fallbackStoreFeatures: StoreCardsAndPincodeFeatuesModel? = null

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

    fun mapMoreProducts(moreProduct: MoreProductsModel?): ArrayList<MoreProductModel> {
        val items = ArrayList<MoreProductModel>()
        // A null model or a null product list gives an empty list, not an error.
        if (moreProduct != null && moreProduct.products != null) {
            for (product in moreProduct.products?.withIndex()!!) {
                val index = product.index
                val images = moreProduct.products?.get(index)?.images
                val imageItems = ArrayList<MoreItemModel>()
                // A product without an image list fails here, as before
                for (image in images!!.withIndex()) {
                    imageItems.add(MoreItemModel(images[image.index].url))
                }
                // One entry per product, in source order, with each image URL wrapped in a
                // MoreItemModel.
                items.add(
                    MoreProductModel(
                        moreProduct.products?.get(index)?.title,
                        imageItems,
                        moreProduct.products?.get(index)?.filters,
                        moreProduct.products?.get(index)?.filtersKey,
                        moreProduct.products?.get(index)?.colorCode
                    )
                )
            }
        }
        return items
    }

    fun trackFiSCtaType(type: String?) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["PDP_FiSCTAType"] = type
        logEvent.PDPFiSCTAClick(param)
        // Besides its own event, a FiS CTA tap also records the store button click.
        logStoreButtonClick()
    }

    fun trackLiveAvailability(type: String?) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["PDP_LIVE_Availability"] = type
        logEvent.PDPAvailability(param)
    }

    fun trackNotificationContact(type: String?, number: String?) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["NotificationEmail"] = type
        param["NotificationNumber"] = number
        logEvent.NotificationContact(param)
    }

    fun trackWishlistToggle(addLog: Boolean) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }

        if (addLog) {
            // The add and remove events carry the same shared params. Only the event name differs.
            logEvent.AddToWishlistTap(param)
        } else {
            logEvent.RemoveFromWishlistTap(param)
        }
    }

    fun trackPosition(position: Int) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        // The position is 0-based, but the event logs it 1-based, so position 0 is sent as 1.
        param["Position"] = position + 1
        logEvent.PDPMoreItemsClick(param)
    }

    fun readArguments(arguments: Bundle?) {
        productSku = arguments?.getString("productSku")
        // The "productSize" argument goes into deliveryPartner and becomes "" when absent.
        // productSku stays null if the bundle or key is missing.
        deliveryPartner = arguments?.getString("productSize") ?: ""
        // A fresh empty map replaces any earlier details each time arguments are read.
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

    fun trackVariantStore(type: String?, store: String?) {
        val param = HashMap<String, Any?>()
        param["PDP_StoreName"] = store
        param["PDP_Variant Name"] = type
        // The store and variant keys are written before the shared params, so a shared param with
        // the same key replaces them.
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPAddToWishlistTap(param)
    }

    fun trackVariantStoreAlt(type: String?, store: String?) {
        val param = HashMap<String, Any?>()
        param["PDP_StoreName"] = store
        param["PDP_Variant Name"] = type
        // Same ordering as trackVariantStore: shared params with a matching key win over the store
        // and variant values.
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPRemoveFromWishlistTap(param)
    }

    fun trackTahCtaType(type: String) {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        param["PDP_TAHCTAType"] = type
        logEvent.PDPTAHCTAClick(param)
    }

    fun trackStoreSelection(type: String?) {
        val param = HashMap<String, Any?>()
        param["PDP_StoreName"] = type
        // The shared params are merged after PDP_StoreName, so they override it on a key clash.
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPStoreSelection(param)
    }

    // True when the stored region list is set, is not "0" and contains this product's SKU
    fun isSkuInRegion(): Boolean {
        val region = NewPdRepository.instance.getRegion()
        return region != null
                && !region.equals("0", true)
                && region.contains(productSku ?: "")
    }

    fun trackStoreName(type: String?) {
        val param = HashMap<String, Any?>()
        param["PDP_StoreName"] = type
        // The shared params are merged after PDP_StoreName, so they override it on a key clash.
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPStoreSelected(param)
    }

    fun trackStoreSearchClose() {
        val param = HashMap<String, Any?>()
        getAnalyticsParams()?.let { param.putAll(it) }
        logEvent.PDPStoreSearchCloseClick(param)
    }

    fun addToWishlist() {
        // With the flag on, the wishlist call runs on the IO dispatcher. The loading state is
        // shown first, and any exception from the fetch goes to onError. With the flag off,
        // createWishlistId runs on the caller's thread.
        if (NewPdRepository.instance.isFlagEnabled()) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    showLoadingState()
                    onWishlistResponse(
                        NewPdRepository.instance.fetchTahCartItems(
                            getProductId()
                        )
                    )
                } catch (e: Exception) {
                    onError(e)
                }
            }
        } else {
            createWishlistId()
        }
    }

    companion object {
        /**
         * The setters are private, so only this class writes these values, and every instance
         * shares them.
         */
        var cartKey: String? = null
            private set
        var secondaryLabel: String? = null
            private set
    }
}
