package com.symelix.android.mvvm.newpd.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.DeliveryDetailsString
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.MoreProductsModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ScrollingBanner
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.model.uimodel.CustomPincodeDeliveryOptions
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomConfigData
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NewProductDetailsViewModel(application: Application) : BaseViewModel2(application) {

    private var storeFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var pincodeFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var fallbackStoreFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var pincodeDeliveryOptions: CustomPincodeDeliveryOptions? = null
    private var moreProducts: MoreProductsModel? = null
    private var similarItems: SimilarItemModel? = null
    private var customizeData: PDCustomizeDataModel? = null
    private var materialMap: HashMap<String, ArrayList<String>>? = null
    private var viewTypes: ArrayList<PdViewType>? = null
    private var customConfig: CustomConfigData? = null

    /**
     * With no replay or buffer, emit suspends until every current collector has taken the event.
     * An event emitted while nothing collects is dropped.
     */
    private var eventFlow = MutableSharedFlow<ProductDetailsState>()
    val events = eventFlow.asSharedFlow()

    // Marks a section position that is not present in the view type list
    private val positionNotSet = -1

    /**
     * These positions are indexes into viewTypes, and positionNotSet means that section is not in
     * the list. The insert, remove and update methods below check against it before touching the
     * list.
     */
    private var cartCount = positionNotSet
    private var customizeCount = positionNotSet
    private var deliveryOptionCount = positionNotSet
    private var deliveryDetailsPos = positionNotSet
    private var itemCount = positionNotSet
    private var moreProductPos = positionNotSet
    private var notifyMePos = positionNotSet
    private var deliveryDaysMin = positionNotSet
    private var deliveryDaysMax = positionNotSet
    private var bannerPos = positionNotSet
    private var engravingCount = positionNotSet
    private var deliveryAvailable: Boolean? = null
    var productCategory: String = ""
    private var customizableFlag: Boolean? = null
    private var selectedCount = 0
    private var metalPurity: String? = null
    private var collectionName: String? = null
    private var pincode: String? = null
    private var sourceName: String? = null

    fun timeStamp(viewMoreCatType: String?) {
        val params = HashMap<String, Any?>()
        val params2 = getAnalyticsParams()
        // The shared params go in first, so the explicit key set below wins if both use the same
        // name.
        if (params2 != null) {
            params.putAll(params2)
        }
        params["PDP_ViewMoreCatType"] = viewMoreCatType
        getAnalyticsHelper().trackPdpViewMoreCategory(params)
    }

    fun callNotifyMe(email: String, phone: String, deviceType: String) {
        // The network call and the emits run on the IO dispatcher inside viewModelScope, so they
        // are cancelled when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val productId = getProductId()
            // The loading state is shown only when there is a product id to send. Without one, the
            // code falls through to the failure branch with a null response.
            val response = if (productId != null) {
                showLoadingState()
                NewPdRepository.instance.sendNotify(deviceType, productId, email, phone, "Price")
            } else {
                null
            }
            if (response != null && response.isSuccessful) {
                // A successful response with no body ends the coroutine without emitting either a
                // success or a failure event.
                val notifyModel = response.body() ?: return@launch
                eventFlow.emit(
                    ProductDetailsState.NotifySuccess(
                        notifyModel
                    )
                )
            } else {
                // The response can be null here when there is no product id, so the error body
                // passed on is null too.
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
        val params2 = getAnalyticsParams()
        if (params2 != null) {
            params.putAll(params2)
        }
        params["PDP_ViewMoreCatType"] = viewMoreCatType
        getAnalyticsHelper().trackPdpViewMoreCategoryAlt(params)
    }

    fun trackPdpEvent() {
        val params = HashMap<String, Any>()
        val params2 = getAnalyticsParams()
        if (params2 != null) {
            params.putAll(params2)
        }
        getAnalyticsHelper().trackPdpEvent(params)
    }

    fun trackCartCheckout() {
        val params = HashMap<String, Any>()
        val params2 = getAnalyticsParams()
        if (params2 != null) {
            params.putAll(params2)
        }
        params["PDP_CheckoutType"] = "Cart"
        getAnalyticsHelper().trackPdpCheckout(params)
    }

    fun trackCtaClick(ctaType: String?) {
        val params = HashMap<String, Any?>()
        val params2 = getAnalyticsParams()
        if (params2 != null) {
            params.putAll(params2)
        }
        params["PDP_CtaType"] = ctaType
        getAnalyticsHelper().trackPdpCtaClick(params)
    }

    fun reset() {
        // The list is cleared in place, so anyone holding the same list reference sees it empty.
        // pincodeDeliveryOptions, deliveryAvailable and the other non-position fields keep their
        // values.
        viewTypes?.clear()
        storeFeatures = null
        pincodeFeatures = null
        fallbackStoreFeatures = null
        moreProducts = null
        similarItems = null
        customizeData = null

        customizeCount = positionNotSet
        cartCount = positionNotSet
        deliveryOptionCount = positionNotSet
        deliveryDetailsPos = positionNotSet
        itemCount = positionNotSet
        moreProductPos = positionNotSet
        notifyMePos = positionNotSet
        deliveryDaysMin = positionNotSet
        deliveryDaysMax = positionNotSet
        bannerPos = positionNotSet
        engravingCount = positionNotSet
    }

    fun trackStoreName2(type: String?) {
        val map = hashMapOf<String, Any?>()
        // The shared params are added after this key, so a "PDP_StoreName" among them overrides
        // the value passed in.
        map["PDP_StoreName"] = type
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            map.putAll(extraMap)
        getAnalyticsHelper().trackPdpStoreName(map)
    }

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
        // The shared analytics params are copied first, so the explicit keys below replace any
        // shared entry with the same name.
        val productDetailModel = hashMapOf<String, Any?>()
        val params2 = getAnalyticsParams()
        if (params2 != null) {
            productDetailModel.putAll(params2)
        }
        // Previous
        productDetailModel["PDP_PreviousOfferPrice"] = prevOfferPrice
        productDetailModel["PDP_PreviousMetalPurity"] = prevMetalPurity

        // Each previous-option field is added only when its key is present. A missing key leaves
        // the field out of the event instead of setting it to null.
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
        // The same SKU is sent under three keys.
        productDetailModel["PDP_SKU"] = sku
        productDetailModel["PDP_BaseSKU"] = sku
        productDetailModel["Master_SKU"] = sku

        productDetailModel["PDP_OfferPrice"] = offerPrce
        // When price is blank, the offer price is sent as the price as well.
        productDetailModel["PDP_Price"] =
            if (AppUtils.isNotBlank(price)) price else offerPrce

        productDetailModel["PDP_DeliveryDate"] = deliveryDate
        productDetailModel["PDP_Material"] = material
        productDetailModel["PDP_MetalPurity"] = metalPurity

        // A null isRts counts as "No".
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
        getAnalyticsHelper().trackProductDetails(productDetailModel)
    }

    fun trackItemPosition(key: Int) {
        val productDetailModel: HashMap<String, Any> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        // Position is 1-based, so index 0 is reported as 1.
        productDetailModel["Position"] = key + 1

        getAnalyticsHelper().trackPdpItemPosition(productDetailModel)
    }

    fun trackCustomisationPopupTime(timeStamp: String?) {
        val productDetailModel: HashMap<String, Any?> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        productDetailModel["PDP_TimeStamp"] = timeStamp
        // The same value is sent under both the timestamp key and the screen-time key.
        productDetailModel["PDP_CustomisationPopupScreenTime"] = timeStamp
        getAnalyticsHelper().trackCustomisationPopupTime(productDetailModel)
    }

    fun trackTabPosition(key: Int) {
        val productDetailModel: HashMap<String, Any> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        productDetailModel["Position"] = key + 1

        getAnalyticsHelper().trackPdpTabPosition(productDetailModel)
    }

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
        // When priced is blank, the offer price is sent as the price.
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

        getAnalyticsHelper().trackProductDetailsWithPrice(productDetailModel)
    }

    fun trackPdpViewEvent() {
        val productDetailModel: HashMap<String, Any> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        getAnalyticsHelper().trackPdpViewEvent(productDetailModel)
    }

    fun buildScrollingBanner(scrollingBanner: ScrollingBanner?): String? {
        // Only a non-blank URL containing ".json" is used. A null banner or any other URL gets the
        // fixed default animation.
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
        getAnalyticsHelper().trackPdpTimeStamp(productDetailModel)
    }

    fun trackSheetPosition(newItemPos: Int) {
        val productDetailModel: HashMap<String, Any> = HashMap()
        val extraMap = getAnalyticsParams()
        if (extraMap != null)
            productDetailModel.putAll(extraMap)
        productDetailModel["Position"] = newItemPos + 1
        getAnalyticsHelper().trackPdpSheetPosition(productDetailModel)
    }

    fun insertMoreProducts(moreProducts: MoreProductsModel?): ArrayList<PdViewType>? {
        // The size must be greater than moreProductPos so that removeAt and add use an existing
        // index. A null product list leaves the current rows untouched.
        if (moreProducts?.products != null && moreProductPos != positionNotSet && viewTypes != null && ((viewTypes?.size
                ?: 0) > moreProductPos)
        ) {
            val position = viewTypes?.size ?: 0
            if (moreProductPos >= 0 && moreProductPos < position) {
                AppUtils.ignoreTrackingEventAlt(
                    "Sam_ProductDetails--->", "moreProductPos :  $moreProductPos"
                )
                // This replaces the row in place, so the list size and the other section positions
                // do not move. For example, with 10 rows and moreProductPos 4, only row 4 changes.
                viewTypes?.removeAt(moreProductPos)
                viewTypes?.add(moreProductPos, PdViewType.MoreProducts(mapMoreProducts(moreProducts)))
            }
        }

        return viewTypes
    }

    fun removeNotifyMe(): ArrayList<PdViewType>? {
        if (notifyMePos != positionNotSet && viewTypes != null && ((viewTypes?.size ?: 0) > notifyMePos)) {
            AppUtils.ignoreTrackingEventAlt(
                "Sam_ProductDetails--->", "notifyMePos :  $notifyMePos"
            )
            // This shrinks the list by one, so any stored position greater than notifyMePos now
            // refers to the row one slot further along.
            viewTypes?.removeAt(notifyMePos)
        }
        return viewTypes
    }

    fun insertDeliveryDetails(deliveryDetails: DeliveryDetailsString?): ArrayList<PdViewType>? {
        if (deliveryDetails == null) return viewTypes;
        if (deliveryDetailsPos != positionNotSet && viewTypes != null && (viewTypes?.size ?: 0) > deliveryDetailsPos) {
            AppUtils.ignoreTrackingEventAlt(
                "Sam_ProductDetails--->", "deliveryDetailsPos :  $deliveryDetailsPos"
            )
            // Removing and re-adding at the same index replaces the row and keeps the list length.
            // For example, with size 12 and position 5, row 5 is swapped and the size stays 12, so
            // every other stored position stays valid.
            viewTypes?.removeAt(deliveryDetailsPos)

            // The options are kept so that updateDeliveryDetails can edit them and put them back
            // at the same index.
            pincodeDeliveryOptions = buildPincodeDeliveryOptions(deliveryDetails)
            viewTypes?.add(deliveryDetailsPos, PdViewType.DeliveryDetails(buildPincodeDeliveryOptions(deliveryDetails)));
        }
        return viewTypes
    }

    fun updateDeliveryDetails(deliveryDetails: DeliveryDetailsString?): ArrayList<PdViewType>? {

        // Nothing changes when there are no details or the section is absent. This keeps the index
        // checks below from running with -1.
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

            // This relies on insertDeliveryDetails having stored pincodeDeliveryOptions first. If
            // it is still null, the !! throws after the old row has already been removed.
            viewTypes?.add(deliveryDetailsPos, PdViewType.DeliveryDetails(pincodeDeliveryOptions!!))
        }

        return viewTypes

    }

    companion object {
        /**
         * This is shared by every instance. It can be read anywhere but written only inside this
         * class.
         */
        var productSku: String? = null
            private set
    }
}
