package com.symelix.android.mvvm.newpd.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.newpd.NewPdRepository
import com.symelix.android.mvvm.newpd.ProductDetailsState
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.SimilarItemModel
import com.symelix.android.mvvm.newpd.model.apiresponsemodel.StoreCardsAndPincodeFeatuesModel
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomConfigData
import com.symelix.android.mvvm.util.helpers.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class NewProductDetailsViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * Shared by every instance of this ViewModel and readable from anywhere, but only code inside
     * this class can assign them.
     */
    companion object {
        var primaryText: String? = null
            private set

        var secondaryText: String? = null
            private set
    }

    /**
     * With default arguments there is no replay and no buffer, so an emit suspends until
     * collectors take it, and a collector that subscribes later sees no earlier states.
     */
    private var _events = MutableSharedFlow<ProductDetailsState>()
    /**
     * Callers get a read-only view, so only this ViewModel can emit states.
     */
    private val events: SharedFlow<ProductDetailsState> = _events.asSharedFlow()

    /**
     * Set this through setProductId before loadProduct or any fetch below, because they read it
     * when they run.
     */
    private var productId = ""

    fun loadProduct() {
        NewPdRepository.saveSessionId(productId)
    }

    fun getUiState(): SharedFlow<ProductDetailsState> = events

    private val bannerPos: Int
    private var selectedVariantKey: String? = null
    private var brand: String? = null
    private var colorName: String? = null
    private var categoryName: String? = null
    private var deliveryDetailsPos: Int = 0
    private var moreProductPos: Int = 0
    private var cartCount: Int = 0
    private var wishlistCount: Int = 0
    private var cartToken: String? = null
    private var wishlistToken: String? = null
    private var fallbackStoreFeatures: StoreCardsAndPincodeFeatuesModel? = null
    private var shareUrl: String? = null
    private var itemCount: Int = 0
    private var attributeCounts: HashMap<String, Int>? = null
    private var similarItems: SimilarItemModel? = null
    private var sizeLabel: String? = null
    private var deliveryCity: String? = null
    private var deliveryEstimate: String? = null
    private var deliveryDaysMin: Int = 0
    private var deliveryDaysMax: Int = 0
    private var deliveryAvailable: Boolean? = null
    private var contactMessage: String? = null
    private var deliveryTitle: String? = null

    private var eligible: Boolean? = null

    private var isLoading = false
    private var selectedSize2: Int = 0

    fun getProductId() = productId

    fun setProductId(productId: String) {
        this.productId = productId
    }

    private var inStock: Boolean? = null
    private var customised: Boolean? = null
    private var deliveryOptionCount: Int = 0
    private var productFeatures: ArrayList<String>? = null
    private var customizableFlag: Boolean? = null
    private var customConfig: CustomConfigData? = null
    private var returnable: Boolean? = null

    fun getColorName(): String? = colorName

    fun getCategoryName(): String? = categoryName

    fun getDeliveryCity(): String? = deliveryCity

    fun getEligible(): Boolean? = eligible

    fun getCartToken(): String? = cartToken

    fun getWishlistToken(): String? = wishlistToken

    fun getCartCount(): Int = cartCount

    fun getMoreProductPos(): Int = moreProductPos

    /**
     * Each request runs on Dispatchers.IO in viewModelScope, so it is cancelled when the ViewModel
     * is cleared. The response and error handlers are called on that IO thread, not the main
     * thread.
     */
    fun createWishlistId() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                onStringResponse(NewPdRepository.fetchGuestCartId())
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    fun deleteWishlistItem() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                // The product id is read when the coroutine runs, so a setProductId call made just
                // before this point is used.
                val data = NewPdRepository.fetchWishlist(getProductId())
                onCustomNotifyResponse(data)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    fun updateWishlistItems(inventoryIds: ArrayList<Int>) {
        // If no preferences instance exists yet, the ids are not stored and nothing reports it.
        AppPreferences.getExistingInstance()?.setStoreListingInventoryIds(inventoryIds)
    }

    fun updateCartToken(token: String) {
        NewPdRepository.setCartToken(token)
    }

    fun createCartId() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                onCartIdResponse(NewPdRepository.fetchNewCartId())
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    fun getItemCount() = itemCount

    fun addToTahCart() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                val data = NewPdRepository.fetchTahCart(getProductId())
                onTahCartModelResponse(data)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    fun createTahCartId() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                showLoadingState()
                val data = NewPdRepository.fetchTahCartId(getProductId())
                onTahCartIdResponse(data)
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    fun getAttributeCounts(): HashMap<String, Int>? = attributeCounts

    fun getSimilarItemModel(): SimilarItemModel? = similarItems

    fun getSelectedSize2(): Int = selectedSize2

    fun setReturnable(pIsReturnable: Boolean?) {
        this.returnable = pIsReturnable
    }

    /**
     * Unlike the other fetches, this one does not call showLoadingState first. The size label may
     * be null and is passed on unchanged.
     */
    fun getSimilarItemDetails() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val data =
                    NewPdRepository
                        .fetchSimilarItems(getProductId(), getSizeLabel())
                onSimilarItemsResponse(data)
            } catch (e: Exception) {
                onError(e)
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

    fun setInStock(pIsInStockStatus: Boolean?) {
        this.deliveryAvailable = pIsInStockStatus
    }

    fun setPriceLocked(priceLocked: Boolean?) {
        this.customizableFlag = priceLocked
    }

    fun setCustomised(customised: Boolean?) {
        this.customised = customised
    }

    fun getIsInStockStatus(): Boolean? = inStock

    /**
     * This depends only on the repository's session id, which loadProduct stores.
     */
    fun hasTah(): Boolean = NewPdRepository.getSessionId() != null

}
