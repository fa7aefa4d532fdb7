/*
 * Holds the form state and network calls for adding or editing a gifting shipping or billing
 * address. The four mode flags pick the branch each method takes. They choose the billing or
 * shipping rules and regions that fetchInternationalCountryData copies into the address book, and
 * validatePincode later reads those rules. Validators report a failure by posting a field-specific
 * code to loadingState. Network methods run on Dispatchers.IO and report through statusLive,
 * commonConfigLive, localeLive and errorMessage, while analytics calls merge the screen's four
 * parameter maps through buildParams.
 */
package com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.models.UserModel.AddressRegionModel
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel
import com.symelix.android.models.UserModel.AvailableShippingRegionsModel
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2
import com.symelix.android.mvvm.common.models.AddressTypeData
import com.symelix.android.mvvm.giftingcheckout.GiftingCheckoutRepository
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model.GiftingAddressModel
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model.IsdCodeModel
import com.symelix.android.mvvm.giftingcheckout.model.GiftingCommonConfigResponse
import com.symelix.android.mvvm.giftingcheckout.model.GiftingLocaleItemModel
import com.symelix.android.mvvm.tah.booking.model.network.StatusWrapper
import com.symelix.android.mvvm.util.ErrorUtils
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.repos.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GiftingAddAddressVM(application: Application) : BaseViewModel2(application) {

    companion object {}

    /**
     * Filled once by loadLocaleCountries from the init block, one entry per localisation item, and
     * isdCodeList gets the matching entry at the same index.
     */
    lateinit var countryList: MutableList<GiftingLocaleItemModel>
    lateinit var isdCodeList: MutableList<IsdCodeModel>

    /**
     * Rebuilt on every validatePincode call from the rule of the current mode, so it never carries
     * a rule over from one mode to another.
     */
    private var pincodeRegex: Regex? = null

    /**
     * Null until the screen calls the matching setter; buildParams skips null maps, so an unset
     * map adds nothing to analytics events.
     */
    private var stringParams: HashMap<String, String>? = null
    private var intParams: HashMap<String, Int>? = null
    private var stringListParams: HashMap<String, ArrayList<String>>? = null
    private var intListParams: HashMap<String, ArrayList<Int>>? = null

    private var addressTypeData: AddressTypeData? = null
    /**
     * Starts as an empty model so fetchInternationalCountryData can assign general_address_info at
     * once; if setAddressBook stores null, that assignment is skipped through the safe call.
     */
    private var addressBook: NewAddressBookModel? = NewAddressBookModel()
    private var giftingAddress: GiftingAddressModel = GiftingAddressModel()
    private var newUserAddress: NewUserAddress? = NewUserAddress()
    /**
     * In billing mode this holds the billing regions despite its name; it is swapped for a new
     * list whenever a country fetch returns regions.
     */
    private var shippingRegions: MutableList<AvailableShippingRegionsModel> = arrayListOf()
    val localeLive = MutableLiveData<GiftingLocaleItemModel>()
    val addressRegionLive = MutableLiveData<AddressRegionModel>()
    val isdCodeLive = MutableLiveData<IsdCodeModel>()

    /**
     * Add and edit flags for each address kind; validatePincode and fetchInternationalCountryData
     * test billing first, so a set billing flag wins over a shipping one there.
     */
    val isShippingAddMode = ObservableBoolean(false)
    val isShippingEditMode = ObservableBoolean(false)

    val isBillingEditMode = ObservableBoolean(false)
    val isBillingAddMode = ObservableBoolean(false)

    /**
     * -1 means nothing chosen; validateRegion fails only while both the region and the city are
     * still -1.
     */
    val selectedRegionId = MutableLiveData(-1)
    val selectedCityId = MutableLiveData(-1)
    /**
     * Both are updated from the active mode's code validation rule after a country fetch, so the
     * pincode field's length and input type follow the chosen country.
     */
    val pincodeLength = MutableLiveData(-1)
    val inputTypeLive = MutableLiveData("text")
    val selectedCountryId = MutableLiveData(-1)
    val commonConfigLive = MutableLiveData<GiftingCommonConfigResponse>()
    val statusLive = MutableLiveData<StatusWrapper>()
    val contactDetailsLive = MutableLiveData<AutoPopulateContactDetailFieldsModel>()
    val pincodeText = MutableLiveData("")

    val pinCodeLoading = MutableLiveData<Boolean>()

    /**
     * Reset to -1 before each pincode lookup; CoroutineErrorHandler writes the HTTP status of a
     * failed lookup here, so any other value after the call came from that failure.
     */
    val httpStatusCode = MutableLiveData(-1)


    /**
     * getInstance may return null; the !! makes construction fail at that point rather than at the
     * first analytics call.
     */
    private var analyticsTracker: AnalyticsTracker = AnalyticsTracker.getInstance(application)!!

    /**
     * Runs after analyticsTracker is set but before coroutineScope further down is assigned, so
     * that field is still null here; loadLocaleCountries does not use it.
     */
    init {
        loadLocaleCountries()
    }

    /**
     * Each single-field validator posts its own code to loadingState on failure and returns
     * whether the value was non-empty; on success loadingState is left untouched.
     */
    fun validateStreet(street: String?): Boolean {
        if (street.isNullOrEmpty()) {
            loadingState.value = 17
        }
        return !street.isNullOrEmpty()
    }

    fun validateFirstName(firstName: String?): Boolean {
        if (firstName.isNullOrEmpty()) {
            loadingState.value = 12
        }
        return !firstName.isNullOrEmpty()
    }

    fun validateLastName(lastName: String?): Boolean {
        if (lastName.isNullOrEmpty()) {
            loadingState.value = 20
        }
        return !lastName.isNullOrEmpty()
    }

    /**
     * An empty number sets the failure code but still falls through to the regex check, so both
     * checks run and either one can make the result false.
     */
    fun validateMobile(mobileNo: String?): Boolean {
        var result = true
        if (mobileNo.isNullOrEmpty()) {
            loadingState.value = 19
            result = false
        }

        // The pattern is taken from pincodeText's current value at call time and compiled afresh
        // on each call, and the whole number must match it.
        val matches = mobileNo?.let { Regex(pincodeText.value.toString()).matches(it) }!!
        if (!matches) {
            loadingState.value = 19
            result = false
        }
        return result
    }

    /**
     * The empty check only posts code 15 and does not return; the result comes from the regex
     * match in the billing or shipping branch, and with no mode flag set the method returns true
     * for any input.
     */
    fun validatePincode(pincode: String?): Boolean {
        if (pincode.isNullOrEmpty()) {
            loadingState.value = 15
        }
        if (isBillingAddMode.get() || isBillingEditMode.get()) {
            /**
             * Validating for Billing Address of Particular Country
             * @param pincode
             * */
            pincodeRegex = addressBook?.general_address_info?.billing_code_validation?.pincode_regex?.let { Regex(it) }
            // The regex comes from the address book's billing rule, so
            // fetchInternationalCountryData must have filled general_address_info first; matches
            // requires the whole value to fit the pattern, not just part of it.
            val matches = pincode?.let { pincodeRegex!!.matches(it) }!!
            if (!matches) {
                loadingState.value = 15
                return false
            }
        } else if (isShippingAddMode.get() || isShippingEditMode.get()) {
            /**
             * Validating for Shipping Address of Particular Country
             * @param pincode
             * */
            pincodeRegex = addressBook?.general_address_info?.shipping_code_validation?.pincode_regex?.let { Regex(it) }
            val matches = pincode?.let { pincodeRegex!!.matches(it) }!!
            if (!matches) {
                loadingState.value = 15
                return false
            }
        }
        return true
    }

    fun validateLocality(locality: String?): Boolean {
        if (locality.isNullOrEmpty()) {
            loadingState.value = 16
        }
        return !locality.isNullOrEmpty()
    }

    fun validateCountry(country: String?): Boolean {
        if (country.isNullOrEmpty()) {
            loadingState.value = 13
        }
        return !country.isNullOrEmpty()
    }

    /**
     * Only the shipping modes need a region, and either a region or a city is enough: region -1
     * with city 5 passes.
     */
    fun validateRegion(): Boolean {
        if (isShippingEditMode.get() || isShippingAddMode.get()) {
            if (selectedRegionId.value == -1 && selectedCityId.value == -1) {
                loadingState.value = 24
                return false
            }
        }
        return true
    }

    fun validateState(state: String?): Boolean {
        if (state.isNullOrEmpty()) {
            loadingState.value = 14
        }
        return !state.isNullOrEmpty()
    }

    fun validateAll(
        firstName: String?,
        lastName: String?,
        country: String?,
        state: String?,
        pincode: String?,
        locality: String?,
        street: String?,
        mobileNo: String?
    ): Boolean {
        // The && chain stops at the first failing check, so only that field's code is posted and
        // the later validators do not run. With empty first and last names, only 12 is posted. The
        // order here therefore decides which error the user sees first.
        return (validateFirstName(firstName) && validateLastName(lastName) && validateCountry(country) && validateState(state) && validatePincode(pincode) &&
                validateLocality(locality) &&
                validateStreet(street) &&
                validateMobile(mobileNo) &&
                validateRegion())
    }


    /**
     * The token, cart id and country id go to the repository unchanged. On success, the active
     * mode's regions and code rules are copied into this view model, and localeLive is set last,
     * so observers see the new country only after its rules are in place.
     */
    fun fetchInternationalCountryData(giftingLocaleItemModel: GiftingLocaleItemModel, giftingToken: String?, cartId: String?, countryId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val res = GiftingCheckoutRepository.fetchGiftingCountries(giftingToken, cartId, countryId)
                // Posted as soon as the response arrives and before its status is checked, so it
                // appears even when the server reports a failure.
                loadingState.value = 23
                // A missing status or code makes the !! throw, and the catch below turns that into
                // a silent return.
                if (res?.status?.code!!) {
                    // success response
                    addressBook?.general_address_info = res?.generalAddressInfo
                    if (isBillingEditMode.get() || isBillingAddMode.get()) {
                        // The region list is replaced only when the response carries one;
                        // otherwise the previous country's regions stay.
                        res.generalAddressInfo?.available_billing_regions?.let {
                            shippingRegions = arrayListOf()
                            shippingRegions.addAll(it)
                        }
                        if (addressBook?.general_address_info?.billing_code_validation != null) {
                            pincodeLength.value = addressBook?.general_address_info?.billing_code_validation?.pincode_length
                            inputTypeLive.value = addressBook?.general_address_info?.billing_code_validation?.input_type
                        }
                    } else if (isShippingEditMode.get() || isShippingAddMode.get()) {
                        res.generalAddressInfo?.available_shipping_regions?.let {
                            shippingRegions = arrayListOf()
                            shippingRegions.addAll(it)
                        }
                        if (addressBook?.general_address_info?.shipping_code_validation != null) {
                            pincodeLength.value = addressBook?.general_address_info?.shipping_code_validation?.pincode_length
                            inputTypeLive.value = addressBook?.general_address_info?.shipping_code_validation?.input_type
                        }
                    }
                    localeLive.value = giftingLocaleItemModel
                }
            } catch (e: Exception) {
                // Any failure, whether from the network or from reading the response, ends the
                // coroutine without posting an error.
                return@launch
            }
        }
    }

    /**
     * The lookup reads giftingAddress.pinCode, which must be set before the call; a null pin code
     * throws inside the coroutine.
     */
    fun fetchPinCodeDetails() {
        httpStatusCode.value = -1
        pinCodeLoading.value = true
        // Adding coroutineScope installs CoroutineErrorHandler as this coroutine's exception
        // handler, so an HTTP failure sets httpStatusCode and, for codes other than 200,
        // errorMessage.
        viewModelScope.launch(Dispatchers.IO + coroutineScope) {
            contactDetailsLive.value = GiftingCheckoutRepository.getPinCodeDetails(giftingAddress.pinCode!!)
        }
    }

    fun loadLocaleCountries() {
        // This check makes the body run once per view model; a missing localisation still
        // initialises the lists, so there is no later retry.
        if (!::countryList.isInitialized) {
            countryList = arrayListOf<GiftingLocaleItemModel>()
            if (!::isdCodeList.isInitialized) {
                isdCodeList = arrayListOf<IsdCodeModel>()
            }

            val menuModel = AppUtils.getMenuModel(getApplication())
            val countries = menuModel?.localisation
            if (countries != null) {
                // Each localisation entry adds one country item, marked neither default nor
                // selected, and one dial code item, so both lists keep the same length and order.
                for (i in AppUtils.getMenuModel(getApplication()).localisation) {
                    val itemModel = GiftingLocaleItemModel(
                        flag = i.flag,
                        name = i.name,
                        shortName = i.shortName,
                        locale = i.locale,
                        allowCheckout = i.allowCheckout,
                        contact = i.contact,
                        countryName = i.countryName,
                        countryId = i.countryId,
                        onboardingDialCode = i.onboardingDialCode,
                        onboardingFlag = i.onboardingFlag,
                        currency = i.currency,
                        flagIcon = i.flagIcon,
                        maxLength = i.maxLength,
                        mobileRegex = i.mobileRegex,
                        isDefault = false,
                        isSelected = false
                    )
                    countryList.add(itemModel)
                    val isdCodeModel = IsdCodeModel(onboardingDialCode = i.onboardingDialCode, onboardingFlag = i.onboardingFlag, countryName = i.countryName, maxLength = i.maxLength, mobileRegex = i.mobileRegex)
                    isdCodeList.add(isdCodeModel)
                }
            }
        }
    }

    /**
     * Posts 25 before the request and 26 only when the body's status code is true. A false status,
     * a non-success response or a thrown exception each go to errorMessage, while a missing body
     * or status posts nothing.
     */
    fun getGiftingAddressPageConfig() {
        loadingState.value = 25
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = GiftingCheckoutRepository.fetchGiftingConfig()
                if (response.isSuccessful) {
                    response.body()?.let { config ->
                        config.status?.let {
                            if (it.code == true) {
                                loadingState.value = 26
                                commonConfigLive.value = config
                            } else {
                                errorMessage.value = it.message
                            }
                        }
                    }
                } else {
                    errorMessage.value = response.errorBody().toString()
                }
            } catch (e: Exception) {
                errorMessage.value = e.message
            }
        }
    }

    fun submitAddressType(addressType: String) {
        val hashParam = HashMap<String, Any?>()
        // Keys from buildParams go in first, so the two address keys set after them win on a
        // clash.
        buildParams()?.let { hashParam.putAll(it) }
        hashParam["CHK_ShippingAddressPreference"] = addressType
        hashParam["CHK_ShippingAddress"] = giftingAddress.street

        analyticsTracker.trackAddAddressType(hashParam)
    }

    /**
     * Sends the given model and type label with the merged screen parameters; editAddress and
     * addAddress call it with giftingAddress and a label such as billingEdit.
     */
    fun submitAddress(giftingAddressModel: GiftingAddressModel, addressType: String) {
        val hashParam = HashMap<String, Any?>()
        buildParams()?.let { hashParam.putAll(it) }
        analyticsTracker.trackAddressEdit(giftingAddressModel, addressType, hashParam)
    }

    fun sendMobileVerification() {
        val hashParam = HashMap<String, Any?>()
        // Set before the merge, so a parameter map that holds the same key overrides it.
        hashParam["CHK_FieldType"] = "Mobile"

        buildParams()?.let { hashParam.putAll(it) }
        analyticsTracker.trackShippingInfoClick(hashParam)
    }

    /**
     * Maps are merged in the order int, string, string list, int list, and a later map replaces an
     * earlier value with the same key. For example, intParams {a=1} and stringParams {a=x} give
     * {a=x}. Always returns a map, which is empty when no setter was called.
     */
    fun buildParams(): HashMap<String, Any>? {
        val hashParam = HashMap<String, Any>()
        intParams?.let { hashParam.putAll(it) }
        stringParams?.let { hashParam.putAll(it) }
        stringListParams?.let { hashParam.putAll(it) }
        intListParams?.let { hashParam.putAll(it) }

        return hashParam
    }

    /**
     * Success requires HTTP 201 and a true status code. After that, only the shipping modes save
     * the country to preferences and refetch its address data, while billing modes only see code
     * 23.
     */
    fun changeCountry(giftingLocaleItemModel: GiftingLocaleItemModel) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val giftingCartId = AppPreferences.getExistingInstance()?.cartId
                // The cart call gets "en_" followed by the country id, for example "en_12", which
                // is the same format saveCountryPrefs stores as the locale.
                val country = "en_${giftingLocaleItemModel.countryId}"
                val response = GiftingCheckoutRepository.fetchCartInfo(giftingCartId, country)
                if (response?.code() == 201) {
                    // success
                    if (response.body()?.status?.code == true) {
                        loadingState.value = 23
                        if (isShippingAddMode.get() || isShippingEditMode.get()) {
                            // The same country id is passed as both the new id and the stored id,
                            // and the currency comes from the cart response.
                            saveCountryPrefs(giftingLocaleItemModel.countryId, giftingLocaleItemModel.countryId, giftingLocaleItemModel.countryName, response.body()?.cart_info?.currency_code)
                            fetchInternationalCountryData(giftingLocaleItemModel, AppPreferences.getExistingInstance()?.cartId, giftingLocaleItemModel.countryId, addressBook?.general_address_info?.billing_code_validation?.country_id)
                        }
                    } else {
                        errorMessage.value = response.body()?.status?.message
                    }
                } else {
                    errorMessage.value = ErrorUtils.getErrorMessage(getApplication(), response?.errorBody())
                }
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    fun saveCountryPrefs(newCountryId: String?, countryId: String?, countryName: String?, currencyCode: String?) {
        // Sets the shared language-changed flag on CLBaseActivity before storing the locale,
        // country id, name and currency through AppUtils.
        CLBaseActivity.languageChanged = true
        AppUtils.saveLocale(getApplication(), "en_$newCountryId")
        AppUtils.saveCountryId(getApplication(), countryId)
        AppUtils.saveSelectedCountryName(getApplication(), countryName)
        AppUtils.saveCurrency(getApplication(), currencyCode)
    }

    fun editAddress(
        name: String?,
        mobile: String?,
        isdCode: String?,
        pincode: String?,
        addressLine1: String?,
        addressLine2: String?,
        state: String?,
        addressSaveAs: String?,
        addressType: String?,
        region: String?,
        cartToken: String?,
        cartId: String?,
        country_region_id: String?,
        country_name: String?,
        prefix_code: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The state is sent as the location only outside the billing modes; for either
                // billing mode the location is null.
                var location: String? = null
                if (!isBillingEditMode.get() && !isBillingAddMode.get()) {
                    location = state
                }
                val token = GiftingCheckoutRepository.submitGiftingAddress(
                    name,
                    mobile,
                    isdCode,
                    pincode,
                    addressLine1,
                    addressLine2,
                    location,
                    addressSaveAs,
                    addressType,
                    region,
                    cartToken,
                    cartId,
                    country_region_id,
                    country_name,
                    prefix_code
                )
                // Success needs both HTTP 201 and a true status code. Analytics fires first, then
                // statusLive carries the body and loadingState gets 21, while a non-201 response
                // is turned into a message from its error body by ErrorUtils.
                if (token?.code() == 201) {
                    if (token.body()?.status?.code == true) {
                        if (isBillingEditMode.get()) {
                            submitAddress(giftingAddress, "billingEdit")
                        } else if (isShippingEditMode.get()) {
                            submitAddress(giftingAddress, "shippingEdit")
                        }
                        statusLive.value = token.body()
                        loadingState.value = 21
                    } else {
                        errorMessage.value = token.body()?.status?.message
                    }
                } else {
                    errorMessage.value = ErrorUtils.getErrorMessage(getApplication(), token?.errorBody())
                }
            } catch (e: Exception) {
                return@launch
            }
        }
    }

    /**
     * Mirrors editAddress with the add endpoint and a single country value, and posts 22 instead
     * of 21 on success.
     */
    fun addAddress(
        name: String?,
        mobile: String?,
        isdCode: String?,
        pincode: String?,
        addressLine1: String?,
        addressLine2: String?,
        state: String?,
        addressSaveAs: String?,
        addressType: String?,
        region: String?,
        cartToken: String?,
        cartId: String?,
        country: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var location: String? = null
                if (!isBillingEditMode.get() && !isBillingAddMode.get()) {
                    location = state
                }
                val token = GiftingCheckoutRepository.submitGiftingDetails(
                    name,
                    mobile,
                    isdCode,
                    pincode,
                    addressLine1,
                    addressLine2,
                    location,
                    addressSaveAs,
                    addressType,
                    region,
                    cartToken,
                    cartId,
                    country
                )
                if (token?.code() == 201) {
                    if (token.body()?.status?.code == true) {
                        // The analytics label follows the add mode; with neither add flag set, no
                        // analytics event is sent, but statusLive is still updated.
                        if (isBillingAddMode.get()) {
                            submitAddress(giftingAddress, "billingAdd")
                        } else if (isShippingAddMode.get()) {
                            submitAddress(giftingAddress, "shippingAdd")
                        }
                        statusLive.value = token.body()
                        loadingState.value = 22
                    } else {
                        errorMessage.value = token.body()?.status?.message
                    }
                } else {
                    errorMessage.value = ErrorUtils.getErrorMessage(getApplication(), token?.errorBody())
                }
            } catch (e: Exception) {
                return@launch
            }
        }
    }


    /**
     * Assigned only after the init block has run, because properties initialise in declaration
     * order; code reached from init cannot rely on it.
     */
    private val coroutineScope = CoroutineErrorHandler(this@GiftingAddAddressVM)

    fun getAddressTypeData(): AddressTypeData? {
        return addressTypeData
    }

    fun getNewUserAddress(): NewUserAddress? {
        return newUserAddress
    }

    fun getAddressBook(): NewAddressBookModel? {
        return addressBook
    }

    fun getShippingRegions(): MutableList<AvailableShippingRegionsModel> {
        return shippingRegions
    }

    fun setAddressTypeData(addressTypeData: AddressTypeData?) {
        this.addressTypeData = addressTypeData
    }

    fun setNewUserAddress(newUserAddress: NewUserAddress?) {
        this.newUserAddress = newUserAddress
    }

    fun setAddressBook(addressBook: NewAddressBookModel?) {
        this.addressBook = addressBook
    }

    /**
     * Replaces the list reference; a later country fetch that returns regions replaces it again.
     */
    fun setShippingRegions(shippingRegions: MutableList<AvailableShippingRegionsModel>) {
        this.shippingRegions = shippingRegions
    }

    fun getGiftingAddress(): GiftingAddressModel {
        return giftingAddress
    }

    /**
     * Each parameter setter keeps the map reference for buildParams to read at the next analytics
     * call, so changes to the passed map show up in later events.
     */
    fun setIntListParams(paramsListInt: HashMap<String, ArrayList<Int>>?) {
        this.intListParams = paramsListInt
    }

    fun setStringListParams(paramsListString: HashMap<String, ArrayList<String>>?) {
        this.stringListParams = paramsListString
    }

    fun setIntParams(intParams: HashMap<String, Int>?) {
        this.intParams = intParams
    }

    fun setStringParams(stringParams: HashMap<String, String>?) {
        this.stringParams = stringParams
    }
}
