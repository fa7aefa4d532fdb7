package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.cart.payment.model.ClickPaymentEventModel;
import com.symelix.android.mvvm.cart.payment.model.ExchangeOrderUiModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.ResultLoginData;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.shaya.model.listing.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the property map for each analytics event and passes it to AnalyticsManager. Each method
 * sends one fixed event. The string arguments after the event are passed exactly as written, and
 * some calls pass null for the first of them.
 */
public class AnalyticsTracker {

    /**
     * Used for every AnalyticsManager call and for reading the stored pincode.
     */
    private final Context context;

    /**
     * Home page banner click event
     */
    public void trackTanishBannerClick(
            String bannerName, HashMap<String, Object> map, String pageTitle, int position
    ) {
        // The caller's map is copied so the event gets its own map; a null map throws from putAll.
        // The double-brace form is an anonymous subclass that holds a reference to this tracker.
        HashMap<String, Object> bannerMap = new HashMap<String, Object>() {{
            putAll(map);
        }};

        com.symelix.android.analytics.TrackingEvent tahBannerEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.HP_CLICK_TANISH_BANNER, bannerMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, tahBannerEvent, "HP", "HP");
    }

    public void trackPincodeSubmit(
            String pincode, String pincodeType, String source, String pageTitle,
            String servicesAvailable, String otherOptions, String pageCategory, String pincodeAvailable, String screen
    ) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> subMap = new HashMap<>();
        subMap.put("LP_PincodeType", pincodeType);
        subMap.put("LP_ServicesAvailable", servicesAvailable);
        subMap.put("LP_SourceTab", source);
        subMap.put("LP_OtherOptions", otherOptions);
        subMap.put("LP_PageTitle", pageTitle);
        subMap.put("LP_PageCategory", pageCategory);
        subMap.put("LP_PincodeAvailable", "Yes");
        subMap.put("LP_Pincode", pincode);
        map.putAll(subMap);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LP_SUBMIT_PINCODE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, screen, "LP");
    }

    public void trackRegisterSuccess(LoginDataModel loginDataModel) {
        // Nothing is tracked when the model or its a() is null.
        if (loginDataModel != null && loginDataModel.a() != null) {
            ResultLoginData result = loginDataModel.a();

            AppUtils.md5(result.d());
            // The label stays empty unless both e() and d() are set, in which case they are joined
            // with one space.
            String name = "";
            if (result.e() != null && result.d() != null)
                name = result.e() + " " + result.d();

            AppUtils.trackEventLabel(context, "Register", "Success", name);
            com.symelix.android.analytics.AnalyticsManager.noOpFlag(result.d());
        }
    }

    public void trackCollectionExploreClick(String collectionName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_Collection_Name", collectionName);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_Collection_ExploreClick,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, null, "Collection Page");
    }

    public void trackGiftMessageSelect(String giftMessageId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftMessageTemplate", giftMessageId);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_SELECT_GIFT_MESSAGE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "Cart");
    }

    /**
     * Track occasion block events
     * @param categoryClicked category clicked
     * @param map occasion block map
     * @param pageTitle page title
     */
    public void trackOccasionBlockClick(
            final String categoryClicked, HashMap<String, Object> map, String pageTitle
    ) {
        // CategoryClicked is put before the caller's map is merged, so a CategoryClicked entry in
        // map replaces the argument.
        HashMap<String, Object> occasionMap = new HashMap<String, Object>() {{
            put("CategoryClicked", categoryClicked);
            putAll(map);
        }};

        com.symelix.android.analytics.TrackingEvent occasionBlockEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.HP_OCASSIONBLOCKS, occasionMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, occasionBlockEvent, "HP", "HP");
    }

    public void trackPopUploadPan(HashMap<String,Object> map, Boolean isStorePayment) {
        // isStorePayment is unboxed, so null throws. Both branches send the same event and map;
        // only the last label differs.
        if (isStorePayment) {
            com.symelix.android.analytics.AnalyticsManager.trackCustomEventWithSourceFromCode(
                    context,
                    com.symelix.android.analytics.AnalyticsEvent.LDP_POP_UPLOAD_PAN,
                    map,
                    "LDP_POP",
                    "POP store payment details"
            );
        } else {
            com.symelix.android.analytics.AnalyticsManager.trackCustomEventWithSourceFromCode(
                    context,
                    com.symelix.android.analytics.AnalyticsEvent.LDP_POP_UPLOAD_PAN,
                    map,
                    "LDP_POP",
                    "POP online payment details"
            );
        }
    }

    public void trackViewStoresList(String pincode, String pincodeAvailable, String serviceAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String,Object> subMap = new HashMap<>();
        subMap.put("LP_Pincode", pincode);
        subMap.put("LP_PincodeAvailable", pincodeAvailable);
        subMap.put("LP_ServicesAvailable", serviceAvailable);
        map.putAll(subMap);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LP_VIEW_STORES_LIST, map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "LP", "Store LP");
    }

    /**
     * PDP_SKU is added only when both the bundle and its "combined_sku" entry exist.
     */
    public void trackPincodeEligibilityCheck(Bundle bundle, Boolean isDeliver, String axisEmiAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        if (bundle != null) {
            String sku = bundle.getString("combined_sku");
            if (sku != null)
                map.put("PDP_SKU", sku);
        }

        map.put("PDP_PincodeEdit","True");
        // The pincode is read from stored app state at call time rather than passed in by the
        // caller.
        map.put("PDP_Pincode", AppUtils.getPincode(context));
        // isDeliver is unboxed, so a null value throws before any event is sent.
        map.put("PDP_Availability", isDeliver ? "Yes" : "No");
        map.put("PDP_EMIOptionAvailable", axisEmiAvailable);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.PDP_CHECK_PINCODE_ELIGIBLITY,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context,  trackingEvent, "PDP");
    }

    public void trackCollectionPageView(String collectionName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_Collection_Name", collectionName);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_Collection_PageView,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, null, "Collection Page");
    }

    public void trackOtpChangeMobileClick(
            HashMap<String, Object> map, List<String> dates, String selectedDate, String selectedDateTag,
            List<String> timeSlots, String selectedTimeSlot, String selectedTimeSlotTag,
            String newTimeSlotSelected, String mobileNumber, String transitId, String storeId
    ) {
        HashMap<String, Object> subMap = new HashMap<>();
        subMap.putAll(map);
        // Null values are replaced by "NA" so every key is always present. The two lists are
        // stored as List objects, not as joined strings.
        subMap.put("CHK_TAHDatesAvailable", dates == null ? "NA" : dates);
        subMap.put("CHK_TAHSelectedDate", selectedDate == null ? "NA" : selectedDate);
        subMap.put("CHK_TAHSelectedDateTag", selectedDateTag == null ? "NA" : selectedDateTag);
        subMap.put("CHK_TAHTimeSlotsAvailable", timeSlots == null ? "NA" : timeSlots);
        subMap.put("CHK_TAHSelectedTime", selectedTimeSlot == null ? "NA" : selectedTimeSlot);
        subMap.put("CHK_TAHSelectedTimeTag", selectedTimeSlotTag == null ? "NA" : selectedTimeSlotTag);
        subMap.put("CHK_TAHNewDateSelected", newTimeSlotSelected == null ? "NA" : newTimeSlotSelected);
        subMap.put("CHK_TAHName", mobileNumber);
        subMap.put("CHK_TAHEmail", transitId);
        subMap.put("CHK_TAHMobile", storeId);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_ClickOTPChangeMobile,
                subMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, null, "TAH CHK");
    }

    public void trackOccasionSelect(String occasion) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_Occasion", occasion);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_SELECT_OCCASION,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "Cart");
    }

    public void trackGiftRecipientOccasionDate(
        String selectedOccasion, String selectedDate, String relationship
    ) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_OccasionId", selectedOccasion);
        map.put("CHK_GiftRecipientRelationship", relationship);
        map.put("CHK_EventDate", selectedDate);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_GIFT_RECP_OCCASION_DATE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "Cart");
    }

    /**
     * XCL Use existing points Button click Event
     * @param bannerName is banner name
     * @param xclPoints is XCL points
     * @param isXclPointsEnabled whether the profile is completed
     * @param map is banner map
     */
    public void trackUseExistingPoints(
            final String bannerName, final String xclPoints, final Boolean isXclPointsEnabled,
            HashMap<String, Object> map
    ) {
        // The caller's map is merged last in both branches, so its keys can replace BannerName,
        // XCL points and Profile completed. isXclPointsEnabled is unboxed, so null throws.
        HashMap<String, Object> xclMap = new HashMap<String, Object>() {{
            put("BannerName", bannerName);
            put("XCL points", xclPoints);
            if (isXclPointsEnabled) {
                put("Profile completed", "Yes");
                putAll(map);
            } else {
                put("Profile completed", "No");
                putAll(map);
            }
        }};

        HashMap hashMapAF = new HashMap<String, Object>() {{
            put("BannerName",bannerName);
            put("XCL points",xclPoints);
            if (isXclPointsEnabled){
                put("Profile completed","Yes");
            }else{
                put("Profile completed","No");
            }
        }};

        com.symelix.android.analytics.TrackingEvent uxepEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.XCL_USE_EXISTINGPOINTS, xclMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, uxepEvent, "XCL", "HP");
    }

    public void trackEditPincodeClick() {
        HashMap<String, Object> map = new HashMap<String, Object>(){{
            // The current pincode is read when the map is built, so it reflects the value stored
            // at click time.
            put("PDP_CurrentPincode", AppUtils.getPincode(context));
        }};
        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_EDIT_PINCODE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "PDP");
    }

    public void trackCollectionVideoClick(String collectionName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_Collection_Name", collectionName);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_Collection_VideoClick,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, null, "Collection Page");
    }

    /**
     * Returns null when the order is null or has no items, so callers must handle a missing
     * category.
     */
    public String getOrderCategory(Order order){
        String productCategory = null;
        if (order != null) {
            if (order.J() != null && order.J().size() > 0) {
                int clCount = 0,shayaCount=0;
                for (Item item : order.J()) {
                    // An item counts as Shaya only when b() equals "shaya", ignoring case. A null
                    // or empty b() is counted as CL.
                    if (!TextUtils.isEmpty(item.b()) && item.b().equalsIgnoreCase("shaya")) {
                        shayaCount++;
                    } else {
                        clCount++;
                    }
                }
                // The three checks run in this order so the last matching one wins. Only Shaya
                // items give "Shaya", any other item gives "CL", and a mix such as 2 Shaya plus 1
                // other gives "CLShaya".
                if(shayaCount>0){
                    productCategory="Shaya";
                }
                if(clCount>0){
                    productCategory="CL";
                }
                if(shayaCount>0 && clCount>0){
                    productCategory="CLShaya";
                }
            }
        }
        return productCategory;
    }

    /**
     * The extra keys are written into the caller's cartHashMap itself, so they stay there after
     * the call and replace same-named cart keys. A null cart map sends nothing. A null map with a
     * non-null cart map throws from putAll.
     */
    public void trackOtherUpiVerify(HashMap<String,Object>cartHashMap, HashMap<String,Object>map){
        if(cartHashMap!=null){
            cartHashMap.putAll(map);
            com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                    com.symelix.android.analytics.AnalyticsEvent.CHK_CLICK_OTHER_UPI_VERIFY,
                    cartHashMap
            );
            com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "CHK");
        }
    }

    public void trackRelationshipSelect(String relationship) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_Relationship", relationship);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_SELECT_RELATIONSHIP,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "Cart");
    }

    public void trackGiftRecipientOccasion(String selectedOccasionId, String selectedOccasion) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_Occasion", selectedOccasion);
        map.put("CHK_OccasionId", selectedOccasionId);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_GIFT_RECP_OCCASION,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "Cart");
    }

    public void trackRingSizerOtpSubmit(String mobileNumber, String success) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PDP_RingSizerMobileNo", mobileNumber);
        map.put("PDP_RingSizerSuccess", success);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.RING_SIZER_SUBMIT_OTP,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "PDP");
    }

    /**
     * The event is sent with an empty property map.
     */
    public void trackGiftGetStartedClick() {
        HashMap<String, Object> map = new HashMap<>();

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_GIFT_CLICK_GET_STARTED,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    public void trackOcnContinueClick(String ocnType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_OCNType", ocnType);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_OCNClickContinue,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    /**
     * data must be non-null. Returns 0 when C() is null. Otherwise a positive D() wins, and s() is
     * used only when D() is zero or less: D()=3 gives 3, and D()=0 with s()=7 gives 7.
     */
    public int getStockCount(Product data) {
        int availableStockCount = 0;
        if (data.C() != null) {
            if (data.D() > 0) {
                availableStockCount = data.D();
            } else {
                availableStockCount = data.s();
            }
        }

        return availableStockCount;
    }

    public void trackPaymentOptionClick(
            ClickPaymentEventModel clickPaymentEventModel,
            HashMap<String, Object> cartHashMap,
            List<ExchangeOrderUiModel> availableExchangeOrderUiModels) {
        // Precondition: cartHashMap must be non-null, because it is copied before the model is
        // checked. Copying keeps the caller's cart map free of the payment keys added below.
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(cartHashMap);

        // A null model sends no event at all, and the copied map is dropped.
        if (clickPaymentEventModel == null) return;

        map.put("CHK_PaymentMethod", clickPaymentEventModel.b());
        map.put("CHK_PaymentMode", clickPaymentEventModel.a());
        if (clickPaymentEventModel.c() != null) {
            map.put("CHK_TotalSavedDigiGoldInGms", clickPaymentEventModel.c());
        }

        // The exchange keys are added only when at least one exchange order is offered. With a
        // null or empty list the event carries none of the three keys.
        if (availableExchangeOrderUiModels != null && !availableExchangeOrderUiModels.isEmpty()) {
            ArrayList<String> availableExchangeOrders = new ArrayList<>();
            ArrayList<String> availableExchangeSkus = new ArrayList<>();
            ArrayList<String> availableExchangeValue = new ArrayList<>();

            // Each order adds exactly one entry to the orders list, while SKUs and values get one
            // entry per item inside that order. The joined strings need not line up: two orders,
            // the first with items s1 and s2 and the second with none, give "o1,o2", "s1,s2" and
            // two values.
            for (int i = 0; i < availableExchangeOrderUiModels.size(); i++) {
                availableExchangeOrders.add(availableExchangeOrderUiModels.get(i).b());

                if (availableExchangeOrderUiModels.get(i).a() != null
                        && !availableExchangeOrderUiModels.get(i).a().isEmpty()
                ) {
                    // SKU and value are appended together for each item, so the two lists stay
                    // index-aligned and the n-th value belongs to the n-th SKU.
                    for (int j = 0; j < availableExchangeOrderUiModels.get(i).a().size(); j++) {
                        availableExchangeSkus.add(
                                availableExchangeOrderUiModels.get(i).a().get(j).g()
                        );

                        // d() must be non-null for every item, or toString throws and no event is
                        // sent.
                        availableExchangeValue.add(
                                availableExchangeOrderUiModels.get(i).a().get(j).d().toString()
                        );
                    }
                }
            }

            if (!availableExchangeOrders.isEmpty()) {
                // String.join writes a null element as the text "null", so a missing order id or
                // SKU appears that way rather than being skipped.
                map.put("CHK_AvailableExchangeOrders", String.join(",", availableExchangeOrders));
                map.put("CHK_AvailableExchangeSkus", String.join(",", availableExchangeSkus));
                map.put("CHK_AvailableExchangeValue", String.join(",", availableExchangeValue));
            }
        }

        // This runs after CHK_PaymentMethod and CHK_PaymentMode are set and before the two puts
        // below. Those two keys are therefore written last and win over anything placed under the
        // same names.
        AppUtils.mapPaymentMethod(
                clickPaymentEventModel.a(),
                map
        );

        map.put(AppConstants.AnalyticsEvents.chkSubPaymentMode, clickPaymentEventModel.b());
        // A null or false d() is reported as "No"; only Boolean.TRUE gives "Yes".
        map.put(
                AppConstants.AnalyticsEvents.chkPaymentModeAvailable,
                Boolean.TRUE.equals(clickPaymentEventModel.d()) ? "Yes" : "No"
        );

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.CHK_CLICK_PAYMENT_OPTION,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(
                context,
                trackingEvent,
                "CHK",
                "CHK"
        );
    }

    public void trackHeroBannerClick(
            final String bannerName, HashMap<String, Object> map, String pageTitle, int position
    ) {
        // BannerName is put first, so a BannerName key in map wins over the bannerName argument.
        HashMap<String, Object> heroBannerMap = new HashMap<String, Object>() {{
            put("BannerName", bannerName);
            putAll(map);
        }};

        new HashMap<String, Object>() {{
            put("BannerName", bannerName);
        }};

        com.symelix.android.analytics.TrackingEvent heroBannerEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.SW_CLICK_HERO_BANNER, heroBannerMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, heroBannerEvent, "SW", "HP");
    }

    public void trackOccasionBannerViewOffer(
            final ArrayList<String> offers, HashMap<String, Object> map, int position, String pageTitle
    ) {
        // Offers Available is put after the merge, so it always wins, and it holds the list object
        // itself rather than a joined string.
        HashMap<String, Object> offerMap = new HashMap<String, Object>() {{
            putAll(map);
            put("Offers Available", offers);
        }};

        TextUtils.join(":", offers);

        com.symelix.android.analytics.TrackingEvent offerEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.HP_OCCASION_BA_BANNER_VIEW_OFFER, offerMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, offerEvent, "HP", "HP");
    }

    public void trackViewAllCollectionsClick(
            final String pageType, HashMap<String, Object> map, int position
    ) {
        // PageType is put first, so a PageType key in map wins over pageType.
        HashMap<String, Object> collectionsMap = new HashMap<String, Object>() {{
            put("PageType", pageType);
            putAll(map);
        }};

        com.symelix.android.analytics.TrackingEvent viewAllEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.HP_VIEWALL_COLLECTIONS, collectionsMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, viewAllEvent, "HP", "HP");
    }

    public void trackGiftKnowMoreClick() {
        HashMap<String, Object> map = new HashMap<>();

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_GIFT_CLICK_KNOW_MORE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    /**
     * Returns null for null data. Otherwise PDP_OfferPresent, PDP_OutofStock and
     * PDP_IsInventoryShown are always present, and every other key is added only when its source
     * value is set.
     */
    public HashMap<String, Object> buildProductParams(Product data) {
        if (data == null) {
            return null;
        }

        HashMap<String, Object> map = new HashMap<>();
        if (data.C() != null) {
            // PDP_SKU and Master_SKU carry the same value.
            map.put("PDP_SKU", data.C());
            map.put("Master_SKU",data.C());
        }
        if (data.e() != null) {
            map.put("PDP_SKUOriginalPrice", data.e());
        }
        if (data.f() != null) {
            map.put("PDP_OfferPresent", "Yes");
        } else {
            map.put("PDP_OfferPresent", "No");
        }
        if (data.r() != null) {
            // Only r() is checked for null; c() is stored exactly as returned.
            map.put("PDP_Offer", data.r().c());
        }
        if (data.f() != null) {
            map.put("PDP_OfferPrice", data.f());
        }
        if (data.t() != null) {
            map.put("PDP_ProductType", data.t());
        }
        // The percentage is rounded to a whole number, so 12.6 becomes "13% OFF". Zero or negative
        // values add no key.
        if (data.d() > 0) {
            map.put("PDP_OfferPercentage",Math.round(data.d())+"% OFF");
        }

        if (data.b() != null) {
            map.put("PDP_Collection",data.b());
        }

        if (data.Q()) {
            map.put("PDP_OutofStock","Yes");
        } else {
            map.put("PDP_OutofStock","No");
        }

        // Stock counts from 1 to 5 mark the inventory as shown; 0, or 6 and above, give "No". The
        // same range gates the tag text below, so 3 gives "3 Pieces Left!".
        if (data.j() > 0 && data.j() <= 5){
            map.put("PDP_IsInventoryShown","Yes");
        } else {
            map.put("PDP_IsInventoryShown","No");
        }

        if (data.j() > 0 && data.j() <= 5){
            map.put("PDP_ProductTagText",data.j() + " Pieces Left!");
        }
        return map;
    }

    /**
     * As in trackOtherUpiVerify, the caller's cart map is changed in place, and a null cart map
     * sends nothing.
     */
    public void trackPopRedeemClick(HashMap<String,Object>cartHashMap, HashMap<String,Object>map){
        if(cartHashMap!=null){
            cartHashMap.putAll(map);
            com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                    com.symelix.android.analytics.AnalyticsEvent.CHK_CLICK_POP_REDEEM,
                    cartHashMap
            );
            com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, trackingEvent, "CHK", "CHK");
        }
    }

    public void trackOfferBannerClick(
            final String bannerName, HashMap<String, Object> map, String pageTitle, int position
    ) {
        // The caller's map is merged first, so the explicit BannerName always wins over any
        // BannerName in map.
        HashMap<String, Object> offerBannerMap = new HashMap<String, Object>() {{
            putAll(map);
            put("BannerName", bannerName);
        }};

        com.symelix.android.analytics.TrackingEvent offerBannerEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.HP_CLICK_OFFER_BANNER, offerBannerMap
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, offerBannerEvent, "HP", "HP");
    }

    public void trackSizerGenderSelect(String gender) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("PDP_SizerGender", gender);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.SELECT_GENDER_FOR_CHAIN,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "PDP");
    }

    public void trackGiftTheresMoreClick() {
        HashMap<String, Object> map = new HashMap<>();

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_GIFT_CLICK_THERES_MORE,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    public void trackViewOccasion(String activeOcnMenu, String ocnAvailable, String liveCodesAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_OCNSource", activeOcnMenu);
        map.put("LDP_OCNAvailable", ocnAvailable);
        map.put("LDP_OCNLiveCodes", liveCodesAvailable);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_ViewOccasion,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    public void trackOcnCopyCode(String ocnType, String ocnCodeType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("LDP_OCNType", ocnType);
        map.put("LDP_OCNCodeType", ocnCodeType);

        com.symelix.android.analytics.TrackingEvent trackingEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.LDP_OCNCopyCode,
                map
        );
        com.symelix.android.analytics.AnalyticsManager.trackEventWithPrefix(context, trackingEvent, "LDP");
    }

    public void trackPopPayNowClick(String planId, String instalmentNo) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> subMap = new HashMap<>();
        subMap.put("LDP_POP_PlanId", planId);
        subMap.put("LDP_POP_InstallmentNo", instalmentNo);
        map.putAll(subMap);

        com.symelix.android.analytics.AnalyticsManager.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_POP_CLICK_PAY_NOW,
                map,
                "AP",
                "POP Passbook"
        );
    }

    /**
     * Top Menu Click
     * @param menuName menu name
     * @param bannerId page type
     * @param map banner map
     * @param pageTitle page title
     * @param position banner position
     */
    public void trackTopMenuClick(
            final String menuName, final String bannerId, HashMap<String, Object> map,
            String pageTitle, int position
    ) {
        // The caller's map is merged first, so BannerName and PageType from the arguments always
        // win.
        HashMap<String, Object> menuMap = new HashMap<String, Object>() {{
            putAll(map);
            put("BannerName", menuName);
            put("PageType", bannerId);
        }};

        com.symelix.android.analytics.TrackingEvent menuEvent = new com.symelix.android.analytics.TrackingEvent(
                com.symelix.android.analytics.AnalyticsEvent.SW_CLICK_TOP_MENU, menuMap);
        com.symelix.android.analytics.AnalyticsManager.trackEventWithProperties(context, menuEvent, "SW", "HP");
    }

    public void trackCancellationSubmit(TAHOrder tahOrder) {
        HashMap<String, Object> map = new HashMap<>();
        putTahOrderFields(tahOrder, map);

        com.symelix.android.analytics.AnalyticsManager.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_SUBMIT_CANCELLATION,
                map,
                "AP",
                "TAH Order Details"
        );
    }

    public void trackFbEmailPageView() {
        HashMap<String, Object> map = new HashMap<>();

        com.symelix.android.analytics.AnalyticsManager.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.CHK_VIEW_FB_EMAIL_PAGE,
                map,
                "CHK",
                "Fb Email Page"
        );
    }


}
