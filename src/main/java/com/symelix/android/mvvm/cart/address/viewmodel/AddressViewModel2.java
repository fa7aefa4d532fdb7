/*
 * Backs the checkout address screen. restoreState unpacks the cart, the address book and the
 * analytics segment maps from a saved Bundle, then publishes the address summary, top bar,
 * delivery modes and store cities through LiveData. The user then picks home delivery or store
 * pickup, a city and a store (which can fetch that store's delivery products), and possibly a new
 * address, which applyAddress files into one of two AddressModel slots and renders as HTML.
 * submitAddress validates the first saved shipping and billing entries, chooses a repository
 * payment call from the selection flags, and reports the exit to analytics. Loader methods assign
 * a new result LiveData on each call.
 */
package com.symelix.android.mvvm.cart.address.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.models.UserModel.DeliveryMode;
import com.symelix.android.models.UserModel.NewAddressBookModel;
import com.symelix.android.models.UserModel.NewUserAddress;
import com.symelix.android.models.UserModel.StoreModel;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.models.paymentModel.PaymentModel;
import com.symelix.android.mvvm.cart.address.model.AddressModel;
import com.symelix.android.mvvm.cart.address.model.AddressPageTopBarModel;
import com.symelix.android.mvvm.cart.address.model.AssociateAddressRequestModel;
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryInfo;
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryProductsModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.common.models.AddressTypeConfig;
import com.symelix.android.mvvm.common.models.AddressTypeData;
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinDetailModel;
import com.symelix.android.mvvm.login.inapp.model.WhatsappOptinResponse;
import com.symelix.android.mvvm.sidemenu.model.LocaleItemModel;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * restoreState must run with a non-null bundle before prefillAddressType, applyAddress or
 * submitAddress. Those methods dereference addressBook, cartInfo and the current uiStateLiveData
 * value without null checks, and restoreState is the only place in this class that sets them.
 */
public class AddressViewModel2 extends BaseViewModel {

    // Locale
    public LocaleItemModel localeItem;

    // Data models
    public NewAddressBookModel addressBook;
    /**
     * Supplies the home API key and the home and office labels for buildAddressTypeHtml. Until
     * setAddressTypeData is called, a selected type adds no label to the HTML at all.
     */
    private AddressTypeData addressTypeData;
    /**
     * Restored from the bundle. applyAddress and submitAddress read cart_info.applied_coupon from
     * it for tracking, so it must be non-null by the time either runs.
     */
    private CartInfoModel cartInfo;
    // applyAddress keeps the shipping form's address (categories 1 and 2) in billingAddress and the
    // billing form's (3 and 4) in shippingAddress; submitAddress sends billingAddress as shipping.
    private AddressModel billingAddress;
    /**
     * Each slot holds a clone made in applyAddress, so the caller's AddressModel can change
     * afterwards without affecting what submitAddress sends.
     */
    private AddressModel shippingAddress;

    // Result types
    private LiveData<Resource<NewAddressBookModel>> addressBookResult;
    /**
     * These Resource holders are null until their loader first runs. Each call replaces the object
     * rather than posting to it, so a view must observe the new object that the getter returns
     * after every load.
     */
    private LiveData<Resource<NewAddressBookModel>> addressDetailsResult;
    private LiveData<Resource<PaymentModel>> paymentResult;
    private LiveData<Resource<AddressTypeConfig>> addressTypeConfigResult;
    private LiveData<Resource<StoreDeliveryProductsModel>> storeDeliveryProductsResult;

    // State flags
    public boolean storePickupSelected;
    /**
     * Set to true by the pickup-category branch of applyAddress. Together with billingSelected it
     * chooses the submitAddress branch; neither flag is reset by restoreState.
     */
    public boolean shippingSelected;
    /**
     * Set to true by the home-category branch of applyAddress. Only setBillingSelected can clear
     * it again.
     */
    public boolean billingSelected;
    /**
     * Chooses which mobile and extension getActiveMobile and getActiveExtension return. In
     * submitAddress it also makes the first shipping id serve as the billing id, or sends
     * billingAddress through the unlinked request.
     */
    public boolean useShippingAddress;
    public boolean initialised;
    /**
     * restoreState pushes the address book's delivery modes only while this is true and clears it
     * at the end. A second restore therefore keeps the selected flags that selectDeliveryMode has
     * set.
     */
    public boolean initialLoad = true;
    public boolean canProceed = true;
    public boolean pendingRefresh;
    private boolean showStoreDetails = true;

    // UI state and live data
    private AddressContactInfo uiState;
    private String currencySymbol;
    /**
     * Analytics segment maps restored from the bundle; any of them may be null. restoreState adds
     * the Pincode and PincodeAvailable keys to the string map before it is copied into segmentMap.
     */
    private HashMap<String, String> segmentStringHash;
    private HashMap<String, Integer> segmentIntHash;
    private HashMap<String, ArrayList<String>> segmentArrayStringHash;
    private HashMap<String, ArrayList<Integer>> segmentArrayIntegerHash;
    /**
     * String-valued copy of segmentStringHash, rebuilt on each non-null restore. It is empty
     * rather than null when the string map is absent. Most tracking calls receive it, while
     * trackStoreSelected gets the original map.
     */
    private HashMap<String, String> segmentMap;
    /**
     * Holds the guid passed to submitAddress. When it is non-blank, the guarded submit helpers
     * publish it to errorMessageLiveData and return without calling the repository.
     */
    private String lastRequestedId;
    /**
     * Compared case-insensitively with the home API key in buildAddressTypeHtml, and sent with
     * fillShippingAddress by submitAddress. restoreState takes it from the first shipping entry
     * and applyAddress from a home-category address.
     */
    private String addressType;
    /**
     * In restoreState and in the home branch of applyAddress this ends with the "Address Type : "
     * label, which buildAddressTypeHtml completes. The pickup branch of applyAddress copies the
     * contact's display name into it instead.
     */
    private String addressTypeHtml;
    /**
     * The mobile and extension of each slot are kept separately so that getActiveMobile and
     * getActiveExtension can switch between them on useShippingAddress alone, without rereading
     * the address book.
     */
    private String billingMobile;
    private String shippingMobile;
    /**
     * Gates getBillingAddress. applyAddress sets it to its isStoreAddress argument for
     * home-category addresses; prefillAddressType passes false, so getBillingAddress returns null
     * after a prefill.
     */
    private Boolean billingApplicable = true;
    /**
     * The contact info slots are reused for address display. fullName carries the shipping-form
     * HTML, email carries the address type and phone carries the billing-form HTML. applyAddress
     * reads the current value back to keep the slot it does not replace.
     */
    MutableLiveData<AddressContactInfo> uiStateLiveData;
    MutableLiveData<AddressPageTopBarModel> topBarLiveData;
    /**
     * Cleared by selectStore and filled by setStoreDeliveryProducts. Its size becomes
     * CHK_NoOfItems, and the list itself goes into the billing and exit tracking events.
     */
    MutableLiveData<ArrayList<StoreDeliveryInfo>> storeDeliveryInfoLiveData;
    /**
     * Holds the address book's own list. selectDeliveryMode changes the selected flags on these
     * same objects and then sets the list again so that observers are notified.
     */
    MutableLiveData<ArrayList<DeliveryMode>> deliveryModesLiveData;
    /**
     * Names of the stores in the city at selectedStoreIndex. It is refreshed whenever
     * selectStoreById finds a city or selectStore accepts an index.
     */
    public MutableLiveData<ArrayList<String>> storeNamesLiveData = new MutableLiveData<>();
    /**
     * City names from the address book, published by restoreState when stores exist.
     */
    public MutableLiveData<ArrayList < String >> storeListLiveData = new MutableLiveData<>();

