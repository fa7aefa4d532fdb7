package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import com.symelix.android.Events.CriteoTracker;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsHelper;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.mvvm.shaya.model.listing.Product;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Maps each user action to one AnalyticsEvent constant plus fixed string labels, so callers only
 * supply the attribute map. All methods report through the context held for the life of this
 * object. Four helper paths are used. trackScreenEvent takes a TrackingEvent and two labels.
 * trackCategoryEvent takes a TrackingEvent and one label. trackEventWithAttributes and
 * trackScreenEventWithAttributes take the event constant and map directly, with no TrackingEvent
 * wrapper.
 */
public class AnalyticsTracker {

    private final Context context;

    public void showMessage(String msg) {
        // Passes msg to AppUtils.saveLastOrderId as the order id to store.
        AppUtils.saveLastOrderId(context,msg);
    }

    public void trackProductList(ArrayList<Product> products) {
        // The currency is fixed to the ISO 4217 code for the Indian rupee. Every product in the
        // list is reported in that currency whatever the product data holds.
        String currency = "INR";
        CriteoTracker.trackProductsView(context, products, currency);
    }

    public void trackPdpViewThumbnail(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_THUMBNAIL, map), "PDP","PDP");
    }

    public void trackPdpViewZoom(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_ZOOM_THUMBNAIL, map), "PDP","PDP");
    }

    public void trackPdpViewVideoThumbnail(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_VIDEO_THUMBNAIL, map), "PDP","PDP");
    }

    public void trackPdpViewMoreTileClicked(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_MORE_TILE_CLICKED, map), "PDP","PDP");
    }

    public void trackPdpViewStoreTray(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_STORE_TRAY, map), "PDP","PDP");
    }

    public void trackPdpViewStoreMap(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_STORE_MAP, map), "PDP","PDP");
    }

    public void trackPdpViewSimilarItems(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_SIMILAR_ITEMS, map), "PDP","PDP");
    }

    public void trackPdpEditPincodeInStoreForm(HashMap<String, Object> map, String pincode, String city, String state) {
        // Only map is attached to the event, with the single label "PDP" and no screen label.
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.PDP_EDIT_PINCODE_IN_STORE_FORM, map), "PDP");
    }

    public void trackRrImageCheckPopupShown(HashMap<String, Object> map) {
        // Image-check popup events carry "RR" as the first label but report the screen as "PDP",
        // grouping them with product-page traffic.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.RR_IMAGE_CHECK_POPUP_APPEARS, map), "RR", "PDP");
    }

    public void trackRrProceedToUpload(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.RR_IMAGE_CHECK_POPUP_PROCEED_TO_UPLOAD, map), "RR", "PDP");
    }

    public void trackRrSkipUpload(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.RR_IMAGE_CHECK_POPUP_SKIP_UPLOAD, map), "RR", "PDP");
    }

    public void trackSwWriteReviewClick(HashMap<String, Object> map) {
        // Review events carry "SW" as the first label and "PDP" as the screen.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.SW_CLICK_WRITE_REVIEW, map), "SW", "PDP");

    }

    public void trackSwReviewError(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.SW_ReviewError, map), "SW", "PDP");

    }

    public void trackSwGiftVideoPlay() {
        // This event never has attributes; null is always passed as the map. The same holds for
        // the other no-argument methods.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.SW_GIFT_VIDEO_PLAY_VIDEO_LISTING_PAGE, null), "SW", "VideoPlayerPage");
    }

    public void trackSwGiftingHomePageWidget() {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.SW_GIFTING_HOME_PAGE_WIDGET, null), "SW", "HP");
    }

    public void trackSwGiftingVideoListingPage() {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.SW_GIFTING_VIDEO_LISTING_PAGE, null), "SW", "VideoListingPage");
    }

    public void trackLpLiveClick(HashMap<String, Object> map) {
        // A null map drops the event entirely, so nothing is recorded. Unguarded methods such as
        // trackPdpViewThumbnail pass a null map straight into TrackingEvent instead. Keep or
        // remove this check deliberately, because it decides whether the event is counted at all.
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_LIVE_CLICK_BUTTON, map), "LP", "LP");
        }
    }

    public void trackEnterVerifyOtp() {
        // Both OTP events share the first label "XCL" and the screen "Profile Edit Page". The
        // event constant is the only thing that separates a wrong OTP from a verify attempt.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.ENTER_VERIFY_OTP, null), "XCL", "Profile Edit Page");
    }

    public void trackWrongOtp() {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.WRONG_OTP, null), "XCL", "Profile Edit Page");
    }

    public void trackReferralViewPage(HashMap<String, Object> map,String type) {
        if (map != null) {
            // The first label is empty and the second comes from type. One event constant
            // therefore covers referral pages whose screen name is decided by the caller.
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.REFERRAL_VIEW_PAGE, map), "", type);
        }
    }

    public void trackEnterUserDetailsContinue(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.ENTER_USER_DETAILS_CONTINUE, map), "", "Referral Detail Page");
        }
    }

    public void trackBackButtonClick(HashMap<String, Object> map, String screenName, String screenTitle) {
        if (map != null) {
            // The caller's screenName becomes the screen label, so one back-button event serves
            // every screen. Only map and screenName reach the event.
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CLICK_BACK_BUTTON, map), "", screenName);
        }
    }

    public void trackAddAddressType(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_AddAddressType, map), "CHK", "Shipping");
        }
    }

    public void trackUndoPd(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_UNDO_PD, map), "CHK", "CHK");
        }
    }

    public void trackPddViewPage(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_PDD_VIEW_PAGE, map), "CHK", "CHK");
        }
    }

    public void trackSelectChangeDeliveryDate(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_SELECT_CHANGE_DELIVERY_DATE, map), "CHK", "CHK");
        }
    }

    public void trackEnterChangeDeliveryDate(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_ENTER_CHANGE_DELIVERY_DATE, map), "CHK", "CHK");
        }
    }

    public void trackSubmitChangeDeliveryDate(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_SUBMIT_CHANGE_DELIVERY_DATE, map), "CHK", "CHK");
        }
    }

    public void trackCancelChangeDeliveryDate(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_CANCEL_CHANGE_DELIVERY_DATE, map), "CHK", "CHK");
        }
    }

    public void trackLpEnterFilter(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_ENTER_FILTER, map), "LP", "LP");
        }
    }

    public void trackLpFilter(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_FILTER, map), "LP", "LP");
        }
    }

    public void trackLpExitFilter(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_EXIT_FILTER, map), "LP", "LP");
        }
    }

    public void trackLpSubmitVisualFilter(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_VISUAL_FILTER, map), "LP", "LP");
        }
    }

    public void trackLpTahAddToCart(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_TAH_ADD_TO_CART, map), "LP", "LP");
        }
    }

    public void trackLpTahClick(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_TAH_CLICK_BUTTON, map), "LP", "LP");
        }
    }

    public void trackLpStoreRequestDesign(HashMap<String, Object> map) {
        // This is the category-only path, so store events on the listing page carry "LP" but no
        // screen label. Events with a screen label, such as trackLpEditPincode, are reported
        // differently.
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_STORE_REQ_DESIGN, map), "LP");
    }

    public void trackLpStoreAvailability(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_STORE_AVAILABILITY, map), "LP");
    }

    public void trackLpStorePickupClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_STOREPICKUP_CLICKBUTTON, map), "LP");
    }

    public void trackLpStoreBookVisit(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_STORE_BOOK_VISIT, map), "LP");
    }

    public void trackTooltip1Completed(HashMap<String, Object> map) {
        // Tooltip events are not null-guarded, even though the filter events just above them are.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.TOOL_TIP1_COMPLETED, map), "LP", "LP");
    }

    public void trackTooltip2Completed(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.TOOL_TIP2_COMPLETED, map), "LP", "LP");
    }

    public void trackEnterPaymentOption(HashMap<String, Object> map, String currency, CartInfoModel cartInfo, String method, String value, String instrument_type) {
        // Only map is sent, and null is passed as the first label, not the empty string used by
        // the referral methods. These are different values and must not be assumed
        // interchangeable.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_ENTER_PAYMENT_OPTION, map), null, "CHK");
    }

    public void trackBillingAddressEditClick(HashMap<String, Object> map) {
        // The attribute map goes directly to the helper with the single label "AP"; no
        // TrackingEvent is built and no screen label is sent.
        AnalyticsHelper.trackEventWithAttributes(context, AnalyticsEvent.AP_CLICK_BILLING_ADDRESS_EDIT, map, "AP");
    }

    public void trackBillingAddressSaveClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackEventWithAttributes(context, AnalyticsEvent.AP_CLICK_BILLING_ADDRESS_SAVE, map, "AP");
    }

    public void trackBillingAddressEditPopupClose(HashMap<String, Object> map) {
        AnalyticsHelper.trackEventWithAttributes(context, AnalyticsEvent.AP_CLICK_BILLING_EDIT_POPUP_CLOSE, map, "AP");
    }

    public void trackLpViewStoresList(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_ViewStoresList, map), "LP", "LP");
        }
    }

    public void trackLpRemoveFromWishlist(HashMap<String, Object> map) {
        if (map != null) {
            AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_REMOVE_FROM_WISHLIST, map), "LP", "LP");
        }
    }

    public void trackLpCheckTrialDate(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_CHECK_TRIAL_DATE, map), "LP");
    }

    public void trackLpTrialDeliveryDateResult(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_CheckTrialAndDeliveryDateResult, map), "LP");
    }

    public void trackLpSelectStoresClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_CLICK_SELECT_STORES, map), "LP");
    }

    public void trackLpSubmitStoresNew(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_SUBMIT_STORES_NEW, map), "LP");
    }

    public void trackLpCloseSelectStores(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_CLOSE_SELECT_STORES, map), "LP");
    }

    public void trackLpViewStoreMap(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_VIEW_STORE_MAP, map), "LP");
    }

    public void trackLpPhoneClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_PHONE_CLICK, map), "LP");
    }

    public void trackLpWhatsappClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackCategoryEvent(context, new TrackingEvent(AnalyticsEvent.LP_WHATSAPP_CLICK, map), "LP");
    }

    public void trackLpEditPincode(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.LP_EDIT_PINCODE, map), "LP", "LP");
    }

    public void trackPdpWhatsappClick(HashMap<String, Object> map) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.PDP_WHATSAPP, map), "PDP", "PDP");
    }

    public void trackCartPlaceRequest(HashMap<String, Object> customEvents) {
        // This uses a null first label and the screen "TAH CHK". The neighbouring TAH cart events
        // use "CHK" and "TAH Cart", so reports on these screens must match both spellings.
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.CHK_TAHPlaceRequest, customEvents), null, "TAH CHK");
    }

    public void trackClickTrust(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_TRUST, customEvents), "CHK", "TAH Cart");
    }

    public void trackExitTahCart(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEvent(context, new TrackingEvent(AnalyticsEvent.EXIT_TAH_CART, customEvents), "CHK", "TAH Cart");
    }

    public void trackDownloadInvoiceClick(HashMap<String, Object> customEvents) {
        // All order-item actions below share the screen "Order Item Details Page". Only
        // trackContinueShoppingClick uses "Orders Page", so keep the screen string in step if an
        // action moves between those screens.
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_DOWNLOAD_INVOICE, customEvents, "AP", "Order Item Details Page");
    }

    public void trackDownloadECertificateClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_DOWNLOAD_E_CERTIFICATE, customEvents, "AP", "Order Item Details Page");
    }

    public void trackEmailInvoiceClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_EMAIL_INVOICE, customEvents, "AP", "Order Item Details Page");
    }

    public void trackCancelItemClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_CANCEL_ITEM, customEvents, "AP", "Order Item Details Page");
    }

    public void trackExchangeItemClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_EXCHANGE_ITEM, customEvents, "AP", "Order Item Details Page");
    }

    public void trackLifetimeValueCardClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_LIFETIME_VALUE_CARD, customEvents, "AP", "Order Item Details Page");
    }

    public void trackContinueShoppingClick(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.AP_CLICK_CONTINUE_SHOPPING, customEvents, "AP", "Orders Page");
    }

    public void trackItemFromOrderDetailsClick(HashMap<String, Object> customEvents) {
        // Unlike the order-item actions above, these two send no screen label, only "AP".
        AnalyticsHelper.trackEventWithAttributes(context, AnalyticsEvent.AP_CLICK_ITEM_FROM_ORDER_DETAILS, customEvents, "AP");
    }

    public void trackExchangeNewAddressSave(HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackEventWithAttributes(context, AnalyticsEvent.AP_CLICK_EXCHANGE_NEW_ADDRESS_SAVE, customEvents, "AP");
    }

    public void trackAlibabaEmailPopup(String eventMethod, HashMap<String, Object> customEvents) {
        // eventMethod from the caller becomes the screen label. The same popup event can then be
        // attributed to whichever flow showed it, so callers must pass a consistent value for each
        // flow.
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_EMAIL_COLLECTION_POPUP, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaContinue(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CONTINUE, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaChangeEmailPopup(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CHANGE_EMAIL_POPUP, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaCloseEmailPopup(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CLOSE_EMAIL_COLLECTION_POPUP, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaSubmitEmail(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_EMAIL_COLLECTION_SUBMIT_EMAIL, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaChangeNumber(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CHANGE_NUMBER, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaClosePhonePopup(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CLOSE_PHONE_COLLECTION_POPUP, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaContinueOtlSend(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CONTINUE_OTL_SEND, customEvents, "Alibaba", eventMethod);
    }

    public void trackAlibabaContinueOtlResponse(String eventMethod, HashMap<String, Object> customEvents) {
        AnalyticsHelper.trackScreenEventWithAttributes(context, AnalyticsEvent.ALIBABA_CONTINUE_OTL_RESPONSE, customEvents, "Alibaba", eventMethod);
    }
}
