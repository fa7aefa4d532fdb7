package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsManager;
import com.symelix.android.analytics.TrackingEvent;
import java.util.HashMap;

/**
 * Most methods here send the held context, a fixed AnalyticsEvent constant and two fixed strings,
 * so callers never pick the event name or the labels. The string pair is the same for each screen
 * family: "PDP"/"PDP", "LP"/"LP", "HP"/"HP", "AP"/"QR Scanner Page", "CHK"/"TAH Cart",
 * "CHK"/"ScanPage", "CHK"/"MakeitSpecial", "CHK"/"CHK", "SW"/"ScanPage" and "XCL"/"Profile Edit
 * Page". A new method should reuse its family's pair.
 */
public class AnalyticsTracker {
    private final Context context;

    public void trackPdpPlayVideoThumbnail(HashMap<String, Object> properties) {
        // PDP events use "PDP" for both strings and pass the map through with no null check.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_PLAY_VIDEO_THUMBNAIL, properties), "PDP", "PDP");
    }

    public void trackApScanAtStoreResult(HashMap<String, Object> properties) {
        // All AP scanner events, including the camera-permission prompts, share the "QR Scanner
        // Page" label. Only the AnalyticsEvent constant tells them apart.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_ScanAtStoreResult, properties), "AP", "QR Scanner Page");
    }

