/*
 * Backs an add-or-edit address screen: init reads the screen arguments from a Bundle, emits
 * prefill events and starts network fetches for the region list and the common address config, and
 * performAddressUpdate submits the address and turns the result into a success or failure event.
 * Every result for the UI goes out through one shared flow of AccountViewState. Analytics calls
 * are routed by isShipping and type to AnalyticsRepository or sessionRepository. Their parameter
 * maps read orderNumber and itemSku, so init must run before any tracking method.
 */
package com.symelix.android.mvvm.myAccount.view_model

import android.app.Application
import android.app.Dialog
import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.symelix.android.Utils.AppUtils
import com.symelix.android.mvvm.common.FilterListingModel
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.myAccount.MyAccountRepository
import com.symelix.android.models.NewHomePageModel.ConfigModel
import com.symelix.android.models.UserModel.ShippingCodeValidation
import com.symelix.android.mvvm.myAccount.model.AddressData
import com.symelix.android.mvvm.myAccount.model.CommonAddressData
import com.symelix.android.mvvm.myAccount.model.OrderAddressUpdateData
import com.symelix.android.mvvm.myAccount.model.RegionResponse
import com.symelix.android.mvvm.myAccount.model.ShippingAddressData
import com.symelix.android.mvvm.myAccount.model.Status
import com.symelix.android.mvvm.myAccount.view.AccountViewState
import com.symelix.android.mvvm.util.repos.AnalyticsRepository
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import retrofit2.Response

