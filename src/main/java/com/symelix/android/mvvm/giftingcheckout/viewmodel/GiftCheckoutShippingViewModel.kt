/*
 * Backs the shipping step of a gifting checkout. It keeps the delivery choice (home delivery or
 * in-store pickup), the chosen shipping address, billing address and store, and the on-screen
 * labels as Compose state and LiveData. initFromBundle seeds the address book, cart and analytics
 * segment maps, and the city and store selectors then fill the store fields. validateShippingData
 * gates associateAddrToCart, which sends the chosen ids to the cart. Network calls run on
 * Dispatchers.IO inside viewModelScope, emit Idle first and then one GiftCheckoutResult on
 * eventFlow, and most actions also report analytics events built from the segment maps.
 */
package com.symelix.android.mvvm.giftingcheckout.viewmodel

import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.unit.Density

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.models.NewHomePageModel.CommonConfigInfo
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.models.cartModel.CartInfoModel
import com.symelix.android.models.paymentModel.PaymentModel
import com.symelix.android.mvvm.cart.address.model.AddressModel
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryProductsModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.common.models.AddressTypeConfig
import com.symelix.android.mvvm.giftingcheckout.GiftingCheckoutApi
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.AddressConfigModel
import com.symelix.android.mvvm.giftingcheckout.makeitspecial.models.apimodel.MakeItSpecialModels
import com.symelix.android.mvvm.giftingcheckout.model.GiftingAddressInfoResponse
import com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutResult
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel
import com.symelix.android.mvvm.loginFeature.LoginRepository
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.UserDetailsCheckoutModel
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.getApiErrorMessage
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.network.Resource
import com.symelix.android.mvvm.util.showErrorToast

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import okhttp3.ResponseBody
import org.json.JSONObject

import retrofit2.HttpException
import retrofit2.Response

/**
 * context, networkRepository and sessionRepository come from BaseViewModel2, so every network and
 * tracking call here goes through those inherited members.
 */
class GiftCheckoutShippingViewModel(application: Application) : BaseViewModel2(application) {

    var coroutineScope: CoroutineScope = CoroutineScope(EmptyCoroutineContext)

    /**
     * A pincode that AppUtils.isValidPincode accepts is copied as is with "Yes". Anything else,
     * including the empty string used when no preference exists, becomes "NA" with "No". The map
     * is changed in place, so the caller's segmentStringMap carries the result.
     */
    private fun applyPincodeSegment(pincode: String, segmentStringMap: HashMap<String, String>) {
        if (AppUtils.isValidPincode(pincode)) {
            segmentStringMap["Pincode"] = pincode
            segmentStringMap["PincodeAvailable"] = "Yes"
        } else {
            segmentStringMap["Pincode"] = "NA"
            segmentStringMap["PincodeAvailable"] = "No"
        }
    }

    /**
     * Counts cart items in one pass. Example: three items, two with brand "Shaya" or "SHAYA"
     * (matched ignoring case) and one with two preferred dates, give shayaCount 2 and
     * customisedDatesPresent true. With no cartInfo or no items, both counts stay 0, so the flag
     * becomes false.
     */
    fun updateCartFlags() {
        var numCustomisedItems = 0
        var numShayaItems = 0
        cartInfo
            ?.cart_info?.cart_item?.forEach {
            if (it.brand.equals("shaya", true)) {
                numShayaItems++
            }
            val preferredDatesList = it.preferredDatesList
            if (preferredDatesList != null && preferredDatesList.size > 0) {
                numCustomisedItems++
            }
        }
        customisedDatesPresent = numCustomisedItems > 0
        shayaCount = numShayaItems
    }

    /**
     * Only in pickup mode (home delivery off) with a non-empty cityAreas list does this add
     * CHK_NoOfItems, set to the number of store names listed for the selected city. Otherwise the
     * map is left unchanged, and a null map is ignored.
     */
    fun addCartItemCountToMap(trackMap: HashMap<String, Int>?) {
        if (!homeDeliveryEnabled.value && cityAreas.value?.isNotEmpty() == true) {
            trackMap?.put("CHK_NoOfItems", cityAreas.value?.size ?: 0)
        }
    }

    /**
     * Adds pickup details only in pickup mode and when selectedStoreIndex is neither -1 nor past
     * the end of the stores list. The store is looked up by selectedStoreId inside that city, so
     * an id not found there adds only the city key.
     */
    fun addStoreDetailsToMap(trackMap: HashMap<String, String>?) {
        if (!homeDeliveryEnabled.value && addressBook?.stores != null && selectedStoreIndex != -1
            && (addressBook?.stores?.size ?: 0) > selectedStoreIndex
        ) {
            trackMap?.put("CHK_BOPISCity",
                addressBook?.stores?.get(selectedStoreIndex)?.city ?: "")
            val store = addressBook?.stores?.get(selectedStoreIndex)?.findStoreById(selectedStoreId)
            store?.let {
                trackMap?.put("CHK_BOPISStore", store.name ?: "")
            }
        }
    }

    /**
     * customisedDatesPresent and shayaCount are recomputed only by updateCartFlags, so they lag
     * behind cartInfo until that call runs again.
     */
    var customisedDatesPresent = false
        private set
    private var shayaCount = 0

    /**
     * Source of the city and store lists; set from the bundle in initFromBundle or replaced by
     * getNewAddressBookModel.
     */
    var addressBook: NewAddressBookModel? = null
    var cartInfo: CartInfoModel? = null
    private var currencySymbol: String? = null
    /**
     * Set by selectStore and cleared when home delivery passes validateShippingData; it is sent
     * with the cart-address update.
     */
    var selectedStoreId: String? = null
        private set
    /**
     * Index into addressBook.stores for the chosen city. selectCity sets it, and readers check it
     * against the list size before use.
     */
    private var selectedStoreIndex: Int = 0
    private var storeDeliveryProducts: LiveData<Resource<StoreDeliveryProductsModel>>? = null

