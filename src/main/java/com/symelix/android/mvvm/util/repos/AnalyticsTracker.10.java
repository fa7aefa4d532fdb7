package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsManager;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.pop.view.model.contact.ContactType;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import java.util.HashMap;

/**
 * Each method sends one fixed event with a fixed prefix and source page through AnalyticsManager.
 * Callers supply only the payload, so the event names and page labels stay in one place.
 */
public class AnalyticsTracker {
    private final Context context;

    // --- Ring Sizer ---

    public void submitRingSizer(String name, String email, String phone, String address, String pincode, String city, String state, String gender) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("PDP_SizerName", name);
        props.put("PDP_SizerGender", gender);
        props.put("PDP_SizerEmail", email);
        props.put("PDP_SizerMobile", phone);
        props.put("PDP_SizerCity", city);
        props.put("PDP_SizerPincode", pincode);
        props.put("PDP_SizerState", state);
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.SUBMIT_RING_SIZER, props), "PDP");
    }

    // --- EMI ---

    public void trackEmiOption(AnalyticsEvent emiOption) {
        HashMap<String, Object> props = new HashMap<>();
        // The pincode is read at call time, so it reflects whatever is stored when the EMI option
        // is picked.
        props.put("PDP_Pincode", AppUtils.getPincode(context));
        // The enum constant serves as both the property value and the event itself.
        props.put("PDP_EMIOption", emiOption);
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(emiOption, props), "PDP");
    }

    // --- Shaya Listing ---

    public void trackAddToWishlist(int index, Product product) {
        // product must be non-null; it is read here and again for the description.
        AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.LP_AddtoWishlist, buildListingProductMap(index, product)), "LP");
        // The description is built separately from the tracked event and sent as a second call. If
        // the SKU is null the text starts with ", Price = ...". For example, SKU "R123", special
        // price 0 and price 1500 give "Sku = R123, Price = 1500".
        String data = "";
        if (product.getSku() != null) data += "Sku = " + product.getSku();
        // A special price of zero or below counts as absent, so the regular price is reported
        // instead.
        if (product.getSpecialPrice() > 0) data += ", Price = " + product.getSpecialPrice();
        else data += ", Price = " + product.getPrice();
        AnalyticsManager.sendGaEventWithPrefix(context, "Shaya Add to wishlist", "From Listing Page", data, "LP");
    }

    // --- Gift Card ---

    public void trackGiftCardCheck(String giftCardNumber, String giftCardAmount, boolean success, String failureReason, HashMap<String, String> platformParams) {
        // Double-brace initialisation creates an anonymous HashMap subclass that captures this
        // tracker and the parameters. HashMap.putAll throws NullPointerException on a null map, so
        // platformParams must not be null.
        HashMap<String, Object> props = new HashMap<String, Object>() {{
            put("CHK_GiftCardNo", giftCardNumber);
            put("CHK_GiftCardAmount", giftCardAmount);
            put("CHK_GiftCardResult", success ? "Success" : "Failure");
            // The failure-reason key is always present: a null reason is sent as "NA", including
            // on success.
            put("CHK_GiftCardFailureReason", failureReason == null ? "NA" : failureReason);
            // Platform params are added last, so any key they share with the CHK_ keys above
            // replaces the gift-card value.
            putAll(platformParams);
        }};
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_APPLY_GIFT_CARD, props), "CHK", "CHK");
    }

    // --- Incomplete Profile ---

    public void trackIncompleteProfile(String bannerName, String xclPoints, Boolean profileCompleted, HashMap<String, Object> extraParams) {
        // profileCompleted is a boxed Boolean that is unboxed in the if below, so a null value
        // throws NullPointerException. extraParams must also be non-null, and its entries override
        // the three keys set here.
        HashMap<String, Object> props = new HashMap<String, Object>() {{
            put("BannerName", bannerName);
            put("XCL points", xclPoints);
            if (profileCompleted)
                put("Profile completed", "Yes");
            else
                put("Profile completed", "No");
            putAll(extraParams);
        }};
        // Built without the extra params and not passed on
        new HashMap<String, String>() {{
            put("BannerName", bannerName);
            put("XCL points", xclPoints);
            if (profileCompleted)
                put("Profile completed", "Yes");
            else
                put("Profile completed", "No");
        }};
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.XCL_INCOMPLETE_PROFILE, props), "XCL", "HP");
    }

    // --- Rescheduling ---

    public void trackReschedule(TAHOrder tahOrder, String date, String timeSlot) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("AP_NewTAHAppointmentDate", date);
        props.put("AP_NewTAHAppointmentTimeSlot", timeSlot);
        // The new appointment date and slot are put first. If putTahOrderFields writes the same
        // keys, its values win.
        putTahOrderFields(tahOrder, props);
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_SUBMIT_RESCHEDULE, props, "AP", "TAH Order Details");
    }

    public void trackFbEmailOtpPage() {
        // An empty map is passed rather than null, so this event carries only what the manager
        // adds itself.
        HashMap<String, Object> props = new HashMap<>();
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.CHK_VIEW_FB_EMAIL_OTP_PAGE, props, "CHK", "Fb Email Otp Page");
    }

    public void trackGiftVideoLearnMore(String source, String scanImageGrab) {
        HashMap<String, Object> props = new HashMap<>();
        props.put("Source", source);
        // A blank scan-image value is left out entirely instead of being sent as an empty
        // property.
        if (AppUtils.isNotBlank(scanImageGrab)) {
            props.put("SW_ScanImageGrab", scanImageGrab);
        }
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_RECIPIENT_GIFT_VIDEO_LEARN_MORE, props), "SW", "ScanPage");
    }

    // --- Login ---

    public void trackLogin(LoginDataModel loginDataModel, Boolean isFromHomeWidget, String loginSource) {
        // The platform params are built first, but nothing is sent unless the login data and its
        // email are non-null.
        HashMap<String, String> map = buildPlatformParams("SW_Login");
        if (loginDataModel != null && loginDataModel.getData() != null && loginDataModel.getData().getEmail() != null) {

            map.put("SW_Email ID", loginDataModel.getData().getEmail());
            if (loginDataModel.getData().getGender() != null)
                map.put("SW_Gender", loginDataModel.getData().getGender());
            // loginSource is stored even when null; HashMap accepts null values.
            map.put("SW_LoginSource", loginSource);

            if (loginDataModel.getData().isNewUser())
                map.put("SW_UserType", "NewUser");
            else
                map.put("SW_UserType", "Existing");

            map.put("SW_OfferAvailable", loginDataModel.getData().getOfferAvailable() ? "yes" : "no");

            // Mode and status are fixed because only the successful email-login path reaches this
            // point.
            map.put("SW_LogInMode", "Email");
            map.put("SW_LogInStatus", "Success");
            // isFromHomeWidget is null-checked before unboxing. A null or false value leaves
            // "Source" unset.
            if (isFromHomeWidget != null && isFromHomeWidget)
                map.put("Source", "HomePageWidget");
            // The call passes "Login Page" as the source, with the three optional arguments null.
            AppUtils.trackEvent(context, AppConstants.AnalyticsEvents.swLogIn, map, null, null, null, "Login Page");
            // This runs only after the event has been sent, and only for a non-null email.
            AnalyticsManager.noOpLogOne(loginDataModel.getData().getEmail());
        }
    }

    // --- Shaya Similar Items ---

    public void trackSimilarItems(int index, Product product) {
        // Uses the same listing-product map as the wishlist event, so both events carry the same
        // product fields for a given index.
        AnalyticsManager.trackShayaEvent(context, new TrackingEvent(AnalyticsEvent.LP_ClickSimilarItems, buildListingProductMap(index, product)), "LP");
    }

    // --- Channel ---

    private String resolveChannel(String channelName) {
        // channelName must be non-null because equals is called on it. Any value other than the
        // contact-method provider maps to "Store".
        return channelName.equals(ContactType.contactMethodProvider.getValue()) ? "Online" : "Store";
    }

    public void trackLifetimeValueCardClose(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_CLOSE_LIFETIME_VALUE_CARD, map, "AP", "Order Item Details Page");
    }

    public void trackBopisViewPage() {
        // Events with no payload pass null properties rather than an empty map.
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.BOPIS_VIEW_PAGE, null), "LDP", "Store Pickup Page");
    }

    public void trackShippingInfoClick(HashMap<String, Object> map) {
        // A null map drops the event completely, while methods without this check forward null
        // properties to the manager.
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.INFO_CLICK, map), "CHK", "Shipping");
    }

    public void trackManageRefundsView(HashMap<String, Object> map) {
        // A null prefix is passed, unlike the other POP events, which use "LDP_POP".
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.LDP_POP_VIEW_MANAGE_REFUNDS, map), null);
    }

    public void trackRingSizerThankYou() {
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.RING_SIZER_THANK_YOU_PAGE, null), "PDP");
    }

    public void trackEngravingSubmitted(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ENGRAVING_SUBMITTED, map), "PDP", "PDP");
    }

    public void trackBankOffersTnc(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_BANK_OFFERS_TNC, map), "CHK", "CHK");
    }

    public void trackGiftVideoDateSelection(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_CONFIRM_DATE_SELECTION_GIFT_VIDEO, map), "AP", "MakeitSpecial");
    }

    public void trackMakeItSpecialInfoClick(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.INFO_CLICK, map), "CHK", "MakeitSpecial");
    }

    public void trackReviewSubmitSuccess(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_REVIEW_SUBMIT_SUCCESS, map), "SW", "PDP");
    }

    public void trackLastThumbnailSingleView(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_VIEW_LAST_THUMBNAIL_SINGLE_VIEW, map), "LP", "LP");
    }

    public void trackBopisBrowseClick() {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.BOPIS_BROWSE_CLICK, null), "LDP", "Store Pickup Page");
    }

    public void trackInterspersedBlockClick(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LP_CLICK_INTERSPERSED_BLOCK_WITHOUT_LP, map), "LP", "LP");
    }

    public void trackChooseCustomisationVariant(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_CHOOSE_CUSTOMISATION_VARIANT, map), "PDP", "PDP");
    }

    public void trackRingSizerContinueShopping() {
        AnalyticsManager.trackEventWithPrefix(context, new TrackingEvent(AnalyticsEvent.RING_SIZER_CONTINUE_SHOPPING, null), "PDP");
    }

    public void trackConfirmDateClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_CONFIRM_DATE_CTA, map), "AP", "MakeitSpecial");
    }

    public void trackSubmitReview(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SUBMIT_REVIEW, map), "SW", "PDP");
    }

    public void trackEditPincode(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_EDIT_PINCODE, map), "PDP", "PDP");
    }

    public void trackEngravingFontClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_CLICK_ENTER_ENGRAVING_FONT, map), "PDP", "PDP");
    }

    public void trackConfirmTimeClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_CONFIRM_TIME_CTA, map), "AP", "MakeitSpecial");
    }

    public void trackCustomerImagesClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ClickCustomerImages, map), "PDP", "PDP");
    }

    public void trackViewSummary(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_VIEW_SUMMARY, map), "CHK", "CHK");
    }

    public void trackEnterTahLivePopup(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ENTER_TAH_LIVE_POPUP, map), "PDP", "PDP");
    }

    public void trackGiftVideoTimeSelection(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_CONFIRM_TIME_SELECTION_GIFT_VIDEO, map), "AP", "MakeitSpecial");
    }

    public void trackEnrolOnline() {
        // No properties are attached; the event name and source page are the only data.
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENROL_ONLINE, null, "LDP_POP", "POP Enrollment Page");
    }

    public void trackReadMoreReviewClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ClickReadMoreReview, map), "PDP", "PDP");
    }

    public void trackEnterPincode(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ENTER_PINCODE, map), "PDP", "PDP");
    }

    public void trackAllOrdersView(HashMap<String, Object> map, String currentScreen) {
        // The caller supplies the source page, since all-orders can be entered from more than one
        // screen.
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_ENTER_ALL_ORDERS, map, "AP", currentScreen);
    }

    public void trackEnrolAtStore() {
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_ENROL_AT_STORE, null, "LDP_POP", "POP Enrollment Page");
    }

    public void trackReadReviewClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ClickReadReview, map), "PDP", "PDP");
    }

    public void trackCancelMoveToWishlist(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CANCEL_MOVE_TO_WISHLIST_ITEM, map), "CHK", "TAH Cart");
    }

    public void trackProductDetailsPopup(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_ENTER_PRODUCT_DETAILS_POPUP, map), "PDP", "PDP");
    }

    public void trackAddNewOccasion(HashMap<String, Object> map, HashMap<String, String> platformParams) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.ADD_NEW_OCCASION, map), "AP", "Profile Edit Page");
    }

    public void trackCloseCustomisationPopup(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_CLOSE_CUSTOMISATION_POPUP, map), "PDP", "PDP");
    }

    public void trackCancelRemoveFromCart(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CANCEL_REMOVE_FROM_TAH_CART, map), "CHK", "TAH Cart");
    }

    public void trackFindInStoreClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_FIND_IN_STORE_CTA, map), "PDP", "PDP");
    }

    public void trackOrderDetailsView(HashMap<String, Object> map) {
        // This path takes no source page, unlike the other AP order events.
        AnalyticsManager.trackCustomEventFromCode(context, AnalyticsEvent.AP_ENTER_ORDER_DETAILS, map, "AP");
    }

    public void trackConfirmOffline(HashMap<String, Object> map) {
        if (map != null)
            AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CHK_CONFIRM_OFFLINE, map), "CHK", "CHK");
    }

    public void trackCompleteCustomisation(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_COMPLETE_CUSTOMISATION, map), "PDP", "PDP");
    }

    public void trackAddToWishlistFromCart(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_ADD_TO_WISHLIST_ITEM, map), "CHK", "TAH Cart");
    }

    public void trackLiveClickButton(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_LIVE_CLICK_BUTTON, map), "PDP", "PDP");
    }

    public void trackOrderItemDetailsView(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_ENTER_OREDER_ITEM_DETAILS, map, "AP", "Order Item Details Page");
    }

    public void trackCountryChangeAlertView() {
        // Both the properties and the prefix are null; only the source page is set.
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.CHK_VIEW_COUNTRY_CHANGE_ALERT, null, null, "New Address Page");
    }

    public void trackInitiateCustomise(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_INITIATE_CUSTOMISE, map), "PDP", "PDP");
    }

    public void trackRemoveFromCart(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CLICK_REMOVE_FROM_TAH_CART, map), "CHK", "TAH Cart");
    }

    public void trackNotifyMeClick(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PDP_NOTIFY_ME, map), "PDP", "PDP");
    }

    public void trackReturnPolicyView(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.AP_LIFETIME_RETURN_POLICY, map, "AP", "Order Item Details Page");
    }

    public void trackBannerClick(HashMap<String, Object> map, String eventName, int position, String pageName) {
        // The prefix is null while the source page stays "HP".
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.PP_BANNER_CLICK, map), null, "HP");
    }

    public void trackConfirmMoveToWishlist(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CONFIRM_MOVE_TO_WISHLIST_ITEM, map), "CHK", "TAH Cart");
    }

    public void trackScanYourGiftClick() {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_YOUR_GIFT, null), "SW", "Home Page");
    }

    public void trackBestSellerBlockClick(HashMap<String, Object> map, HashMap<String, String> platformParams) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.HP_BEST_SELLER, map), "HP", "HP");
    }

    public void trackLiveTooltipShown(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.LiveTooltipShown, map), "PDP", "PDP");
    }

    public void trackScanAtStore(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.AP_ScanAtStore, map), "AP", "QR Scanner Page");
    }

    public void trackAdvancePurchaseView() {
        AnalyticsManager.trackCustomEventWithSourceFromCode(context, AnalyticsEvent.LDP_POP_VIEW_ADVANCE_PURCHASE_PAGE, null, "LDP_POP", "POP Home page");
    }

    public void trackConfirmRemoveFromCart(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.CONFIRM_REMOVE_FROM_TAH_CART, map), "CHK", "TAH Cart");
    }

    public void trackGenderBlockClick(HashMap<String, Object> map, String blockTitle, int pageNumber, String blockPosition, String channelName) {
        AnalyticsManager.trackEventWithProperties(context, new TrackingEvent(AnalyticsEvent.HP_CLICK_GENDER_BLOCK, map), "HP", "HP");
    }
}
