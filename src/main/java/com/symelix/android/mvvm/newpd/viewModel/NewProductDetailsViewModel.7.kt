package com.symelix.android.mvvm.newpd.viewModel

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ConfidenceCallout
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomProductDescWidget
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.CustomProductEngraving
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductDetails
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.ProductEngraving
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreInfoModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.TanishiqBanner
import com.symelix.android.mvvm.newpd.model.uimodel.CustomNotifyMeModel
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomConfigData
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.OptionsData
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel
import com.symelix.android.mvvm.util.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NewProductDetailsViewModel(application: Application) : BaseViewModel2(application) {

    /**
     * These values sit in the companion object, so every instance of this view model reads and
     * writes the same copy, and it outlives any single screen.
     */
    companion object {
        private var cartKey: String? = null
        private var secondaryLabel: String? = null

        fun getCartString() = cartKey
        fun getSecondaryString() = secondaryLabel

    }

    var isLoading = false
    private var storeFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var pincodeFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var customizeData: PDCustomizeDataModel? = null
    var materialMap: HashMap<String, ArrayList<String>>? = null
    var viewTypes: ArrayList<PdViewType>? = null
    private var customOptions: HashMap<String, OptionsData>? = null
    private var customConfig: CustomConfigData? = null
    /**
     * Built with no replay and no buffer, so anything emitted while no collector is active is
     * dropped rather than kept for a later subscriber.
     */
    private var eventFlow = MutableSharedFlow<ProductDetailsState>()
    var pincode = ""
    /**
     * Acts as the "not set" value for itemCount and wishlistCount; updateStoreCard does nothing
     * while itemCount still equals it.
     */
    val initialCount = 0
    var cartCount = 0
    var wishlistCount = initialCount
    var cartCount2 = 0
    private var deliveryDetailsPos = 0
    var itemCount = initialCount
    private var moreProductPos = 0
    private var customizeCount = 0
    var deliveryDaysMin: Int = 0
    var deliveryDaysMax: Int = 0
    var bannerPos: Int = 0
    var engravingCount: Int = 0
    var selectedTab: String? = null
    var productName: String? = null
    var masterSku: String? = null
    var pendingLabel: String? = null
    var customised: Boolean? = false
    private var customizableFlag: Boolean? = true
    var eddDate: String? = null
    var deliveryOptionCount = 0
    var inStock2: Boolean? = false
    var metalType: String? = null
    var deliveryNote: String? = null
    var caratWeight: String? = null
    var clarity: String? = null
    var isEngravable: String? = null
    var brand: String? = null
    var categoryName: String? = null
    var colorName: String? = null
    var cartId: String? = null
    var collectionSlug: String? = null

    /** Analytics tracking calls. */
    fun trackPdpImpression() {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        sessionRepository.trackPdpImpression(params)
    }

    fun trackEngravingTextBox(text: String?) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["PDP_EngravingTextBox"] = text
        sessionRepository.trackEngravingTextBox(params)
    }

    /** Update store card in viewTypes list. */
    fun updateStoreCard(model: StoreInfoModel?): ArrayList<PdViewType>? {
        // The card is replaced only when a model is given and itemCount has moved off
        // initialCount.
        if (model != null && itemCount != initialCount) {
            // The index must already exist. With 5 rows and itemCount 3, row 3 is replaced; with 3
            // rows nothing changes.
            if (viewTypes != null && viewTypes!!.size > itemCount) {
                AppUtils.ignoreTrackingEventAlt("Rowan_ProductDetails--->", "storeCardPos :  $itemCount")
                // Removing and then inserting at the same index keeps the list size and every
                // other row's position.
                viewTypes?.removeAt(itemCount)
                viewTypes?.add(itemCount, PdViewType.StoreCards(toStoreCardModel(true, selectedTab, model)))
            }
        }
        // Returns the same list it edited, or null if none was set.
        return viewTypes
    }

    private fun createNotifyMeModel(email: String?): CustomNotifyMeModel {
        return CustomNotifyMeModel(email, getBrandName(), getDeviceId())
    }

    private fun createProductDescWidget(details: ArrayList<ProductDetails>?): CustomProductDescWidget {
        return CustomProductDescWidget(masterSku, details)
    }

    private fun getConfidenceCalloutText(it: ConfidenceCallout?) = it?.image
    private fun getTanishiqBannerText(it: TanishiqBanner?) = it?.image

    /**
     * Keeps the given type only when it mentions "video"; "video/mp4" stays as is, while null,
     * blank or "gif" all become "image".
     */
    private fun resolveMediaType(type: String?) = if (AppUtils.hasText(type) && type?.contains("video") == true) type else "image"

    fun trackAddToCartClick() {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        sessionRepository.trackAddToCartClick(params)
    }

    fun savePincode(code: String?) {
        // The code is stored before clearUserData runs.
        NewPdRepository.cartId = code
        NewPdRepository.clearUserData()
    }

    fun trackBuyNowClick() {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        sessionRepository.trackBuyNowClick(params)
    }

    fun trackSimilarItemClick(sku: String?, index: Int) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["SimilarItemIndex"] = index
        params["PDP_SKUInSimilarWidget"] = sku
        params["Master_SKU"] = masterSku
        sessionRepository.trackSimilarItemClick(params)
    }

    fun trackStoreSelect(store: String?) {
        val params = HashMap<String, Any?>()
        // This key is set before the shared params are merged in, so a shared entry with the same
        // key replaces it.
        params["PDP_StoreName"] = store
        getAnalyticsParams()?.let { params.putAll(it) }
        sessionRepository.trackStoreSelect(params)
    }

    fun trackStoreView(name: String?) {
        val params = HashMap<String, Any?>()
        // Same order as trackStoreSelect, so a shared entry can replace the store name.
        params["PDP_StoreName"] = name
        getAnalyticsParams()?.let { params.putAll(it) }
        sessionRepository.trackStoreView(params)
    }

    fun trackPosition2(pos: Int) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        // Sent one-based, so a position of 0 is reported as 1.
        params["Position"] = pos + 1
        sessionRepository.trackPosition2(params)
    }

    fun trackVideoDuration(totalDuration: Long, dropOffDuration: Long) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        Log.d("avery","total duration view model----> $totalDuration")
        Log.d("avery","dropOff duration view model----> $dropOffDuration")
        params["TotalVideoDuration"] = totalDuration
        params["DropOffDuration"] = dropOffDuration
        sessionRepository.trackVideoDuration(params)
    }

    fun trackScreenTime(time: String?) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["PDP_ProductDetailsScreenTime"] = time
        sessionRepository.trackScreenTime(params)
    }

    fun trackPageView() {
        val params = HashMap<String, Any?>()
        params["Device type"] = if (isLoading) "Desktop" else "Mobile"
        params["Login Type"] = if (AppUtils.isZeroConfigValue()) "Guest User" else "Registered User"
        params["PincodeAvailable"] = getPincodeAvailableText()
        params["SW_PageType"] = "PDP"
        params["SKU"] = masterSku
        params["ProductName"] = productName
        // The shared params are merged last, so any of their keys replace the values set above.
        getAnalyticsParams()?.let { params.putAll(it) }
        sessionRepository.trackPageView(params)
    }

    fun trackEngravingSelect(text: String?, font: String?) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["PDP_EngravingText"] = text
        params["PDP_EngravingFont"] = font
        sessionRepository.trackEngravingSelect(params)
    }

    fun trackCustomizeOpen() {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        sessionRepository.trackCustomizeOpen(params)
    }

    fun trackEngravingSave(text: String?, font: String?) {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        params["PDP_EngravingText"] = text
        params["PDP_EngravingFont"] = font
        sessionRepository.trackEngravingSave(params)
    }

    fun trackCustomizeClose() {
        val params = HashMap<String, Any?>()
        getAnalyticsParams()?.let { params.putAll(it) }
        sessionRepository.trackCustomizeClose(params)
    }

    private fun createCustomEngraving(selectedLetter: String?, engravingItem: ProductEngraving?): CustomProductEngraving {
        return CustomProductEngraving(selectedLetter, engravingItem)
    }

    fun currentLocale() = NewPdRepository.localeCode
    fun getSimilarItemsPosition() = moreProductPos

    fun getMoreProducts() {
        // Runs on the IO dispatcher, and any exception goes to handleFailure instead of escaping
        // the coroutine.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val productId = getProductId()
                val sizeLabel = getSizeLabel()
                val response = NewPdRepository.fetchMoreProducts(productId, sizeLabel)
                handleMoreProductsResponse(response)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }
    fun getBrandName() = NewPdRepository.paymentToken

    fun getCustomizeCount() = customizeCount

    fun getDeviceId() = NewPdRepository.deviceId

    fun getSelectedFont() = deliveryNote

    fun getCustomizeData() = customizeData

    /**
     * True for any cartId other than the exact string "0", including null.
     */
    fun isStockAvailable(): Boolean = NewPdRepository.cartId != "0"

    fun getInStockFlag() = customised
    fun getCustomizableFlag() = customizableFlag

    fun getProductDetailsInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The loading state is shown before the request, so it is visible for the whole
                // fetch.
                showLoadingState()
                val productId = getProductId()
                val sizeLabel = getSizeLabel()
                val response = NewPdRepository.fetchProductDetails(productId, sizeLabel)
                handleProductResponse(response)
            } catch (e: Exception) {
                handleFailure(e)
            }
        }
    }
    /**
     * Checks the repository's pincode, not this view model's own pincode field.
     */
    fun hasDeliveryPincode(): Boolean = AppUtils.hasText(NewPdRepository.pincode)

    fun getMaxQuantity() = deliveryDaysMax

    fun getPincodeAvailableText(): String {
        return if (hasDeliveryPincode()) "Yes" else "No"
    }

    fun getInStock() = inStock2

    fun addToCart() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val productId = getProductId()
                val sizeLabel = getSizeLabel()
                // Attribute values are read just before the cart update, so they reflect the
                // selection at the moment the coroutine runs.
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

    fun getSelectedSize() = pendingLabel


}
