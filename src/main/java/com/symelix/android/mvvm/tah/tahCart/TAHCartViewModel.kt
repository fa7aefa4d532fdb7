/*
 * Backs the try-at-home cart screen. It loads a TahCartModel into cartLiveData through
 * TahCartRepository on an ioContext coroutine, then answers the view's per-index questions about
 * widgets, banners, products, CTAs, summaries and appointments by reading that model's current
 * value. Click handlers store a selection (position, CTA index, SKU or text) and then set
 * actionEvent, exposed by getActionEvents, to a numeric code; follow-up work such as wishlist,
 * removal or callback requests runs on coroutines and posts its result to separate LiveData.
 * Product and summary lookups share cached widget indexes, productsIndex and summaryIndex, found
 * by scanning for a widgetType containing "products" or "summary", with -5 meaning not yet found.
 * Analytics maps are built from the same getters and handed to sessionRepository.
 */
package com.symelix.android.mvvm.tah.tahCart

import android.app.Application
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.AppUtils.isNotBlank
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.tah.tahCart.model.Help
import com.symelix.android.mvvm.tah.tahCart.model.PopupInfo
import com.symelix.android.mvvm.tah.tahCart.model.RequestDetailsModel
import com.symelix.android.mvvm.tah.tahCart.model.ScheduleAppoinment
import com.symelix.android.mvvm.tah.tahCart.model.SubTitle
import com.symelix.android.mvvm.tah.tahCart.model.Summary
import com.symelix.android.mvvm.tah.tahCart.model.TahCartCTA
import com.symelix.android.mvvm.tah.tahCart.model.TahCartModel
import com.symelix.android.mvvm.tah.tahCart.model.TahCartProducts
import com.symelix.android.mvvm.tah.tahCart.model.TahCartWidgetModel
import com.symelix.android.mvvm.tah.tahCart.model.TopBanner
import com.symelix.android.mvvm.util.network.ApiErrorResponse
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale

class TAHCartViewModel(application: Application) : BaseViewModel2(application) {
    /**
     * Holds the current cart. The getters below read its value at call time, so they follow each
     * model posted by loadTahCartPage or updateCartModel and give null, zero or "NA" before the
     * first one arrives.
     */
    private val cartLiveData = MutableLiveData<TahCartModel>()
    private val networkResponse = MutableLiveData<ApiErrorResponse>()
    private val wishlistIdLiveData = MutableLiveData<String>()
    private val wishlistResponse = MutableLiveData<ApiErrorResponse>()
    private val removeItemResponse = MutableLiveData<TahCartModel>()
    private val requestDetailsLiveData = MutableLiveData<RequestDetailsModel>()
    /**
     * Sent as CHK_TAHCurrency in both analytics maps; nothing in this class assigns it after this
     * initial value.
     */
    private var currency = "INR"
    private var isWebPlatform = false
    /**
     * Set by setMobileNumber, which requestDesignResponse calls; while it is blank,
     * trackAppointmentSubmit sends nothing.
     */
    private var mobileNumber = ""

    /**
     * Codes: 1 CTA selected, 2 delete requested, 3 item selected, 4 item text selected, 5 to 9 for
     * the five recognised CTA titles, 8 also from onItemClick, 10 SKU selected, 11 cart empty; it
     * starts at 0. The setters assign value directly, so they must run on the main thread.
     */
    private val actionEvent = MutableLiveData<Int>(0)
    private var isWishlistAdding: Boolean = false
    /**
     * -5 marks these selection fields as unset: trackSkuItem compares selectedItemPosition with
     * this exact value, and getProduct turns any negative position into null.
     */
    private var selectedPosition: Int = -5
    private var selectedCtaIndex: Int = -5
    private var selectedSku: String = ""
    private var selectedItemPosition: Int = -5

    /**
     * Filled by loadFromBundle and passed to fetchLandingCart, so the bundle has to be loaded
     * before loadTahCartPage runs.
     */
    private var isCommingFromLanding : Boolean = false

    /**
     * Added to both analytics maps as CHK_TAHEnterMode only when it is not blank; otherwise that
     * key is absent.
     */
    private var enterMode = ""

    /**
     * Index of the widget getSummaries reads. It keeps its last value when a scan finds no summary
     * widget, and selectWidgetAndGetTitle also writes it, so getSummaries can end up reading that
     * widget's summary list.
     */
    private var summaryIndex: Int = -5

