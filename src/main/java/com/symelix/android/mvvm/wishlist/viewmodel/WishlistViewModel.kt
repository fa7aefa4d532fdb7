/*
 * Backs the wishlist screen. It fetches the wishlist, a cart id and cart info through
 * WishlistRepository on coroutines, and publishes the results and UI events through LiveData
 * fields that the views observe. Every per-item getter reads the list inside wishlistData through
 * getWishlistItem, so each returns null or a default until fetchWishlistData has posted a
 * response. Positions chosen in the view come in through clickedPosition and removeIndex, and
 * later methods read them back with !!, so those values must be posted and applied first.
 * Analytics calls go to sessionRepository with values taken from the same getters.
 */
package com.symelix.android.mvvm.wishlist.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.models.cartModel.CartIdModel
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.util.AppLogger
import com.symelix.android.mvvm.wishlist.model.AvailableSize
import com.symelix.android.mvvm.wishlist.model.WishlistData
import com.symelix.android.mvvm.wishlist.model.WishlistItem
import com.symelix.android.mvvm.wishlist.model.WishlistMain
import com.symelix.android.mvvm.wishlist.model.WishlistResult
import com.symelix.android.mvvm.wishlist.WishlistRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject
import retrofit2.HttpException
import java.util.ArrayList
import java.util.HashMap

class WishlistViewModel(application: Application) : BaseViewModel2(application) {

    // Posts the server's error message for failed (non-200) HTTP responses.
    class ExceptionHandler constructor(private val viewModel: WishlistViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Only an HttpException with a non-200 code posts anything, and any other throwable ends
         * here with no post or log. The error body is read with string() and parsed as JSON. A
         * body that is not JSON or has no "message" key lands in the catch and is only logged.
         */
        override fun handleException(context: CoroutineContext, throwable: Throwable) {
            throwable.localizedMessage
            if (throwable is HttpException && throwable.response()!!.code() != 200) {
                try {
                    throwable.response()?.errorBody()?.let { reponse ->
                        viewModel.errorMessage.postValue(JSONObject(reponse.string()).getString(
                            "message"
                        ))
                    }
                } catch (e: Exception) {
                    AppLogger.log("Jordan", e.localizedMessage)
                }
            }
        }
    }

    var wishlistConfig: WishlistData? = null
    var loaded: Boolean = false
    /**
     * currentConfig, wishlistItems and itemCount are derived from this value on every read, so
     * they change as soon as a new value is applied.
     */
    val wishlistData = MutableLiveData<WishlistMain>()
    val deleteResult = MutableLiveData<WishlistResult>()
    /**
     * addSelectedToCart treats -1 as no selection. addSelectedToCart and removeSelectedItem read
     * this with !!, so it must hold a value before they run.
     */
    val removeIndex = MutableLiveData<Int>()
    val moveIndex = MutableLiveData<Int>()
    /**
     * Set only by onItemClicked. selectedItemSizes and buildSelectedItemParams read it with !! and
     * throw if no click has been posted and applied.
     */
    val clickedPosition = MutableLiveData<Int>()
    val selectedSize = MutableLiveData<String>()
    val quantityChange = MutableLiveData<Int>()
    val cartId = MutableLiveData<CartIdModel>()
    val cartInfo = MutableLiveData<CartInfoModel>()
    val loadingState5 = MutableLiveData(false)
    var selectedPosition: Int? = null
    val emptyState = MutableLiveData(false)
    val errorState = MutableLiveData(false)
    /**
     * Only addProductToCart installs this handler, while the other launches use ioContext.
     */
    private val exceptionHandler8 = ExceptionHandler(this)

    val currentConfig: WishlistData?
        get() = wishlistData.value?.wishlist

    val wishlistItems: List<WishlistItem>?
        get() = currentConfig?.wishlistItems

    val itemCount: Int
        get() {
            // This is 0 when there is no response or no item list, which makes getWishlistItem
            // return null for every position.
            return wishlistItems?.size ?: 0
        }

    val isLoggedIn: Boolean
        get() = WishlistRepository.isLoggedIn


    fun postQuantityChange(position: Int) {
        quantityChange.postValue(position)
    }

    fun postRemoveIndex(position: Int) {
        removeIndex.postValue(position)
    }

    fun postMoveIndex(position: Int) {
        moveIndex.postValue(position)
    }

    fun getItemBrand(position: Int): String? {
        return getWishlistItem(position)?.defaultSize
    }

    fun getItemCategory(position: Int): String? {
        return getWishlistItem(position)?.name

    }

    fun getItemSkuValue(position: Int): String? {
        return getWishlistItem(position)?.sku
    }

    fun getItemSku(position: Int): String? {
        return getWishlistItem(position)?.brand
    }