    var addressModel: AddressModel? = null
        private set
    var cachedAddressModel: AddressModel? = null
    /**
     * These maps come from the bundle in initFromBundle and any may be null if the bundle lacked
     * its key. They are merged into analytics events by buildSegmentMap and the track methods.
     */
    var segmentStringMap: HashMap<String, String>? = null
        private set
    var segmentIntMap: HashMap<String, Int>? = null
        private set
    var segmentArrayStringMap: HashMap<String, ArrayList<String>>? = null
        private set
    var segmentArrayIntegerMap: HashMap<String, ArrayList<Int>>? = null
        private set
    var cartEntrySource: String? = null
        private set
    var localeItem: LocaleItemModel? = null
    var cartInfoSource: LiveData<Resource<CartInfoModel>>? = null
        private set
    /**
     * Decremented by getNewAddressBookModel once the address book arrives; no method here
     * increments it.
     */
    var pendingRequests = 0
    /**
     * Home delivery clears the store fields on validation, and store pickup requires a selected
     * store id.
     */
    var homeDeliveryEnabled = mutableStateOf(false)
    var storePickupEnabled = mutableStateOf(false)
    var addressSaving = mutableStateOf(false)
    var whatsappOptinChecked = MutableLiveData(true)
    /**
     * Decides which cart-address API associateAddrToCart calls.
     */
    var giftOrderChecked = MutableLiveData(false)
    var storeSearchText = mutableStateOf("")
    /**
     * Set from IO coroutines, hence postValue, whenever a cart-address update returns HTTP 422.
     */
    val showErrorDialog = MutableLiveData<Boolean>()
    /**
     * Any non-empty text here makes validateShippingData fail and forwards the text to
     * blockingErrorMessage.
     */
    var pendingErrorMessage: String = ""
    var customisedDeliveryText: String = ""
        private set
    var addressLoading = mutableStateOf(false)
    var storeLoading = mutableStateOf(false)
    val blockingErrorMessage = MutableLiveData<String>()
    /**
     * Starts hidden; Density(application) takes the screen density from the application's
     * resources.
     */
    var sheetState: ModalBottomSheetState = ModalBottomSheetState(ModalBottomSheetValue.Hidden, Density(application))

    var storeSelected = MutableLiveData(false)

    var billingSelected = mutableStateOf(true)

    val pageIndex = MutableLiveData<Int>()

    val selectedCity = MutableLiveData<String>()

    val storeHours = MutableLiveData<String>()

    val storePhone = MutableLiveData<String>()
    var storeName = MutableLiveData<String>()

    /**
     * cityAreas holds the store names of the city picked in selectCity; pincodeAreas holds the
     * address book's city names posted by getNewAddressBookModel.
     */
    val cityAreas = MutableLiveData<ArrayList<String>>()
    val pincodeAreas = MutableLiveData<ArrayList<String>>()

    /**
     * Default labels; applyAddressConfig overwrites each of them, with null where the config lacks
     * a field.
     */
    var deliveryDetailsTitle = mutableStateOf<String?>("Delivery Details")
    var shippingAddressTitle = mutableStateOf<String?>("Shipping Address")
    var billingAddressTitle = mutableStateOf<String?>("Billing Address")
    var homeDeliveryTitle = mutableStateOf<String?>("Home Delivery")
    var homeDeliveryNote = mutableStateOf<String?>("Free delivery & returns with every order!")
    var storePickupTitle = mutableStateOf<String?>("In-store pick up")
    var storePickupNote =
        mutableStateOf<String?>("Buy now, pick up from our store at your convenience")
    var sameAsShippingLabel = mutableStateOf<String?>("Same as shipping address")
    var invoiceNote = mutableStateOf<String?>("Invoice & order updates will be shared at this address & mobile")
    var chooseBillingLabel = mutableStateOf<String?>("Choose a different billing address")
    var billingOptOutNote =
        mutableStateOf<String?>("If you prefer not to receive order updates on the provided mobile number " +
                    "and want the invoice to be sent separately to a different shipping address.")
    var whatsappSupportLabel =
            mutableStateOf<String?>("Opt for whatsapp support")
    var whatsappSupportNote = mutableStateOf<String?>(
            "We will be sharing delivery & precious order related communication & certification. " +
                    "Also provide you with an interactive whatsapp support")

    // Cleared once the screen has been initialised from its bundle
    var firstLoad = true
    /**
     * validateShippingData may replace these holder objects, not only their values, so observers
     * attached to an earlier holder miss values set on the new one.
     */
    var billingAddress = MutableLiveData<NewUserAddress?>()
    var shippingAddress = MutableLiveData<NewUserAddress?>()
    private val addedStoreIds = HashSet<String>()
    /**
     * Region name of the last shipping address in the bundle's address book, set by
     * initFromBundle.
     */
    var shippingRegion = ""

    /**
     * Created with no replay or extra buffer, so emit suspends until current collectors take the
     * value, and an event emitted with no collector attached is lost. uiEvents exposes the same
     * stream read-only.
     */
    val eventFlow = MutableSharedFlow<GiftCheckoutResult>()
    val uiEvents: SharedFlow<GiftCheckoutResult> = eventFlow.asSharedFlow()

    var addressTypeConfig = MutableLiveData<AddressTypeConfig?>()

