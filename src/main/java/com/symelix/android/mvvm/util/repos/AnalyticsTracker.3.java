package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.Analytics;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.models.UserModel.StoreCity;
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.ResultLoginData;
import com.symelix.android.mvvm.pop.view.model.PopFormState;
import com.symelix.android.mvvm.product.customize.model.network.CustomizeModel;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.models.ProductDetailModel.VariantFinalSelectionsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the payload for each tracked user action and sends it through Analytics or AppUtils with
 * a fixed event type and page labels. Most methods build new maps. trackCheckoutPointsSummary,
 * trackXclRemove and trackShippingDetailsSelect write into a map the caller passed in.
 */
public class AnalyticsTracker {

    private final Context context;

    public void trackEmptyOrdersEntry(String orderTab, String pageType) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("AP_OrderTab", orderTab);
        Analytics.logEvent(context, AnalyticsEvent.AP_ENTER_EMPTY_ORDERS, hashMap, "AP", pageType);
    }

    /**
     * profileComplete is unboxed, so it must not be null. priceLinkObject must not be null either,
     * because putAll is called on it in both branches.
     */
    public void trackXclCompleteProfile(
            String bannerName,
            String xclPoints,
            Boolean profileComplete,
            HashMap<String, Object> priceLinkObject,
            String pageType
            ) {
        // Keys from priceLinkObject are added last, so a caller key such as "BannerName" replaces
        // the value set just above.
        HashMap<String, Object> analyticsMap = new HashMap() {{
            put("BannerName", bannerName);
            put("XCL points", xclPoints);
            if (profileComplete) {
                put("Profile completed", "Yes");
                putAll(priceLinkObject);
            } else {
                put("Profile completed", "No");
                putAll(priceLinkObject);
            }

        }};

        HashMap<String, Object> advanceMap = new HashMap() {{
            put("BannerName", bannerName);
            put("XCL points", xclPoints);
            if (profileComplete) {
                put("Profile completed", "Yes");
            } else {
                put("Profile completed", "No");
            }
        }};
        // Only analyticsMap is sent. It is the map that carries the price link entries.
        TrackingEvent homepageEvent = new TrackingEvent(AnalyticsEvent.XCL_COMPLETE_PROFILE, analyticsMap);
        Analytics.trackPageEvent(context, homepageEvent,"XCL","HP");
    }

    public void trackEarlyRedemptionClick(String type) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LDP_POP_EarlyRedemptionType", type);
        hashMap2.putAll(hashMap);
        Analytics.logEvent(context, AnalyticsEvent.LDP_POP_CLICK_EARLY_REDEMPTION_ICON, hashMap2, "LDP_POP", "POP Home page");
    }

    public void trackScrollReviews(HashMap<String, Object> hashMap) {
        HashMap<String, Object> hashMap1 = new HashMap() {{
            putAll(hashMap);
         }};
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.HP_ScrollReviews, hashMap1), "HP");
    }

    public void trackScanPageBack(String source, String uri) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("source", source);
        // SW_ScanImageGrab is left out for a null or blank uri, so the event never carries an
        // empty image value. The other scan methods do the same.
        if (AppUtils.isNotBlank(uri)) {
            hashMap.put("SW_ScanImageGrab", uri);
        }
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_PAGE_BACK, hashMap), "SW", "ScanPage");
    }

    /**
     * A null model or null data still sends both events, with only the platform params. optIn is
     * unboxed only when data is present, so a null optIn fails only on that path.
     */
    public void trackSignUpSuccess(
            LoginDataModel loginDataModel,
            String source,
            Boolean optIn
    ) {
        HashMap<String, String> trackingData = buildPlatformParams("SW_SignUp");
        if (loginDataModel != null && loginDataModel.getData() != null) {
            ResultLoginData userLoginResult = loginDataModel.getData();
            // Each profile field is added only when it is non-null, so a missing value leaves the
            // key out rather than sending null.
            if (userLoginResult.getFirstName() != null)
                trackingData.put("SW_FirstName", userLoginResult.getFirstName());
            if (userLoginResult.getLastName() != null)
                trackingData.put("SW_LastName", userLoginResult.getLastName());
            if (userLoginResult.getEmail() != null)
                trackingData.put("SW_EmailAddress", userLoginResult.getEmail());
            if (userLoginResult.getPhoneNumber() != null)
                trackingData.put("SW_PhoneNumber", userLoginResult.getPhoneNumber());
            if (userLoginResult.getGender() != null)
                trackingData.put("SW_Gender", userLoginResult.getGender());

            trackingData.put("SW_SignUpMode", "Email");
            trackingData.put("SW_RegisterSource", source);

            if (userLoginResult.isNewUser())
                trackingData.put("SW_UserType", "NewUser");
            else
                trackingData.put("SW_UserType", "Existing");

            trackingData.put("SW_OfferAvailable", (userLoginResult.getOfferAvailable()) ? "yes" : "no");
            trackingData.put(
                    "whatsapp_optinstatus_signup",
                    (optIn) ? "true" : "false"
            );
        }

        // The first event goes out before SW_SignUpStatus is added. Moving that put above this
        // call would make swRegistrationCompleted carry the status too.
        AppUtils.trackEvent(context, AppConstants.AnalyticsEvents.swRegistrationCompleted, trackingData, null, null, null, "Signup Page");

        // The same map is reused for the second event, so swSignUp gets every key of the first
        // event plus the status.
        trackingData.put("SW_SignUpStatus", "Success");
        AppUtils.trackEvent(context, AppConstants.AnalyticsEvents.swSignUp, trackingData, null, null, null, "Signup Page");
    }

    public void trackViewSimilar(
            int rtype,
            Product product
    ) {
        TrackingEvent event = new TrackingEvent(AnalyticsEvent.LP_ViewSimilar, buildListingProductMap(rtype, product));
        Analytics.sendEvent(context, event, "LP");
    }

    /**
     * This writes the CHK_ keys into the caller's map, replacing any entries with the same names.
     * The caller still sees them after the event is sent.
     */
    public void trackCheckoutPointsSummary(HashMap<String, Object> hashMap, String valueOf, String valueOf2, String orderValueString, String orderAmountPayable) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("CHK_IsApplied", "No");
        hashMap2.put("CHK_TotalPointsAvailable", valueOf);
        hashMap2.put("CHK_AmountPayable", orderValueString);
        hashMap2.put("CHK_PointsRemoved", valueOf2);
        hashMap2.put("CHK_TotalOrderValue", orderAmountPayable);
        hashMap.putAll(hashMap2);
        Analytics.logEventByName(context, AppConstants.AnalyticsEvents.chkRemoveXclPoints, hashMap,null, "CHK");
    }

    public void trackChooseIfGift(HashMap<String, Object> hashMap, HashMap<String, Object> hashMap2) {
        // The copy leaves both caller maps unchanged. When a key is in both maps, the value from
        // hashMap2 wins.
        HashMap<String, Object> hashMap3 = new HashMap<>(hashMap);
        hashMap3.putAll(hashMap2);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_CHOOSEIFGIFT, hashMap3), "CHK", "Shipping");
    }

    public void trackEnrollNowClick(String productName) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LDP_POP_Section", productName);
        hashMap2.putAll(hashMap);
        Analytics.logEvent(context, AnalyticsEvent.LDP_POP_CLICK_ENROLL_NOW, hashMap2, "LDP_POP", "POP Home page");
    }

    public void trackCountrySelect(String fromCode, String toCode, String source) {
        HashMap<String, Object> hasMap = new HashMap() {{
            put("SW_OldFlagType", toCode);
            put("SW_NewFlagType", fromCode);
        }};

        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.SW_SELECT_COUNTRY, hasMap), null, source);
    }

    public void trackScanSuccess(String skus, List<String> list, String uri) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SW_ScanSuccessSKUExists", list);
        hashMap.put("SW_ScanSuccessVideoURLFetch", skus);
        if (AppUtils.isNotBlank(uri)) {
            hashMap.put("SW_ScanImageGrab", uri);
        }
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_SUCCESS, hashMap), "SW", "ScanPage");
    }

    /**
     * A null nudgeSignInSource counts as false, so no Source key is added.
     */
    public void trackSignUpFromHomeWidget(Boolean nudgeSignInSource) {
        HashMap<String, String> hashMap = buildPlatformParams("SW_SignUp");
        if(nudgeSignInSource != null && nudgeSignInSource) {
            hashMap.put("Source", "HomePageWidget");
        }
        AppUtils.trackEventNoExtras(context, AppConstants.AnalyticsEvents.swClickCreateAccount, hashMap, null, null, null);
    }

    public void trackWishlistRemove(String sku, String finalPrice, String quantity) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if(sku!=null){
            hashMap.put("AP_SKU", sku);}
        if(finalPrice!=null){
            hashMap.put("AP_Brand",finalPrice);}
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.REMOVE_WISHLSIT, hashMap),"SW_","Wishlist");
    }

    /**
     * Like trackCheckoutPointsSummary, this adds the CHK_ keys to the caller's map in place.
     */
    public void trackXclRemove(HashMap<String, Object> hashMap,String valueOf, String valueOf2, String orderValueString, String orderAmountPayable) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.put("CHK_IsApplied", "No");
        hashMap2.put("CHK_PointsRemoved", orderAmountPayable);
        hashMap2.put("CHK_TotalPointsAvailable",valueOf);
        hashMap2.put("CHK_AmountPayable",orderValueString);
        hashMap2.put("CHK_TotalOrderValue", valueOf2);
        hashMap.putAll(hashMap2);
        Analytics.logEventByName(context, "CHK_RemoveXCLusive", hashMap,null, "CHK");
    }

    public void trackGiftingLearnHowVideo(HashMap<String, Object> hashMap,
                                                 HashMap<String, Object> hashMap2, String pageType, boolean isAddress) {
        // isAddress switches the page name to "AP". Without it the event is attributed to "CHK".
        String pageName = "CHK";
        if(isAddress) {
            pageName = "AP";
        }

        // Copy first so neither argument is modified. Keys from hashMap2 override those in
        // hashMap.
        HashMap<String, Object> hashMap3 = new HashMap<>(hashMap);
        hashMap3.putAll(hashMap2);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_FULL_SCREEN_GIFTING_LEARN_HOW_VIDEO, hashMap3), pageName,pageType);
    }

    public void trackEnterAmountClick(String amount) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LDP_POP_Amount", amount);
        hashMap2.putAll(hashMap);
        Analytics.logEvent(context, AnalyticsEvent.LDP_POP_CLICK_ENTER_AMOUNT, hashMap2, "LDP_POP", "POP Home page");
    }

    public void trackStoreCheck(boolean isChecked, String storeName) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        // The two values differ in case, "yes" and "No". Changing either one changes the value
        // sent.
        if (isChecked) {
            hashMap.put("LP_StoreChecked", "yes");
        } else {
            hashMap.put("LP_StoreChecked", "No");
        }
        hashMap.put("LP_StoreName", storeName);
        hashMap2.putAll(hashMap);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.LP_CHECK_STORE, hashMap2), "LP", "Store LP");
    }

    public void trackScanTryAgain(String uri) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (AppUtils.isNotBlank(uri)) {
            hashMap.put("SW_ScanImageGrab", uri);
        }
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_TRY_AGAIN_LATER, hashMap), "SW", "ErrorPopUp");
    }

    public void trackEditPincode(String city,String zipCode,String formName) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("TAH_NewPincode", zipCode);
        hashMap.put("TAH_NewSubcity",city);
        hashMap.put("TAH_FormName",formName);
        hashMap2.putAll(hashMap);
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.TAH_EDIT_PINCODE, hashMap2), "TAH");
    }

    public void trackGeoClickPush(String skuCode,String formSubmit) {
        HashMap<String ,Object> hashmap = new HashMap<>();
        hashmap.put("SW_Geo_Email", skuCode);
        hashmap.put("SW_Geo_StoreName", formSubmit);
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.SW_GEO_CLICKPUSH, hashmap), "SW");
    }

    public void trackFastDeliveryRequest(String text, String sourcePage, String sourceMethod, String callPlatformSource) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LP_SourceTab", callPlatformSource);
        // The pincode is read from stored app state when the event is built, not passed in by the
        // caller.
        hashMap.put("LP_Pincode", AppUtils.getPincode(context));
        hashMap.put("LP_Email", sourcePage);
        hashMap.put("LP_PhoneNumber", sourceMethod);
        hashMap.put("LP_ServicesAvailable", text);
        HashMap<String, Object> hashMap2 = new HashMap<>();
        hashMap2.putAll(hashMap);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_FAST_DELIVERY_REQUEST, hashMap2), "LP", "LP");
    }

    /**
     * Page type is always "MakeitSpecial". Only the page name depends on isAddress.
     */
    public void trackGiftVideoMessage(HashMap<String, Object> hashMap,
                                                  HashMap<String, Object> hashMap2, boolean isAddress) {
        String pageName = "CHK";
        if(isAddress) {
            pageName = "AP";
        }

        HashMap<String, Object> hashMap3 = new HashMap<>(hashMap);
        hashMap3.putAll(hashMap2);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_GIFT_VIDEO_MSG, hashMap3), pageName,"MakeitSpecial");
    }

    public void trackCountryChangeConfirm(String flagNameDefault) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("CHK_ChangeCountry", flagNameDefault);
        hashMap2.putAll(hashMap);
        Analytics.logEvent(context, AnalyticsEvent.CHK_CONFIRM_COUNTRY_CHANGE, hashMap2, null, "New Address Page");
    }

    public void trackCallbackRequest(String phone) {
        HashMap<String, Object> hashMap2 = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LDP_POP_MobileNo", phone);
        hashMap2.putAll(hashMap);
        Analytics.logEvent(context,AnalyticsEvent.LDP_POP_SUBMIT_CALLBACK_REQUEST,hashMap2,"LDP_POP","POP Home page");
    }

    public void trackShippingDetailsSelect(boolean isHomeDelivery,
                               HashMap<String, String> hashMapString,
                               HashMap<String, Integer> hashMapInt,
                               HashMap<String, ArrayList<String>> hashMapStringArray,
                               HashMap<String, ArrayList<Integer>> hashMapIntArray) {
        String deliveryType = "Home";
        if(!isHomeDelivery) {
            deliveryType = "BOPIS";
        }

        HashMap<String, Object> hashmap = new HashMap<>();
        // This puts CHK_DeliveryType into the caller's hashMapString, not into a copy. The
        // caller's map keeps it afterwards.
        hashMapString.put("CHK_DeliveryType", deliveryType);
        putAllMaps(hashmap, hashMapString, hashMapInt, hashMapStringArray, hashMapIntArray);

        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_SHIPPING_DETAILS_SELECT, hashmap), "CHK", "CHK");
    }

    public void trackGeoViewPush(String email, String search) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.put("SW_Geo_Email", email);
        hashmap.put("SW_Geo_StoreName", search);
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.SW_GEO_VIEWPUSH, hashmap), "SW");
    }

    /**
     * state and its button label must not be null, and isCallSource is unboxed, so null throws.
     * The two branches differ only in the page-type label.
     */
    public void trackRequestMobileOtp(
            PopFormState state,
            Boolean isCallSource
    ) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("LDP_POP_MobileNo", state.getButtonLabel().getMobileNumber());
        hashMap.put("LDP_POP_EnrollType", resolveChannel(state.getContactMethod()));
        if (isCallSource) {
            Analytics.logEvent(context, AnalyticsEvent.LDP_POP_REQUEST_MOBILE_OTP, hashMap, "LDP_POP_", "POP store contact details");
        } else {
            Analytics.logEvent(context, AnalyticsEvent.LDP_POP_REQUEST_MOBILE_OTP, hashMap, "LDP_POP_", "POP online contact details");
        }
    }

    public void trackGiftingLearnHowVideoClose(HashMap<String, Object> hashMap,
                                                      HashMap<String, Object> hashMap2, String pageType, boolean isAddress) {
        String pageName = "CHK";
        if(isAddress) {
            pageName = "AP";
        }

        HashMap<String, Object> hashMap3 = new HashMap<>(hashMap);
        hashMap3.putAll(hashMap2);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_GIFTING_LEARN_HOW_VIDEO_CLOSE, hashMap3), pageName,pageType);
    }

    /**
     * Records the customization as "previous" values taken from the model, then replaces the
     * current keys with the final selection from configModel. Example: model PDP_MetalPurity "18K"
     * and config metal "14K" give PDP_PreviousMetalPurity "18K" and PDP_MetalPurity "14K".
     */
    public void trackCompleteCustomization(CustomizeModel customizeModel, VariantFinalSelectionsModel configModel) {
        ArrayList<String> oldPdpMetalArray = new ArrayList<>();
        HashMap<String, ArrayList<String>> defaultMap = customizeModel.getCommonSegmentArrayStringHash();
        // A null segment map is tolerated here. PDP_PreviousMetal then falls back to an empty
        // list.
        if (defaultMap != null) {
            ArrayList<String> standardPdpMetal = defaultMap.get("PDP_Metal");
            if (standardPdpMetal != null && standardPdpMetal.size() > 0) {
                oldPdpMetalArray = standardPdpMetal;
            }
        }

        // These are copies, so the puts below never change the maps held by customizeModel. The
        // string and int getters must not return null, because the HashMap copy constructor
        // rejects null.
        HashMap<String, ArrayList<String>> pdpMetalArray = defaultMap != null ? new HashMap<>(defaultMap) : new HashMap<>();
        HashMap<String, String> commonAnalyticsStringValues = new HashMap<>(customizeModel.getCommonAnalyticsStringValues());
        HashMap<String, Integer> commonAnalyticsIntValues = new HashMap<>(customizeModel.getCommonAnalyticsIntValues());

        // The previous values are read from the model's own map before anything is overwritten. A
        // missing key stores null under the Previous name.
        commonAnalyticsStringValues.put("PDP_PreviousMetalPurity", customizeModel.getCommonAnalyticsStringValues().get("PDP_MetalPurity"));
        commonAnalyticsStringValues.put("PDP_PreviousDiamondQuality", customizeModel.getCommonAnalyticsStringValues().get("PDP_DiamondQuality"));

        pdpMetalArray.put("PDP_PreviousMetal", oldPdpMetalArray);
        commonAnalyticsStringValues.put("PDP_PreviousSize", customizeModel.getCommonAnalyticsStringValues().get("PDP_Size"));

        commonAnalyticsIntValues.put("PDP_PreviousListPrice", customizeModel.getCommonAnalyticsIntValues().get("PDP_ListPrice"));
        commonAnalyticsIntValues.put("PDP_PreviousOfferPrice", customizeModel.getCommonAnalyticsIntValues().get("PDP_OfferPrice"));
        HashMap<String, Object> hasmMap = new HashMap<>();
        // Maps are merged in this order, so a key present in more than one map keeps the value
        // from the later map.
        hasmMap.putAll(commonAnalyticsStringValues);
        hasmMap.putAll(commonAnalyticsIntValues);
        hasmMap.putAll(pdpMetalArray);
        // The integer segment map must not be null, because putAll rejects null.
        hasmMap.putAll(customizeModel.getCommonSegmentArrayIntegerHash());
        if (configModel != null) {
            // Size, diamond quality and metal overwrite the model values only when non-blank. A
            // blank selection keeps the model value, which then equals its Previous counterpart.
            if (AppUtils.isNotBlank(configModel.size)) {
                hasmMap.put("PDP_Size", configModel.size);
            }
            if (AppUtils.isNotBlank(configModel.diamond_type)) {
                hasmMap.put("PDP_DiamondQuality", configModel.diamond_type);
            }
            if (AppUtils.isNotBlank(configModel.metal)) {
                hasmMap.put("PDP_MetalPurity", configModel.metal);
            }
            // Both prices are put without a check, so they always replace the model prices
            // whenever configModel is present.
            hasmMap.put("PDP_ListPrice", configModel.price_number);
            hasmMap.put("PDP_OfferPrice", configModel.final_price_number);
        }
        TrackingEvent natEvent = new TrackingEvent(
                AnalyticsEvent.PDP_CompleteCustomization,
                hasmMap
        );
        Analytics.trackEvent(context, natEvent, null);
    }

    public void trackPaymentFailureBack(String source) {
        // Email and phone come from stored preferences when the click happens, not from the
        // caller.
        HashMap<String, Object> hashmap = buildCheckoutIdentityMap(source,
                AppPreferences.getExistingInstance().getContactEmail(),
                AppPreferences.getExistingInstance().getProfilePhone()
        );
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.CHK_PAYMENT_FAILURE_BACK_CLICK, hashmap), null);
    }

    public void trackServiceTabClick(String bannerName,
                                                String pageType,
                                                HashMap<String, Object> dataMap,
                                                String cityOnMapClick,
                                                int mapState) {
        // dataMap is added first, so BannerName and PageType override any same-named keys in it.
        // dataMap must not be null.
        HashMap<String, Object> hashmap = new HashMap() {{
            putAll(dataMap);
            put("BannerName", bannerName);
            put("PageType", pageType);
         }};

        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.HP_CL_SERVICE_TABS, hashmap), "HP", "HP");
    }

    public void trackScannerPageOpen(String uri) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SW_ScannerPageOpen", "ScanJeweleryBottomTrayHomePage");
        if (AppUtils.isNotBlank(uri)) {
            hashMap.put("SW_ScanImageGrab", uri);
        }
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.SW_SCANNER_PAGE, hashMap), "SW", "ScanPage");
    }

    /**
     * query selects the channel. When true, the event goes through sendEvent with no page type.
     * When false, it is a page event labelled with srcHeading. No payload is sent either way.
     */
    public void trackRemoveAllPreviousSearches(boolean query,String srcHeading){
        if (query) {
            Analytics.sendEvent(context, new TrackingEvent(AnalyticsEvent.REMOVE_PREVIOUS_SEARCH_ALL, null), "SW");
        } else {
            Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.REMOVE_PREVIOUS_SEARCH_ALL, null), "SW", srcHeading);
        }
    }

    public void trackDevCrashEvent(String city, ArrayList<StoreCity> storeList) {
        HashMap<String, Object> eventParams = new HashMap() {{
            put("StoreList", storeList);
            put("City", city);
            put("Event", "Crashly");
            put("Issue", "AddressPageViewModel.java line 282");
        }};
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.DEV_EVENT, eventParams), null);
    }

    public void trackGiftingLearnHowVideoPlay(HashMap<String, Object> hashMap,
                                                     HashMap<String, Object> hashMap2, String pageType, boolean isAddress) {
        String pageName = "CHK";
        if(isAddress) {
            pageName = "AP";
        }

        HashMap<String, Object> hashMap3 = new HashMap<>(hashMap);
        hashMap3.putAll(hashMap2);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_GIFTING_LEARN_HOW_VIDEO_PLAY, hashMap3), pageName,pageType);
    }

    /**
     * The caller's map is copied first, so the two DigiGold keys replace any same-named entries.
     * The argument itself is not modified.
     */
    public void trackRedeemDigiGoldPopup(String dgremove,String totalGoldRemove, HashMap<String, Object> hashMap) {
        HashMap<String, Object> hashmap = new HashMap<>();
        hashmap.putAll(hashMap);
        hashmap.put("CHK_DigiGoldList", dgremove);
        hashmap.put("CHK_SaveDigiGoldGms", totalGoldRemove);
        Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.CHK_REDEEM_DIGIGOLD_POPUP, hashmap), "CHK", "CHK");
    }

    public void trackPaymentFailureCall(String source) {
        HashMap<String, Object> hashmap = buildCheckoutIdentityMap(source,
                AppPreferences.getExistingInstance().getContactEmail(),
                        AppPreferences.getExistingInstance().getProfilePhone()
        );
        Analytics.trackEvent(context, new TrackingEvent(AnalyticsEvent.CHK_PAYMENT_FAILURE_CALL_CLICK, hashmap), null);
    }

    /**
     * Same channel split as trackRemoveAllPreviousSearches. The tag argument is not included in
     * the event.
     */
    public void trackRemovePreviousSearch(String tag, boolean query, String srcHeading) {
        if (query) {
            Analytics.sendEvent(context, new TrackingEvent(AnalyticsEvent.REMOVE_PREVIOUS_SEARCH, null), "SW");
        } else {
            Analytics.trackPageEvent(context, new TrackingEvent(AnalyticsEvent.REMOVE_PREVIOUS_SEARCH, null), "SW", srcHeading);
        }
    }
}