    fun getCurrencyCode(): String {
        val config = currentConfig
        // Kotlin's toString on a null currency or a null config gives the text "null".
        return config?.currency.toString()
    }

    fun getItemCode(position: Int): String? {
        return getWishlistItem(position)?.productType
    }

    fun getItemImageUrl(position: Int): String? {
        return getWishlistItem(position)?.entityUrl
    }

    fun getItemSubtitle(position: Int): String? {
        return getWishlistItem(position)?.imageUrl
    }

    fun isOutOfStock(position: Int): Boolean {
        // True when the item's outOfStock field equals 0. A missing item gives null, which is not
        // 0, so the result is false.
        return getWishlistItem(position)?.outOfStock == 0
    }

    fun isInStock(position: Int): Boolean {
        // For a missing item this returns true, because null != 0.
        return getWishlistItem(position)?.outOfStock != 0
    }

    fun isShayaItem(position: Int): Boolean {
        val brand = getWishlistItem(position)?.brand
        // The match ignores case, so a brand of "SHAYA" returns true, while a null or blank brand
        // returns false.
        return AppUtils.isNotBlank(brand)
                && brand.equals("shaya", ignoreCase = true)
    }

    fun getSizeId(): String {
        val availableSize = selectedItemSizes
        // Only a single available size yields a real id. One entry with size 38 returns "38", and
        // zero entries, several entries or a null size return "0", which buildSelectedItemParams
        // treats as no size.
        if (availableSize != null && availableSize.size == 1
            && availableSize[0]?.size != null
        ) {
            return availableSize[0]?.size.toString()
        }
        return "0"
    }

    fun getItemTitle(position: Int): String {
        // A non-blank specialPriceToDisplay wins. Otherwise price is used, which prints as "null"
        // when the item or its price is missing.
        if (AppUtils.isNotBlank(getWishlistItem(position)?.specialPriceToDisplay)) {
            return getWishlistItem(position)?.specialPriceToDisplay.toString()
        }
        return getWishlistItem(position)?.price.toString()
    }

    fun getStockLabel(position: Int): String {
        // This uses the same outOfStock == 0 test as isOutOfStock, so a missing item shows "Out of
        // Stock".
        return if (getWishlistItem(position)?.outOfStock == 0)
            "Move to Cart"
        else
            "Out of Stock"
    }

    /**
     * These are the sizes of the item at clickedPosition. Reading them throws if clickedPosition
     * has no value.
     */
    val selectedItemSizes: List<AvailableSize>?
        get() = getWishlistItem(clickedPosition.value!!)?.availableSize

    /**
     * The list inside wishlistData's current value is changed in place at removeIndex and nothing
     * is posted, so observers of wishlistData get no notification.
     */
    fun removeSelectedItem() {
        (wishlistItems as ArrayList).removeAt(removeIndex.value!!)
    }

    fun onItemClicked(position: Int) {
        // Only a non-negative position that passes isOutOfStock (outOfStock == 0) is posted.
        // postValue applies later on the main thread, so clickedPosition.value is not yet updated
        // when this returns.
        if (position >= 0 && isOutOfStock(position)) {
            clickedPosition.postValue(position)
        }
    }

    /**
     * Removal analytics for removeIndex are sent first, then the sku at position is removed
     * through the repository. A missing sku is passed as the text "null".
     */
    fun removeItem(position: Int) {
        addSelectedToCart()
        WishlistRepository.removeSku(getItemSkuValue(position).toString())
    }

    fun saveCartId(cartId: String) {
        WishlistRepository.saveCartId(cartId)
    }

    /**
     * The result of fetchCartInfo lands in cartInfo, and HTTP errors are routed to errorMessage by
     * ExceptionHandler.
     */
    fun addProductToCart(options: HashMap<String, String>): Job =
        viewModelScope.launch(Dispatchers.IO + exceptionHandler8) {
            cartInfo.postValue(WishlistRepository.fetchCartInfo(options, AppUtils.getLocale(getApplication())))
        }

    fun createCartId(): Job = viewModelScope.launch(ioContext) {
        cartId.postValue(WishlistRepository.fetchCartId())
    }

    fun addToWishlist(skuList: String) {
        WishlistRepository.saveSku(skuList)
    }

    /**
     * The arguments are sku, brand, name, productType and the price from getItemQuantity, in that
     * order.
     */
    fun sendCartItemEvent(position: Int) {
        sessionRepository.trackBuyFromWishlist(
            getItemSkuValue(position),
            getItemSku(position),
            getItemCategory(position),
            getItemCode(position),
            getItemQuantity(position)
        )
    }