     /**
      * Returns one entry per product of the first products widget whose list is non-empty, in list
      * order, with "NA" for a null product or a blank SKU; for example SKUs A1, blank, B2 give
      * [A1, NA, B2]. The plain return leaves the whole function at that widget, while
      * return@forEachIndexed only moves on to the next widget. With no such widget, or no cart,
      * the list is empty.
      */
     fun getSkus(): ArrayList<String> {
        val skuList = ArrayList<String>()
        getWidgets()?.forEachIndexed { index, item ->
            if (item != null && isNotBlank(
                    item.widgetType
                ) && item.widgetType.orEmpty().contains("products")
            ) {
                productsIndex = index
                if (item.cartProducts != null && (item.cartProducts?.size ?: 0) > 0) {
                    for (skuItem in item.cartProducts.orEmpty()) {
                        if (skuItem != null && isNotBlank(skuItem.sku))
                            skuItem.sku?.let {
                                skuList.add(
                                    it
                                )
                            } else
                            skuList.add("NA")
                    }
                    return skuList
                }
            }
            return@forEachIndexed
        }
        return skuList
    }

    /**
     * Shared by every product scan: each scan writes the index of each products widget it meets,
     * and getProductList reads it. Scans that return early leave it at the first non-empty
     * products widget, while getProductList's own scan runs to the end and keeps the last match.
     */
    private var productsIndex: Int = -5

     /**
      * A null bundle leaves both fields unchanged; a missing key gives false or an empty string.
      */
     fun loadFromBundle(bundle: Bundle?) {
        bundle?.let {
            isCommingFromLanding = bundle.getBoolean("isCommingFromLaning", false)
            enterMode = bundle.getString("TahEnterMode", "")
        }
    }

     /**
      * Same scan, early return and "NA" rule as getSkus, applied to productType.
      */
     fun getProductTypes(): ArrayList<String> {
        val productTypes = ArrayList<String>()
        getWidgets()?.forEachIndexed { index, item ->
            if (item != null && isNotBlank(
                    item.widgetType
                ) && item.widgetType.orEmpty().contains("products")
            ) {
                productsIndex = index
                if (item.cartProducts != null && (item.cartProducts?.size ?: 0) > 0) {
                    for (categoryItem in item.cartProducts.orEmpty()) {
                        if (categoryItem != null && isNotBlank(categoryItem.productType))
                            categoryItem.productType?.let { productTypes.add(it) }
                        else
                            productTypes.add("NA")
                    }
                    return productTypes
                }
            }
            return@forEachIndexed
        }
        return productTypes
    }

     /**
      * Same scan, early return and "NA" rule as getSkus, applied to productMeterial.
      */
     fun getMaterials(): ArrayList<String> {
        val materials = ArrayList<String>()
        getWidgets()?.forEachIndexed { index, item ->
            if (item != null && isNotBlank(
                    item.widgetType
                ) && item.widgetType.orEmpty().contains("products")
            ) {
                productsIndex = index
                if (item.cartProducts != null && (item.cartProducts?.size ?: 0) > 0) {
                    for (categoryItem in item.cartProducts.orEmpty()) {
                        if (categoryItem != null && isNotBlank(categoryItem.productMeterial))
                            categoryItem.productMeterial?.let { materials.add(it) }
                        else
                            materials.add("NA")
                    }
                    return materials
                }
            }
            return@forEachIndexed
        }
        return materials
    }

     /**
      * Same scan, early return and "NA" rule as getSkus, applied to productCategory.
      */
     fun getProductCategories(): ArrayList<String> {
        val categories = ArrayList<String>()
        getWidgets()?.forEachIndexed { index, item ->
            if (item != null && isNotBlank(
                    item.widgetType
                ) && item.widgetType.orEmpty().contains("products")
            ) {
                productsIndex = index
                if (item.cartProducts != null && (item.cartProducts?.size ?: 0) > 0) {
                    for (categoryItem in item.cartProducts.orEmpty()) {
                        if (categoryItem != null && isNotBlank(categoryItem.productCategory))
                            categoryItem.productCategory?.let { categories.add(it) }
                        else
                            categories.add("NA")
                    }
                    return categories
                }
            }
            return@forEachIndexed
        }
        return categories

    }

     /**
      * Size of the first products widget with a non-empty list, or 0 when there is none or no cart
      * is loaded; it feeds getItemsLabel and CHK_TAHNoOfTAHItems.
      */
     fun getProductCount(): Int {
        getWidgets()?.forEachIndexed { index, item ->
            if (item != null && isNotBlank(
                    item.widgetType
                ) && item.widgetType.orEmpty().contains("products")
            ) {
                productsIndex = index
                if (item.cartProducts != null && (item.cartProducts?.size ?: 0) > 0)
                    return item.cartProducts?.size ?: 0
            }
            return@forEachIndexed
        }
        return 0
    }