    /**
     * Carries validation failures from submitAddress: 422 for a blank shipping mobile, 423 for a
     * blank billing mobile, 424 for a shipping region not in the list and 425 for a billing region
     * not in the list.
     */
    MutableLiveData<Integer> errorCodeLiveData;
    private LiveData<Resource<CartInfoModel>> cartInfoResult;

    // User-facing messages
    public String missingSalutationMessage = "Hey, we see that you've missed filling out your salutation. Please edit to proceed.";
    /**
     * Sent as the message text of the mobile-field tracking events; missingSalutationMessageCopy
     * goes with the state-dropdown events.
     */
    public  String missingSalutationMessageDefault = "Hey, we see that you've missed filling out your salutation. Please edit to proceed.";
    public String missingSalutationMessageCopy = "Hey, we see that you've missed filling out your salutation. Please edit to proceed.";
    String cartEntrySource;
    public String pendingNote = "";
    public String pendingCoupon = "";

    // Selected store
    public int selectedStoreIndex;
    /**
     * Id of the chosen store within the current city. Null means none is chosen, and hasValidStore
     * also treats "0" as none. selectStore resets it, while selectStoreItem and selectStoreCode
     * set it.
     */
    private String selectedStoreId = null;

    // Additional UI state
    MutableLiveData<String> storeInfoLiveData;
    /**
     * Receives the chosen store's map URL; storeInfoLiveData gets its address and hours text.
     */
    MutableLiveData<String> storeDetailsLiveData;
    /**
     * When true, the guarded submit helpers skip the popup that a mismatch between the app locale
     * and the address locale would otherwise raise.
     */
    public Boolean isSameAddress = false;
    /**
     * Sent as the transactional flag of the opt-in request and reported in the exit tracking.
     */
    public Boolean whatsappOptin = true;
    public Boolean isGuestCheckout = false;
    public Boolean whatsappOptInSent = false;
    public boolean isOnAddressPage;
    public boolean isHomeDelivery;
    /**
     * Set to true when a guarded submit stops because the app and address locales differ.
     */
    MutableLiveData<Boolean> showRequiredPopupLiveData;
    MutableLiveData<String> errorMessageLiveData;
    private LiveData<Resource<WhatsappOptinResponse>> whatsappOptinResult;
    MutableLiveData<String> addressHeaderLiveData;
    /**
     * A set, so a store that is marked visited several times is reported once in the exit
     * tracking. It can hold null when markStoreVisited runs before a store is chosen.
     */
    private final HashSet<String> visitedStores = new HashSet<>();
    public String billingExtension = "";
    public String shippingExtension = "";
    /**
     * Filled from the active extension by refreshAddressText. submitWhatsappOptin sends it as the
     * ISD code after stripping a leading "+".
     */
    public String whatsappNumber = "";
    /**
     * Set in restoreState from the region of the first shipping entry.
     */
    public String billingRegionName = "";

    /**
     * Creates each package-visible MutableLiveData up front, so their getters never return null.
     * The Resource result fields stay null until their loaders run.
     */
    public AddressViewModel2(Application application) {
        super(application);
        topBarLiveData = new MutableLiveData<>();
        uiStateLiveData = new MutableLiveData<>();
        errorCodeLiveData = new MutableLiveData<>();
        storeInfoLiveData = new MutableLiveData<>();
        storeDetailsLiveData = new MutableLiveData<>();
        storeDeliveryInfoLiveData = new MutableLiveData<>();
        deliveryModesLiveData = new MutableLiveData<>();
        showRequiredPopupLiveData = new MutableLiveData<>();
        errorMessageLiveData = new MutableLiveData<>();
        addressHeaderLiveData = new MutableLiveData<>();
    }


    // =================================================================================
    // region PUBLIC API — Screen Initialization and State Management
    // =================================================================================

    /**
     * Restores the full screen state from a saved bundle and rebuilds the UI contact info.
     *
     * @param bundle       the saved instance state bundle (null is ignored)
     * @param sourceScreen the cart total the top bar shows instead of the cart grand total (may be null)
     */
    public void restoreState(Bundle bundle, String sourceScreen) {
        // A null bundle leaves every field untouched, including initialLoad, so nothing is
        // published and addressBook stays as it was.
        if (bundle == null) {
            return;
        }
        cartEntrySource = bundle.getString("cartEntrySource", null);
        addressBook = (NewAddressBookModel) bundle.getParcelable("addressBookModel");
        cartInfo = (CartInfoModel) bundle.getParcelable("cartInfoModel");
        currencySymbol = bundle.getString("CurrencySymbol");
        segmentStringHash = (HashMap<String, String>) bundle.getSerializable("segmentStringHash");
        // The pincode keys are written into the restored map itself before segmentMap is copied
        // from it. They therefore reach every tracking call that receives segmentMap.
        if (segmentStringHash != null) {
            putPincodeInfo(appRepository.getSavedPincode(), segmentStringHash);
        }
        segmentIntHash = (HashMap<String, Integer>) bundle.getSerializable("segmentIntHash");
        segmentArrayStringHash = (HashMap<String, ArrayList<String>>) bundle.getSerializable("segmentArrayStringHash");
        segmentArrayIntegerHash = (HashMap<String, ArrayList<Integer>>) bundle.getSerializable("segmentArrayIntegerHash");
        // A fresh map on each restore, so keys from an earlier restore do not linger.
        segmentMap = new HashMap<>();
        if (segmentStringHash != null && segmentStringHash.entrySet() != null) {
            for (Map.Entry<String, String> item : segmentStringHash.entrySet()) {
                segmentMap.put(String.valueOf(item.getKey()), String.valueOf(item.getValue()));
            }
        }
        localRepository.trackShippingDetailsEntered(segmentMap, segmentIntHash,
                segmentArrayStringHash, segmentArrayIntegerHash, AppUtils.getSelectedCountryName(getApplication()));

        if (addressBook != null) {
            // Only the first restore publishes the delivery modes. Later restores would otherwise
            // replace selections that the user has already made.
            if (initialLoad) {
                deliveryModesLiveData.setValue(addressBook.deliveryModes);
            }
            if (addressBook.stores != null) {
                storeListLiveData.setValue(addressBook.getStoreCityNames());
            }
        }

        AddressContactInfo contactInfo = new AddressContactInfo();
        if (addressBook != null && addressBook.address != null) {
            // The entry needs non-null region and country. For example, name A, street S, city C,
            // region R, zip Z and country K give "<b>A</b> <br>S<br>C<br>R - Z<br>K<br><b>Address
            // Type : </b>", to which buildAddressTypeHtml later appends the type label.
            if (addressBook.address.shipping_address != null && addressBook.address.shipping_address.size() > 0) {
                NewUserAddress lastShipping = addressBook.address.shipping_address.get(0); // the entry submitAddress checks and sends
                addressType = lastShipping.address_preference;
                shippingMobile = lastShipping.mobile_number;
                shippingExtension = lastShipping.extension;
                String shippingDisplay = "<b>" + lastShipping.name + "</b> <br>" + lastShipping.street + "<br>" + lastShipping.city
                        + "<br>" + lastShipping.region.region_name + " - " + lastShipping.zip + "<br>" + lastShipping.country.country_name
                        + "<br><b>Address Type : </b>";
                billingRegionName = lastShipping.region.region_name;
                addressTypeHtml = shippingDisplay;
                // setStoredPhone runs twice here and again in the billing block below. When both
                // lists are non-empty, the stored phone ends up as the billing entry's mobile.
                appRepository.setStoredPhone(lastShipping.mobile_number);
                contactInfo.setFullName(shippingDisplay);
                contactInfo.setEmail(addressType);
                appRepository.setStoredPhone(lastShipping.mobile_number);
            } else {
                contactInfo.setFullName(null);
            }
            if (addressBook.address.billing_address != null && addressBook.address.billing_address.size() > 0) {
                NewUserAddress lastBilling = addressBook.address.billing_address.get(0);
                billingMobile = lastBilling.mobile_number;
                billingExtension = lastBilling.extension;
                // The billing HTML has the same layout but no address-type suffix, because only
                // the shipping-form summary shows a type.
                String billingDisplay = "<b>" + lastBilling.name + "</b> <br>" + lastBilling.street + "<br>" + lastBilling.city
                        + "<br>" + lastBilling.region.region_name + " - " + lastBilling.zip + "<br>" + lastBilling.country.country_name;
                contactInfo.setPhone(billingDisplay);
                appRepository.setStoredPhone(lastBilling.mobile_number);
            } else {
                contactInfo.setPhone(null);
            }
        } else {
            contactInfo.setFullName(null);
            contactInfo.setPhone(null);
        }
        // A restored summary is marked not primary; applyAddress marks its own summaries primary.
        contactInfo.setPrimary(false);
        uiState = contactInfo;
        uiStateLiveData.setValue(uiState);

        AddressPageTopBarModel topBarData = new AddressPageTopBarModel(cartInfo, sourceScreen);
        topBarLiveData.setValue(topBarData);
        // storePickupSelected is false until selectDeliveryMode runs, so the first restore always
        // tries to apply the preset store when an address book exists.
        if (!storePickupSelected && addressBook != null) {
            updateDefaultStore(addressBook.deliveryModes);
        }
        // Cleared even when addressBook is null, so a later restore never republishes the delivery
        // modes.
        initialLoad = false;
    }