class AddAddressViewModel(application: Application) :
    BaseViewModel2(application) {
    /**
     * Created with the default settings, so there is no replay and no buffer: emit suspends until
     * every current collector takes the value, and a value emitted while nothing collects is
     * dropped.
     */
    private val events = MutableSharedFlow<AccountViewState>()
    val eventFlow = events.asSharedFlow()
    var isItemDetail = false
        private set
    var addressData: AddressData? = null
        private set
    var shippingValidation: ShippingCodeValidation? = null
        private set

    var commonData: CommonAddressData? = null
        private set

    /**
     * Set to true only in handleUpdateResponse, after a successful update and before EmptyState is
     * emitted.
     */
    var loading = false
    /**
     * Maps region name to region id. It stays null until the first region response, and each
     * response replaces it with a new map.
     */
    var regionIdMap: HashMap<String, String>? = null
        private set
    private var orderNumber: String? = null
    private var itemSku: String? = null
    private var type: String? = null
    private var dialog: Dialog? = null
    var isEdit = false
        private set
    private var isShipping = false
    var flow: String? = null
        private set

    /**
     * Null address fields become empty strings, so every key is always present; the name is the
     * first and last name joined by one space.
     */
    private fun buildNewAddressParams(address: AddressData): HashMap<String, Any> {
        return hashMapOf(
            "AP_NewName" to "${address.firstName} ${address.lastName}",
            "AP_NewAddressLine1" to (address.street ?: ""),
            "AP_NewAddressLine2" to (address.additionalInfo ?: ""),
            "AP_NewAddressState" to (address.state ?: ""),
            "AP_NewAddressCity" to (address.city ?: ""),
            "AP_NewAddressPincode" to (address.pinCode ?: ""),
            "AP_NewAddressCountry" to (address.countryName ?: ""),
            "AP_OrderNumber" to (orderNumber ?: ""),
            "AP_ItemSKU" to (itemSku ?: "")
        )
    }

    /**
     * The address may be null; then every address key holds an empty string, while the order
     * number and SKU are still filled in.
     */
    private fun buildCurrentAddressParams(address: AddressData?): HashMap<String, Any> {
        return hashMapOf(
            "AP_OrderNumber" to (orderNumber ?: ""),
            "AP_ItemSKU" to (itemSku ?: ""),
            "AP_CurrentAddressLine1" to (address?.street ?: ""),
            "AP_CurrentAddressLine2" to (address?.additionalInfo ?: ""),
            "AP_CurrentAddressState" to (address?.state ?: ""),
            "AP_CurrentAddressPincode" to (address?.pinCode ?: ""),
            "AP_CurrentAddressCity" to (address?.city ?: ""),
            "AP_CurrentAddressCountry" to (address?.countryName ?: "")
        )
    }

    /**
     * Uses the same new-address keys as buildNewAddressParams, but takes the state from region and
     * adds the server's submit message.
     */
    private fun buildShippingParams(
        address: ShippingAddressData,
        message: String
    ): HashMap<String, Any> {
        return hashMapOf(
            "AP_OrderNumber" to (orderNumber ?: ""),
            "AP_ItemSKU" to (itemSku ?: ""),
            "AP_NewName" to "${address.firstName} ${address.lastName}",
            "AP_NewAddressLine1" to (address.street ?: ""),
            "AP_NewAddressLine2" to (address.additionalInfo ?: ""),
            "AP_NewAddressCity" to (address.city ?: ""),
            "AP_NewAddressState" to (address.region ?: ""),
            "AP_NewAddressPincode" to (address.pinCode ?: ""),
            "AP_NewAddressCountry" to (address.country ?: ""),
            "AP_ShowSubmitMessage" to message
        )
    }

    /**
     * A non-2xx response or a body without address config changes nothing and emits no failure
     * event.
     */
    private fun handleAddressResponse(response: Response<ConfigModel>) {
        if (response.isSuccessful) {
            response.body()?.commonConfig?.address?.let {
                commonData = it
                viewModelScope.launch(Dispatchers.Main) {
                    events.emit(AccountViewState.PrefillCommonState(commonData))
                }
            }
        }
    }

    /**
     * Runs on the IO dispatcher. shippingValidation is assigned even when the body is null, which
     * resets it to null, and only the first entry of availableRegions is read.
     */
    private fun handleRegionResponse(response: Response<RegionResponse>) {
        shippingValidation = response.body()?.addressInfo?.validationData
        regionIdMap = HashMap()
        val availableRegions = response.body()?.addressInfo?.availableRegions
        if (!availableRegions.isNullOrEmpty()) {
            val regionsList = availableRegions[0]?.regions_list
            if (!regionsList.isNullOrEmpty()) {
                val list: ArrayList<String> = ArrayList()
                // A region with a name but no id appears in the list but not in the map; a
                // repeated name keeps the last id. Example: {A,1},{B,null},{A,3} gives list
                // [A,B,A] and map {A=3}.
                for (regionInfo in regionsList) {
                    regionInfo.region_name?.let { list.add(it) }
                    regionInfo.region_name?.let { list ->
                        regionInfo.region_id?.let { map ->
                            regionIdMap?.put(list, map)
                        }
                    }
                }
                // Nothing is emitted when the regions list is empty or missing, so the UI keeps
                // whatever list it had before.
                viewModelScope.launch(Dispatchers.IO) {
                    events.emit(AccountViewState.StateListUpdate(list))
                }
            }
        }
    }

    private fun handleUpdateResponse(
        response: Response<FilterListingModel>,
        shippingData: ShippingAddressData
    ) {
        // Success needs both an HTTP 2xx and a true status.code. A 2xx whose status code is false
        // falls through to the failure path, where errorBody() is null because the response was
        // successful.
        if (response.isSuccessful) {
            val data: OrderAddressUpdateData? = response.body()?.data?.orderAddressUpdateData
            val status: Status? = data?.status
            if (status != null && status.code) {
                viewModelScope.launch(Dispatchers.IO) {
                    if (isItemDetail) {
                        notifyShippingAddress(shippingData, status.message ?: "")
                    }
                    // The dialog is dismissed before the event is emitted. Analytics fire only
                    // when the screen was opened from an item detail.
                    AppUtils.dismissDialog(dialog)
                    loading = true
                    events.emit(AccountViewState.EmptyState)
                }
                return
            }
        }
        viewModelScope.launch(Dispatchers.Main) {
            // The error body can only be read once
            val errorMessage = AppUtils.getApiErrorMessage(response.errorBody()?.string())
            if (isItemDetail) {
                notifyShippingAddress(
                    shippingData,
                    errorMessage
                )
            }
            AppUtils.dismissDialog(dialog)
            events.emit(AccountViewState.FailureState(errorMessage))
        }
    }

    /**
     * Reads the addressData stored by init, unlike sendCurrentAddress, which uses the address it
     * is passed.
     */
    private fun notifyCurrentAddress() {
        if (isShipping) {
            AnalyticsRepository.getInstance(getApplication()).trackShippingAddressEdit(buildCurrentAddressParams(addressData))
        } else sessionRepository.trackBillingAddressEditClick(buildCurrentAddressParams(addressData))
    }

    private fun notifyShippingAddress(address: ShippingAddressData, message: String) {
        if (isShipping) {
            AnalyticsRepository.getInstance(getApplication()).trackShippingAddressSave(buildShippingParams(address, message))
        } else {
            sessionRepository.trackBillingAddressSaveClick(buildShippingParams(address, message))
        }
    }

    /**
     * A null bundle does nothing, so no prefill event is emitted and no fetch is started. Keys are
     * read in a fixed order, and that order matters for analytics.
     */
    fun init(bundle: Bundle?) {
        if (bundle != null) {
            if (bundle.containsKey("address")) {
                addressData = bundle["address"] as? AddressData
                viewModelScope.launch(Dispatchers.Main) {
                    addressData?.let {
                        events.emit(
                            AccountViewState.PrefillInfoState(
                                it
                            )
                        )
                    }
                }
                // Region fetching starts only when an address is passed in. The country code may
                // be null and is passed on as it is.
                getRegionList(addressData?.countryCode)
            }
            if (bundle.containsKey("itemSku")) {
                itemSku = bundle.getString("itemSku")
            }
            if (bundle.containsKey("type")) {
                type = bundle.getString("type")
            }
            if (bundle.containsKey("isShipping")) {
                isShipping = bundle.getBoolean("isShipping")
            }
            if (bundle.containsKey("isEdit")) {
                isEdit = bundle.getBoolean("isEdit")
            }
            if (bundle.containsKey("flow")) {
                flow = bundle.getString("flow")
            }
            if (bundle.containsKey("orderNum")) {
                orderNumber = bundle.getString("orderNum")
            }
            // Placed after itemSku, isShipping and orderNum are read, so notifyCurrentAddress
            // builds its parameters and picks its tracker from values already set for this screen.
            if (bundle.containsKey("isItemDetail")) {
                isItemDetail = bundle.getBoolean("isItemDetail")
                if (isItemDetail) {
                    notifyCurrentAddress()
                }
            }
            // Config from the arguments skips the network; without it, getAddressInfo fetches the
            // config and emits the same PrefillCommonState once it arrives.
            if (bundle.containsKey("CommonData")) {
                commonData = bundle["CommonData"] as? CommonAddressData
                viewModelScope.launch(Dispatchers.Main) {
                    events.emit(
                        AccountViewState.PrefillCommonState(
                            commonData
                        )
                    )
                }
            } else {
                getAddressInfo()
            }
        }
    }


    /**
     * The isEdit parameter shadows the property and is what goes to the repository. orderNumber is
     * null unless init received orderNum. handleUpdateResponse runs inside this IO coroutine.
     */
    fun performAddressUpdate(address: ShippingAddressData, isEdit: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = MyAccountRepository.updateShippingAddress(
                    address,
                    isEdit,
                    UserPreferences.getInstance()?.authToken.toString(),
                    AppPreferences.getInstance()?.profileEmail ?: "",
                    orderNumber
                )
                handleUpdateResponse(response, address)
            } catch (e: Exception) {
                viewModelScope.launch(Dispatchers.Main) {
                    AppUtils.dismissDialog(dialog)
                    events.emit(AccountViewState.FailureState(e.message))
                }
            }
        }
    }

    /**
     * A null or unrecognised type tracks nothing. Only the repair and return types go to
     * AnalyticsRepository; the exchange types go to sessionRepository.
     */
    fun routeNewAddress(address: AddressData) {
        when (type) {
            "repair" -> {
                AnalyticsRepository.getInstance(getApplication()).trackRepairAddressSave(buildNewAddressParams(address))
            }
            "lifetime_exchange", "exchange" -> {
                sessionRepository.trackExchangeNewAddressSave(buildNewAddressParams(address))
            }
            "return_buy_back", "return_money_back" -> {
                AnalyticsRepository.getInstance(getApplication()).trackReturnAddressSave(buildNewAddressParams(address))
            }
        }
    }

    /**
     * Chooses between shipping and billing tracking by the isShipping flag set in init.
     */
    fun sendCurrentAddress(address: AddressData) {
        if (isShipping) {
            AnalyticsRepository.getInstance(getApplication()).trackShippingEditPopupClose(buildCurrentAddressParams(address))
        } else sessionRepository.trackBillingAddressEditPopupClose(buildCurrentAddressParams(address))
    }

    /**
     * A thrown exception emits FailureState, while a non-2xx response is dropped silently inside
     * handleAddressResponse.
     */
    private fun getAddressInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = MyAccountRepository.fetchConfig()
                handleAddressResponse(response)
            } catch (e: Exception) {
                events.emit(AccountViewState.FailureState(e.message))
            }
        }
    }

    /**
     * Shares its error handling with getAddressInfo. Each successful call rebuilds regionIdMap and
     * shippingValidation.
     */
    private fun getRegionList(country: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = MyAccountRepository.fetchRegions(country)
                handleRegionResponse(response)
            } catch (e: Exception) {
                events.emit(AccountViewState.FailureState(e.message))
            }
        }
    }

    /**
     * A 2xx with no city_state_info emits nothing. A non-2xx emits InvalidPincodeState with the
     * parsed error body, and only a thrown exception emits FailureState.
     */
    fun fetchPincodeInfo(pinCode: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = MyAccountRepository.fetchAutoPopulateDetails(pinCode)
                if (response.isSuccessful) {
                    response.body()?.city_state_info?.let {
                        events.emit(
                            AccountViewState.PrefillPincodeState(it)
                        )
                    }
                } else {
                    events.emit(AccountViewState.InvalidPincodeState(AppUtils.getApiErrorMessage(response.errorBody()?.string())))
                }
            } catch (e: Exception) {
                events.emit(AccountViewState.FailureState(e.message))
            }
        }
    }
}