    public void trackLpProductClick(HashMap<String, Object> properties) {
        // A null map drops the event, and nothing is sent. Most LP_ methods, the gift-option pair,
        // and the CHK calendar and emotion-video methods share this guard. Unguarded methods pass
        // a null map straight into the TrackingEvent, so the event is still sent.
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_PRODUCT_CLICK, properties), "LP", "LP");
        }
    }

    public void trackSkipGiftOptionConfirmPopup(HashMap<String, Object> properties) {
        if (properties != null) {
            // The skip and confirm-popup events share the "MakeitSpecial" label and the same null
            // guard. Both are dropped when the map is null.
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SKIP_GIFT_OPTION_CONFIRM_POPUP, properties), "CHK", "MakeitSpecial");
        }
    }

    public void trackContinueTah(HashMap<String, Object> properties) {
        // TAH cart events are filed under "CHK" with "TAH Cart" as the second label. Keep both
        // strings for new TAH cart events so they group with these.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CONTINUE_TAH, properties), "CHK", "TAH Cart");
    }

    public void trackScanningFeedbackPopup(HashMap<String, Object> properties) {
        // These scanning events go under "CHK" with "ScanPage", while the SW_ scanning events use
        // "SW" with the same page label.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SCANNING_FEEDBACK_POPUP, properties), "CHK", "ScanPage");
    }

    public void trackHpClickRecommendation(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_CLICK_RECOMMENDATION, properties), "HP", "HP");
    }

    public void trackPdpRemoveWishlist(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_REMOVE_WISHLIST, properties), "PDP", "PDP");
    }

    public void trackApAddVideoMsg(HashMap<String, Object> map) {
        // Order-item actions use trackCustomEventWithSourceFromCode, which takes the event
        // constant and map directly instead of a TrackingEvent. Every AP order action here passes
        // the fixed label "Order Item Details Page", except the back-to-my-orders click.
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_ADD_VIDEO_MSG, map, "AP", "Order Item Details Page");
    }

    public void trackApScanHistoryEmpty(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_ScanHistoryEmpty, properties), "AP", "QR Scanner Page");
    }

    public void trackClickBackArrow(HashMap<String, Object> analyticsPropertyMap) {
        // This is filed under "LP"/"LP" but has no null guard, unlike the other LP clicks, so a
        // null map is passed through.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CLICK_BACK_ARROW, analyticsPropertyMap), "LP", "LP");
    }

    public void trackSkipGiftOption(HashMap<String, Object> analyticsProperties) {
        if (analyticsProperties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SKIP_GIFT_OPTION, analyticsProperties), "CHK", "MakeitSpecial");
        }
    }

    public void trackEnterTahCart(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.ENTER_TAH_CART, properties), "CHK", "TAH Cart");
    }

    public void trackScanningImgUploadGcp(HashMap<String, Object> map) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SCANNING_IMG_UPLOAD_GCP, map), "CHK", "ScanPage");
    }

    public void trackHpRecentlyViewed(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_RECENTLY_VIEWED, properties), "HP", "HP");
    }

    public void trackPdpShareButton(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_SHARE_BUTTON, properties), "PDP", "PDP");
    }

    public void trackApCameraPermission(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_CameraPermission, properties), "AP", "QR Scanner Page");
    }

    public void trackApScanHistoryPdRedirect(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_ScanHistoryPDRedirect, properties), "AP", "QR Scanner Page");
    }

    public void trackLpClickFastDeliveryTab(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_FAST_DELIVERY_TAB, properties), "LP", "LP");
        }
    }

    public void trackTahClickBack2(HashMap<String, Object> properties) {
        // The event sent is TAH_CLICK_BACK; the "2" exists only in the method name.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_BACK, properties), "CHK", "TAH Cart");
    }

    public void trackScanningPreSignedUrl(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SCANNING_PRE_SIGNED_URL, properties), "CHK", "ScanPage");
    }

    public void trackHpShopByJewelleryType(HashMap<String, Object> properties, String title, int listPosition, String identifier) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_SHOP_BY_JEWELLERY_TYPE, properties), "HP", "HP");
    }

    public void trackPdpSizeGuide(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_SIZE_GUIDE, properties), "PDP", "PDP");
    }

    public void trackApCameraPermissionDontAllow(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_CameraPermissionDontAllow, properties), "AP", "QR Scanner Page");
    }

    public void trackApScanHistoryViewed(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_ScanHistoryViewed, properties), "AP", "QR Scanner Page");
    }

    public void trackChkEmotionVideoConfirmationPopup(HashMap<String, Object> properties) {
        if (properties != null) {
            // The emotion-video and PDD calendar events use "CHK" for both strings and are dropped
            // on a null map.
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CHK_EMOTION_VIDEO_CONFIRMATION_POPUP, properties), "CHK", "CHK");
        }
    }

    public void trackLpClickFilter(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_FILTER, properties), "LP", "LP");
        }
    }

    public void trackTahClickDesignHelp(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_DESIGN_HELP, properties), "CHK", "TAH Cart");
    }

    public void trackScanningSegmentationModel(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SCANNING_SEGMENTATION_MODEL, properties), "CHK", "ScanPage");
    }

    public void trackHpTahCartAddProducts(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_TAH_CART_ADD_PRODUCTS, properties), "HP", "HP");
    }

    public void trackPdpStoreAppointmentRequest(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_STORE_APPOINTMENT_REQUEST, properties), "PDP", "PDP");
    }

    public void trackApCameraPermissionOk(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_CameraPermissionOK, properties), "AP", "QR Scanner Page");
    }

    public void trackApScanRedirect(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.AP_ScanRedirect, properties), "AP", "QR Scanner Page");
    }

    public void trackLpClickNewInTab(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_NEW_IN_TAB, properties), "LP", "LP");
        }
    }

    public void trackScanningVisualSearchModel(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SCANNING_VISUAL_SEARCH_MODEL, properties), "CHK", "ScanPage");
    }

    public void trackHpTahCartClickProduct(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_TAH_CART_CLICK_PRODUCT, properties), "HP", "HP");
    }

    public void trackPdpStoreDesignRequest(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_STORE_DESIGN_REQUEST, properties), "PDP", "PDP");
    }

    public void trackApClickBackCancel(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_CANCEL, map, "AP", "Order Item Details Page");
    }

    public void trackApSubmitCancelItem(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_SUBMIT_CANCEL_ITEM, map, "AP", "Order Item Details Page");
    }

    public void trackLpClickShowAllTab(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_SHOW_ALL_TAB, properties), "LP", "LP");
        }
    }

    public void trackTahClickSku(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_SKU, properties), "CHK", "TAH Cart");
    }

    public void trackSkuResponseConfirmation(HashMap<String, Object> properties) {
        // This shares the "ScanPage" label with the CHK scanning events above but is filed under
        // "SW", matching the SW_ methods below.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SKU_RESPONSE_CONFIRMATION, properties), "SW", "ScanPage");
    }

    public void trackHpTopCategory(HashMap<String, Object> properties, String title, int listPosition, String identifier) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_TOP_CATEGORY, properties), "HP", "HP");
    }

    public void trackPdpTahClickButton(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_TAH_CLICK_BUTTON, properties), "PDP", "PDP");
    }

    public void trackApClickBackExchange(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_EXCHANGE, map, "AP", "Order Item Details Page");
    }

    public void trackApSubmitExchangeItem(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_SUBMIT_EXCHANGE_ITEM, map, "AP", "Order Item Details Page");
    }

    public void trackChkClickKnowMore() {
        // This is the only call here that passes null as the first string argument, where every
        // other call gives a fixed code. The event also carries no properties.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CHK_CLICK_KNOW_MORE, null), null, "CHK");
    }

    public void trackSwStartScanningAnimation() {
        // Methods without parameters build the TrackingEvent with null properties, so there is no
        // map to guard.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SW_START_SCANNING_ANIMATION, null), "SW", "ScanPage");
    }

    public void trackHpViewAllGenderBlock(HashMap<String, Object> properties, String title, int listPosition, String identifier, String pageSourceBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_VIEW_ALL_GENDER_BLOCK, properties), "HP", "HP");
    }

    public void trackApClickBackMyOrders(HashMap<String, Object> map, String itemName) {
        // The last string comes from the caller. That makes this the one AP order action whose
        // page label varies, and a null itemName is passed on unchanged.
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_MY_ORDERS, map, "AP", itemName);
    }

    public void trackApSubmitRepairItem(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_SUBMIT_REPAIR_ITEM, map, "AP", "Order Item Details Page");
    }

    public void trackLpClickStoreTab(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_STORE_TAB, properties), "LP", "LP");
        }
    }

    public void trackTahEnterDesignHelpPopup(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.TAH_ENTER_DESIGN_HELP_POPUP, properties), "CHK", "TAH Cart");
    }

    public void trackSwStartScanningDeviceBack() {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SW_START_SCANNING_DEVICE_BACK, null), "SW", "ScanPage");
    }

    public void trackHpViewAllRecoProducts(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_VIEW_ALL_RECO_PRODUCTS, properties), "HP", "HP");
    }

    public void trackPdpViewAllDesign(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_ALL_DESIGN, properties), "PDP", "PDP");
    }

    public void trackApClickBackOrderDetail(HashMap<String, Object> properties) {
        // This goes through trackCustomEventFromCode with only the "AP" string and no page label.
        // The other AP back clicks all name "Order Item Details Page".
        AnalyticsManager.trackCustomEventFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_ORDER_DETAIL, properties, "AP");
    }

    public void trackApSubmitReturnItem(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_SUBMIT_RETURN_ITEM, map, "AP", "Order Item Details Page");
    }

    public void trackChkSelectPddCalender(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CHK_SELECT_PDD_CALENDER, properties), "CHK", "CHK");
        }
    }

    public void trackLpClickTahTab(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_TAH_TAB, properties), "LP", "LP");
        }
    }

    public void trackSwTapToScanClick() {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SW_TAP_TO_SCAN_CLICK, null), "SW", "ScanPage");
    }

    public void trackHpViewTahCart(HashMap<String, Object> properties, HashMap<String, String> paramsBL) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.HP_VIEW_TAH_CART, properties), "HP", "HP");
    }

    public void trackPdpViewAllFacilities(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_ALL_FACILITIES, properties), "PDP", "PDP");
    }

    public void trackApClickBackOrderItem(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_ORDER_ITEM, map, "AP", "Order Item Details Page");
    }

    public void trackApViewVideoMsg(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_VIEW_VIDEO_MSG, map, "AP", "Order Item Details Page");
    }

    public void trackChkSelectPddCalenderSelectionSlot(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CHK_SELECT_PDD_CALENDER_SELECTION_SLOT, properties), "CHK", "CHK");
        }
    }

    public void trackClickResendOtp() {
        // The OTP events are filed under "XCL"/"Profile Edit Page" and always carry null
        // properties.
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CLICK_RESEND_OTP, null), "XCL", "Profile Edit Page");
    }

    public void trackSwTapToScanDisplay(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.SW_TAP_TO_SCAN_DISPLAY, properties), "SW", "ScanPage");
    }

    public void trackLpCheckDeliveryDate(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CheckDeliveryDate, properties), "LP", "LP");
        }
    }

    public void trackPdpViewMoreStores(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_MORE_STORES, properties), "PDP", "PDP");
    }

    public void trackApClickBackRepair(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_REPAIR, map, "AP", "Order Item Details Page");
    }

    public void trackEnterGiftSection(String pageName) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.ENTER_GIFT_SECTION, null), "CHK", "Cart");
    }

    public void trackLpClickVisualFilter(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_VISUAL_FILTER, properties), "LP", "LP");
        }
    }

    public void trackLpSwipeIntersperseBlock(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_SWIPE_INTERSPERSED_BLOCK, properties), "LP", "LP");
        }
    }

    public void trackLpCheckStoreNew(HashMap<String, Object> properties) {
        // This is sent through trackEventWithPrefix with only "LP". It has no null guard, unlike
        // the neighbouring LP clicks, so a null map still produces an event.
        AnalyticsManager.trackEventWithPrefix(this.context, new TrackingEvent(AnalyticsEvent.LP_CHECK_STORE_NEW, properties), "LP");
    }

    public void trackPdpViewMoreAllDesign(HashMap<String, Object> properties) {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.PDP_VIEW_MORE_ALL_DESIGN, properties), "PDP", "PDP");
    }

    public void trackApClickBackReturn(HashMap<String, Object> map) {
        AnalyticsManager.trackCustomEventWithSourceFromCode(this.context, AnalyticsEvent.AP_CLICK_BACK_RETURN, map, "AP", "Order Item Details Page");
    }

    public void trackLpClickWishlist(HashMap<String, Object> properties) {
        if (properties != null) {
            AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.LP_CLICK_WISHLIST, properties), "LP", "LP");
        }
    }

    public void trackClickVerifyOtp() {
        AnalyticsManager.trackEventWithProperties(this.context, new TrackingEvent(AnalyticsEvent.CLICK_VERIFY_OTP, null), "XCL", "Profile Edit Page");
    }
}