    /** Refreshes the mobile and extension fields from the currently active address. */
    public void refreshAddressText() {
        // The header holds the active mobile; submitWhatsappOptin reads it back from here, so this
        // must run before an opt-in is sent.
        addressHeaderLiveData.setValue(getActiveMobile());
        whatsappNumber = getActiveExtension();
    }

    /** Replaces the top-bar model with a new one built from the current cart info. */
    public void setTopBarTitle(String title) {
        // The title goes into the same constructor slot that restoreState fills with sourceScreen.
        AddressPageTopBarModel topBarData = new AddressPageTopBarModel(cartInfo, title);
        topBarLiveData.setValue(topBarData);
    }

    /** Strips a leading "+" from a phone number string. */
    public String stripPlusPrefix(String phone) {
        // Only one leading "+" is removed: "+44" gives "44", while "+" alone, an empty string and
        // null are returned as they are.
        if (phone != null && phone.length() > 1 && phone.charAt(0) == '+') {
            return phone.substring(1);
        }
        return phone;
    }

    // -----------------------------------------------------------------------
    // region DATA ACCESSORS
    // -----------------------------------------------------------------------

    public String buildAddressTypeHtml() {
        // With addressTypeHtml ending in "Address Type : </b>" and an addressType equal to the
        // home key, a purple home label is appended; any other non-empty type gets the office
        // label. A null, empty or "Not selected" type appends a red "Not selected". A blank
        // addressTypeHtml yields "".
        String html;
        if (AppUtils.isNotBlank(addressTypeHtml)) {
            html = addressTypeHtml;
            if (addressType != null && !addressType.isEmpty() && !addressType.equalsIgnoreCase("Not selected")) {
                if (addressTypeData != null)
                    html += "<font color=\"#8863fb\"><b>" + (addressType.equalsIgnoreCase(addressTypeData.getHome_api_key()) ? addressTypeData.getHome_text() : addressTypeData.getOffice_text()) + "</b></font>";
            } else {
                html += "<font color=\"#E92333\"><b>Not selected</b></font>";
            }
        } else {
            html = "";
        }
        return html;
    }

    public void setBillingSelected(boolean flag) {
        billingSelected = flag;
    }

    public LiveData<NewAddressBookModel> getAddressBookLiveData() {
        // Each call returns a new holder with the current addressBook. Observers of an earlier
        // holder never see later changes.
        MutableLiveData<NewAddressBookModel> addressBookLiveData = new MutableLiveData<>();
        addressBookLiveData.setValue(addressBook);
        return addressBookLiveData;
    }

    public MutableLiveData<Integer> getErrorCodeLiveData() {
        return errorCodeLiveData;
    }

    public LiveData<Resource<NewAddressBookModel>> getAddressBookResult() {
        return addressBookResult;
    }

    public HashMap<String, ArrayList<Integer>> getSegmentArrayIntegerHash() {
        return segmentArrayIntegerHash;
    }

    public HashMap<String, ArrayList<String>> getSegmentArrayStringHash() {
        return segmentArrayStringHash;
    }

    public HashMap<String, Integer> getSegmentIntHash() {
        return segmentIntHash;
    }

    public HashMap<String, String> getSegmentMap() {
        return segmentMap;
    }

    public AddressModel getShippingAddress() {
        return shippingAddress;
    }

    public AddressModel getBillingAddress() {
        // Returns null while billingApplicable is false, even though billingAddress is still kept
        // and is sent by submitAddress.
        return billingApplicable ? billingAddress : null;
    }

    /** Returns the mobile number for whichever address is currently in use (shipping vs billing). */
    public String getActiveMobile() {
        return useShippingAddress ? shippingMobile : billingMobile;
    }

    public String getActiveExtension() {
        return useShippingAddress ? shippingExtension : billingExtension;
    }

    public void setUseShippingAddress(boolean useShipping) {
        useShippingAddress = useShipping;
    }

    public String getAddressType() {
        return addressType;
    }

    public LiveData<Resource<StoreDeliveryProductsModel>> getStoreDeliveryProductsLiveData() {
        return storeDeliveryProductsResult;
    }

    public LiveData<Resource<CartInfoModel>> getCartInfoLiveData() {
        return cartInfoResult;
    }

    public Parcelable getCartInfo() {
        return cartInfo;
    }

    public MutableLiveData<ArrayList<String>> getStoreNamesLiveData() {
        return storeNamesLiveData;
    }

    public MutableLiveData<ArrayList<String>> getStoreListLiveData() {
        return storeListLiveData;
    }

    public MutableLiveData<String> getAddressHeaderLiveData() {
        return addressHeaderLiveData;
    }

