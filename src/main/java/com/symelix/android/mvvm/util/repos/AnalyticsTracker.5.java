package com.symelix.android.mvvm.util.repos;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsManager;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.cart.address.model.AddressModel;
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryInfo;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.util.UserPropertyHelper;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds property maps for each screen action and forwards them to AnalyticsManager, and in some
 * cases to Adjust. Every call uses the stored context.
 */
public class AnalyticsTracker {

    private final Context context;

    /**
     * Order matters. Each shared model gets the new session id before it is pushed, so
     * identifyAnalyticsUser and updateUserProfile both see the updated id.
     */
    public void saveSessionData(String existingSessionId) {
        AppConstants.traitsModel.setSessionId(existingSessionId);
        AppUtils.identifyAnalyticsUser(context, AppConstants.traitsModel);
        AppConstants.analyticsHelper.setSessionId(existingSessionId);
        AppUtils.updateUserProfile(context, AppConstants.analyticsHelper);
    }

    public void trackEmiLandingView() {
        HashMap<String, Object> props = new HashMap<>();
        props.put("LP_PageHeading", "EMI Landing");
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LDP_VIEW_PAGE, props), "LDP", "Emi Page");
    }

    /**
     * CurrentOption is always put, even as a null value. NewOption is left out entirely when
     * emiTurnedTo is null.
     */
    public void trackEmiToggle(String emiWas, String emiTurnedTo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CurrentOption", emiWas);
        if (emiTurnedTo != null)
            map.put("NewOption", emiTurnedTo);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LDP_TOGGLE_EMI, map), "LDP", "Emi Page");
    }

    public void trackLeadPageCancel(String pincode, String isAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("LP_Pincode", pincode);
        map2.put("LP_PincodeAvailable", isAvailable);
        map.putAll(map2);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_CLICK_CANCEL, map), "LP", "LP");
    }

    /**
     * The pincode is read from stored app state at call time, not passed in.
     */
    public void trackEmiEligibilityCheck(String emiAvailable) {
        String pin = AppUtils.getPincode(context);
        HashMap<String, Object> map = new HashMap<>();
        map.put("PDP_EMIOptionAvailable", emiAvailable);
        map.put("Pincode", pin);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LDP_CHECK_ELIGIBILTY, map), "LDP", "Emi Page");
    }

    /**
     * Null arguments leave their key out, rather than storing a null value.
     */
    public void trackWishlistShare(String sku, String type) {
        HashMap<String, Object> map = new HashMap<>();
        if (sku != null)
            map.put("SW_WishlistSKU", sku);
        if (type != null)
            map.put("SW_WishlistBrand", type);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SHARE_FROM_WISHLSIT, map), "SW_", "Wishlist");
    }

    /**
     * selfContact is unboxed, so a null Boolean throws NullPointerException. true selects the
     * "store" label, false the "online" one. These two POP methods use the prefix "LDP_POP_"; the
     * contact, payment and nominee methods use "LDP_POP" with no underscore.
     */
    public void trackPopPincodeEntry(String pincode, Boolean selfContact) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_POP_Pincode", pincode);
        if (selfContact) {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_PINCODE, map, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_PINCODE, map, "LDP_POP_", "POP online contact details");
        }
    }

    public void trackPopStoreSelect(String store, Boolean selfContact) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_POP_Store", store);
        if (selfContact) {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SELECT_STORE, map, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SELECT_STORE, map, "LDP_POP_", "POP online contact details");
        }
    }

    /**
     * selfContact must be non-null, because it is unboxed. The event carries no properties.
     */
    public void trackPopContactDetails(Boolean selfContact) {
        if (selfContact) {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_CONTACT, null, "LDP_POP", "POP store contact details");
        } else {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_CONTACT, null, "LDP_POP", "POP online contact details");
        }
    }

    public void trackPopPaymentDetails(Boolean selfContact) {
        if (selfContact) {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_PAYMENT, null, "LDP_POP", "POP store payment details");
        } else {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_PAYMENT, null, "LDP_POP", "POP online payment details");
        }
    }

    public void trackPopNomineeDetails(Boolean selfContact) {
        if (selfContact) {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_NOMINEE, null, "LDP_POP", "POP store nominee details");
        } else {
            AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_NOMINEE, null, "LDP_POP", "POP online nominee details");
        }
    }

    public void trackProfileUpdate(String userId, String fName, String lName, String mobile, String email, String pin, String bday, String anniv, String ssBday, String occupation) {
        HashMap<String, Object> paramMap = new HashMap<>();
        HashMap<String, Object> paramMap2 = new HashMap<>();
        // String concatenation turns a null part into the text "null". For example, "Ann" and
        // "Lee" give "Ann Lee", while "Ann" and null give "Ann null".
        paramMap.put("XCL_FullName", fName + " " + lName);
        paramMap.put("XCL_FirstName", fName);
        paramMap.put("XCL_LastName", lName);
        paramMap.put("XCL_Mobile", mobile);
        paramMap.put("XCL_Email", email);
        paramMap.put("XCL_Pincode", pin);
        paramMap.put("XCL_Birthday", bday);
        paramMap.put("XCL_Anniversary", anniv);
        paramMap.put("XCL_Occupation", occupation);
        paramMap.put("XCL_SpouseBirthday", ssBday);
        paramMap2.putAll(paramMap);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_UPDATE_PROFILE, paramMap2), "XCL", "Profile Edit Page");

    }

    public void trackProfileCompletion(String fName, String lName, String mobile, String email, String pin, String bday, String anniv, String occupation, String ssBday, String gender, String profileType, String userId) {
        HashMap<String, Object> paramMap = new HashMap<>();
        HashMap<String, Object> paramMap2 = new HashMap<>();
        putProfileFields(paramMap, fName, lName, mobile, email, pin, bday, anniv, occupation, ssBday, gender, profileType, userId);
        putOldProfileFields(paramMap2, fName, lName, mobile, email, pin, bday, anniv, occupation, ssBday, gender, profileType, userId);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.ENTER_PROFILE_COMPLETION, paramMap), "XCL", "Profile Edit Page");
    }

    /**
     * Sends a copy so the caller's map is not the one handed to the event. The pincode user
     * property is set after the event, from the raw stored pincode.
     */
    public void trackProfileCompletionSuccess(HashMap<String, Object> paramMap) {
        HashMap<String, Object> paramMap2 = new HashMap<>();
        paramMap2.putAll(paramMap);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.ENTER_PROFILE_COMPLETION_SUCCESS, paramMap2), "XCL", "Profile Edit Page");
        UserPropertyHelper.setPincodeAsUserProp(context, AppPreferences.getExistingInstance().getPincodeRaw());
    }

    public void trackSearchPincodePopup(String pincode, HashMap<String, Object> paramMap) {
        // Double-brace initialisation makes an anonymous HashMap subclass that holds a reference
        // to this tracker. paramMap is merged last, so its own "Pincode" or "Pincode Available"
        // entries replace the defaults. A null paramMap throws NullPointerException from putAll.
        HashMap<String, Object> searchMap = new HashMap<String, Object>() {{
            put("Pincode", pincode);
            put("Pincode Available", "Yes");
            putAll(paramMap);
        }};

        HashMap<String, Object> gaMap = new HashMap<String, Object>() {{
            put("Pincode", pincode);
            put("Pincode Available", "Yes");
        }};

        // "Pincode Available" is always "Yes" here, whatever the pincode.
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.SW_ENTER_PINCODE_POPUP, searchMap), "SW");

    }


    /**
     * The identifier is attached only when AppUtils.isNotBlank accepts it. Source is always sent.
     */
    public void trackGiftVideoFullScreen(String source, String identifier) {
        HashMap<String, Object> properties = new HashMap<>();

        properties.put("Source", source);
        if (AppUtils.isNotBlank(identifier))
            properties.put("SW_ScanImageGrab", identifier);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.AP_GIFT_VIDEO_FULL_SCREEN, properties), "AP", "VideoPlayerPage");

    }

    /**
     * Negative counts send nothing. Zero is still tracked.
     */
    public void trackTahOrdersPage(int tahOrdersCount) {
        if (tahOrdersCount < 0) return;
        HashMap<String, Object> property = new HashMap<>();
        property.put("AP_NoOfTAH", tahOrdersCount);
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_ENTER_ALL_TAH, property, "AP", "TAH Orders Page");
    }

    public void trackTahBackCancel(TAHOrder order) {
        HashMap<String, Object> property = new HashMap<>();
        putTahOrderFields(order, property);
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_TAH_CLICK_BACK_CANCEL, property, "AP", "TAH Order Details");
    }

    /**
     * Only these three keys are forwarded. A key missing from props becomes a null value, and the
     * SKU state is always "Available".
     */
    public void trackTahCallbackSku(HashMap<String, Object> props) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_TAHSKU", props.get("CHK_TAHSKU"));
        params.put("CHK_TAHSKUState", "Available");
        params.put("CHK_TAHSubcity", props.get("CHK_TAHSubcity"));
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ClickTAHCallback, params), null, "TAH CHK");
    }

    /**
     * Sends the same event as trackTahCallbackSku, with no source prefix. The date keys are put
     * after props, so they win over same-named keys in it.
     */
    public void trackTahCallbackDates(HashMap<String, Object> props, List<String> availableDates, String selectedDate) {
        HashMap<String, Object> dateProps = new HashMap<>();
        dateProps.putAll(props);
        dateProps.put("CHK_TAHDatesAvailable", availableDates);
        dateProps.put("CHK_TAHDateSelected", selectedDate);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ClickTAHCallback, dateProps), null, "TAH CHK");
    }

    public void trackTahBookNow(HashMap<String, Object> props, List<String> availableDates, String selectedDate,
                                String dateSlot, List<String> availableSlots, String selectedSlot,
                                String slotType, String isSkuChanged, String otpEnabled, String otpShown,
                                String name, String email, String phone){
        // Only the date and slot fields fall back to the string "NA" when null. For the list
        // fields this means the value type varies between a List and a String. OTP and contact
        // fields are sent exactly as given, null included. props is copied first, so the CHK_TAH
        // keys below override any same-named entries in it.
        HashMap<String, Object> paramProps = new HashMap<>();
        paramProps.putAll(props);
        paramProps.put("CHK_TAHDatesAvailable", availableDates != null ? availableDates : "NA");
        paramProps.put("CHK_TAHSelectedDate", selectedDate != null ? selectedDate : "NA");
        paramProps.put("CHK_TAHSelectedDateTag", dateSlot != null ? dateSlot : "NA");
        paramProps.put("CHK_TAHTimeSlotsAvailable", availableSlots != null ? availableSlots : "NA");
        paramProps.put("CHK_TAHSelectedTime", selectedSlot != null ? selectedSlot : "NA");
        paramProps.put("CHK_TAHSelectedTimeTag", slotType != null ? slotType : "NA");
        paramProps.put("CHK_TAHNewDateSelected", isSkuChanged != null ? isSkuChanged : "NA");
        paramProps.put("CHK_TAHOTPEnabled", otpEnabled);
        paramProps.put("CHK_TAHOTPWillBeShown", otpShown);
        paramProps.put("CHK_TAHName", name);
        paramProps.put("CHK_TAHEmail", email);
        paramProps.put("CHK_TAHMobile", phone);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_TAHClickBookNow, paramProps), null, "TAH CHK");
    }

    public void trackPaymentFailureView(String orderId, String failureMessage1, String failureMessage2, boolean flag, String failureReason) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("CHK_OrderId", orderId);
        props.put("CHK_paymentFailureMessage1", failureMessage1);
        props.put("CHK_paymentFailureMessage2", failureMessage2);
        props.put("CHK_PaymentFailureReason", failureReason);
        // A null source prefix is passed here, as with the TAH checkout events.
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.CHK_VIEW_PAYMENT_FAILURE_PAGE, props), null);
    }

    /**
     * Home searches go through the Shaya tracker, and category is not used there. Other searches
     * pass category as the page label.
     */
    public void trackSearchAutofill(boolean isHome, String word, String category) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("SW_SuggestedKeyword", word);
        if (isHome)
            AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SW_SearchautoFill, props), "SW");
        else
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SearchautoFill, props), "SW", category);
    }

    /**
     * `from` is passed as the source prefix. The pincode-lead event is sent when isTahStatus
     * accepts leadAvailable, and the product-lead event otherwise.
     */
    public void trackTahLiveLead(int leadAvailable, HashMap<String, Object> params, String from) {
        if (isTahStatus(leadAvailable)) {
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_LIVE_PINCODE_LEAD_SUCCESS, params), from, "LP");
        } else {
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_LIVE_PRODUCT_LEAD_SUCCESS, params), from, "LP");
        }
    }

    /**
     * Each product view reports twice: first an Adjust event with a fixed token, then the internal
     * PDP event.
     */
    public void trackProductViewInCart(HashMap<String, Object> obj) {
        AdjustEvent adjustEvent = new AdjustEvent("fza7gy");
        Adjust.trackEvent(adjustEvent);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_PRODUCT_IN_CART, obj), "PDP", "PDP");
    }

    public void trackProductView(HashMap<String, Object> obj) {
        AdjustEvent adjustEvent = new AdjustEvent("8j9rzh");
        Adjust.trackEvent(adjustEvent);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_PRODUCT, obj), "PDP", "PDP");
    }

    /**
     * The GA event is sent before the Shaya share event. Both fire on every call.
     */
    public void trackShayaShare(String sku) {
        AnalyticsManager.sendGaEventWithPrefix(context, "Shaya Product Details", "Product Share Pressed", "Shaya ShareButton press", "SHAYA_PDP");
        HashMap<String, Object> persistentPropMap = new HashMap<>();
        persistentPropMap.put("Shaya_PDP_SKU", sku);
        AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SHARE_CLICK, persistentPropMap), "PDP");
    }

    /**
     * params is merged after the balance, so a "PopInstallmentsBal" entry in params replaces it.
     */
    public void trackActivatedInstallmentsPop(String balance, HashMap<String, Object> params) {
        HashMap<String, Object> countParams = new HashMap<String, Object>() {{
            put("PopInstallmentsBal", balance);
            putAll(params);
        }};

        HashMap<String, Object> gaMap = new HashMap<String, Object>() {{
            put("PopInstallmentsBal", balance);
        }};

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.HP_ACTIVATED_POP, countParams), "HP", "HP");
    }

    public void trackServicesBannerClick(String type, String subType, HashMap<String, Object> params, String clickActionString, int index) {
        // BannerName and PageType are put after params, so they override same-named entries from
        // it.
        HashMap<String, Object> countParams = new HashMap<String, Object>() {{
            putAll(params);
            put("BannerName", type);
            put("PageType", subType);
        }};
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.HP_CL_SERVICES_BANNER, countParams), "HP", "HP");
    }

    public void trackPincodeEntryClick(HashMap<String, Object> params) {
        HashMap<String, Object> eventProperties = new HashMap<String, Object>() {{
            putAll(params);
        }};
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_CLICK_ENTER_PINCODE, params), "SW", "HP");
    }

    /**
     * Copies params1, so neither input is modified. On duplicate keys params2 wins, and a null
     * params1 throws from the copy constructor.
     */
    public void trackShippingContinue(HashMap<String, Object> params1, HashMap<String, Object> params2) {
        HashMap<String, Object> props = new HashMap<>(params1);
        props.putAll(params2);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ShippingContinue, props), "CHK", "Shipping");
    }

    /**
     * Mutates the caller's strMap: CHK_DeliveryType ("Home" or "BOPIS") stays in it after this
     * returns. Home delivery records the shipping address; otherwise it records item count (0 when
     * priceList is null), city and store.
     */
    public void trackNewBillingAddress(AddressModel shippingAddress, AddressModel billingAddress, boolean isSameBilling, boolean isHomeDelivery, String couponCode,
                                       boolean isExistingShipping, boolean isExistingBilling, ArrayList<StoreDeliveryInfo> priceList,
                                       String city, String store, HashMap<String, String> strMap, HashMap<String, Integer> intMap, HashMap<String, ArrayList<String>> listStrMap, HashMap<String, ArrayList<Integer>> listIntMap, String extra) {
        String sameAddress = isSameBilling ? "Yes" : "No";
        String shippingAddressType = !isExistingShipping ? "New" : "Existing";
        String billingAddressType = !isExistingBilling ? "New" : "Existing";
        String coupon = couponCode == null ? "NA" : couponCode;
        HashMap<String, Object> map = new HashMap<>();
        if (isHomeDelivery) {
            putAddressFields(shippingAddress, map, "CHK_Shipping");
            strMap.put("CHK_DeliveryType", "Home");
            map.put("CHK_ShippingAddressType", shippingAddressType);
        } else {
            map.put("CHK_NoOfItems", priceList != null ? priceList.size() : 0);
            strMap.put("CHK_DeliveryType", "BOPIS");
            map.put("CHK_BOPISCity", city);
            map.put("CHK_BOPISStore", store);
        }

        // Billing fields copy the shipping address only when both flags hold. For store pickup the
        // billing address is always used, even if isSameBilling is true.
        if (isSameBilling && isHomeDelivery) {
            putAddressFields(shippingAddress, map, "CHK_Billing");
        } else {
            putAddressFields(billingAddress, map, "CHK_Billing");
        }
        map.put("CHK_SameBilling", sameAddress);
        map.put("CHK_BillingAddressType", billingAddressType);
        map.put("CHK_CouponCode", coupon);
        // The caller maps are merged after the fixed CHK_ keys here. trackNewShippingAddress
        // merges them before its billing and coupon keys, so the two events differ in which value
        // lands last.
        putAllMaps(map, strMap, intMap, listStrMap, listIntMap);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ADD_NEW_BILLING_ADDR, map), "CHK", "New Address Page");
    }

    /**
     * Always records shipping fields with delivery type "Home". isHomeDelivery only decides
     * whether billing fields come from the shipping or the billing address. Like the billing
     * variant, it writes CHK_DeliveryType into the caller's strMap.
     */
    public void trackNewShippingAddress(AddressModel shippingAddress, AddressModel billingAddress, boolean isSameBilling, boolean isHomeDelivery,
                                        String couponCode, boolean isExistingShipping, boolean isExistingBilling, HashMap<String, String> strMap, HashMap<String, Integer> intMap, HashMap<String, ArrayList<String>> listStrMap, HashMap<String, ArrayList<Integer>> listIntMap, String extra) {
        String sameAddress = isSameBilling ? "Yes" : "No";
        String shippingAddressType = !isExistingShipping ? "New" : "Existing";
        String billingAddressType = !isExistingBilling ? "New" : "Existing";
        String coupon = couponCode == null ? "NA" : couponCode;

        HashMap<String, Object> map = new HashMap<>();
        putAddressFields(shippingAddress, map, "CHK_Shipping");
        strMap.put("CHK_DeliveryType", "Home");
        map.put("CHK_ShippingAddressType", shippingAddressType);
        if (isSameBilling && isHomeDelivery) {
            putAddressFields(shippingAddress, map, "CHK_Billing");
        } else {
            putAddressFields(billingAddress, map, "CHK_Billing");
        }

        putAllMaps(map, strMap, intMap, listStrMap, listIntMap);
        map.put("CHK_SameBilling", sameAddress);
        map.put("CHK_BillingAddressType", billingAddressType);
        map.put("CHK_CouponCode", coupon);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ADD_NEW_SHIPPING_ADDR, map), "CHK", "New Address Page");
    }

    /**
     * Same merge rule as trackShippingContinue: params2 overrides params1 on duplicate keys.
     */
    public void trackSkipVideoMessage(HashMap<String, Object> params1, HashMap<String, Object> params2) {
        HashMap<String, Object> props = new HashMap<>(params1);
        props.putAll(params2);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_SKIP_VIDEO_MSG, props), "CHK", "MakeitSpecial");
    }

    /**
     * The source prefix is "AP" when isAP is true, otherwise "CHK". The page label is the same for
     * both.
     */
    public void trackVideoUploadClick(HashMap<String, Object> obj, boolean isAP) {
        String source = "CHK";
        if (isAP)
            source = "AP";

        HashMap<String, Object> props = new HashMap<>(obj);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.UPLOAD_VIDEO_CLICK, props), source, "MakeitSpecial");
    }

    public void trackViewXclusive(String source) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("XCL_Source", source);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.VIEW_XCLUSIVE, params), "LDP", "Xcl Page");
    }

    public void trackGeolocationUse(String pin, HashMap<String, Object> eventMap, String category) {
        // A null pin still goes in as a null value and sets "Pincode Available" to "No". eventMap
        // is merged after both keys, so it can override them, and it must not be null.
        HashMap<String, Object> eventProperties = new HashMap<String, Object>() {{
            put("Pincode", pin);
            if (pin != null) {
                put("Pincode Available", "Yes");
                putAll(eventMap);
            } else {
                put("Pincode Available", "No");
                putAll(eventMap);
            }
        }};

        HashMap<String, Object> gaMap = new HashMap<String, Object>() {{
            put("Pincode", pin);
            if (pin != null) {
                put("Pincode Available", "Yes");
            } else {
                put("Pincode Available", "No");
            }
        }};

        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.USE_GEOLOCATION, eventProperties), category);
    }

    /**
     * params may be null. When present, it is merged after the dismiss flag and can overwrite it.
     */
    public void trackDismissXclNotification(boolean isSkip, HashMap<String, Object> params) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("CHK_DismissxCLusiveNotification", isSkip);
        if (params != null)
            props.putAll(params);
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.GIFT_DISMISS_XCL_NOTIFICATION, props), "CHK", "MakeitSpecial");
    }
}
