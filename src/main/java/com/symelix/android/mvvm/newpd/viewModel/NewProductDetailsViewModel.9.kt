package com.symelix.android.mvvm.newpd.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.model.uimodel.ProductDetailsTopWidgetModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomConfigData
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.OptionsData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class NewProductDetailsViewModel(application: Application) : BaseViewModel2(application) {

    private var isLoading = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var storeFeatures: StoreCardsAndPincodeFeatuesModel
    private var pincodeFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var analyticsParams: HashMap<String, Any>? = null

    private var materialMap = HashMap<String, ArrayList<String>>()

    private var detailsMap = HashMap<String, Any>()

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var viewTypes: ArrayList<PdViewType>
    private var customOptions = HashMap<String, OptionsData>()
    private var customConfig: CustomConfigData? = null
    /**
     * With the default settings this flow has no replay and no buffer, so an event emitted while
     * nothing is collecting is dropped, and emit waits until every active collector has taken it.
     */
    private var eventFlow = MutableSharedFlow<ProductDetailsState>()

    private var pincode: String = ""
    private val initialCount = 0
    var selectedIndex = 0
    var selectedIndex2 = 0
    var scrollPosition = 0

    private var itemCount = 0
    private var totalCount = 0
    private var selectedTab: String = ""
    private var topWidgetModel: ProductDetailsTopWidgetModel? = null
    private var selectedSku: String = ""

    private var customised: Boolean? = false
    private var isEngravableProduct: Boolean? = false
    private val attributeValues = HashMap<String, String>()
    private var productTitle: String? = null
    var productSubtitle: String = ""
    var itemCount2 = 0
    var isBranded: Boolean? = false
    var pincodeFeatures2: HashMap<String, String>? = null
    var offerText: String = ""
    var deliveryNote: String = ""

    private lateinit var brand: String
    private lateinit var metalPurity: String

    private var collectionSlug: String=""

    private var infoText: String? = null
    private var labelText: String? = null
    private var noteText: String? = null
    private var badgeText: String? = null
    private var linkText: String? = null
    private var footerText: String? = null
    private var isFeatureEnabled: Boolean? = null

    fun setDataLoaded(isLoading: Boolean) {
        this.isLoading = isLoading
    }

    fun getCardsData(): HashMap<String, Any>? {
        return analyticsParams
    }

    fun fetchStoreCards(serviceCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // fetchStoreCardsAndPincodeFeatures and getEdd make this same repository call and
                // differ only in which handler receives the result.
                val result = NewPdRepository.fetchStoreCards(
                    productId, sizeLabel, serviceCode
                )
                // This runs on the IO dispatcher, not the main thread; any exception from the
                // fetch or the handler goes to onError.
                onStoreFeaturesResponse(result)
            } catch (exception: Exception) {
                onError(exception)
            }
        }
    }

    fun fetchStoreCardsAndPincodeFeatures(serviceCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = NewPdRepository.fetchStoreCards(
                    productId, sizeLabel, serviceCode
                )
                onPincodeFeaturesResponse(result)
            } catch (exception: Exception) {
                onError(exception)
            }
        }

    }

    fun showLoadingState() {
        viewModelScope.launch(Dispatchers.IO) {
            eventFlow.emit(ProductDetailsState.Loading)
        }

    }

    /**
     * Returns the live map, so a caller that changes it changes this view model's state.
     */
    fun getDetailsMap(): HashMap<String, Any> {
        return detailsMap
    }

    fun getStoreCardsAndPincodeFeatures(): StoreCardsAndPincodeFeatuesModel? {
        return pincodeFeatures
    }

    fun getTahMessage() = productSubtitle

    fun savePincode() {
        NewPdRepository.setSessionId(pincode)
    }

    /**
     * Returns the live map, so a caller's edits show up here.
     */
    fun getOptionValues(): HashMap<String, ArrayList<String>> {
        return materialMap
    }

    fun fetchTahLiveData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // showLoadingState starts its own coroutine, so Loading is emitted separately from
                // this fetch and is not guaranteed to arrive before the result.
                showLoadingState()
                val result = NewPdRepository.fetchTahLive()
                onTahLiveResponse(result)
            } catch (exception: Exception) {
                onError(exception)
            }
        }
    }

    fun getTopWidgetModel() = topWidgetModel

    fun getSessionToken(): String = NewPdRepository.deviceIdValue
    fun setPincodeValue(pincode: String) {
        NewPdRepository.setRegion(pincode)
    }

    fun getSelectedSku() = selectedSku

    fun getInitialCount() = initialCount

    fun getProductTitle() = productTitle

    fun getItemCount() = itemCount

    fun getEdd(serviceCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val result = NewPdRepository.fetchStoreCards(
                    productId, sizeLabel, serviceCode
                )
                onEddResponse(result)
            } catch (exception: Exception) {
                onError(exception)
            }
        }
    }

    /**
     * Returns the live map, so a caller's edits show up here.
     */
    fun getAttributeValues(): HashMap<String, String> {
        return attributeValues
    }

    fun getTotalCount() = totalCount

    companion object {
        /**
         * The setter is private, so outside code can read this value but cannot change it.
         */
        var staticTitle: String = "title"
            private set
        var staticLabel: String = "label"
            private set
    }
}