    fun deleteWishlistItem(sku: String): Job = viewModelScope.launch(ioContext) {
        deleteResult.postValue(WishlistRepository.updateWishlistSku(sku))
    }

    fun createSkuMap(skuWithSize: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["sku"] = skuWithSize
        return map
    }

    /**
     * The value is posted from a background thread, and observers of wishlistData receive the new
     * list on the main thread.
     */
    fun fetchWishlistData(): Job = viewModelScope.launch(ioContext) {
        wishlistData.postValue(WishlistRepository.fetchWishlist())
    }

    fun getWishlistItem(position: Int): WishlistItem? {
        // The bound is checked against itemCount, so an absent list or a position at or past the
        // end yields null.
        return if (position < itemCount) wishlistItems?.get(position) else null
    }

    /**
     * When sizes exist and selectedSize is not an empty string, this scans for the entry whose
     * skuWithSize equals selectedSize and returns its finalPrice. The last match wins, and the
     * result is 0 when nothing matches, including when selectedSize is null. Otherwise it falls
     * back to specialPriceNumber when that is above 0, else priceNumber. A missing item gives 0.
     */
    fun getSelectedQuantity(position: Int): Int {
        val item = getWishlistItem(position)
        if (item != null) {
            val availableSize = item.availableSize
            if (availableSize != null && selectedSize.value != "" && availableSize.size > 0) {
                var finalPrice = 0
                for (i in availableSize.indices) {
                    if (selectedSize.value != null && selectedSize.value == availableSize[i].skuWithSize) {
                        finalPrice = availableSize[i].finalPrice
                    }
                }
                return finalPrice
            }
        } else {
            return 0
        }
        return if (item.specialPriceNumber > 0) item.specialPriceNumber else item.priceNumber
    }

    /**
     * For example, a specialPriceNumber of 0 and a priceNumber of 1200 give 1200, while a missing
     * item gives 0.
     */
    fun getItemQuantity(position: Int): Int {
        val item = getWishlistItem(position)
        if (item != null)
            return if (item.specialPriceNumber > 0) item.specialPriceNumber else item.priceNumber
        return 0
    }

    fun buildCartString(position: Int): String {
        val wishlistItem = getWishlistItem(position)
        // For example, productType simple, sku A1 and priceNumber 500 give "simple;A1;1;500",
        // where the third field is always 1.
        return "${wishlistItem?.productType};${wishlistItem?.sku};1;${wishlistItem?.priceNumber}"
    }

    fun addSelectedToCart() {
        // A value of -1 returns without tracking, and a null value throws here.
        if (removeIndex.value!! == -1) {
            return
        }
        sessionRepository.trackWishlistRemove(
            getItemSkuValue(removeIndex.value!!),
            getItemSku(removeIndex.value!!),
            buildCartString(removeIndex.value!!)
        )
    }

    /**
     * Sends trackWishlistShare with the item's sku and brand.
     */
    fun reportItemRemoved(position: Int) {
        sessionRepository.trackWishlistShare(
            getItemSkuValue(position),
            getItemSku(position)
        )
    }

    /**
     * Three items, one of them with a null sku, give an AP_SKU list of two entries and an
     * AP_NoOfProductsInWishlist of "3". With no list, the count is the text "null". isGuestUser
     * must be non-null, because it is read with !!.
     */
    fun sendWishlistAnalytics(deviceType: String) {
        val wishlistItems = this.wishlistItems
        val map = HashMap<String, String>()
        val userType = if (WishlistRepository.isGuestUser!!) {
            AppConstants.UserType.Guest
        } else {
            AppConstants.UserType.RegisterUser
        }
        map["AP_Login"] = userType
        map["AP_Platform"] = deviceType
        val skuList: ArrayList<String> = ArrayList()
        if (wishlistItems != null) {
            for (i in wishlistItems.indices) {
                wishlistItems[i].sku?.let { skuList.add(it) }
            }
        }
        val skuMap: HashMap<String, ArrayList<String>> = java.util.HashMap()
        map["AP_Currency"] = getCurrencyCode()
        skuMap["AP_SKU"] = skuList
        map["AP_NoOfProductsInWishlist"] =
            wishlistItems?.size.toString()
        sessionRepository.trackWishlistEvent(map, skuMap)
    }

    fun buildSelectedItemParams(): HashMap<String, String> {
        val skusParams = HashMap<String, String>()
        // The sku key is added only when the clicked item has a sku, and the size key only when
        // getSizeId finds exactly one size.
        if (getItemSkuValue(clickedPosition.value!!) != null) {
            skusParams["sku"] =
                getItemSkuValue(clickedPosition.value!!).toString()
        }
        if (!getSizeId().equals("0", ignoreCase = true)) {
            skusParams["size"] = getSizeId()
        }
        return skusParams
    }

}