     /**
      * Null for a negative index or a missing product list; an index past the end of the list
      * throws, as described at getProduct.
      */
     fun getProductSlug(index: Int): String? {
        return getProduct(index)?.slug
    }

     /**
      * Returns designsAllowed only when it is non-blank and null otherwise; getBanner is evaluated
      * again on each reference, so the result follows the current cart value.
      */
     fun getBannerImageUrl(index: Int): String? {
        return if (getBanner(index) != null && isNotBlank(getBanner(index)?.designsAllowed))
            getBanner(index)?.designsAllowed
        else
            null
    }

     fun isCtaEnabled(index: Int): Boolean? {
        return getCta(index)?.enable
    }

     fun getHelpText(index: Int): String? {
        return getHelp(index)?.cta

    }
     fun getBanner(index: Int): TopBanner? {
        return getWidget(index)?.topBanner
    }

     fun getBannerTitle(index: Int): String? {
        return if (getBanner(index) != null && isNotBlank(getBanner(index)?.banner))
            getBanner(index)?.banner
        else
            null
    }

     /**
      * A missing banner and a maxProducts of zero or less both give 0.
      */
     fun getBannerLimit(index: Int): Int {
        return if (getBanner(index) != null && (getBanner(index)?.maxProducts ?: 0) > 0)
            getBanner(index)?.maxProducts ?: 0
        else
            0
    }

     /**
      * Worked case: 3 products and a limit of 5 give "Items (3/5)". When either the count or the
      * limit is 0, the else branch prints a count of 0, for example "Items (0/5)", or "Items
      * (0/0)" when 3 products have no limit.
      */
     fun getItemsLabel(index: Int): String {
        return if (getProductCount() > 0 && getBannerLimit(index) > 0) {
            "Items (${getProductCount()}/${getBannerLimit(index)})"
        } else {
            "Items (0/${getBannerLimit(index)})"
        }
    }

     /**
      * Falls back to "NA" so that the analytics maps always carry a value for CHK_TAHSubcity.
      */
     fun getSubcity(): String {
        return if (isNotBlank(cartLiveData.value?.subCity))
            cartLiveData.value?.subCity.orEmpty()
        else
            "NA"
    }

     fun getPopupInfo(index: Int): PopupInfo? {
        return if (getWidget(index) != null && getWidget(index)?.help != null && getWidget(
                index
            )?.help?.popupInfo != null
        ) {
            getWidget(index)?.help?.popupInfo
        } else
            null
    }

     fun getCartType(): String {
        return if (isNotBlank(cartLiveData.value?.cartType))
            cartLiveData.value?.cartType.orEmpty()
        else
            "NA"
    }

     /**
      * Scans every widget without stopping, so with several summary widgets the last one wins.
      * Before any match, summaryIndex is -5 and the result is null.
      */
     fun getSummaries(): ArrayList<Summary>? {
        getWidgets()?.forEachIndexed { index, item ->
            if (item != null && isNotBlank(
                    item.widgetType
                ) && item.widgetType.orEmpty().contains("summary")
            ) {
                summaryIndex = index
            }
            return@forEachIndexed
        }
        return if (summaryIndex >= 0)
            getWidget(summaryIndex)?.summary
        else
            null
    }

     fun getActionEvents(): MutableLiveData<Int> {
        return actionEvent
    }


     private var bannerIndex: Int = -5

     fun getPendingText(): String {
        return pendingText
    }

     /**
      * Calls getSummaries, and with it a full widget scan, up to three times per call.
      */
     fun getSummaryCount(): Int
    {
        return if (getSummaries() != null && (getSummaries()?.size ?: 0) > 0)
            getSummaries()?.size ?: 0
        else
            0
    }

     /**
      * Stores the index before emitting code 1, so an observer of getActionEvents can read it back
      * through getSelectedCtaIndex.
      */
     fun selectCtaIndex(index: Int) {
        selectedCtaIndex = index
        actionEvent.value = 1
    }

     /**
      * CTAs come from the cart model itself rather than from a widget, so their indexes are
      * unrelated to getWidget indexes.
      */
     fun getCtas(): ArrayList<TahCartCTA>? {
        return cartLiveData.value?.cta
    }

     fun onItemSelected(index: Int) {
        selectedPosition = index
        actionEvent.value = 3
    }