    public String getCartEntrySource() {
        return cartEntrySource;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /** Returns true when a store has been selected (not null or "0"). */
    public boolean hasValidStore() {
        return selectedStoreId != null && !selectedStoreId.equalsIgnoreCase("0");
    }

    public MutableLiveData<ArrayList<StoreDeliveryInfo>> getStoreDeliveryInfoLiveData() {
        return storeDeliveryInfoLiveData;
    }

    public MutableLiveData<String> getStoreInfoLiveData() {
        return storeInfoLiveData;
    }

    public MutableLiveData<String> getStoreDetailsLiveData() {
        return storeDetailsLiveData;
    }

    public LiveData<Resource<PaymentModel>> getPaymentLiveData() {
        return paymentResult;
    }

    public MutableLiveData<Boolean> getShowRequiredPopupLiveData() {
        return showRequiredPopupLiveData;
    }

    public MutableLiveData<String> getErrorMessageLiveData() {
        return errorMessageLiveData;
    }

    public LiveData<Resource<NewAddressBookModel>> getAddressDetailsLiveData() {
        return addressDetailsResult;
    }

    public MutableLiveData<ArrayList<DeliveryMode>> getDeliveryModesLiveData() {
        return deliveryModesLiveData;
    }

    public void setDeliveryModes(ArrayList<DeliveryMode> deliveryModes) {
        deliveryModesLiveData.setValue(deliveryModes);
    }

    /** True until the page has applied the preset pickup store once. */
    public boolean shouldShowStoreDetails() {
        return showStoreDetails;
    }

    public void setShowStoreDetails(boolean show) {
        showStoreDetails = show;
    }

    public boolean isCanProceed() {
        return canProceed;
    }

    public void setCanProceed(boolean canProceed) {
        this.canProceed = canProceed;
    }

    public MutableLiveData<AddressContactInfo> getUiStateLiveData() {
        return uiStateLiveData;
    }

    public String getShippingId() {
        // Returns the mobile number of the shippingAddress slot, or null before a pickup-category
        // address has been applied.
        return shippingAddress != null ? shippingAddress.getMobile() : null;
    }

    public MutableLiveData<AddressPageTopBarModel> getTopBarLiveData() {
        return topBarLiveData;
    }

    public LiveData<Resource<WhatsappOptinResponse>> getWhatsappOptinLiveData() {
        return whatsappOptinResult;
    }

    public boolean isSameLocale() {
        // The same comparison that the guarded submit helpers make before raising the required
        // popup.
        return AppUtils.getLocale(getApplication()).equals(AppUtils.getAddressLocale(getApplication()));
    }

    public AddressTypeData getAddressTypeData() {
        return addressTypeData;
    }

    public LiveData<Resource<AddressTypeConfig>> getAddressTypeConfig() {
        return addressTypeConfigResult;
    }

    // endregion — DATA ACCESSORS


    // -----------------------------------------------------------------------
    // region NETWORK LOADERS
    // -----------------------------------------------------------------------

    /** Dispatches a WhatsApp opt-in registration request. */
    public void submitWhatsappOptin() {
        WhatsappOptinDetailModel requestModel = new WhatsappOptinDetailModel();
        // The mobile comes from addressHeaderLiveData, so refreshAddressText or applyAddress must
        // have run first. Blank values are sent as empty strings.
        String email = AppPreferences.getExistingInstance().getProfileEmail();
        String mobile = addressHeaderLiveData.getValue();
        if (AppUtils.isNotBlank(email)) {
            requestModel.setEmail(email);
        } else {
            requestModel.setEmail("");
        }
        if (AppUtils.isNotBlank(mobile)) {
            requestModel.setMobile(mobile);
        } else {
            requestModel.setMobile("");
        }
        requestModel.setIsdCode(stripPlusPrefix(whatsappNumber));
        requestModel.setChannel("android");
        requestModel.setFlow("checkout");
        requestModel.setBranding(false);
        requestModel.setTransactional(whatsappOptin);
        try {
            // Any exception is swallowed and whatsappOptinResult keeps its previous value, which
            // is null if no earlier request succeeded.
            whatsappOptinResult = appRepository.optInWhatsapp(requestModel);
        } catch (Exception e) {
            // no-op
        }
    }

    /** Triggers loading of the address type configuration. */
    public void loadAddressTypeConfig() {
        addressTypeConfigResult = appRepository.getAddressTypeConfig();
    }

    /** Sets the address type data object. */
    public void setAddressTypeData(AddressTypeData data) {
        addressTypeData = data;
    }

    /** Fetches the cart information. */
    public void loadCartInfo(String cartGuid) {
        cartInfoResult = appRepository.getCartInfoById(cartGuid);
        // Sets the shared static languageChanged flag on CLBaseActivity on every cart fetch.
        CLBaseActivity.languageChanged = true;
    }

    /** Fetches the address book for the given user id. */
    public void loadAddressBookById(String userId) {
        addressBookResult = appRepository.getAddressBook(userId);
    }

    /** Fetches the address details for the selected country. */
    public void loadAddressDetails() {
        // The selected country id is passed as both arguments.
        addressDetailsResult = appRepository.getNewAddressBook(AppUtils.getCountryId(getApplication()), AppUtils.getCountryId(getApplication()));
    }

    /** Persists a boolean flag under the given key. */
    public void persistShippingFlag(String key, boolean value) {
        appRepository.storeSessionFlag(key, value);
    }

    public boolean getBooleanPreference(String key) {
        return appRepository.hasStoredValue(key);
    }

    // endregion — NETWORK LOADERS


    // =================================================================================
    // region STORE / DELIVERY — Pickup store selection, delivery mode, and store listing
    // =================================================================================

    /**
     * Marks the first or second delivery mode as selected depending on {@code isPickup}
     * and reports the choice.
     */
    public void selectDeliveryMode(boolean isPickup) {
        storePickupSelected = isPickup;
        ArrayList<DeliveryMode> deliveryModes = deliveryModesLiveData.getValue();
        // Index 1 is the pickup mode (after home delivery, as showDeliveryModes and updateDefaultStore read
        // the list) and index 0 home delivery. Lists with fewer than two entries are left unchanged but
        // are still tracked and set again.
        if (isPickup) {
            if (deliveryModes != null && deliveryModes.size() >= 2) {
                deliveryModes.get(1).setSelected(true);
                deliveryModes.get(0).setSelected(false);
            }
        } else {
            if (deliveryModes != null && deliveryModes.size() >= 2) {
                deliveryModes.get(1).setSelected(false);
                deliveryModes.get(0).setSelected(true);
            }
        }
        // Tracking runs before the list is set again, and it runs even when the list has fewer
        // than two modes and nothing changed.
        localRepository.trackShippingDetailsSelect(isPickup, segmentMap, segmentIntHash, segmentArrayStringHash, segmentArrayIntegerHash);
        deliveryModesLiveData.setValue(deliveryModes);
    }

    /** Applies the store city and store preset in the second delivery mode, if it names a store. */
    public void updateDefaultStore(ArrayList<DeliveryMode> deliveryModes) {
        if (deliveryModes != null && deliveryModes.size() >= 2 && AppUtils.isNotBlank(deliveryModes.get(1).getSelectedStoreName())) {
            DeliveryMode defaultMode = deliveryModes.get(1);
            // The city must be selected first, because selectStoreCode looks the store up inside
            // the city at selectedStoreIndex.
            selectStoreById(defaultMode.getSelectedStoreCity());
            selectStoreCode(defaultMode.getSelectedStoreId());
        }
    }

    /** Selects a store city by its ID; if not found, reports it for segment logging. */
    public void selectStoreById(String storeId) {
        if (addressBook != null && addressBook.stores != null) {
            // A negative index means the city was not found. The index is kept, and applyAddress,
            // putStoreSegments and submitAddress skip their store lookups while it is negative.
            selectedStoreIndex = addressBook.findStoreCityIndex(storeId);
            if (selectedStoreIndex >= 0) {
                storeNamesLiveData.setValue(addressBook.stores.get(selectedStoreIndex).getStoreNames());
            } else {
                localRepository.trackDevCrashEvent(storeId, addressBook.stores);
            }
        }
    }

    /** Positions the city store index to the given index and clears the current store selection. */
    public void selectStore(int index) {
        // An index past the end of the list is ignored and keeps the current city and store.
        if (addressBook == null || addressBook.stores == null || addressBook.stores.size() <= index) {
            return;
        }
        // Old delivery products are cleared and the store id is reset, so hasValidStore is false
        // until a store in the new city is chosen.
        storeDeliveryInfoLiveData.setValue(null);
        selectedStoreIndex = index;
        selectedStoreId = null;
        storeNamesLiveData.setValue(addressBook.stores.get(index).getStoreNames());
    }

    /** Loads store details for the store selected at {@code index} within the current city. */
    public void selectStoreItem(int index) {
        // Does nothing when the city index or the store index is out of range, which leaves
        // selectedStoreId unchanged.
        if (addressBook == null || addressBook.stores == null || addressBook.stores.size() <= selectedStoreIndex) {
            return;
        }
        if (addressBook.stores.get(selectedStoreIndex).getStoreModelList() == null
                || addressBook.stores.get(selectedStoreIndex).getStoreModelList().size() <= index) {
            return;
        }
        StoreModel store = addressBook.stores.get(selectedStoreIndex).getStoreModelList().get(index);
        selectedStoreId = store.getId();
        // For example, address X and hours 9-5 give "X \nStore Hours : 9-5".
        storeInfoLiveData.setValue(store.getAddress() + " \nStore Hours : " + store.getHours());
        storeDetailsLiveData.setValue(store.getMapUrl());
        String userId = appRepository.getStoredSessionValue();
        if (AppUtils.isNotBlank(userId)) {
            // The products request is made only when a stored session id exists. Otherwise
            // storeDeliveryProductsResult keeps its previous value.
            storeDeliveryProductsResult = appRepository.getStoreDeliveryProducts(userId, store.getId());
        }
    }

    /** Selects the store with {@code storeCode} in the current city and fetches its delivery products. */
    public void selectStoreCode(String storeCode) {
        // The id is stored before the checks below, so it is kept even when the city index is
        // invalid or the store is not in that city.
        selectedStoreId = storeCode;
        if (addressBook == null || addressBook.stores == null || selectedStoreIndex < 0
                || addressBook.stores.size() <= selectedStoreIndex || addressBook.stores.get(selectedStoreIndex) == null) {
            return;
        }
        StoreModel store = addressBook.stores.get(selectedStoreIndex).findStoreById(storeCode);
        if (store == null) {
            return;
        }
        storeInfoLiveData.setValue(store.getAddress() + " \nStore Hours : " + store.getHours());
        storeDetailsLiveData.setValue(store.getMapUrl());
        String userId = appRepository.getStoredSessionValue();
        // As in selectStoreItem, without a stored session id no products request is made and the
        // earlier result stays.
        if (AppUtils.isNotBlank(userId)) {
            storeDeliveryProductsResult = appRepository.getStoreDeliveryProducts(userId, store.getId());
        }
    }

    /** Marks the currently selected store as visited and refreshes segment tracking. */
    public void markStoreVisited() {
        // Adds the id first so that the exit tracking sees it, then reports the current city and
        // store.
        visitedStores.add(selectedStoreId);
        updateSelectedStoreSegments();
    }

    /** Publishes the delivery info list of the given model. */
    public void setStoreDeliveryProducts(StoreDeliveryProductsModel model) {
        // A null model leaves the current list, including an earlier one, in place.
        if (model == null) {
            return;
        }
        storeDeliveryInfoLiveData.setValue(model.getDeliveryInfo());
    }

    /** Adds the number of store delivery entries to the given map. */
    public void putStoreItemCount(HashMap<String, Integer> segment) {
        // Counts entries only while pickup is not selected; an empty or null list adds nothing.
        if (!storePickupSelected) {
            ArrayList<StoreDeliveryInfo> deliveryInfo = storeDeliveryInfoLiveData.getValue();
            if (deliveryInfo != null && deliveryInfo.size() > 0) {
                (segment == null ? new HashMap<String, Integer>() : segment).put("CHK_NoOfItems", deliveryInfo.size());
            }
        }
    }

    /** Adds the selected store city and store name to the given map. */
    public void putStoreSegments(HashMap<String, String> segment) {
        // Adds nothing while pickup is selected or the city index is -1 or out of range. The store
        // name is added only when selectedStoreId matches a store in that city.
        if (!storePickupSelected && addressBook != null && addressBook.stores != null && selectedStoreIndex != -1
                && addressBook.stores.size() > selectedStoreIndex) {
            segment.put("CHK_BOPISCity", addressBook.stores.get(selectedStoreIndex).getCity());
            StoreModel store = addressBook.stores.get(selectedStoreIndex).findStoreById(selectedStoreId);
            if (store != null) {
                segment.put("CHK_BOPISStore", store.getName());
            }
        }
    }

    /** Reports the current store selection together with the segment hashes. */
    private void updateSelectedStoreSegments() {
        // Skips tracking when the city is out of range or has no stores. A null storeName is
        // reported when selectedStoreId matches none of them.
        if (addressBook == null || addressBook.stores == null || addressBook.stores.size() <= selectedStoreIndex
                || addressBook.stores.get(selectedStoreIndex).getStoreModelList() == null
                || addressBook.stores.get(selectedStoreIndex).getStoreModelList().size() <= 0) {
            return;
        }
        String cityName = addressBook.stores.get(selectedStoreIndex).getCity();
        StoreModel selectedStore = addressBook.stores.get(selectedStoreIndex).findStoreById(selectedStoreId);
        String storeName = selectedStore != null ? selectedStore.getName() : null;
        localRepository.trackStoreSelected(cityName, storeName, segmentStringHash, segmentIntHash, segmentArrayStringHash, segmentArrayIntegerHash);
    }

    // endregion — STORE / DELIVERY


    // =================================================================================
    // region ADDRESS SELECTION — Choosing addresses, type, and applying
    // =================================================================================

    /** Sets the address type and re-applies the first shipping address with it. */
    public void prefillAddressType(String addressTypeString) {
        // addressType is set before the empty-list check, so it changes even when no shipping
        // entry exists. addressBook and its address must be non-null.
        addressType = addressTypeString;
        ArrayList<NewUserAddress> addressList = addressBook.address.shipping_address;
        if (addressList == null || addressList.isEmpty()) {
            return;
        }
        NewUserAddress newUserAddress = addressBook.address.shipping_address.get(0);
        AddressModel selectedModel = new AddressModel();
        selectedModel.setAddress(newUserAddress.street);
        selectedModel.setAddressPreference(addressType);
        selectedModel.setCity(newUserAddress.city);
        selectedModel.setCountry(newUserAddress.country.country_name);
        selectedModel.setCountryCode(newUserAddress.country.country_id);
        selectedModel.setFirstname(newUserAddress.first_name);
        selectedModel.setLastname(newUserAddress.last_name);
        selectedModel.setMobile(newUserAddress.mobile_number);
        selectedModel.setName(newUserAddress.name);
        selectedModel.setZipCode(newUserAddress.extension);
        // Category 2 routes applyAddress into its home branch. The false argument then makes
        // billingApplicable false.
        selectedModel.setSource(2);
        selectedModel.setState(newUserAddress.region.region_name);
        selectedModel.setPincode(newUserAddress.zip);
        applyAddress(selectedModel, false);
    }

    /** Applies the given address as billing or shipping based on {@code isHomeAddress()}. */
    public void applyAddress(AddressModel addressModel, Boolean isStoreAddress) {
        AddressContactInfo updatedContactInfo = new AddressContactInfo();
        // Both branches share this HTML. For example, full name A, address S, city C, state R,
        // pincode Z and country K give "<b>A</b> <br>S<br>C<br>R - Z<br>K"; only the home branch
        // appends the address-type label.
        String addressDetails = "<b>" + addressModel.getFullName() + "</b> <br>" + addressModel.getAddress() + "<br>" + addressModel.getCity()
                + "<br>" + addressModel.getState() + " - " + addressModel.getPincode() + "<br>" + addressModel.getCountry();
        if (isHomeAddress(addressModel)) {
            billingApplicable = isStoreAddress;
            addressDetails += "<br>" + "<b>Address Type : </b>";
            billingSelected = true;
            addressType = addressModel.getAddressPreference();
            shippingMobile = addressModel.getMobile();
            shippingExtension = addressModel.getZipCode();
            appRepository.setStoredPhone(addressModel.getMobile());
            // Tracking runs before billingAddress is replaced, so it reports the slots as they
            // were before this address.
            localRepository.trackNewShippingAddress(billingAddress, shippingAddress, useShippingAddress, storePickupSelected, cartInfo.cart_info.applied_coupon,
                    billingSelected, shippingSelected, segmentMap, segmentIntHash,
                    segmentArrayStringHash, segmentArrayIntegerHash, AppUtils.getSelectedCountryName(getApplication()));
            addressTypeHtml = addressDetails;
            updatedContactInfo.setFullName(addressDetails);
            updatedContactInfo.setEmail(addressType);
            // Keeps the billing-form HTML from the current summary, which requires uiStateLiveData
            // to already hold a value.
            updatedContactInfo.setPhone(uiStateLiveData.getValue().getPhone());
            try {
                // If cloning fails, billingAddress keeps its previous value while the summary
                // already shows the new address.
                billingAddress = (AddressModel) addressModel.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        } else if (isPickupAddress(addressModel)) {
            shippingSelected = true;
            billingMobile = addressModel.getMobile();
            billingExtension = addressModel.getZipCode();
            String city = null;
            String favoriteStore = null;
            // The city and store name are looked up only for tracking and stay null when the city
            // index is out of range.
            if (addressBook.stores != null && selectedStoreIndex >= 0 && addressBook.stores.size() > selectedStoreIndex) {
                city = addressBook.stores.get(selectedStoreIndex).getCity();
                if (addressBook.stores.get(selectedStoreIndex).findStoreById(selectedStoreId) != null) {
                    favoriteStore = addressBook.stores.get(selectedStoreIndex).findStoreById(selectedStoreId).getName();
                }
            }
            localRepository.trackNewBillingAddress(billingAddress, shippingAddress, useShippingAddress, storePickupSelected,
                    cartInfo.cart_info.applied_coupon, billingSelected, shippingSelected,
                    storeDeliveryInfoLiveData.getValue(), city, favoriteStore, segmentMap, segmentIntHash,
                    segmentArrayStringHash, segmentArrayIntegerHash, AppUtils.getSelectedCountryName(getApplication()));
            // The shipping-form slots are copied from the current summary, so only the
            // billing-form HTML changes.
            addressTypeHtml = uiStateLiveData.getValue().getDisplayName();
            updatedContactInfo.setFullName(uiStateLiveData.getValue().getDisplayName());
            updatedContactInfo.setEmail(uiStateLiveData.getValue().getEmail());
            updatedContactInfo.setPhone(addressDetails);
            try {
                shippingAddress = (AddressModel) addressModel.clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        }
        // Runs after the mobiles and extensions are updated, so the header and whatsappNumber
        // reflect this address.
        refreshAddressText();
        // An address in neither category still replaces the summary, with only the primary flag
        // set.
        updatedContactInfo.setPrimary(true);
        uiState = updatedContactInfo;
        uiStateLiveData.setValue(updatedContactInfo);
    }

    private boolean isPickupAddress(AddressModel addressModel) {
        // Categories 3 and 4 are the pickup or billing-form addresses; a null model matches
        // neither category.
        if (addressModel == null) {
            return false;
        }
        return addressModel.getSource() == 3 || addressModel.getSource() == 4 || addressModel.getSource() == 4;
    }

    private boolean isHomeAddress(AddressModel addressModel) {
        // Categories 1 and 2 are the home or shipping-form addresses.
        if (addressModel == null) {
            return false;
        }
        return addressModel.getSource() == 1 || addressModel.getSource() == 2;
    }

    // endregion — ADDRESS SELECTION


    // =================================================================================
    // region SUBMISSION — Validation, billing/shipping address submission flows
    // =================================================================================

    /**
     * Entry point for submitting the address. Validates billing/shipping based on
     * the current selections and store pick-up state, then calls the appropriate
     * submit overload or fires a {@link #errorCodeLiveData} error.
     */
    public void submitAddress(String addressGuid) {
        // Decision table. For home delivery (no storePickupSelected), billing only sends the primary
        // address (with the first billing id unless useShippingAddress), shipping only sends shipping
        // ids or a secondary address, and both send primary plus secondary. With neither flag it sends
        // address ids. With storePickupSelected, shippingSelected links a store to
        // shippingAddress, otherwise a store is linked to the first billing id.
        lastRequestedId = addressGuid;
        // Built fresh on each submission and filled only by the branch that needs model data.
        AssociateAddressRequestModel associateAddressRequestModel = new AssociateAddressRequestModel();
        String shippingAddressId;
        String billingAddressId = null;
        // billing_address must be non-null here, since only its size is checked. The id always
        // comes from the first entry, the one restoreState displays.
        if (addressBook.address.billing_address.size() > 0) {
            billingAddressId = String.valueOf(addressBook.address.billing_address.get(0).entity_id);
        }
        // Runs on the new model before any branch fills it.
        associateAddressRequestModel.clear();
        if (!storePickupSelected) {
            shippingAddressId = null;
            // Null when the shipping list is null or empty; the branches that send it check the
            // list size first.
            if (addressBook.address.shipping_address != null && addressBook.address.shipping_address.size() > 0) {
                shippingAddressId = String.valueOf(addressBook.address.shipping_address.get(0).entity_id);
            }
            if (billingSelected || shippingSelected) {
                if (billingSelected && !shippingSelected) {
                    // billingAddress holds the shipping-form address, so its country and region
                    // are resolved against the shipping tables. It must be set, which applyAddress
                    // does for home-category addresses.
                    String selectedCountry = addressBook.general_address_info.findShippingCountryId(billingAddress.getCountry());
                    String billingRegionId = addressBook.general_address_info.findShippingRegionId(selectedCountry, billingAddress.getState());
                    if (useShippingAddress) {
                        associateAddressRequestModel.fillShippingAddress(billingAddress, selectedCountry, billingRegionId, addressType);
                        submitAddressRequest(associateAddressRequestModel);
                    } else {
                        if (addressBook.address.billing_address.size() <= 0) {
                            return;
                        }
                        // The mobile validators return true on failure, unlike the state
                        // validators, which return false on failure.
                        if (validateBillingMobile(addressBook.address.billing_address.get(0).mobile_number)) {
                            return;
                        }
                        if (!validateBillingState(addressBook.address.billing_address.get(0).region.region_name)) {
                            return;
                        }
                        associateAddressRequestModel.fillShippingAddress(billingAddress, selectedCountry, billingRegionId, addressType);
                        submitLinkedBilling(associateAddressRequestModel, billingAddressId);
                    }
                } else if (!billingSelected && shippingSelected) {
                    if (addressBook.address.shipping_address.size() <= 0) {
                        return;
                    }
                    if (validateShippingMobile(addressBook.address.shipping_address.get(0).mobile_number)) {
                        return;
                    }
                    if (!validateShippingState(addressBook.address.shipping_address.get(0).region.region_name)) {
                        return;
                    }
                    if (useShippingAddress) {
                        // The same id is sent as both shipping and billing when useShippingAddress
                        // is set.
                        submitAddressIds(shippingAddressId, shippingAddressId);
                    } else {
                        // shippingAddress holds the billing-form address and is resolved against
                        // the billing tables, so it must have been set by a pickup-category
                        // applyAddress.
                        String selectedCountry = addressBook.general_address_info.findBillingCountryId(shippingAddress.getCountry());
                        String shippingRegionId = addressBook.general_address_info.findBillingRegionId(selectedCountry, shippingAddress.getState());
                        associateAddressRequestModel.fillBillingAddress(shippingAddress, selectedCountry, shippingRegionId);
                        submitAddressWithId(shippingAddressId, associateAddressRequestModel);
                    }
                } else {
                    // With both flags set, the shipping-form address is always filled, and the
                    // billing-form address is added only when useShippingAddress is false.
                    String billingCountry = addressBook.general_address_info.findShippingCountryId(billingAddress.getCountry());
                    String billingRegionId = addressBook.general_address_info.findShippingRegionId(billingCountry, billingAddress.getState());
                    associateAddressRequestModel.fillShippingAddress(billingAddress, billingCountry, billingRegionId, addressType);
                    if (useShippingAddress) {
                        submitAddressRequest(associateAddressRequestModel);
                    } else {
                        String shippingCountry = addressBook.general_address_info.findBillingCountryId(shippingAddress.getCountry());
                        String shippingRegionId = addressBook.general_address_info.findBillingRegionId(shippingCountry, shippingAddress.getState());
                        associateAddressRequestModel.fillBillingAddress(shippingAddress, shippingCountry, shippingRegionId);
                        submitSecondaryAddress(associateAddressRequestModel);
                    }
                }
            } else {
                // With neither flag set, only saved address ids are sent. The shipping entry is
                // validated first, and the billing entry only when it is used.
                if (addressBook.address.shipping_address.size() <= 0) {
                    return;
                }
                if (validateShippingMobile(addressBook.address.shipping_address.get(0).mobile_number)) {
                    return;
                }
                if (!validateShippingState(addressBook.address.shipping_address.get(0).region.region_name)) {
                    return;
                }
                if (useShippingAddress) {
                    submitAddressIds(shippingAddressId, shippingAddressId);
                } else {
                    if (addressBook.address.billing_address.size() <= 0) {
                        return;
                    }
                    if (validateBillingMobile(addressBook.address.billing_address.get(0).mobile_number)) {
                        return;
                    }
                    if (!validateBillingState(addressBook.address.billing_address.get(0).region.region_name)) {
                        return;
                    }
                    submitAddressIds(shippingAddressId, billingAddressId);
                }
            }
        } else if (shippingSelected) {
            // With no store chosen, nothing is sent here, but the exit tracking below still runs.
            if (selectedStoreId != null) {
                String selectedCountry = addressBook.general_address_info.findBillingCountryId(shippingAddress.getCountry());
                String shippingRegionId = addressBook.general_address_info.findBillingRegionId(selectedCountry, shippingAddress.getState());
                associateAddressRequestModel.fillBillingAddress(shippingAddress, selectedCountry, shippingRegionId);
                submitLinkedAddress(selectedStoreId, associateAddressRequestModel);
            }
        } else {
            // Pickup without shippingSelected sends the store id with the first billing id. An
            // empty billing list sends nothing.
            ArrayList<NewUserAddress> billingList = addressBook.address.billing_address;
            if (billingList.size() > 0) {
                if (addressBook.address.billing_address.size() <= 0) {
                    return;
                }
                if (validateBillingMobile(addressBook.address.billing_address.get(0).mobile_number)) {
                    return;
                }
                if (!validateBillingState(addressBook.address.billing_address.get(0).region.region_name)) {
                    return;
                }
                submitStoreAddress(selectedStoreId, billingAddressId);
            }
        }

        // Exit tracking is reached on every path that did not return early. Failed validations
        // return before it, while the guarded helpers return only from themselves, so a blocked
        // request is still tracked.
        String cityName = null;
        String storeName = null;
        if (addressBook.stores != null && selectedStoreIndex >= 0 && addressBook.stores.size() > selectedStoreIndex) {
            cityName = addressBook.stores.get(selectedStoreIndex).getCity();
            if (addressBook.stores.get(selectedStoreIndex).findStoreById(selectedStoreId) != null) {
                storeName = addressBook.stores.get(selectedStoreIndex).findStoreById(selectedStoreId).getName();
            }
        }
        localRepository.trackShippingDetailsExit(billingAddress, shippingAddress, useShippingAddress, storePickupSelected,
                cartInfo.cart_info.applied_coupon, billingSelected, shippingSelected,
                storeDeliveryInfoLiveData.getValue(), visitedStores, selectedStoreId, cityName, storeName,
                segmentMap, segmentIntHash, segmentArrayStringHash, segmentArrayIntegerHash,
                AppUtils.getSelectedCountryName(getApplication()), addressBook.address, whatsappOptin, addressType);
    }

    /** Returns true and reports error 423 when the billing mobile number is blank. */
    private boolean validateBillingMobile(String mobile) {
        // Clearing paymentResult means the getter returns null after a failed check.
        if (!AppUtils.isNotBlank(mobile)) {
            paymentResult = null;
            localRepository.trackNegativeToastMessage("Billing Mobile Field", 0, missingSalutationMessageDefault, "Address", "NA", false, true);
            errorCodeLiveData.setValue(423);
            return true;
        }
        return false;
    }

    /** Returns true and reports error 422 when the shipping mobile number is blank. */
    private boolean validateShippingMobile(String mobile) {
        if (!AppUtils.isNotBlank(mobile)) {
            paymentResult = null;
            localRepository.trackNegativeToastMessage("Shipping Mobile Field", 0, missingSalutationMessageDefault, "Address", "NA", false, true);
            errorCodeLiveData.setValue(422);
            return true;
        }
        return false;
    }

    /** Returns false and reports error 425 when the region is not an available billing region. */
    private boolean validateBillingState(String regionName) {
        boolean contains = false;
        // Only the first region group is searched, with exact case-sensitive equality: "Goa" does
        // not match "goa". An empty region list always fails.
        for (int i = 0; i < addressBook.general_address_info.available_billing_regions.get(0).regions_list.size(); i++) {
            if (addressBook.general_address_info.available_billing_regions.get(0).regions_list.get(i).region_name.equals(regionName)) {
                contains = true;
                break;
            }
        }
        if (!contains) {
            paymentResult = null;
            localRepository.trackNegativeToastMessage("Billing StateList Dropdown", 0, missingSalutationMessageCopy, "Address", "NA", false, true);
            errorCodeLiveData.setValue(425);
            return false;
        }
        return true;
    }

    /** Returns false and reports error 424 when the region is not an available shipping region. */
    private boolean validateShippingState(String regionName) {
        boolean contains = false;
        // Same rule as the billing check, against the first group of shipping regions.
        for (int i = 0; i < addressBook.general_address_info.available_shipping_regions.get(0).regions_list.size(); i++) {
            if (addressBook.general_address_info.available_shipping_regions.get(0).regions_list.get(i).region_name.equals(regionName)) {
                contains = true;
                break;
            }
        }
        if (!contains) {
            paymentResult = null;
            localRepository.trackNegativeToastMessage("Shipping StateList Dropdown", 0, missingSalutationMessageCopy, "Address", "NA", false, true);
            errorCodeLiveData.setValue(424);
            return false;
        }
        return true;
    }

    private void submitStoreAddress(String storeId, String addressId) {
        // Unlike the helpers below, this sends without the locale and lastRequestedId checks.
        paymentResult = appRepository.submitPaymentForSession(storeId, addressId, AppUtils.getLocale(getApplication().getApplicationContext()));
    }

    private void submitAddressWithId(String addressId, AssociateAddressRequestModel requestModel) {
        // Each guarded helper stops at the first check that applies: a locale mismatch without
        // isSameAddress raises the popup, and a non-blank lastRequestedId is published as an error
        // message.
        if (!AppUtils.getLocale(getApplication()).equals(AppUtils.getAddressLocale(getApplication())) && !isSameAddress) {
            showRequiredPopupLiveData.setValue(true);
            return;
        }
        if (AppUtils.isNotBlank(lastRequestedId)) {
            errorMessageLiveData.setValue(lastRequestedId);
            return;
        }
        paymentResult = appRepository.submitPaymentForCart(addressId, requestModel, AppUtils.getLocale(getApplication().getApplicationContext()));
    }

    /** Submits a shipping-by-address-IDs request (no new model data). */
    public void submitAddressIds(String shippingId, String billingId) {
        // Public, so it can be called directly with ids; it applies the same two guards before
        // sending.
        if (!AppUtils.getLocale(getApplication()).equals(AppUtils.getAddressLocale(getApplication())) && !isSameAddress) {
            showRequiredPopupLiveData.setValue(true);
            return;
        }
        if (AppUtils.isNotBlank(lastRequestedId)) {
            errorMessageLiveData.setValue(lastRequestedId);
            return;
        }
        paymentResult = appRepository.submitPaymentByCart(shippingId, billingId, AppUtils.getLocale(getApplication().getApplicationContext()));
    }

    private void submitLinkedAddress(String storeId, AssociateAddressRequestModel requestModel) {
        // Sent for store pickup with shippingSelected, without the locale or lastRequestedId
        // checks.
        paymentResult = appRepository.submitPaymentWithDetailsId(storeId, requestModel, AppUtils.getLocale(getApplication().getApplicationContext()));
    }

    public void submitLinkedBilling(AssociateAddressRequestModel requestModel, String addressId) {
        if (!AppUtils.getLocale(getApplication()).equals(AppUtils.getAddressLocale(getApplication())) && !isSameAddress) {
            showRequiredPopupLiveData.setValue(true);
            return;
        }
        if (AppUtils.isNotBlank(lastRequestedId)) {
            errorMessageLiveData.setValue(lastRequestedId);
            return;
        }
        // Sends the filled model together with the saved billing address id.
        paymentResult = appRepository.submitPaymentWithAddressId(requestModel, addressId, AppUtils.getLocale(getApplication().getApplicationContext()));
    }

    private void submitSecondaryAddress(AssociateAddressRequestModel requestModel) {
        if (!AppUtils.getLocale(getApplication()).equals(AppUtils.getAddressLocale(getApplication())) && !isSameAddress) {
            showRequiredPopupLiveData.setValue(true);
            return;
        }
        if (AppUtils.isNotBlank(lastRequestedId)) {
            errorMessageLiveData.setValue(lastRequestedId);
            return;
        }
        // Sends the model with both addresses filled and no saved id.
        paymentResult = appRepository.submitPaymentWithDetails(requestModel, AppUtils.getLocale(getApplication().getApplicationContext()));
    }

    /** Submits the address request built from the given model. */
    private void submitAddressRequest(AssociateAddressRequestModel requestModel) {
        if (!AppUtils.getLocale(getApplication()).equals(AppUtils.getAddressLocale(getApplication())) && !isSameAddress) {
            showRequiredPopupLiveData.setValue(true);
            return;
        }
        if (AppUtils.isNotBlank(lastRequestedId)) {
            errorMessageLiveData.setValue(lastRequestedId);
            return;
        }
        // Sends only the shipping-form model built by fillShippingAddress.
        paymentResult = appRepository.submitPaymentForAddress(requestModel, AppUtils.getLocale(getApplication().getApplicationContext()));
    }

    // endregion — SUBMISSION

    /** Puts the pincode and whether a valid one is available into the given hash map. */
    private void putPincodeInfo(String pincode, HashMap<String, String> segment) {
        // Existing values under both keys are overwritten. An invalid pincode is stored as "NA"
        // with PincodeAvailable "No".
        if (AppUtils.isValidPincode(pincode)) {
            segment.put("Pincode", pincode);
            segment.put("PincodeAvailable", "Yes");
        } else {
            segment.put("Pincode", "NA");
            segment.put("PincodeAvailable", "No");
        }
    }

    /**
     * Returns whether the given pincode is serviceable. No serviceability list is kept on the
     * device, so this is the same pincode check putPincodeInfo uses.
     *
     * @param pin the pincode to check
     */
    public boolean isPincodeServiceable(String pin) {
        return AppUtils.isValidPincode(pin);
    }

}