    /**
     * Checks the network, then validateShippingData, which shows its own message and returns false
     * when data is missing; in those cases nothing is sent. With the gift box ticked it calls
     * updateCartAddressGifting and emits MakeItSpecial; otherwise it calls updateCartAddress and
     * emits Payment. Both calls send the shipping and billing entity ids, selectedStoreId and a
     * gift flag. Any thrown exception becomes a Failure event.
     */
    fun associateAddrToCart() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showShortToast(context.getString(R.string.check_network), context)
            return
        }
        if(!validateShippingData()){
            return
        }
        Log.d("check","reached inside associateAddrPage")
        viewModelScope.launch(Dispatchers.IO){
            try {
                // Idle goes out before the request, so each call yields two events: Idle, then the
                // result or Failure.
                eventFlow.emit(GiftCheckoutResult.Idle)
                if(giftOrderChecked.value==true){
                    Log.d("check","reached  isGiftOptinChecked associateAddrPage")
                    // In pickup mode validateShippingData has swapped in an empty shippingAddress
                    // holder, so this id is null while selectedStoreId carries the chosen store.
                    val inCequstId = shippingAddress.value?.entity_id
                    val intbillingId = billingAddress.value?.entity_id
                    // In this branch giftOrderChecked was just read as true, so the flag is 1 here
                    // and 0 in the other branch, unless the value changes between the two reads.
                    val giftFlag = if (giftOrderChecked.value==true){1}else{0}
                    val paymentFetchNetworkResponse = GiftingCheckoutApi
                            .updateCartAddressGifting(inCequstId, selectedStoreId, intbillingId, giftFlag)
                    handleMakeItSpecialResponse(paymentFetchNetworkResponse)
                }else{
                    Log.d("check","reached  else  associateAddrPage")
                    val intCustomerId = shippingAddress.value?.entity_id
                    val intbillingId = billingAddress.value?.entity_id
                    val giftFlag = if (giftOrderChecked.value==true){1}else{0}
                    val paymentFetchNetworkResponse = GiftingCheckoutApi
                            .updateCartAddress(intCustomerId, selectedStoreId, intbillingId, giftFlag)
                    handlePaymentResponse(paymentFetchNetworkResponse)

                }

            }catch (e: Exception) {
                handleExceptionResponse(e)
            }

        }
    }

    /**
     * Success emits Payment with the body, which may be null. Failure emits the message that
     * getApiErrorMessage derives from the error body, and a 422 also raises showErrorDialog before
     * that event.
     */
    private suspend fun handlePaymentResponse(response: Response<PaymentModel>) {
        if (response.isSuccessful) {
            eventFlow.emit(GiftCheckoutResult.Payment(response.body()))
        } else {
            if (response.code() == 422) {
                showErrorDialog.postValue(true)
            }

            eventFlow.emit(GiftCheckoutResult.Failure(getApiErrorMessage(context, response.errorBody())))

        }
    }

    /**
     * Mirrors handlePaymentResponse for the gift path, wrapping the body in MakeItSpecial.
     */
    private suspend fun handleMakeItSpecialResponse(response: Response<MakeItSpecialModels>) {
        if (response.isSuccessful) {
            eventFlow.emit(GiftCheckoutResult.MakeItSpecial(response.body()))
        } else {
            if (response.code() == 422) {
                showErrorDialog.postValue(true)
            }

            eventFlow.emit(GiftCheckoutResult.Failure(getApiErrorMessage(context, response.errorBody())))

        }
    }

    /**
     * Continues only when the login response has a body; a null response or body emits no event
     * from this path.
     */
    private fun handleLoginResponse(
        fromContinueBtn: Boolean,
        model: UserDetailsCheckoutModel?,
        response: Response<LoginResponseModel>?
    ) {
        response?.body()?.let {
            checkForMobileOrEmailPopup(fromContinueBtn, model, it)
        }
    }

    /**
     * An email flagged as dummy saves email, phone and isd code to preferences, then fetches the
     * login response, which leads to checkForMobileOrEmailPopup. Any other case, including a null
     * model, emits UserInfoLoadEmitter at once.
     */
    private fun proceedAfterUserDetails(
        fromContinueBtn: Boolean,
        model: UserDetailsCheckoutModel?
    ) {
        val customerInfoData = model?.customerInfoData?.customerInfo?.data
        if (customerInfoData?.email != null && customerInfoData.isDummyEmail == true) {
            UserPreferences.getInstance()?.let {
                it.email = model.customerInfoData?.customerInfo?.data?.email
                it.phone = model.customerInfoData?.customerInfo?.data?.mobileNumber
                // Runs only when UserPreferences.getInstance() is not null; the isd code goes to
                // AppPreferences under "isdCode", while email and phone go to UserPreferences.
                AppPreferences.getExistingInstance()
                    ?.setStringForKey(
                        "isdCode",
                        model.customerInfoData?.customerInfo?.data?.isdCode
                    )
            }
            fetchLoginStrapiDataAndContinue(model, fromContinueBtn)
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                eventFlow.emit(GiftCheckoutResult.UserInfoLoadEmitter(fromContinueBtn))
            }
        }
    }

    /**
     * Reports city and store name only when the city index is in range and that city has stores.
     * The store name is null if selectedStoreId is not found in the city.
     */
    private fun notifyStoreSelected() {
        if (addressBook?.stores != null) {
            if ((addressBook?.stores?.size ?: 0) > selectedStoreIndex) {
                val storeCityModel = addressBook?.stores?.get(selectedStoreIndex)
                if (storeCityModel?.storeModelList?.isNotEmpty() == true) {
                    val cityName = storeCityModel.city
                    val storeName = storeCityModel.findStoreById(selectedStoreId)?.name
                    sessionRepository.trackStoreSelected(cityName, storeName, segmentStringMap, segmentIntMap,
                            segmentArrayStringMap, segmentArrayIntegerMap)
                }
            }
        }
    }

    /**
     * Keeps the repository's cart LiveData in cartInfoSource and sets the global
     * CLBaseActivity.languageChanged flag on every call.
     */
    fun loadCartInfo(state:String) {
        cartInfoSource = networkRepository.getCartInfoById(state)
        CLBaseActivity.languageChanged = true
    }

    /**
     * Counts cart items marked isPreferred. Example: 1 gives "1 Customised Delivery Date" and 3
     * gives "3 Customised Delivery Dates". A count of 0, or no cart, leaves the text empty, since
     * it is cleared first.
     */
    fun updateCustomisedDeliveryText() {
        customisedDeliveryText = ""
        var preferredCount = 0
        val cartInfoModel = cartInfo
        if (cartInfoModel != null) {
            cartInfoModel.cart_info.cart_item?.forEach {
                if (it.isPreferred) {
                    preferredCount++
                }
            }
        }
        if (preferredCount > 0) {
            customisedDeliveryText = if (preferredCount == 1) {
                "$preferredCount Customised Delivery Date"
            } else {
                "$preferredCount Customised Delivery Dates"
            }
        }
    }

    /**
     * A non-negative city index posts that city's store names to cityAreas. A negative one leaves
     * cityAreas unchanged and reports the city with the store list through trackDevCrashEvent.
     * selectedCity is assigned with value, so this must run on the main thread.
     */
    fun selectCity(city: String) {
        if (addressBook?.stores != null) {
            selectedStoreIndex = addressBook!!.findStoreCityIndex(city)
            selectedCity.value = city
            if (selectedStoreIndex >= 0) {
                cityAreas.postValue(addressBook?.stores?.get(selectedStoreIndex)?.getStoreNames()!!)
            } else {
                sessionRepository.trackDevCrashEvent(city, addressBook?.stores)
            }
        }
    }

    /**
     * Fills the store fields for position index within the city chosen by selectCity, after
     * checking both positions against their lists. storeHours joins address and hours with CRLF.
     * When a session id is stored, it also requests that store's delivery products into
     * storeDeliveryProducts. The value assignments tie it to the main thread.
     */
    fun selectStore(index: Int) {
        if (addressBook?.stores != null) {
            if ((addressBook?.stores?.size ?: 0) > selectedStoreIndex) {
                val cityName = addressBook?.stores?.get(selectedStoreIndex)!!
                if (cityName.storeModelList != null) {
                    if ((addressBook?.stores?.get(selectedStoreIndex)?.storeModelList!!.size) > index) {
                        val store = addressBook?.stores?.get(selectedStoreIndex)!!.storeModelList?.get(index)
                        selectedStoreId = store?.id
                        storeName.value = store?.name
                        storeHours.value = store?.address + "\r\n" + "Store Hours : " + store?.hours
                        storePhone.value = store?.getMapUrl()
                        storeSelected.value = true
                        val currentSessionId = networkRepository.getStoredSessionValue()
                        if (AppUtils.isNotBlank(currentSessionId)) {
                            storeDeliveryProducts = networkRepository.getStoreDeliveryProducts(currentSessionId, store?.id)
                        }
                    }
                }
            }
        }
    }

    /**
     * Every label is assigned even when the response, or any part of it, is null. A null response
     * therefore replaces all the defaults with null.
     */
    fun applyAddressConfig(response: AddressConfigModel?) {
        val commonConfigs = response?.common_config
        deliveryDetailsTitle.value = commonConfigs?.delivery_detail_info?.page_title
        shippingAddressTitle.value = commonConfigs?.delivery_detail_info?.shipping_title
        billingAddressTitle.value = commonConfigs?.delivery_detail_info?.billing_title
        homeDeliveryTitle.value = commonConfigs?.delivery_detail_info?.home_delivery_title
        homeDeliveryNote.value = commonConfigs?.delivery_detail_info?.home_delivery_subtitle
        storePickupTitle.value = commonConfigs?.delivery_detail_info?.in_store_pick_up_title
        storePickupNote.value = commonConfigs?.delivery_detail_info?.in_store_pick_up_sub_title
        sameAsShippingLabel.value = commonConfigs?.delivery_detail_info?.billing_address_info?.same_address_title
        invoiceNote.value = commonConfigs?.delivery_detail_info?.billing_address_info?.same_address_sub_title
        chooseBillingLabel.value = commonConfigs?.delivery_detail_info?.billing_address_info?.different_address_title
        billingOptOutNote.value = commonConfigs?.delivery_detail_info?.billing_address_info?.different_address_sub_title
        val whatsAppSupportInfo: CommonConfigInfo? = response?.common_config?.whatsapp_info
        whatsappSupportLabel.value = whatsAppSupportInfo?.whatsappSupportOptTitle
        whatsappSupportNote.value = whatsAppSupportInfo?.whatsappSupportOptSubTitle
    }

    /**
     * Sends checkStatus with the address preference lowercased under the device's default locale,
     * then emits EditAddress on success or Failure otherwise.
     */
    fun editAddressApi(addressPreferences: String, addressId: String) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showShortToast(context.getString(R.string.check_network), context)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventFlow.emit(GiftCheckoutResult.Idle)
                val paymentFetchNetworkResponse = GiftingCheckoutApi
                        .checkStatus(addressPreferences.lowercase(Locale.getDefault()), addressId)
                handleStatusResponse(paymentFetchNetworkResponse)
            } catch (e: Exception) {
                handleExceptionResponse(e)
            }
        }
    }

    /**
     * Loads the page config through loadPageConfigV2 and emits AddressConfig on success or Failure
     * otherwise.
     */
    fun fetchAddressConfigs() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showShortToast(context.getString(R.string.check_network), context)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventFlow.emit(GiftCheckoutResult.Idle)
                val addressConfigNetworkResponse = GiftingCheckoutApi.loadPageConfigV2()
                handleAddressConfigResponse(addressConfigNetworkResponse)
            } catch (e: Exception) {
                handleExceptionResponse(e)
            }
        }
    }

    /**
     * Loads the cart through loadPageConfig; handleCartInfoResponse turns status 424 into
     * Navigation and other failures into Failure.
     */
    fun fetchCartInfo() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showShortToast(context.getString(R.string.check_network), context)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventFlow.emit(GiftCheckoutResult.Idle)
                val cartInfoNetworkResponse = GiftingCheckoutApi.loadPageConfig()
                handleCartInfoResponse(cartInfoNetworkResponse)
            } catch (e: Exception) {
                handleExceptionResponse(e)
            }
        }
    }

    /**
     * Fetches customer details only when both userId and profileEmail are stored; otherwise a null
     * model is passed on. A thrown exception reaches the handler, which emits UserInfoLoadEmitter
     * from a new viewModelScope coroutine. That is the same event the null-model path produces.
     */
    fun fetchUserInfoDataAndContinue(fromContinueBtn: Boolean) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch {
                eventFlow.emit(GiftCheckoutResult.UserInfoLoadEmitter(fromContinueBtn))
            }
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            var models: UserDetailsCheckoutModel? = null
            val userId = AppPreferences.getExistingInstance()?.userId
            if (userId != null) {
                val profileEmail = AppPreferences.getExistingInstance()?.profileEmail
                if (profileEmail != null) {
                    models = LoginRepository.fetchCustomerInfo(userId, profileEmail)
                }
            }
            proceedAfterUserDetails(fromContinueBtn, models)
        }
    }

    /**
     * Fetches the login response on IO and passes it to handleLoginResponse; a thrown exception
     * emits MobileOrEmailPopupFirst through the handler instead.
     */
    private fun fetchLoginStrapiDataAndContinue(
        model: UserDetailsCheckoutModel?,
        fromContinueBtn: Boolean
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            viewModelScope.launch {
                eventFlow.emit(GiftCheckoutResult.MobileOrEmailPopupFirst(fromContinueBtn))
            }
        }
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val response = LoginRepository.getLoginResponse()
            handleLoginResponse(fromContinueBtn, model, response)
        }
    }

    private suspend fun handleAddressConfigResponse(response: Response<AddressConfigModel>) {
        if (response.isSuccessful) {
            eventFlow.emit(GiftCheckoutResult.AddressConfig(response.body()))
        } else {
            eventFlow.emit(
                GiftCheckoutResult.Failure(getApiErrorMessage(context, response.errorBody()))
            )
        }
    }

    private suspend fun handleGiftingAddressResponse(response: Response<GiftingAddressInfoResponse>){
        if (response.isSuccessful) {
            eventFlow.emit(GiftCheckoutResult.GiftingAddress(response.body()))
        } else {
            eventFlow.emit(GiftCheckoutResult.Failure(getApiErrorMessage(context, response.errorBody())))
        }
    }

    /**
     * Success emits CartInfo. Status 424 emits Navigation carrying the whole response, and other
     * failures emit Failure.
     */
    private suspend fun handleCartInfoResponse(response: Response<CartInfoModel>) {
        if (response.isSuccessful) {
            eventFlow.emit(GiftCheckoutResult.CartInfo(response.body()))
        } else {
            response.code()
            if (response.code() == 424) {
                eventFlow.emit(GiftCheckoutResult.Navigation(response))
            } else {
                eventFlow.emit(
                    GiftCheckoutResult.Failure(
                        getApiErrorMessage(
                            context,
                            response.errorBody()
                        )
                    )
                )
            }
        }
    }

    /**
     * A failed response emits Failure built from its error body, and a successful one emits
     * EditAddress. A null response throws here, and the caller's catch turns that into a Failure
     * event.
     */
    private suspend fun handleStatusResponse(response: Response<StatusWrapper>?) {
        if (!response?.isSuccessful!!) {
            eventFlow.emit(
                GiftCheckoutResult.Failure(
                    getApiErrorMessage(
                        context,
                        response?.errorBody()
                    )
                )
            )
        } else {
            eventFlow.emit(GiftCheckoutResult.EditAddress(response?.body()))
        }
    }

    /**
     * An HttpException carries its response, so its error body is parsed for a message. Other
     * exceptions emit their own message, which may be null.
     */
    private suspend fun handleExceptionResponse(e: Exception) {
        if (e is HttpException) {
            val response = e.response()
            eventFlow.emit(
                GiftCheckoutResult.Failure(
                    getApiErrorMessage(
                        context,
                        response?.errorBody()
                    )
                )
            )
        } else {
            eventFlow.emit(GiftCheckoutResult.Failure(e.message))
        }
    }

    /**
     * Each call returns a new LiveData holding the current addressBook; later changes to
     * addressBook do not reach it. Setting value means it must be called on the main thread.
     */
    fun getAddressBookLiveData(): LiveData<NewAddressBookModel?> {
        val liveData: MutableLiveData<NewAddressBookModel?> = MutableLiveData()
        liveData.value = addressBook
        return liveData
    }

    /**
     * Loads the gifting address info and emits GiftingAddress on success or Failure otherwise.
     */
    fun getAddressInfo() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showShortToast(context.getString(R.string.check_network), context)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                eventFlow.emit(GiftCheckoutResult.Idle)
                val giftingAddressInfo = GiftingCheckoutApi.getGiftAddress()
                handleGiftingAddressResponse(giftingAddressInfo)
            } catch (e: Exception) {
                handleExceptionResponse(e)
            }

        }
    }

    /**
     * A one-off snapshot of cartInfo, with the same main-thread rule as getAddressBookLiveData.
     */
    fun getCartInfoLiveData(): LiveData<CartInfoModel?> {
        val liveData: MutableLiveData<CartInfoModel?> = MutableLiveData()
        liveData.value = cartInfo
        return liveData
    }

    /**
     * A null bundle does nothing and leaves firstLoad true. The bundle must contain
     * "segmentStringHash", because the pincode keys are written into that map under a non-null
     * assertion. Those keys are added before trackShippingDetailsEntered and the page-entry event,
     * so both events carry them.
     */
    @Suppress("UNCHECKED_CAST")
    fun initFromBundle(bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        cartEntrySource = bundle.getString("cartEntrySource", null)
        addressBook = bundle.getParcelable("addressBookModel")
        cartInfo = bundle.getParcelable<CartInfoModel>("cartInfoModel")
        currencySymbol = bundle.getString("CurrencySymbol")
        segmentStringMap = bundle.getSerializable("segmentStringHash") as HashMap<String, String>?
        applyPincodeSegment(AppPreferences.getInstance()?.pincode ?: "", segmentStringMap!!)
        segmentIntMap = bundle.getSerializable("segmentIntHash") as HashMap<String, Int>?
        segmentArrayStringMap = bundle.getSerializable("segmentArrayStringHash") as HashMap<String, ArrayList<String>>?
        segmentArrayIntegerMap = bundle.getSerializable("segmentArrayIntegerHash") as HashMap<String, ArrayList<Int>>?
        sessionRepository.trackShippingDetailsEntered(segmentStringMap, segmentIntMap, segmentArrayStringMap,
                segmentArrayIntegerMap, AppUtils.getSelectedCountryName(context))
        // Only the last entry of each address list is used. A null region name becomes the text
        // "null", since toString is applied to the nullable value. Mobile numbers are passed to
        // setStoredPhone, with billing written after shipping.
        if (addressBook?.address != null) {
            addressBook?.address?.shipping_address?.let { addressList ->
                if (addressList.size > 0) {
                    val lastAddress = addressList[addressList.size - 1]
                    shippingRegion = lastAddress.region?.region_name.toString()
                    networkRepository.setStoredPhone(lastAddress.mobile_number)
                    networkRepository.setStoredPhone(lastAddress.mobile_number)
                }
            }

            addressBook?.address?.billing_address?.let { addressList ->
                if (addressList.size > 0) {
                    val lastBilling = addressList[addressList.size - 1]
                    networkRepository.setStoredPhone(lastBilling.mobile_number)
                }
            }
        }
        // Set only after a non-null bundle has been read.
        firstLoad = false
        // Records an Adjust event with the token given here, then the page-entry analytics event
        // for the "Shipping" step.
        Adjust.trackEvent(AdjustEvent("ADJUST_EVENT_TOKEN"))
        AppUtils.trackEvent(context, AppConstants.AnalyticsEvents.chkEnterCheckoutPage,
                segmentStringMap, segmentIntMap, segmentArrayStringMap, segmentArrayIntegerMap,
                "Shipping")
    }

    /**
     * Merges the four segment maps; a key in several maps keeps the value from the later one, in
     * the order int, string, array-of-string, array-of-int. Example: "Pincode" in both the int and
     * string maps ends with the string value. Null maps are skipped, so the result may be empty.
     */
    fun buildSegmentMap(): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        segmentIntMap?.let { map.putAll(it) }
        segmentStringMap?.let { map.putAll(it) }
        segmentArrayStringMap?.let { map.putAll(it) }
        segmentArrayIntegerMap?.let { map.putAll(it) }
        return map
    }

    /**
     * Customer data with a non-blank, non-dummy email emits MobileOrEmailPopupFirst, and other
     * customer data emits EmailCollectionPopup with the login response. A model without customer
     * data, or no model, emits MobileOrEmailPopupSecond. Each event is emitted from its own
     * coroutine, so this returns before it goes out.
     */
    private fun checkForMobileOrEmailPopup(
        fromContinueBtn: Boolean,
        model: UserDetailsCheckoutModel?,
        loginResponse: LoginResponseModel
    ) {
        if (model != null) {
            val customerInfoData = model.customerInfoData?.customerInfo?.data
            if (customerInfoData != null) {
                // A real (non-dummy) email skips the email collection popup
                if (AppUtils.isNotBlank(customerInfoData.email) && customerInfoData.isDummyEmail != true) {
                    Log.d("check", "loginBottomSheet else 1")
                    viewModelScope.launch {
                        eventFlow.emit(GiftCheckoutResult.MobileOrEmailPopupFirst(fromContinueBtn))
                    }
                    return
                }
                viewModelScope.launch {
                    eventFlow.emit(
                        GiftCheckoutResult.EmailCollectionPopup(
                            loginResponse,
                            fromContinueBtn
                        )
                    )
                }
                return
            }
            Log.d("check", "loginBottomSheet else 2")
            viewModelScope.launch {
                eventFlow.emit(GiftCheckoutResult.MobileOrEmailPopupSecond(fromContinueBtn))
            }
        } else {
            Log.d("check", "loginBottomSheet else 3")
            viewModelScope.launch {
                eventFlow.emit(GiftCheckoutResult.MobileOrEmailPopupSecond(fromContinueBtn))
            }
        }
    }

    /**
     * Returns true only when the delivery mode has what it needs, a billing address exists and no
     * error is pending; each failure shows a toast or posts blockingErrorMessage. Home delivery
     * needs a shipping address with an address preference and clears all store fields. Pickup
     * needs a store id and resets shippingAddress. Success records the shipping-continue event
     * before returning.
     */
    fun validateShippingData(): Boolean {
        if (homeDeliveryEnabled.value) {

            if (shippingAddress.value == null) {
                "Please select shipping address".showErrorToast(context)
                return false
            } else {
                if(billingSelected.value){
                    // billingAddress becomes the very same LiveData object as shippingAddress, so
                    // the billing check below passes and both names then read one value.
                    billingAddress = shippingAddress
                }
                if (shippingAddress.value?.address_preference.isNullOrEmpty()) {
                    "Please select address type".showErrorToast(context)
                    return false
                }
            }
            storeSelected.value = false
            storeHours.value = ""
            selectedCity.value = ""
            storePhone.value = ""
            storeName.value = ""
            selectedStoreId = null
        } else {
            // The new empty holder has a null value, so the cart call sends no shipping id.
            shippingAddress = MutableLiveData()
        }
        Log.e("", "isValidData: selectedStoreId" + selectedStoreId)
        // Checked regardless of homeDeliveryEnabled, so with both flags on, the store id cleared
        // just above makes this fail.
        if (storePickupEnabled.value) {
            if (selectedStoreId.isNullOrEmpty()) {
                "Please select Store".showErrorToast(context)
                return false
            }
        }

        // With home delivery and billingSelected true, billing was copied from a non-null shipping
        // address, so this fails only in pickup mode or when a separate billing address is unset.
        if (billingAddress.value == null) {
            billingSelected.value = false
            "Please select billing address".showErrorToast(context)
            return false
        }
        // A pending error blocks continuing and is shown instead
        if (pendingErrorMessage.isNotEmpty()) {
            blockingErrorMessage.postValue(pendingErrorMessage)
            return false
        }
        trackShippingDetails()
        return true
    }


    /**
     * Reads the whole error body and tries three JSON shapes in turn: a "status" object with
     * "code" and "message", then top-level "code" and "message", then a top-level "error" string.
     * The first that parses stores its values in AppUtils.lastCodeOk and lastMessage and returns
     * the message. If none fits, it returns whatever lastMessage held from an earlier call.
     */
    fun getErrorMessage(errorResponse: ResponseBody): String? {
        try {
            val br = BufferedReader(InputStreamReader(errorResponse.byteStream()))
            val resp = StringBuilder()
            while (true) {
                val line = br.readLine() ?: break
                resp.append(line)
            }
            // Starts as an empty object so the fallbacks below still run, and throw at once, when
            // the body is not valid JSON.
            var errorResp = JSONObject()
            try {
                errorResp = JSONObject(resp.toString())
                // The "status" value is parsed again from its string form, so it must itself be a
                // JSON object.
                val status = JSONObject(errorResp.get("status").toString())
                AppUtils.lastCodeOk = status.getInt("code")
                AppUtils.lastMessage = status.getString("message")
                return AppUtils.lastMessage
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            try {
                AppUtils.lastCodeOk = errorResp.getInt("code")
                AppUtils.lastMessage = errorResp.getString("message")
                return AppUtils.lastMessage
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            try {
                AppUtils.lastMessage = errorResp.getString("error")
                return AppUtils.lastMessage
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
            br.close()
        } catch (e: Exception) {
            AppUtils.logException(e)
        }
        return AppUtils.lastMessage
    }


    /**
     * Adds the current store id, when set, to addedStoreIds, where repeats are dropped, then
     * reports the selection.
     */
    fun markStoreSelected() {
        selectedStoreId?.let { addedStoreIds.add(it) }
        notifyStoreSelected()
    }

    /**
     * Blank email or mobile values are sent as empty strings, and transactional follows
     * whatsappOptinChecked. AppPreferences must already exist, because its instance is asserted
     * non-null.
     */
    suspend fun proceedWhatsappOptinCall() {
        val model = WhatsappOptinDetailModel()
        val strEmail = AppPreferences.getExistingInstance()!!.profileEmail
        val strMobile = billingAddress.value?.phone_number ?: ""

        if (AppUtils.isNotBlank(strEmail)) {
            model.email = strEmail
        } else {
            model.email = ""
        }

        if (AppUtils.isNotBlank(strMobile)) {
            model.mobile = strMobile
        } else {
            model.mobile = ""
        }
        model.isdCode = removePlusPrefix(billingAddress.value?.isd_code ?: "")
        model.channel= "android"
        model.flow = "checkout"
        model.branding = false
        model.transactional = whatsappOptinChecked.value
        try {
            GiftingCheckoutApi.sendWhatsappOptin(model)
        } catch (e: Exception){
            // Opt-in failures do not block checkout
        }

    }

    /**
     * Drops one leading '+' only when something follows it. Example: "+12" gives "12", while "+"
     * and "" come back unchanged.
     */
    fun removePlusPrefix(s: String): String {
        var result = s
        if (result.length > 1 && result[0] == '+') {
            result = result.substring(1)
        }

        return result
    }

    /**
     * Posts the result, so it may be called off the main thread; exceptions from getConfig reach
     * the caller.
     */
    suspend fun getAddressTypeConfig() {
        addressTypeConfig?.postValue(GiftingCheckoutApi.getConfig())
    }


    /**
     * After replacing addressBook, getAddressInfo and fetchCartInfo each launch their own
     * coroutine, so this returns without waiting for them.
     */
    suspend fun getNewAddressBookModel() {
        addressBook = GiftingCheckoutApi.associateCustomer()
        pincodeAreas.postValue(addressBook?.getStoreCityNames())
        pendingRequests--
        getAddressInfo()
        fetchCartInfo()
    }

    /**
     * Reports networkRepository.hasStoredValue for the key; the setter below writes through
     * storeSessionFlag.
     */
    fun getBooleanPreference(key: String): Boolean {
        return networkRepository.hasStoredValue(key)
    }

    fun setBooleanPreference(key: String, value: Boolean) {
        networkRepository.storeSessionFlag(key, value)
    }

    /**
     * Each boolean is sent as "yes" or "no", along with the URL and the merged segment map, for
     * the "Shipping" step.
     */
    fun trackVideoPopup(isFullscreen: Boolean, shouldClosePopup: Boolean, url: String) {
        val eventMap = HashMap<String, Any?>()
        if (isFullscreen)
            eventMap["CHK_ClosePopupVideo"] = "yes"
        else
            eventMap["CHK_ClosePopupVideo"] = "no"
        if (shouldClosePopup)
            eventMap["CHK_FullscreenPopupVideo"] = "yes"
        else
            eventMap["CHK_FullscreenPopupVideo"] = "no"
        eventMap["CHK_VideoURL"] = url
        sessionRepository.sendGiftingLearnHowVideoEvent(eventMap,buildSegmentMap(), "Shipping", false)
    }

    /**
     * Sends a fixed "learn how click" value with the merged segment map for the "Shipping" step.
     */
    fun trackLearnHowClick(learnHowUrl: String) {
        val eventMap = HashMap<String, Any?>()
        eventMap["value"] = "learn how click"
        sessionRepository.trackGiftingLearnHowVideo(eventMap, buildSegmentMap(), "Shipping", false)
    }

    /**
     * Adds the gift choice only when giftOrderChecked holds a value; otherwise only the segment
     * map is sent.
     */
    fun trackGiftChoice() {
        val eventMap = HashMap<String, Any?>()
        giftOrderChecked.value?.let { eventMap["CHK_ChooseIfGift"] = it }
        sessionRepository.trackChooseIfGift(eventMap,buildSegmentMap())
    }

    /**
     * Formats the address as "street city region - zip, country", leaving missing region or
     * country names empty.
     */
    fun trackShippingAddressSelected(address: NewUserAddress?) {
        if (address == null)
            return
        val eventMap = HashMap<String, Any?>()
        eventMap["CHK_ShippingAddress"] = address.street + " " + address.city + " " + (address.region?.region_name ?: "") +
                " - " + address.zip + ", " + (address.country?.country_name ?: "")
        eventMap["CHK_ShippingAddressPreference"] = address.address_preference ?: ""
        sessionRepository.trackAddAddressType(eventMap,buildSegmentMap())
    }

    fun trackApiFailureToast(statusCode: Int?, message: String?, pageName: String?, apiCall: String?, phone: String?, email: String?) {
        // A null status code records nothing.
        if (statusCode == null)
            return
        sessionRepository.trackApiFailureToast(statusCode, message, pageName, apiCall, phone, email, "")
    }

    /**
     * Unlike buildSegmentMap, integer segments are merged after string ones here, so on a shared
     * key the integer value wins. CHK_NoOfItems and CHK_EnterMode go in last and override
     * same-named segment keys. With no cart, the item count is 0.
     */
    fun trackCartEntry(enterMode: String) {
        val eventMap = HashMap<String, Any>()
        segmentStringMap?.let(eventMap::putAll)
        segmentIntMap?.let(eventMap::putAll)
        segmentArrayStringMap?.let(eventMap::putAll)
        segmentArrayIntegerMap?.let(eventMap::putAll)
        eventMap["CHK_NoOfItems"] = cartInfo?.cart_info?.cart_item?.size ?: 0
        eventMap["CHK_EnterMode"] = enterMode
        sessionRepository.trackEnterChangeDeliveryDate(eventMap)
    }

    /**
     * Same merge as trackCartEntry, with CHK_UndoPDD fixed to "Yes".
     */
    fun trackUndoPdd() {
        val eventMap = HashMap<String, Any>()
        segmentStringMap?.let(eventMap::putAll)
        segmentIntMap?.let(eventMap::putAll)
        segmentArrayStringMap?.let(eventMap::putAll)
        segmentArrayIntegerMap?.let(eventMap::putAll)
        eventMap["CHK_NoOfItems"] = cartInfo?.cart_info?.cart_item?.size ?: 0
        eventMap["CHK_UndoPDD"] = "Yes"
        sessionRepository.trackUndoPd(eventMap)
    }


    /**
     * Called by validateShippingData after all its checks pass. Home delivery sends the shipping
     * address, mobile and preference, while pickup sends only the store name. Billing, gift and
     * WhatsApp fields are added whenever they hold values.
     */
    fun trackShippingDetails() {
        val eventMap = HashMap<String, Any?>()
        giftOrderChecked.value?.let { eventMap["CHK_ChooseIfGift"] = it }
        if (homeDeliveryEnabled.value) {
            shippingAddress.value?.let {
                eventMap["CHK_ShippingAddress"] = it.street + " " + it.city + " " + (it.region?.region_name ?: "") +
                        " - " + it.zip + ", " + (it.country?.country_name ?: "")
                eventMap["CHK_ShippingMobile"] = it.phone_number ?: ""
                eventMap["CHK_ShippingAddressPreference"] = it.address_preference ?: ""
            }
        } else {
            eventMap["CHK_Store"] = storeName.value ?: ""
        }

        billingAddress.value?.let {
            eventMap["CHK_BillingAddress"] = it.street + " " + it.city + " " + (it.region?.region_name ?: "") +
                    " - " + it.zip + ", " + (it.country?.country_name ?: "")
            eventMap["CHK_BillingMobile"] = it.phone_number ?: ""
        }

        whatsappOptinChecked.value?.let { eventMap["CHK_WhatsappOptin"] = it }
        sessionRepository.trackShippingContinue(eventMap, buildSegmentMap())
    }
}