     /**
      * Shows the formatted price unless it is blank or contains "₹ 0", in which case the product
      * name is returned. For example, "₹ 0" yields the name, while "₹ 1,200" is returned as it is.
      */
     fun getDisplayPrice(index: Int): String? {
        return if (isNotBlank(getProductPrice(index)) && !getProductPrice(index).orEmpty()
                .contains("₹ 0")
        )
            getProductPrice(index)
        else getProductName(index)
    }

     fun getSelectedPosition(): Int {
        return selectedPosition
    }

    private var pendingText = ""

     /**
      * pendingText is set before code 4 is emitted, so the observer can read it with
      * getPendingText.
      */
     fun onItemTextSelected(index: Int, title: String) {
        pendingText = title
        selectedPosition = index
        actionEvent.value = 4
    }

     /**
      * Disabled CTAs return before any event is set. The title is trimmed and lowercased with the
      * default locale, so "  Continue Shopping " maps to code 9; any title other than the five
      * listed leaves actionEvent unchanged.
      */
     fun onCtaTextClicked(title: String,  isEnabled : Boolean ) {
        if(!isEnabled)
            return
        when (title.trim().lowercase(Locale.getDefault())) {
            "schedule appointment" -> {
                actionEvent.value = 5
            }

            "add more designs for trial" -> {
                actionEvent.value = 6
            }

            "browse designs for try at home" -> {
                actionEvent.value = 7
            }

            "know more about try at home" -> {
                actionEvent.value = 8
            }

            "continue shopping" -> {
                actionEvent.value = 9
            }

        }
    }

     /**
      * When the position has no product, selectedSku becomes the text "null", because toString is
      * applied to the nullable result.
      */
     fun onSkuSelected(index: Int) {
        selectedSku = getSku(index).toString()
        selectedItemPosition = index
        actionEvent.value = 10
    }

     /**
      * Only the position is stored here; removeTahCartItem later reads this same position to
      * choose the SKU.
      */
     fun onDeleteRequested(index: Int) {
        selectedPosition = index
        actionEvent.value = 2
    }

     fun notifyCartEmpty() {
        actionEvent.value = 11
    }

     /** A tap on the top banner opens the try-at-home page, as "know more about try at home" does. */
     fun onItemClick() {
        actionEvent.value = 8
    }

     fun getSelectedCtaIndex(): Int {
        return selectedCtaIndex
    }

     fun getCartLiveData(): MutableLiveData<TahCartModel> {
        return cartLiveData
    }

    // for mutable data for creating wishlist id

     fun getWishlistIdLiveData(): MutableLiveData<String> {
        return wishlistIdLiveData
    }

     fun getRequestDetailsLiveData(): MutableLiveData<RequestDetailsModel> {
        return requestDetailsLiveData
    }

    // response for wishlist api

     fun getWishlistResponse(): MutableLiveData<ApiErrorResponse> {
        return wishlistResponse
    }
     fun isWishlistAdding(): Boolean {
        return isWishlistAdding
    }

    // mutable data for removing fro cart

     fun getRemoveItemResponse(): MutableLiveData<TahCartModel> {
        return removeItemResponse
    }

     fun isCommingFromLanding(): Boolean {
        return isCommingFromLanding
    }

    // user type for event tracking
    fun getUserType(): String {
        return if (AppUtils.isLoginStatusZero()) "GuestUser" else "RegisteredUser"
    }


    // initialise fucntion
     fun loadTahCartPage(): Job = viewModelScope.launch(ioContext) {
            // Runs inside the ioContext coroutine, hence postValue below rather than assigning
            // value, which is allowed only on the main thread.
            val data = TahCartRepository.fetchLandingCart(isCommingFromLanding())
            getCartLiveData().postValue(data)

    }

     fun getSummarySubtitle(index: Int): SubTitle? {
        return getSummary(index)?.col2
    }


