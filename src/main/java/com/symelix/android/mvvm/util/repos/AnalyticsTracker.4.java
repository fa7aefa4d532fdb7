package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import android.util.Log;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsHelper;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.pop.view.model.PopFormState;
import com.symelix.android.mvvm.pop.view.model.contact.ContactType;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import java.util.HashMap;

/**
 * Sends analytics events through AnalyticsHelper. Each method builds a property map and passes a
 * channel and a screen-name string. The only state is the Context handed to every call.
 */
public class AnalyticsTracker {

    /**
     * Passed as the first argument to every AnalyticsHelper call.
     */
    private final Context context;

    public void sendOrderSummaryEvent(HashMap<String, Object> sourceMap, String screenName) {
        HashMap<String, Object> finalParams = new HashMap<>();
        finalParams.putAll(sourceMap);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_OrderSummary, finalParams), "CHK", screenName);
    }

    /**
     * Channel is "AP" for an AP cart and "CHK" otherwise. params is merged after sourceMap, so a
     * shared key keeps the params value. For example, sourceMap {"k":1} with params {"k":2} sends
     * "k":2. Neither input map is modified.
     */
    public void sendGiftingLearnHowVideoEvent(HashMap<String, Object> sourceMap, HashMap<String, Object> params, String screenName, boolean isApCart) {
        final String channel = isApCart ? "AP" : "CHK";
        // Copies sourceMap so the later putAll never writes into the caller's map. A null
        // sourceMap throws NullPointerException here.
        HashMap<String, Object> finalParams = new HashMap<>(sourceMap);
        finalParams.putAll(params);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_POPUP_GIFTING_LEARN_HOW_VIDEO, finalParams), channel, screenName);
    }
    /**
     * Properties are filled from the TAH order before tracking, with the channel fixed to "AP" and
     * the screen to "TAH Order Details".
     */
    public void sendGetDirectionsEvent(TAHOrder tahOrder) {
        HashMap<String, Object> params = new HashMap<>();
        putTahOrderFields(tahOrder, params);
        AnalyticsHelper.trackCustomEventWithSourceFromCode(context, com.symelix.android.analytics.AnalyticsEvent.AP_TAH_CLICK_GET_DIRECTIONS, params, "AP", "TAH Order Details");
    }

    /**
     * The order id, stored contact email and profile phone are combined into one property map. The
     * prefix argument is null.
     */
    public void sendPaymentFailureEmailEvent(final String orderId) {
        HashMap<String, Object> properties = buildCheckoutIdentityMap(
                orderId,
                AppPreferences.getExistingInstance().getContactEmail(),
                AppPreferences.getExistingInstance().getProfilePhone()
        );
        AnalyticsHelper.trackEventWithPrefix(context,
                new TrackingEvent(AnalyticsEvent.CHK_PAYMENT_FAILURE_EMAIL_CLICK, properties),
                null);
    }

    /**
     * Shaya events go through trackShayaEvent, which takes no screen name. Otherwise isSearchQuery
     * is passed in the screen-name position. No properties are attached in either branch.
     */
    public void sendSearchChatClickEvent(boolean isShaya, String isSearchQuery) {
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SEARCH_CHAT_CLICK, null), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SEARCH_CHAT_CLICK, null), "SW", isSearchQuery);
        }
    }

    /**
     * data is merged last, so a "Pincode" or "Pincode Available" key in data replaces the values
     * set just above. A null data throws NullPointerException during construction.
     */
    public void sendEditPincodeEvent(String pinCode, final HashMap<String, Object> data) {

        HashMap<String, Object> params = new HashMap<String, Object>() {{
            put("Pincode", pinCode);
            put("Pincode Available", "Yes");
            putAll(data);
        }};

        HashMap<String, Object> params1 = new HashMap<String, Object>() {{
            put("Pincode", pinCode);
            put("Pincode Available", "Yes");
        }};
        AnalyticsHelper.trackEventWithProperties(
                context,
                new TrackingEvent(
                        AnalyticsEvent.SW_EDIT_PINCODE,
                        params
                ),
                "SW",
                "HP"
        );
    }

    /**
     * Uses the same identity properties as the payment-failure events, under the retry event.
     */
    public void sendRetryPaymentEvent(final String orderId) {
        HashMap<String, Object> properties = buildCheckoutIdentityMap(
                orderId,
                AppPreferences.getExistingInstance().getContactEmail(),
                AppPreferences.getExistingInstance().getProfilePhone()
        );
        AnalyticsHelper.trackEventWithPrefix(context,
                new TrackingEvent(AnalyticsEvent.CHK_RETRY_PAYMENT, properties),
                null);
    }

    /**
     * Copies params into a new map so the tracker never writes into the caller's map.
     */
    public void sendStoreClickEvent(HashMap<String, Object> params) {
        HashMap<String, Object> finalParams = new HashMap<String, Object>() {{
            putAll(params);
        }};
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.STORE_CLICK, finalParams), "LDP", "Store Locator Page");
    }

    /**
     * The property map is built once and shared by both branches, so the Shaya and regular events
     * carry the same key.
     */
    public void sendSearchChildCategoryEvent(boolean isShaya, String selectedSubCategory, String isSearchQuery) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_ProductType", selectedSubCategory);
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SW_SearchChildCategory, params), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SearchChildCategory, params), "SW", isSearchQuery);
        }
    }

    /**
     * Channel follows isApCart, and params overrides sourceMap on a shared key. The screen is
     * always "MakeitSpecial".
     */
    public void sendPreviewGiftVideoEvent(HashMap<String, Object> sourceMap, HashMap<String, Object> params, boolean isApCart) {
        final String channel = isApCart ? "AP" : "CHK";
        HashMap<String, Object> finalParams = new HashMap<>(sourceMap);
        finalParams.putAll(params);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_PREVIEW_GIFT_VIDEO_MSG, finalParams), channel, "MakeitSpecial");
    }

    /**
     * Uses the same identity properties as the email variant, under the WhatsApp event.
     */
    public void sendPaymentFailureWhatsappEvent(final String orderId) {
        HashMap<String, Object> properties = buildCheckoutIdentityMap(
                orderId,
                AppPreferences.getExistingInstance().getContactEmail(),
                AppPreferences.getExistingInstance().getProfilePhone()
        );
        AnalyticsHelper.trackEventWithPrefix(context,
                new TrackingEvent(AnalyticsEvent.CHK_PAYMENT_FAILURE_WHATSAPP_CLICK, properties),
                null);
    }

    /**
     * Copies params into a new map so the tracker never writes into the caller's map.
     */
    public void sendStoreFavClickEvent(HashMap<String, Object> params, String source) {
        HashMap<String, Object> finalParams = new HashMap<String, Object>() {{
            putAll(params);
        }};
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.STORE_FAV_CLICK, finalParams), "LDP", source);
    }

    public void sendSearchCallClickEvent(boolean isShaya, String isSearchQuery) {
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SEARCH_CALL_CLICK, null), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SEARCH_CALL_CLICK, null), "SW", isSearchQuery);
        }
    }

    public void sendProceedToGiftOptionsEvent(HashMap<String, Object> sourceMap, HashMap<String, Object> params, boolean isAPCart) {
        final String channel = isAPCart ? "AP" : "CHK";
        HashMap<String, Object> finalParams = new HashMap<>(sourceMap);
        finalParams.putAll(params);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_PROCEED_TO_GIFT_OPTIONS, finalParams), "CHK", channel);
    }

    /**
     * Copies String values into an Object-valued map, which is the type TrackingEvent is given
     * elsewhere in this class.
     */
    public void sendEnableLocationEvent(HashMap<String, String> map) {
        HashMap<String, Object> params = new HashMap<String, Object>() {{
            putAll(map);
        }};
        AnalyticsHelper.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.ENABLE_LOCATION, params), "LDP");
    }

    /**
     * Only the screen name differs between the two branches. Because isStoreTypeList is a Boolean,
     * a null value throws NullPointerException when it is unboxed.
     */
    public void sendSubmitPaymentDetailsEvent(HashMap<String, Object> map, Boolean isStoreTypeList) {
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SUBMIT_PAYMENT_DETAILS, map, "LDP_POP", "POP store payment details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SUBMIT_PAYMENT_DETAILS, map, "LDP_POP", "POP online payment details");
        }
    }

    public void sendStoreUnFavClickEvent(HashMap<String, Object> params, String source) {
        HashMap<String, Object> finalParams = new HashMap<String, Object>() {{
            putAll(params);
        }};
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.STORE_UN_FAV_CLICK, finalParams), "LDP", source);
    }

    /**
     * Writes into the caller's params map. When AppUtils.isNotBlank rejects the number, the
     * property is still sent, with the value "NA".
     */
    public void sendDesignHelpCallEvent(HashMap<String, Object> params, String mobileNumber) {
        if (AppUtils.isNotBlank(mobileNumber)) {
            params.put("CHK_TAHDesignHelpMobile", mobileNumber);
        } else {
            params.put("CHK_TAHDesignHelpMobile", "NA");
        }
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_DESIGN_HELP_CALL, params), "CHK", "TAH Cart");
    }

    public void sendSearchParentCategoryEvent(boolean isShaya, String selectedProductGroup, String isSearchQuery) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_JewelleryType", selectedProductGroup);
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SW_SearchParentCategory, params), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SearchParentCategory, params), "SW", isSearchQuery);
        }
    }

    /**
     * Copies sourceMap so the caller's map is never written to. The event is always tagged with
     * the "MakeitSpecial" screen.
     */
    public void sendRecordVideoClickEvent(HashMap<String, Object> sourceMap, boolean isApCart) {
        final String channel = isApCart ? "AP" : "CHK";
        HashMap<String, Object> params = new HashMap<>(sourceMap);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.RECORD_VIDEO_CLICK, params), channel, "MakeitSpecial");
    }

    /**
     * Arguments are stored as given, so a null argument becomes a null-valued entry, which HashMap
     * allows. The channel is null and "CHK" goes in the screen-name position.
     */
    public void sendEncircleDetailsEvent(String membershipNo, String phoneNumber, String contactName, String balance, String rp) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_MembershipNo", membershipNo);
        params.put("CHK_EncirclePhoneNumber", phoneNumber);
        params.put("CHK_Name", contactName);
        params.put("CHK_BalancePoints", balance);
        params.put("CHK_RedemptionPoints", rp);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ENCIRCLE_DETAILS, params), null, "CHK");
    }

    public void sendGiftWrapOptionEvent(String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_ClickGiftWrapOption", message);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_GIFT_WRAP_OPTION, params), "CHK", "Cart");
    }

    /**
     * The count map and the store map have no keys in common, so merge order does not affect the
     * result. LP_NumberOfStores stays an Integer, while every other value is passed through as
     * given.
     */
    public void sendSubmitStoresEvent(String lpPincode, String isPincodeAvailable, String mobileService, int totalStoreCount, String saveMode, String stores) {
        HashMap<String, Object> params = new HashMap<>();
        HashMap<String, Object> storeParams = new HashMap<>();
        HashMap<String, Object> count = new HashMap<>();
        count.put("LP_NumberOfStores", totalStoreCount);
        storeParams.put("LP_StoreSelectionMode", saveMode);
        storeParams.put("LP_StoresSelected", stores);
        storeParams.put("LP_Pincode", lpPincode);
        storeParams.put("LP_ServicesAvailable", mobileService);
        storeParams.put("LP_PincodeAvailable", isPincodeAvailable);
        params.putAll(count);
        params.putAll(storeParams);

        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_STORES, params), "LP", "Store LP");
    }

    // Builds the keyword property but fires no event.
    public void sendSearchKeywordEvent(boolean isShaya, String keyWord, String isSearchQuery) {
        HashMap<String, Object> orderData = new HashMap<>();
        orderData.put("SW_SearchedKeyword", keyWord);
    }

    /**
     * Channel follows isApCart, and params overrides sourceMap on a shared key. The screen is
     * always "MakeitSpecial".
     */
    public void sendRemoveGiftVideoMsgEvent(HashMap<String, Object> sourceMap, HashMap<String, Object> params, boolean isApCart) {
        final String channel = isApCart ? "AP" : "CHK";
        HashMap<String, Object> finalParams = new HashMap<>(sourceMap);
        finalParams.putAll(params);

        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_REMOVE_GIFT_VIDEO_MSG, finalParams), channel, "MakeitSpecial");
    }

    /**
     * Both positions are sent as strings, for example 3 becomes "3". A null position or
     * sliderPosition throws NullPointerException. The LP_ keys are written into the caller's
     * params map and replace any values already there.
     */
    public void sendSimilarItemsClickEvent(HashMap<String, Object> params, Integer position, Integer sliderPosition, String name, String sku) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("LP_SimilarItemPosition", position.toString());
        data.put("LP_Position", sliderPosition.toString());
        data.put("LP_Name", name);
        data.put("LP_SKU", sku);
        params.putAll(data);

        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_SIMILAR_ITEMS, params), "LP", "LP");
    }

    /**
     * isStoreTypeList only picks the store or online contact-details screen name. A null value
     * throws NullPointerException when it is unboxed.
     */
    public void sendEnterAddressEvent(String address, Boolean isStoreTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LDP_POP_Address", address);
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_ADDRESS, params, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_ADDRESS, params, "LDP_POP_", "POP online contact details");
        }
    }

    /**
     * Sends an empty map rather than null, so the event always has a non-null property map.
     */
    public void sendFbEmailOtpSubmitEvent() {
        HashMap<String, Object> params = new HashMap<>();
        AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.CHK_SUBMIT_FB_EMAIL_OTP, params, "CHK", "Fb Email Otp Page");
    }

    /**
     * Same mobile-number rule as the call event: a rejected number is sent as "NA", and the
     * caller's map is modified.
     */
    public void sendCloseDesignHelpEvent(HashMap<String, Object> params, String mobileNumber) {
        if (AppUtils.isNotBlank(mobileNumber)) {
            params.put("CHK_TAHDesignHelpMobile", mobileNumber);
        } else {
            params.put("CHK_TAHDesignHelpMobile", "NA");
        }
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_CLOSE_DESIGN_HELP, params), "CHK", "TAH Cart");
    }

    public void sendPdpVideoThumbnailDropOffEvent(HashMap<String, Object> map) {
        Log.d("tester", "eventrepo");
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_VIDEO_THUMBNAIL_DROP_OFF_DURATION, map), "PDP", "PDP");
    }

    public void sendSearchPreviousQueryEvent(boolean isShaya, String query, String isSearchQuery) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_SearchedKeyword", query);
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SW_SearchPreviousQuery, params), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SearchPreviousQuery, params), "SW", isSearchQuery);
        }
    }

    /**
     * Channel follows isApCart, and params overrides sourceMap on a shared key. The screen is
     * always "MakeitSpecial".
     */
    public void sendSaveGiftVideoEvent(HashMap<String, Object> sourceMap, HashMap<String, Object> params, boolean isApCart) {
        final String channel = isApCart ? "AP" : "CHK";
        HashMap<String, Object> finalParams = new HashMap<>(sourceMap);
        finalParams.putAll(params);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_SAVE_GIFT_VIDEO, finalParams), channel, "MakeitSpecial");
    }

    /**
     * Uses the same null channel and "CHK" screen-name layout as the other Encircle events.
     */
    public void sendEncircleLoginEvent(String phoneNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_EncirclePhoneNumber", phoneNumber);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ENCIRCLE_LOGIN, params), null, "CHK");
    }

    public void sendEnterEmailEvent(String email, Boolean isStoreTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LDP_POP_Email", email);
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_EMAIL, params, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_EMAIL, params, "LDP_POP_", "POP online contact details");
        }
    }

    /**
     * LDP_POP_StoreName is first set to the contact method. The check below replaces it for the
     * ContactMethodProvider label, so these two puts must stay in this order. A null contact
     * method throws NullPointerException at the equals call.
     */
    public void sendSubmitContactEvent(PopFormState popContact, Boolean isStoreTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LDP_POP_Name", popContact.getTitleText().f());
        params.put("LDP_POP_Email", popContact.getSubtitle().f());
        params.put("LDP_POP_MobileNo", popContact.getButtonLabel().f());
        params.put("LDP_POP_Pincode", popContact.getErrorText().f());
        params.put("LDP_POP_City", popContact.getCountryText().f());
        params.put("LDP_POP_State", popContact.getTipText().f());
        params.put("LDP_POP_StoreName", popContact.getContactMethod());
        params.put("LDP_POP_EnrollType", getEnrollType(popContact.getContactMethod()));
        // Only for this contact method is the store name taken from getFooterText().f() instead of
        // the method label.
        if (popContact.getContactMethod().equals(ContactType.ContactMethodProvider.getLabel())) {
            params.put("LDP_POP_StoreName", popContact.getFooterText().f());
        }
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SUBMIT_CONTACT, params, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_SUBMIT_CONTACT, params, "LDP_POP_", "POP online contact details");
        }
    }

    /**
     * SW_CurrentPage and SW_DestinationPage are always "SearchPage" and "ListingPage". A null
     * isPopularQuery throws NullPointerException when it is unboxed.
     */
    public void sendSearchQueryEvent(boolean isShaya, String selectedCategory, String resultCount, String catalog, Boolean isPopularQuery, String isSearchQuery) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_SearchedKeyword", selectedCategory);
        params.put("SW_Autocomplete used", resultCount);
        params.put("SW_SearchCount", catalog);
        params.put("SW_CurrentPage", "SearchPage");
        params.put("SW_DestinationPage", "ListingPage");
        // Sent as the strings "Yes" or "No" rather than a boolean.
        if (isPopularQuery) {
            params.put("SW_SearchPopularQuery", "Yes");
        } else {
            params.put("SW_SearchPopularQuery", "No");
        }
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SW_SearchQuery, params), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SearchQuery, params), "SW", isSearchQuery);
        }
    }

    /**
     * Uses the same null channel and "CHK" screen-name layout as the other Encircle events.
     */
    public void sendEncircleRedeemEvent(String redeemRs, String balance, String membershipNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_PointsRedeemed", redeemRs);
        params.put("CHK_BalancePoints", balance);
        params.put("CHK_MembershipNo", membershipNo);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_ENCIRCLE_REDEEM, params), null, "CHK");
    }

    public void sendEnterMobileEvent(String mobileNo, Boolean isStoreTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LDP_POP_Mobile", mobileNo);
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_MOBILE, params, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_MOBILE, params, "LDP_POP_", "POP online contact details");
        }
    }

    public void sendLiveLeadEvent(int status, HashMap<String, Object> map, String source) {
        if (isTahStatus(status)) {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SUBMIT_LIVE_PINCODE_LEAD, map), source, "LP");
            source.equalsIgnoreCase("PDP");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SUBMIT_LIVE_PRODUCT_LEAD, map), source, "LP");
            source.equalsIgnoreCase("PDP");
        }
    }

    /**
     * Same mobile-number rule as the other design-help events, but with the submit event.
     */
    public void sendSubmitDesignHelpEvent(HashMap<String, Object> params, String mobileNumber) {
        if (AppUtils.isNotBlank(mobileNumber)) {
            params.put("CHK_TAHDesignHelpMobile", mobileNumber);
        } else {
            params.put("CHK_TAHDesignHelpMobile", "NA");
        }
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.TAH_SUBMIT_DESIGN_HELP, params), "CHK", "TAH Cart");
    }

    public void sendSearchVoiceEvent(boolean isShaya, String isSearchQuery) {
        if (isShaya) {
            AnalyticsHelper.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.SEARCH_VOICE, null), "SW");
        } else {
            AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SEARCH_VOICE, null), "SW", isSearchQuery);
        }
    }

    /**
     * Sends an empty map rather than null, so the event always has a non-null property map.
     */
    public void sendEnterFbEmailEvent() {
        HashMap<String, Object> params = new HashMap<>();
        AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.CHK_ENTER_FB_EMAIL, params, "CHK", "Fb Email Page");
    }

    /**
     * Adds LP_ScrollDepthPosition to the caller's map as an Integer, not a string. An existing
     * value under that key is overwritten.
     */
    public void sendClickViewMoreEvent(HashMap<String, Object> map, int itemCount) {
        map.put("LP_ScrollDepthPosition", itemCount);
        AnalyticsHelper.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_ClickViewMore, map), "LP", "LP");
    }

    public void sendEnterNameEvent(String name, Boolean isStoreTypeList) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("LDP_POP_Name", name);
        if (isStoreTypeList) {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_NAME, params, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsHelper.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENTER_NAME, params, "LDP_POP_", "POP online contact details");
        }
    }
}
