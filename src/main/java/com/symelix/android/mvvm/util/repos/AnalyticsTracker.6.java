package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsManager;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds property maps for app events and hands them to AnalyticsManager with a type and a page
 * name. Most methods copy their inputs into a new map. trackSortOptionChanged and
 * trackTahLivePopupShown send the caller's own map instead.
 */
public class AnalyticsTracker {

    /**
     * These are type and page labels passed to AnalyticsManager. The DigiGold and exchange events
     * pass CHECKOUT_TYPE as both.
     */
    private static final String SHAYA_PREFIX = "SHAYA_";
    private static final String ANALYTICS_TYPE = "AP";
    private static final String PDP_TYPE = "PDP";
    private static final String CHECKOUT_TYPE = "CHK";
    private static final String LISTING_TYPE = "LP";
    private static final String CHECKOUT_TAH_PAGE_NAME = "TAH CHK";
    private static final String SW_EVENT_TYPE = "ErrorPopUp";
    private final Context context;

    public void trackGiftVideoFullScreen2(String source, String sW_ScanImageGrab) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.put("Source", source);
        // SW_ScanImageGrab is added only when isNotBlank passes, so the key is absent rather than
        // empty. The other gift video methods follow the same rule.
        if (AppUtils.isNotBlank(sW_ScanImageGrab)) {
            customEventData.put("SW_ScanImageGrab", sW_ScanImageGrab);
        }
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_FULL_SCREEN, customEventData), "SW", "VideoPlayerPage");
    }

    public void trackShippingDetailsEntered(HashMap<String, String> loginProperties, HashMap<String, Integer> orderProperties, HashMap<String, ArrayList<String>> productProperties, HashMap<String, ArrayList<Integer>> productProperties2, String pageName) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // The four differently typed maps are merged into one Object-valued map so they form a
        // single payload.
        putAllMaps(customEventData, loginProperties, orderProperties, productProperties, productProperties2);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ENTER_SHIPPING_DETAILS, customEventData), CHECKOUT_TYPE, "Shipping");

        // The pincode user property is set after the event and is read from AppPreferences, not
        // from the passed maps.
        com.symelix.android.mvvm.util.AppUtils.setPincodeAsUserProp(context, AppPreferences.getExistingInstance().getPincodeRaw());
    }

    public void trackGiftRecipientRelationship(String relationship) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.put("CHK_GiftRecipientRelationship", relationship);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.GIFT_RECIPIENT_RELATIONSHIP, customEventData), CHECKOUT_TYPE, "Cart");
    }

    public void trackTahCallbackCall(HashMap<String, Object> localEventData, List<String> datesList, String selectedDate, String mobile) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // HashMap.putAll throws on a null map, so localEventData must be non-null. Keys set after
        // this line override matching keys from the caller, and the same holds in the other TAH
        // and DigiGold methods.
        customEventData.putAll(localEventData);
        customEventData.put("CHK_TAHDatesAvailable", datesList);
        customEventData.put("CHK_TAHDateSelected", selectedDate);
        customEventData.put("CHK_TAHCallbackMobile", mobile);

        // TAH checkout events pass a null type and are identified only by CHECKOUT_TAH_PAGE_NAME.
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_TAHClickCallbackCall, customEventData), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackGiftVideoPlayScanner(String source, String sW_ScanImageGrab) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.put("Source", source);
        if (AppUtils.isNotBlank(sW_ScanImageGrab)) {
            customEventData.put("SW_ScanImageGrab", sW_ScanImageGrab);
        }

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_PLAY_SCANNER_PAGE, customEventData), "SW", "VideoPlayerPage");
    }

    public void trackTahOrderDetailsEntered(TAHOrder tahOrder) {

        HashMap<String, Object> customEventData = new HashMap<>();
        putTahOrderFields(tahOrder, customEventData);

        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_ENTER_TAH_REQUEST_DETAILS, customEventData, ANALYTICS_TYPE, "TAH Order Details");
    }

    public void trackSortOptionChanged(HashMap<String, Object> customEventData, String previousSelectedSortOption, String changedSortOption) {

        HashMap<String, Object> listingEventData = new HashMap<>();
        listingEventData.put("LP_PreviousSortOption", previousSelectedSortOption);
        listingEventData.put("LP_ChangedSortOption", changedSortOption);

        // The LP_ keys are written into the caller's map, and that same map is sent as the
        // payload. The caller keeps the added keys, and any existing LP_PreviousSortOption or
        // LP_ChangedSortOption values are overwritten.
        customEventData.putAll(listingEventData);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SORT, customEventData), LISTING_TYPE, LISTING_TYPE);
    }

    public void trackTahNewDateClicked(HashMap<String, Object> localEventData, List<String> datesList, String newDateType) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_TAHDatesAvailable", datesList);
        customEventData.put("CHK_TAHNewDateType", newDateType);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_TAHClickNewDate, customEventData), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackShayaThumbnailView(int index, Product product) {

        // The plain thumbnail event starts from an empty map and uses SHAYA_PREFIX. The video
        // thumbnail variants start from buildProductParams and use PDP_TYPE.
        HashMap<String, Object> customEventData = new HashMap<>();

        putProductFields(index, product, customEventData);

        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_VIEW_THUMBNAIL, customEventData), SHAYA_PREFIX);
    }

    public void trackTahLivePopupShown(int tahStatus, HashMap<String, Object> map, String pageName) {

        // Both branches send the caller's map unchanged; only the event name depends on
        // isTahStatus. Here pageName goes in the third argument and LISTING_TYPE in the fourth.
        if (isTahStatus(tahStatus)) {
            AnalyticsManager.trackEventWithProperties(context,
                    new TrackingEvent(AnalyticsEvent.ENTER_TAH_LIVE_PINCODE_POPUP, map),
                    pageName,
                    LISTING_TYPE);
        } else {
            AnalyticsManager.trackEventWithProperties(context,
                    new TrackingEvent(AnalyticsEvent.ENTER_TAH_LIVE_PRODUCT_POPUP, map),
                    pageName,
                    LISTING_TYPE);
        }
    }

    public void trackDigiGoldRateRefreshInApplyPopup(String prevExchangeRate, String latestExchangeRate, String digiGoldName, HashMap<String, Object> localEventData) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // Caller values go in first, so the CHK_ keys set below take precedence over any
        // same-named entries.
        customEventData.putAll(localEventData);
        customEventData.put("CHK_DigiGoldName", digiGoldName);
        customEventData.put("CHK_PreviousExchangeRate", prevExchangeRate);
        customEventData.put("CHK_LatestExchangeRate", latestExchangeRate);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_REFRESH_EXCHANGE_RATE_IN_APPLY_POPUP, customEventData),
                CHECKOUT_TYPE,
                CHECKOUT_TYPE);
    }

    public void trackTahPincodeClick(HashMap<String, Object> localEventData, List<String> datesList) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        // A null datesList is stored as the string "NA", so this property holds either a list or a
        // string.
        customEventData.put("CHK_TAHDatesAvailable", datesList != null ? datesList : "NA");

        // This event is sent with a null prefix.
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.CHK_TAHClickPincode, customEventData), null);
    }

    public void trackGiftVideoPopShown(String sW_ScanImageGrab) {

        HashMap<String, Object> customEventData = new HashMap<>();
        if (AppUtils.isNotBlank(sW_ScanImageGrab)) {
            customEventData.put("SW_ScanImageGrab", sW_ScanImageGrab);
        }

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_POP, customEventData), "SW", "ScanPage");
    }

    public void trackShayaPlayVideoThumbnailView(int index, Product product) {
        // putProductFields adds to the map already built from the product, so both sets of
        // properties travel together.
        HashMap<String, Object> customEventData = buildProductParams(product);

        putProductFields(index, product, customEventData);

        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_VIEW_PLAY_VIDEO_THUMBNAIL, customEventData), PDP_TYPE);
    }

    public void trackDigiGoldRateRefreshInBenefitSection(String previousRedeemedValue, String previousGoldOfferedValue, HashMap<String, Object> localEventData) {
        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_PreviousDigiGoldRedeemedInValue", previousRedeemedValue);
        customEventData.put("CHK_PreviousDigiGoldRedeemedInGms", previousGoldOfferedValue);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_REFRESH_EXCHANGE_RATE_IN_BENEFIT_SECTION, customEventData),
                CHECKOUT_TYPE,
                CHECKOUT_TYPE);
    }

    public void trackTahOtpClose(HashMap<String, Object> localEventData, List<String> datesList, String selectedDate, String selectedDateTag, List<String> timeSlots, String selectedTime, String selectedTimeTag, String newDateSelected, String name, String email, String mobile) {

        HashMap<String, Object> customEventData = new HashMap<>();

        customEventData.putAll(localEventData);
        // Only the date, time slot and tag fields fall back to "NA". Name, email and mobile are
        // stored as given, including null, which HashMap accepts.
        customEventData.put("CHK_TAHDatesAvailable", datesList != null ? datesList : "NA");
        customEventData.put("CHK_TAHSelectedDate", selectedDate != null ? selectedDate : "NA");
        customEventData.put("CHK_TAHSelectedDateTag", selectedDateTag != null ? selectedDateTag : "NA");
        customEventData.put("CHK_TAHTimeSlotsAvailable", timeSlots != null ? timeSlots : "NA");
        customEventData.put("CHK_TAHSelectedTime", selectedTime != null ? selectedTime : "NA");
        customEventData.put("CHK_TAHSelectedTimeTag", selectedTimeTag != null ? selectedTimeTag : "NA");
        customEventData.put("CHK_TAHNewDateSelected", newDateSelected != null ? newDateSelected : "NA");
        customEventData.put("CHK_TAHName", name);
        customEventData.put("CHK_TAHEmail", email);
        customEventData.put("CHK_TAHMobile", mobile);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_TAHOTPClose, customEventData), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackGiftVideoPopClosed(String popType, String source, String sW_ScanImageGrab) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.put("PopType", popType);
        customEventData.put("Source", source);
        if (AppUtils.isNotBlank(sW_ScanImageGrab)) {
            customEventData.put("SW_ScanImageGrab", sW_ScanImageGrab);
        }
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_POP_CLOSE, customEventData), "SW", "VideoPlayerPage");
    }


    public void trackShayaVideoThumbnailView(int index, Product product) {
        HashMap<String, Object> customEventData = buildProductParams(product);

        putProductFields(index, product, customEventData);

        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_VIEW_VIDEO_THUMBNAIL, customEventData), PDP_TYPE);
    }

    public void trackNegativeToastMessage(String sW_ScanGA, int scan_toast_once, String message, String sW_PageType, String SW_APIcall, Boolean enableToastMessage, Boolean showToastValue) {

        HashMap<String, Object> customEventData = new HashMap<>();
        HashMap<String, Object> customEventValueData = new HashMap<>();

        // When isNotBlank(message) is false, "Empty API msg" is used for both the toast text and
        // the Message property.
        String apiMessage = AppUtils.isNotBlank(message) ? message : "Empty API msg";
        customEventValueData.put("Message", apiMessage);
        customEventValueData.put("SW_PageType", sW_PageType);
        customEventValueData.put("APIcall", SW_APIcall);
        // showToastValue.toString() and the unboxing of enableToastMessage need both Booleans to
        // be non-null. A null throws NullPointerException before any event is sent.
        customEventValueData.put("showToast", showToastValue.toString());

        // Whether the toast appears depends only on enableToastMessage. The event is sent either
        // way, and showToast records showToastValue.
        if (enableToastMessage) {
            AppUtils.showShortToast(apiMessage, context);
        }

        customEventData.putAll(customEventValueData);

        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent("NegativeToastMessage", customEventData), "");

        HashMap<String, String> gaEvent = new HashMap<>();
        gaEvent.put("Message", AppUtils.isNotBlank(apiMessage) ? apiMessage : "Empty API msg");
        gaEvent.put("SW_PageType", sW_PageType);
        gaEvent.put("APIcall", SW_APIcall);
        gaEvent.put("showToast", showToastValue.toString());
    }

    public void trackDigiGoldRateRefreshInConfirmationPopup(String prevExchangeRate, String latestExchangeRate, String digiGoldName, String prevRedeemedInValue, HashMap<String, Object> localEventData) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_DigiGoldName", digiGoldName);
        customEventData.put("CHK_PreviousExchangeRate", prevExchangeRate);
        customEventData.put("CHK_LatestExchangeRate", latestExchangeRate);
        customEventData.put("CHK_PreviousRedeemedValue", prevRedeemedInValue);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_REFRESH_EXCHANGE_RATE_IN_CONFIRMATION_POPUP, customEventData),
                CHECKOUT_TYPE,
                CHECKOUT_TYPE);
    }

    public void trackTahCheckoutEntered(HashMap<String, Object> pinCodeResponse) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // pinCodeResponse must be non-null. A missing key puts null under that property.
        customEventData.put("CHK_TAHSKU", pinCodeResponse.get("CHK_TAHSKU"));
        // The SKU state is always "Available", whatever the response contains.
        customEventData.put("CHK_TAHSKUState", "Available");
        customEventData.put("CHK_TAHSubcity", pinCodeResponse.get("CHK_TAHSubcity"));

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_EnterTAHCheckout, customEventData), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackGiftVideoScanError(String source, String errorMsg, String sW_ScanImageGrab) {
        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.put("Source", source);
        customEventData.put("Error Msg", errorMsg);
        if (AppUtils.isNotBlank(sW_ScanImageGrab)) {
            customEventData.put("SW_ScanImageGrab", sW_ScanImageGrab);
        }

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_SCAN_PAGE_ERROR, customEventData), "SW", SW_EVENT_TYPE);
    }

    public void trackProductAddToCart(Product product) {

        // A null product records nothing, including the Facebook and logAddToCart calls further
        // down.
        if (product == null) {
            return;
        }
        HashMap<String, Object> customEventData = buildProductParams(product);

        // When buildProductParams returns null, the GA text and both Shaya events are skipped. The
        // Facebook event and logAddToCart below still run.
        if (customEventData != null) {
            String map = "";

            String productName = "Product Name", productSKU = "Sku", productPrice = "Price";
            if (product.o() != null) map = (map + productName + " = " + product.o());
            if (product.C() != null) map = (map + ", " + productSKU + " = " + product.C());
            // The GA text uses D() when it is positive and s() otherwise, even if s() is zero or
            // negative. For example, with o() "Ring", C() "SKU1" and D() 500 the text is "Product
            // Name = Ring, Sku = SKU1, Price = 500".
            if (product.D() > 0) {
                map = (map + ", " + productPrice + " = " + product.D());
            } else {
                map = (map + ", " + productPrice + " = " + product.s());
            }
            AnalyticsManager.sendGaEventWithPrefix(context, "Shaya Product Details", "Buy Now", map, "SHAYA_PDP");

            // Both Shaya events are built on the same map instance, so they carry identical
            // properties.
            AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_ADD_TO_CART, customEventData), PDP_TYPE);
            AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_VIEW_PRODUCT_IN_CART, customEventData), PDP_TYPE);
        }

        // The price for Facebook and logAddToCart is D() if positive, else s() if positive, else
        // 0. With D() 0 and s() 750 it is 750; with both non-positive it is 0, unlike the GA text
        // above.
        int price = 0;
        if (product.D() > 0) price = product.D();
        else if (product.s() > 0) price = product.s();

        // Facebook app event for the add to cart
        com.facebook.appevents.o logger = com.facebook.appevents.o.g(context);
        Bundle parameters = new Bundle();
        parameters.putString("fb_description", product.o());
        parameters.putString("fb_content_id", product.C());
        parameters.putString("fb_content_type", "product");
        parameters.putString("fb_currency", AppUtils.getCurrency(context));
        logger.d("fb_mobile_add_to_cart", price, parameters);

        // The same price goes out here as text, while the Facebook call above takes it as a
        // number.
        AnalyticsManager.logAddToCart(String.valueOf(price), product.C(), product.o(), product.t());
    }


    public void trackProfilePrivacyClick(String pageName,
                                         String profileCompletionHeader,
                                         String emailFirst,
                                         String emailLast,
                                         String mobileFirst,
                                         String mobileLast,
                                         String brandName,
                                         String affiliateCode,
                                         String dobFirst,
                                         String dobLast,
                                         String anniversaryFirst,
                                         String anniversaryLast) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // The privacy and terms click events send the same fields through putOldProfileFields and
        // differ only in the event name.
        putOldProfileFields(customEventData,
                pageName,
                profileCompletionHeader,
                emailFirst,
                emailLast,
                mobileFirst,
                mobileLast,
                brandName,
                affiliateCode,
                dobFirst,
                dobLast,
                anniversaryFirst,
                anniversaryLast);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PROFILE_COMPLETION_PRIVACY_CLICK, customEventData), ANALYTICS_TYPE, "Profile Edit Page");
    }

    public void trackUseGeolocation(String servicesAvailable, String pincode, String pincodeAvailable, String c_tab_account) {

        HashMap<String, Object> customEventData = new HashMap<>();
        // Values are collected as Strings and then copied into the Object-valued map that
        // TrackingEvent takes.
        HashMap<String, String> customEventValueData = new HashMap<>();

        customEventValueData.put("LP_Pincode", pincode);
        customEventValueData.put("LP_PincodeAvailable", pincodeAvailable);
        customEventValueData.put("LP_ServicesAvailable", servicesAvailable);
        customEventValueData.put("LP_SourceTab", c_tab_account);

        customEventData.putAll(customEventValueData);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_USE_GEOLOCATION, customEventData), LISTING_TYPE, LISTING_TYPE);
    }

    public void trackDigiGoldRemovedInBenefitSection(String appliedDigiGoldRedeemedInValue, String appliedDigiGoldRedeemedInGms, HashMap<String, Object> localEventData) {
        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_AppliedDigiGoldRedeemedInValue", appliedDigiGoldRedeemedInValue);
        customEventData.put("CHK_AppliedDigiGoldRedeemedInGms", appliedDigiGoldRedeemedInGms);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_REMOVE_DIGIGOLD_IN_BENEFIT_SECTION, customEventData),
                CHECKOUT_TYPE,
                CHECKOUT_TYPE);
    }

    public void trackTahPlaceRequest(HashMap<String, Object> localEventData, List<String> datesList, String selectedDate, String selectedDateTag, List<String> timeSlots, String selectedTime, String selectedTimeTag, String newDateSelected, String otpEnabled, String otpWillBeShown, String name, String email, String mobile) {

        HashMap<String, Object> customEventData = new HashMap<>();

        customEventData.putAll(localEventData);
        customEventData.put("CHK_TAHDatesAvailable", datesList != null ? datesList : "NA");
        customEventData.put("CHK_TAHSelectedDate", selectedDate != null ? selectedDate : "NA");
        customEventData.put("CHK_TAHSelectedDateTag", selectedDateTag != null ? selectedDateTag : "NA");
        customEventData.put("CHK_TAHTimeSlotsAvailable", timeSlots != null ? timeSlots : "NA");
        customEventData.put("CHK_TAHSelectedTime", selectedTime != null ? selectedTime : "NA");
        customEventData.put("CHK_TAHSelectedTimeTag", selectedTimeTag != null ? selectedTimeTag : "NA");
        customEventData.put("CHK_TAHNewDateSelected", newDateSelected != null ? newDateSelected : "NA");
        // The two OTP flags have no "NA" fallback either and are stored as given.
        customEventData.put("CHK_TAHOTPEnabled", otpEnabled);
        customEventData.put("CHK_TAHOTPWillBeShown", otpWillBeShown);
        customEventData.put("CHK_TAHName", name);
        customEventData.put("CHK_TAHEmail", email);
        customEventData.put("CHK_TAHMobile", mobile);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_TAHPlaceRequest, customEventData), null, CHECKOUT_TAH_PAGE_NAME);
    }

    public void trackProductAddToWishlist(Product product) {

        if (product == null) {
            return;
        }

        HashMap<String, Object> customEventData = buildProductParams(product);

        // Everything in this method, including the Facebook event, sits inside this check, so a
        // null from buildProductParams records nothing at all.
        if (customEventData != null) {
            String map = "";

            String productSKU = "Sku", productPrice = "Price";
            if (product.C() != null) map = (map + productSKU + " = " + product.C());
            if (product.D() > 0) {
                map = (map + ", " + productPrice + " = " + product.D());
            } else {
                map = (map + ", " + productPrice + " = " + product.s());
            }

            Bundle parameters = new Bundle();
            com.facebook.appevents.o logger = com.facebook.appevents.o.g(context);
            parameters.putString("fb_description", product.o());
            parameters.putString("fb_content_id", product.C());
            parameters.putString("fb_content_type", "product");
            parameters.putString("fb_currency", AppUtils.getCurrency(context));
            // The numeric value for this Facebook event is getStockCount(product), not the price
            // used in the GA text.
            logger.d("fb_mobile_add_to_wishlist", getStockCount(product), parameters);

            // The GA prefix here is PDP_TYPE, while add to cart passes "SHAYA_PDP".
            AnalyticsManager.sendGaEventWithPrefix(context, "Shaya Add to Wishlist", "From PD Page", map, PDP_TYPE);

            AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_ADD_TO_WISHLIST, customEventData), PDP_TYPE);
        }
    }

    public void trackProfileTncClick(String pageName,
                                     String profileCompletionHeader,
                                     String emailFirst,
                                     String emailLast,
                                     String mobileFirst,
                                     String mobileLast,
                                     String brandName,
                                     String affiliateCode,
                                     String dobFirst,
                                     String dobLast,
                                     String anniversaryFirst,
                                     String anniversaryLast) {

        HashMap<String, Object> customEventData = new HashMap<>();
        putOldProfileFields(customEventData,
                pageName,
                profileCompletionHeader,
                emailFirst,
                emailLast,
                mobileFirst,
                mobileLast,
                brandName,
                affiliateCode,
                dobFirst,
                dobLast,
                anniversaryFirst,
                anniversaryLast);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PROFILE_COMPLETION_TNC_CLICK, customEventData), ANALYTICS_TYPE, "Profile Edit Page");
    }

    public void trackDigiGoldApplied(String digiGoldName, String goldExchangeRate, String redemptionTypeOpted, String redeemedInAmount, String redeemedInGms, HashMap<String, Object> localEventData) {

        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_DigiGoldName", digiGoldName);
        customEventData.put("CHK_GoldExchangeRate", goldExchangeRate);
        customEventData.put("CHK_RedemptionTypeOpted", redemptionTypeOpted);
        customEventData.put("CHK_RedeemedInAmount", redeemedInAmount);
        customEventData.put("CHK_RedeemedInGms", redeemedInGms);

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_CLICK_APPLY_DIGIGOLD, customEventData), CHECKOUT_TYPE, CHECKOUT_TYPE);
    }

    public void trackExchangeConfirmed(ArrayList<String> selectedExistingOrderIdList, ArrayList<String> selectedExchangeSkuList, ArrayList<String> selectedExchangeValueList, Long payAmount, long totalExchangeApplied, HashMap<String, Object> localEventData) {

        // The double-brace initializer creates an anonymous HashMap subclass that keeps a
        // reference to this tracker. putAll runs last here, so a key in localEventData that
        // matches one of the five CHK_ keys replaces the value set above. The other checkout
        // methods use the opposite order.
        HashMap<String, Object> customEventData = new HashMap<String, Object>() {
            {
                // TextUtils.join iterates each list, so all three lists must be non-null; an empty
                // list gives "". For example, ["101","102"] becomes "101,102".
                put("CHK_SelectedExistingOrderIdList", TextUtils.join(",", selectedExistingOrderIdList));
                put("CHK_SelectedExchangeSkuList", TextUtils.join(",", selectedExchangeSkuList));
                put("CHK_SelectedExchangeValueList", TextUtils.join(",", selectedExchangeValueList));
                // payAmount is a boxed Long and is stored as given, including null.
                // totalExchangeApplied is a primitive and can never be null.
                put("CHK_PayBalance", payAmount);
                put("CHK_TotalExchangeApplied", totalExchangeApplied);
                putAll(localEventData);
            }
        };

        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_CONFIRM_EXCHANGE, customEventData), CHECKOUT_TYPE, CHECKOUT_TYPE);
    }

    public void trackDigiGoldRemovedInConfirmationPopup(String appliedDigiGoldExchangeRate, String appliedDigiGoldRedeemedInValue, String appliedDigiGoldRedeemedInGms, String appliedDigiGoldName, HashMap<String, Object> localEventData) {
        HashMap<String, Object> customEventData = new HashMap<>();
        customEventData.putAll(localEventData);
        customEventData.put("CHK_AppliedExchangeRate", appliedDigiGoldExchangeRate);
        customEventData.put("CHK_AppliedInValue", appliedDigiGoldRedeemedInValue);
        customEventData.put("CHK_AppliedInGms", appliedDigiGoldRedeemedInGms);
        customEventData.put("CHK_AppliedDigiGoldName", appliedDigiGoldName);

        AnalyticsManager.trackEventWithProperties(context,
                new TrackingEvent(AnalyticsEvent.CHK_REMOVE_DIGIGOLD_IN_CONFIRMATION_POPUP, customEventData),
                CHECKOUT_TYPE,
                CHECKOUT_TYPE);
    }
}