     /**
      * Builds the whole-cart analytics map. Each product getter rescans the widgets, and lists are
      * stored as ArrayList values, or as the plain string "NA" when empty; for example, two
      * products give CHK_TAHSKU = [A1, B2]. The category entry is gated on the size of
      * getProductTypes, which always equals that of getProductCategories because both add one
      * entry per product of the same widget.
      */
     fun buildCartParams(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["CHK_NoOfTAHItems"] = getProductCount()

        params["CHK_NoOfTAHItems"] = getProductCount()
        params["CHK_TAHSubcity"] = getSubcity()
        params["CHK_TAHCartType"] = getCartType()
        params["CHK_TAHLogin"] = getUserType()
        if (isWebPlatform) {
            params["CHK_TAHPlatform"] = "Android"
        } else {
            params["CHK_TAHPlatform"] = "Android"
        }
        params["CHK_TAHCurrency"] = currency
        if(isNotBlank(enterMode))
        params["CHK_TAHEnterMode"] = enterMode
        if (getSkus().size > 0)
            params["CHK_TAHSKU"] = getSkus()
        else
            params["CHK_TAHSKU"] = "NA"

        if (getSkuTags().size > 0)
            params["CHK_TAHSKUTag"] = getSkuTags()
        else
            params["CHK_TAHSKUTag"] = "NA"

        if (getProductTypes().size > 0)
            params["CHK_TAHProductCategory"] = getProductCategories()
        else
            params["CHK_TAHProductCategory"] = "NA"

        if (getProductTypes().size > 0)
            params["CHK_TAHProductType"] = getProductTypes()
        else
            params["CHK_TAHProductType"] = "NA"

        if (getMaterials().size > 0)
            params["CHK_TAHMaterial"] = getMaterials()
        else
            params["CHK_TAHMaterial"] = "NA"


        return params
    }

     fun setMobileNumber(mobileNumber: String) {
        this.mobileNumber = mobileNumber
    }

     fun setWishlistAdding(value: Boolean) {
        isWishlistAdding = value
    }

     /**
      * Per-product version of buildCartParams. Here position indexes the list from getProductList:
      * a negative position gives "NA" for every product field, and a position past the end of the
      * list throws from ArrayList.get.
      */
     fun buildAnalyticsParams(position: Int): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()
        params["CHK_NoOfTAHItems"] = getProductCount()
        params["CHK_TAHSubcity"] = getSubcity()
        params["CHK_TAHCartType"] = getCartType()
        params["CHK_TAHLogin"] = getUserType()
        if (isWebPlatform) {
            params["CHK_TAHPlatform"] = "Android"
        } else {
            params["CHK_TAHPlatform"] = "Android"
        }
        params["CHK_TAHCurrency"] = currency
        if(isNotBlank(enterMode))
            params["CHK_TAHEnterMode"] = enterMode

        if (getSku(position) != null)
            params["CHK_TAHSKU"] = getSku(position)
        else
            params["CHK_TAHSKU"] = "NA"



        if (getSkuTag(position) != null)
            params["CHK_TAHSKUTag"] = getSkuTag(position)
        else
            params["CHK_TAHSKUTag"] = "NA"




        if (getProductCategory(position) != null)
            params["CHK_TAHProductCategory"] = getProductCategory(position)
        else
            params["CHK_TAHProductCategory"] = "NA"


        if (getProductType(position) != null)
            params["CHK_TAHProductType"] = getProductType(position)
        else
            params["CHK_TAHProductType"] = "NA"



        if (getProductMaterial(position) != null)
            params["CHK_TAHMaterial"] = getProductMaterial(position)
        else
            params["CHK_TAHMaterial"] = "NA"


        return params
    }

     fun getSelectedSku(): String {
        return selectedSku
    }
     fun getSelectedItemPosition(): Int {
        return selectedItemPosition
    }

     fun setSelectedItemPosition(position: Int) {
        selectedItemPosition = position

    }

     fun setSelectedSku(sku: String) {
        selectedSku = sku
    }

    // // addIn wishlist click action
     fun addProductToWishlist() : Job =  viewModelScope.launch(ioContext)
        {
            // Uses the position stored by onItemSelected, onDeleteRequested, onItemTextSelected or
            // setSelectedPositionValue. The adding flag is raised before the repository call, and
            // nothing in this function lowers it again.
            if (isNotBlank(getSku(getSelectedPosition()))) {
                setWishlistAdding(true)

                    val response = getSku(getSelectedPosition())?.let { TahCartRepository.addToWishlist(it)}
                    getWishlistResponse().postValue(response)

            }
        }

    // remove item from view

     fun removeTahCartItem() : Job = viewModelScope.launch(ioContext){
                // Reads the SKU at the shared selectedPosition, so that position has to be set,
                // normally by onDeleteRequested, before this runs. The repository result is posted
                // to getRemoveItemResponse from the IO coroutine.
                if (isNotBlank(getSku(getSelectedPosition()))) {
                        val response = getSku(getSelectedPosition())?.let { TahCartRepository.fetchTahCart(it) }
                        getRemoveItemResponse().postValue(response)

                }
            }

     /**
      * Besides returning the title, this stores index in summaryIndex, which getSummaries then
      * keeps using when its own scan finds no summary widget. An index at or beyond the widget
      * count gives null and leaves summaryIndex unchanged.
      */
     fun selectWidgetAndGetTitle(index: Int): String? {
        var widget = getWidget(index)
        return if (widget != null) {
            summaryIndex = index
            widget.title
        } else
            null

    }

//////////////// TAH track Cart Events////////////////////////////////////////////

    private var isAnalyticsSent = false
     /**
      * Sends the enter event at most once per view model instance; later calls return without
      * building the map.
      */
     fun trackView() {
        if (!isAnalyticsSent) {
            isAnalyticsSent = true
            sessionRepository.trackEnterTahCart(buildCartParams())
        }
    }

     /**
      * Each position-based tracker below builds the per-product map for that position and passes
      * it to the sessionRepository method it calls.
      */
     fun trackProductView(position: Int) {
        sessionRepository.trackCancelMoveToWishlist(buildAnalyticsParams(position))
    }

     fun trackAddToCart(position: Int) {
        sessionRepository.trackCancelRemoveFromCart(buildAnalyticsParams(position))
    }

     fun trackCheckout(position: Int) {
        sessionRepository.trackAddToWishlistFromCart((buildAnalyticsParams(position)))
    }

     fun trackShare(position: Int) {
        sessionRepository.trackRemoveFromCart(buildAnalyticsParams(position))
    }

     fun trackRemove(position: Int) {
        sessionRepository.trackConfirmMoveToWishlist(buildAnalyticsParams(position))
    }

     fun trackWishlistAdd(position: Int) {
        sessionRepository.trackConfirmRemoveFromCart(buildAnalyticsParams(position))
    }

     /**
      * The cart-level trackers below send the whole-cart map from buildCartParams, which rescans
      * the widgets on every call.
      */
     fun trackScheduleCall() {
        sessionRepository.trackTahScheduleCall(buildCartParams())
    }

     fun trackContactUs() {
        sessionRepository.trackContinueTah(buildCartParams())
    }

     fun trackFormOpen() {
        sessionRepository.trackTahClickDesignHelp(buildCartParams())
    }

     fun trackWishlistView() {
        sessionRepository.trackTahWishlistView(buildCartParams())
    }

     fun trackCallClick() {
        sessionRepository.trackTahEnterDesignHelpPopup(buildCartParams())
    }

     fun trackCallSubmit() {
        sessionRepository.trackTahClickBack2(buildCartParams())
    }

     /**
      * Sends nothing until a mobile number has been set, for example by requestDesignResponse.
      */
     fun trackAppointmentSubmit() {
        if (isNotBlank(mobileNumber))
            sessionRepository.sendSubmitDesignHelpEvent(buildCartParams(), mobileNumber)
    }

     /**
      * Skipped while selectedItemPosition still holds the -5 default, that is, before
      * onSkuSelected or setSelectedItemPosition has run. The map itself is built from position,
      * not from the stored value.
      */
     fun trackSkuItem(position: Int) {
        if (selectedItemPosition == -5)
            return
        sessionRepository.trackTahClickSku(buildAnalyticsParams(position))
    }



     fun requestCallback(mobile: String) {
        sessionRepository.sendDesignHelpCallEvent(buildCartParams(), mobile)
    }


     fun requestWhatsAppCall(mobile: String) {
        sessionRepository.sendCloseDesignHelpEvent(buildCartParams(), mobile)
    }


     /**
      * Uses postValue, so it can be called from any thread. The new value reaches the main thread
      * later, so getters called straight after this may still see the old cart.
      */
     fun updateCartModel(response : TahCartModel){
        cartLiveData.postValue(response)
    }

     fun setSelectedPositionValue(position: Int) {
        selectedPosition = position
    }


     fun setSelectedCtaIndex(selectedCtaIndex: Int) {
        this.selectedCtaIndex = selectedCtaIndex
    }


     fun setWebPlatform(isWebPlatform: Boolean) {
        this.isWebPlatform = isWebPlatform
    }


     /**
      * The number is stored first, so trackAppointmentSubmit can already send it while the
      * repository call is still running.
      */
     fun requestDesignResponse(mobile: String) : Job = viewModelScope.launch(ioContext) {
            setMobileNumber(mobile)
            val data = TahCartRepository.requestCallback(mobile)
            getRequestDetailsLiveData().postValue(data)
    }

     fun createWishlistId() : Job = viewModelScope.launch(ioContext)
     {
         val data = TahCartRepository.fetchSessionId()
         getWishlistIdLiveData().postValue(data)
    }


     /**
      * Passes the SKU at position, which is null when there is no product at that position.
      */
     fun moveToWishlist(position: Int) {
        TahCartRepository.storeSessionId(getSku(position))
    }

     /**
      * Returns the availability eventText only when it is non-blank and null otherwise;
      * buildAnalyticsParams then substitutes "NA".
      */
     fun getSkuTag(index: Int) : String? {
        return if(getProduct(index)?.availability !=null && isNotBlank(getProduct(index)?.availability?.eventText))
            getProduct(index)?.availability?.eventText
        else
            null
    }


     /**
      * Same scan and early return as getSkus, taking availability.eventText, with "NA" for a
      * missing product, a missing availability or blank text.
      */
     fun getSkuTags(): ArrayList<String> {
        val skuTags = ArrayList<String>()
        getWidgets()?.forEachIndexed { index, item ->
            if (item != null && isNotBlank(
                    item.widgetType
                ) && item.widgetType.orEmpty().contains("products")
            ) {
                productsIndex = index
                if (item.cartProducts != null && (item.cartProducts?.size ?: 0) > 0) {
                    for (skuItem in item.cartProducts.orEmpty()) {
                        if (skuItem != null && skuItem.availability != null && isNotBlank(skuItem.availability?.eventText))
                            skuItem.availability?.eventText?.let {
                                skuTags.add(it)
                            }
                        else
                            skuTags.add("NA")
                    }
                    return skuTags
                }
            }
            return@forEachIndexed
        }
        return skuTags
    }


     fun getProductUrl(index: Int): String? {
        return getProduct(index)?.image

    }

     fun getProductPrice(index: Int): String? {
        return getProduct(index)?.formattedPrice

    }

     /**
      * Prefixes the SKU for display, so A1 gives "SKU : A1"; a blank SKU gives null.
      */
     fun getSkuLabel(index: Int): String? {
        return if (isNotBlank(getProduct(index)?.sku))
            "SKU : ${getProduct(index)?.sku}"
        else
            null
    }

     fun getProductType(index: Int): String? {
        return getProduct(index)?.productType

    }

     fun getProductCategory(index: Int): String? {
        return getProduct(index)?.productCategory
    }

     fun getProductMaterial(index: Int): String? {
        return getProduct(index)?.productMeterial
    }

     fun getSku(index: Int): String? {
        return getProduct(index)?.sku
    }

     fun getProductNote(index: Int): String? {
        return getProduct(index)?.productMsg
    }

     /**
      * The appointment getters read the widget at index itself rather than searching for one, so
      * they return null unless that widget carries schAppoinment with a non-blank value in the
      * requested field.
      */
     fun getAppointmentTime(index : Int) : String ?{
        return    if(getScheduleAppointment(index) != null && isNotBlank(getScheduleAppointment(index)?.msg))
            getScheduleAppointment(index)?.msg
        else
            null
    }



     fun getAppointmentDate(index : Int) : String ?{
        return    if(getScheduleAppointment(index) != null && isNotBlank(getScheduleAppointment(index)?.cta))
            getScheduleAppointment(index)?.cta
        else
            null
    }

     fun getProductName(index: Int): String? {
        return getProduct(index)?.name

    }

     fun getWidgets(): ArrayList<TahCartWidgetModel>? {
        return cartLiveData.value?.widgets

    }

     fun getCta(index: Int): TahCartCTA? {
        // Index must be below getCTACount(); ArrayList.get throws IndexOutOfBoundsException
        // otherwise.
        return getCtas()?.get(index)
    }

     fun getCTACount(): Int = getCtas()?.size ?: 0

     fun getBannerSubtitle(index : Int) : String?{
        return    if(getBanner(index) != null && isNotBlank(getBanner(index)?.bannerText))
            getBanner(index)?.bannerText
        else
            null
    }

     /**
      * Returns 0 before a cart is loaded; getWidget uses this count for its bound check.
      */
     fun getWidgetCount(): Int {
        return cartLiveData.value?.widgets?.size ?: 0

    }

     /**
      * Uses the same condition as getBannerSubtitle, so the view is GONE whenever
      * getBannerSubtitle would return null.
      */
     fun getBannerVisibility(index: Int): Int {
        return if (getBanner(index) != null && isNotBlank(getBanner(index)?.bannerText))
            View.VISIBLE
        else
            View.GONE
    }

     fun getAppointmentSlot(index : Int) : String ?{
        return    if(getScheduleAppointment(index) != null && isNotBlank(getScheduleAppointment(index)?.scheduleTime))
            getScheduleAppointment(index)?.scheduleTime
        else
            null
    }

     fun getSummaryTitle(index: Int): String? {
        return getSummary(index)?.col1

    }

     /**
      * Returns the same value as getCTACount.
      */
     fun getCtaCount(): Int {
        return if (getCtas() != null)
            getCtas()?.size!!
        else
            0
    }

     /**
      * Has no bound check: index must be below getSummaryCount, and a null summary list gives
      * null.
      */
     fun getSummary(index: Int): Summary? = getSummaries()?.get(index)

     fun isFeatureEnabled() = TahCartRepository.isTahEnabled()

     fun getCtaTitle(index: Int): String? {
        return getCta(index)?.title
    }

     fun getWidgetSectionName(index: Int): String? {
        return if (getWidget(index) != null && getWidget(index)?.description != null && isNotBlank(
                getWidget(index)?.description?.eventText
            )
        ) {
            getWidget(index)?.description?.eventText
        } else {
            null
        }

    }

     fun getScheduleAppointment(index : Int) : ScheduleAppoinment?{
        return    if(getWidget(index) != null && getWidget(index)?.schAppoinment != null) getWidget(index)?.schAppoinment else null
    }

     /**
      * Guards only against negative indexes, which covers the -5 unset value; an index at or past
      * the product count throws from ArrayList.get.
      */
     fun getProduct(index: Int): TahCartProducts? {
        return if (index >= 0)
            getProductList()?.get(index)
        else
            null
    }

     fun getProductSubtitle(index: Int): SubTitle? {
        return getProduct(index)?.availability
    }

     /**
      * Unlike the list builders, this scan never stops early, so productsIndex ends at the last
      * products widget, whether or not its list is empty. With no match, it keeps its previous
      * value, and the -5 start value gives null.
      */
     fun getProductList(): ArrayList<TahCartProducts>? {
        getWidgets()?.forEachIndexed { index, item ->
            if (item != null && isNotBlank(
                    item.widgetType
                ) && item.widgetType.orEmpty().contains("products")
            ) {
                productsIndex = index
            }
            return@forEachIndexed
        }
        return if (productsIndex >= 0)
            getWidget(productsIndex)?.cartProducts
        else
            null
    }

     /**
      * Guards only the upper bound: an index at or past getWidgetCount, or a missing cart, gives
      * null, while a negative index reaches ArrayList.get and throws.
      */
     fun getWidget(index: Int): TahCartWidgetModel? {
        return if (getWidgets() != null && getWidgetCount() > index)
            getWidgets()?.get(index)
        else null
    }

     fun getBannerFooter(index: Int): String? {
        return if (getBanner(index) != null && isNotBlank(getBanner(index)?.icon)) {
            getBanner(index)?.icon
        } else
            null
    }

     /**
      * A server bgColor takes precedence and is parsed with Color.parseColor, which throws on a
      * malformed string. Otherwise, index 0 gets "#39b76f" when enabled and "#979797" when not,
      * reading enable with !! so that a CTA without the flag throws; other indexes get "#ffffff".
      */
     fun getCtaBackgroundColor(index: Int): Int {
        return if (getCta(index)?.bgColor != null) {
            Color.parseColor(getCta(index)?.bgColor)
        } else {
            if(index == 0)
            {
                if(getCta(index)?.enable!!)
                    Color.parseColor("#39b76f")
                else
                    Color.parseColor("#979797")
            }
            else
                Color.parseColor("#ffffff")
        }
    }

     /**
      * A server textColor takes precedence. Otherwise, index 0 always gets "#ffffff"; other
      * indexes get "#979797" when enable is anything but true, including null, and "#39b76f" when
      * it is true.
      */
     fun getCtaTextColor(index: Int): Int {
        return if (getCta(index)?.textColor != null) {
            Color.parseColor(getCta(index)?.textColor)
        } else {
            if (getCta(index)?.enable != true) {
                if (index == 0) {
                    Color.parseColor("#ffffff")
                } else {
                    Color.parseColor("#979797")
                }
            } else {
                if(index == 0)
                    Color.parseColor("#ffffff")
                else
                    Color.parseColor("#39b76f")
            }
        }
    }

     fun getHelp(index: Int): Help? {
        return if (getWidget(index) != null && getWidget(index)?.help != null) {
            getWidget(index)?.help
        } else
            null
    }



     fun getWidgetTitle(index: Int): String? {
        return if (getWidget(index) != null && isNotBlank(getWidget(index)?.title)) {
            getWidget(index)?.title
        } else
            null
    }

     fun getWidgetSubtitle(index: Int): SubTitle? {
        return getWidget(index)?.subTitle
    }

     fun getWidgetType(index: Int): String? {
        return if (getWidget(index) != null && isNotBlank(getWidget(index)?.widgetType)) {
            getWidget(index)?.widgetType
        } else {
            null
        }

    }
}
