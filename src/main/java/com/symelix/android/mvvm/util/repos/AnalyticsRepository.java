/*
 * Turns each tracked interaction into one call on the analytics layer, passing a fixed event
 * constant, the caller's property map and fixed or caller-given labels. Most methods wrap the
 * event and map in a TrackingEvent and call AnalyticsTracker.trackEventWithProperties with a
 * section and a screen label, or trackEventWithPrefix with a single label. Others hand the raw
 * event and map to trackCustomEventWithSourceFromCode or trackCustomEventFromCode, and the
 * wishlist method uses AppUtils.trackEvent instead. The only shared state is the application
 * context held by the process-wide instance, so callers must go through getInstance before any
 * tracking call. No method returns a value, and none reads the map beyond a null check in some of
 * them.
 */
package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.TrackingEvent;

import java.util.ArrayList;
import java.util.HashMap;

// Tracking helpers, each one sending a screen, button or flow event to the analytics
// layer with the stored context.
public class AnalyticsRepository {

    /**
     * Holds the application context rather than the caller's context, so this long-lived object
     * keeps no Activity alive. Every tracking call passes it as the first argument.
     */
    private final Context context;
    /**
     * Created lazily by the first getInstance call and never cleared, so one object serves every
     * caller for the life of the process.
     */
    private static AnalyticsRepository instance;

    /**
     * Private, so the only way to get an instance is through getInstance. A null context throws
     * here when getApplicationContext is called on it.
     */
    private AnalyticsRepository(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The application context of the first call is kept for the life of the process.
     */
    public static AnalyticsRepository getInstance(Context context) {
        // The argument is read only while instance is still null, so a later call with a different
        // Context gets back the same object and the same stored context.
        if (instance == null) {
            instance = new AnalyticsRepository(context);
        }
        return instance;
    }

    /**
     * Sends the event with a null property map. The section is "SW" and the screen is "You Page".
     */
    public void trackGiftingYouSection() {
        // For trackEventWithProperties, the third argument is the section label and the fourth is
        // the screen label, as the parameter names in trackReferralBannerClick show.
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_GIFTING_YOU_SECTION, null),
                "SW",
                "You Page"
        );
    }

    /**
     * The caller's map goes into the TrackingEvent as is, with no null check, so a null map is
     * passed on rather than dropping the event. The section and screen are both "PDP".
     */
    public void trackAddToWishlist(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_ADD_TO_WISHLIST, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Goes through AppUtils.trackEvent with the apClickWishlist constant instead of
     * AnalyticsTracker. The flat string map fills the third slot and the map of string lists fills
     * the fifth. The fourth and sixth slots get null, and "Wishlist" is the last argument.
     */
    public void trackWishlistEvent(HashMap<String, String> keyValParams,
                                   HashMap<String, ArrayList<String>> subListValParams
    ) {
        AppUtils.trackEvent(
                context,
                AppConstants.AnalyticsEvents.apClickWishlist,
                keyValParams,
                null,
                subListValParams,
                null,
                "Wishlist"
        );
    }

    /**
     * Takes no properties: the event carries a null map, with section "XCL" and screen "Profile
     * Edit Page".
     */
    public void trackBackFromProfile() {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CLICK_BACK_PROFILE, null),
                "XCL",
                "Profile Edit Page"
        );
    }

    /**
     * The option map becomes the TrackingEvent's properties, with section "CHK" and screen "Cart",
     * the same pair trackMessageTemplateClick uses.
     */
    public void trackExitGiftSection(HashMap<String, Object> option, HashMap<String, String> select) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CHK_EXIT_GIFT_SECTION, option),
                "CHK",
                "Cart"
        );
    }

    /**
     * Section and screen are both "LP". This is a different event and label pair from
     * trackSimilarItemsClick, which sends its own constant under "PDP".
     */
    public void trackViewSimilarItems(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.VIEW_SIMILAR_ITEMS, properties),
                "LP",
                "LP"
        );
    }

    /**
     * Paired with trackAvailabilityToggleOn: both use "PDP" for section and screen and differ only
     * in the event constant.
     */
    public void trackAvailabilityToggleOff(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_AVAILABILITY_TOGGLE_OFF, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Uses section "AP" and screen "Partial Payment", the same pair as trackPaymentSliderClick.
     */
    public void trackPayNowClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.AP_ClickPayNow, properties),
                "AP",
                "Partial Payment"
        );
    }

    /**
     * The caller's from string is the final argument to trackCustomEventWithSourceFromCode, after
     * a fixed section label shared by the merge, OTP, email, phone-collection and login methods.
     * The event constant is passed directly, not wrapped in a TrackingEvent.
     */
    public void trackMergeChooseAtbm(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_MERGE_CHOOSE_ATBM,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * The parameters arrive as screen then section but are passed as section then screen. For
     * example, a call with (props, "Home", "Banner") sends section "Banner" and screen "Home".
     */
    public void trackReferralBannerClick(HashMap<String, Object> properties, String screen, String section) {
        // A null map drops the event entirely rather than sending it without properties. The same
        // guard appears in the remove-payments, copy-link, not-available, get-started,
        // view-toggle, refer-friend and share-referral methods.
        if (properties != null) {
            com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                    context,
                    new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.REFERRAL_CLICK_BANNER, properties),
                    section,
                    screen
            );
        }
    }

    /**
     * Passes null as the section, so only the screen label "TAH CHK" is supplied.
     */
    public void trackConfirmDateAndTime(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CHK_ConfirmDateAndTime, properties),
                null,
                "TAH CHK"
        );
    }

    /**
     * Counterpart of trackAvailabilityToggleOff, with the same labels and a different event
     * constant.
     */
    public void trackAvailabilityToggleOn(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_AVAILABILITY_TOGGLE_ON, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Sends fixed labels "AP" and "Order Item Details Page" as section and source instead of
     * taking a source from the caller. The repair and return item clicks use the same pair.
     */
    public void trackPaymentModeArrowClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_CLICK_PAYMENT_MODE_ARROW,
                properties,
                "AP",
                "Order Item Details Page"
        );
    }

    /**
     * Shares its section label and from-as-source pattern with trackMergeChooseAtbm. The two
     * differ only in the event constant.
     */
    public void trackMergeChoosePrimary(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_MERGE_CHOOSE_PRIMARY,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * Skipped when properties is null. Otherwise section and screen are both "CHK", the same pair
     * as trackNotAvailableWhy.
     */
    public void trackRemovePayments(HashMap<String, Object> properties) {
        if (properties != null) {
            com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                    context,
                    new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CHK_REMOVE_PAYMENTS, properties),
                    "CHK",
                    "CHK"
            );
        }
    }

    /**
     * Section and screen are both "PDP". The map is forwarded without a null check.
     */
    public void trackCallClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CALL, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Same labels as trackPayNowClick: section "AP" and screen "Partial Payment".
     */
    public void trackPaymentSliderClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.AP_ClickPaymentSlider, properties),
                "AP",
                "Partial Payment"
        );
    }

    /**
     * Another merge event, with the fixed section label and the caller's from as source. A null
     * map is passed through unchecked.
     */
    public void trackMergeContinue(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_MERGE_CONTINUE,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * Uses an empty string, not null, as the section, with screen "Referral Sharing Page", the
     * same screen as trackShareReferralClick. Nothing is sent when properties is null.
     */
    public void trackCopyReferralLink(HashMap<String, Object> properties) {
        if (properties != null) {
            com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                    context,
                    new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CLICK_COPY_REFERRAL_LINK, properties),
                    "",
                    "Referral Sharing Page"
            );
        }
    }

    /**
     * Uses trackEventWithPrefix, which takes a single label ("PDP") instead of a section and
     * screen pair.
     */
    public void trackSizeVariantClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithPrefix(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_SIZE_VARIANT_OPTION, properties),
                "PDP"
        );
    }

    /**
     * Section and screen are both "PDP", like trackCallClick.
     */
    public void trackChatClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CHAT, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Same fixed "AP" and "Order Item Details Page" labels as trackPaymentModeArrowClick and
     * trackReturnItemClick.
     */
    public void trackRepairItemClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_CLICK_REPAIR_ITEM,
                properties,
                "AP",
                "Order Item Details Page"
        );
    }

    /**
     * Another merge event: the fixed section label, plus the caller's from as source.
     */
    public void trackMergePopup(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_MERGE_POPUP,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * Returns without sending when properties is null. Otherwise the section and screen are both
     * "CHK".
     */
    public void trackNotAvailableWhy(HashMap<String, Object> properties) {
        if (properties != null) {
            com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                    context,
                    new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CHK_NOT_AVAILABLE_WHY, properties),
                    "CHK",
                    "CHK"
            );
        }
    }

    /**
     * Sends the event with null properties under "LP" for both labels, as trackContinueShopping
     * does.
     */
    public void trackToCallClick() {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.LP_CLICK_TO_CALL, null),
                "LP",
                "LP"
        );
    }

    /**
     * The prefix label comes from the caller instead of being fixed. The store phone, WhatsApp and
     * map methods take a section the same way.
     */
    public void trackStoreListingsClick(String section, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithPrefix(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_STORE_LISTINGS, properties),
                section
        );
    }

    /**
     * Section and screen are both "PDP". The map is forwarded unchecked.
     */
    public void trackBackButtonClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_BACK_BUTTON, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * trackCustomEventFromCode takes only the label "AP" and no source argument, unlike the
     * WithSource variant used for the item-detail clicks.
     */
    public void trackRepairAddressSave(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_CLICK_REPAIR_NEW_ADDRESS_SAVE,
                properties,
                "AP"
        );
    }

    /**
     * Uses the same fixed section label and caller-given source as the merge and OTP methods.
     */
    public void trackPhoneCollectionPopup(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_PHONE_COLLECTION_POPUP,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * No properties: a null map under "LP" for both labels.
     */
    public void trackContinueShopping() {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.LP_CONTINUE_SHOPPING, null),
                "LP",
                "LP"
        );
    }

    /**
     * Distinct from trackStorePhoneNumberClick. This one sends PDP_CLICK_STORE_PHONE_NO via
     * trackEventWithPrefix with the caller's section. The other sends PDP_CLICK_STORE_PHONE_NUMBER
     * via trackEventWithProperties with fixed "PDP" labels.
     */
    public void trackStorePhoneClick(String section, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithPrefix(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_STORE_PHONE_NO, properties),
                section
        );
    }

    /**
     * Section and screen are both "PDP", like trackConfirmEngraving.
     */
    public void trackEngravingTextBoxClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_ENGRAVING_TEXT_BOX, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Same fixed labels as trackRepairItemClick, differing only in the event constant.
     */
    public void trackReturnItemClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_CLICK_RETURN_ITEM,
                properties,
                "AP",
                "Order Item Details Page"
        );
    }

    /**
     * Uses the fixed section label plus the caller's from as source. trackResendOtp is the
     * non-email counterpart.
     */
    public void trackResendEmailOtp(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_RESEND_EMAIL_OTP,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * Sends an empty section with screen "LP".
     */
    public void trackSwCategory(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_CATEGORY, properties),
                "",
                "LP"
        );
    }

    /**
     * The prefix is the caller's section, as in the other store contact methods that take one.
     */
    public void trackViewStoreMap(String section, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithPrefix(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_VIEW_STORE_MAP, properties),
                section
        );
    }

    /**
     * Section and screen are both "PDP". The map is forwarded unchecked.
     */
    public void trackPriceBreakUpClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_PRICE_BREAK_UP, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Mirrors trackRepairAddressSave: trackCustomEventFromCode with only the label "AP".
     */
    public void trackReturnAddressSave(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_CLICK_RETURN_NEW_ADDRESS_SAVE,
                properties,
                "AP"
        );
    }

    /**
     * Uses the fixed section label with the caller's from as source.
     */
    public void trackResendOtp(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_RESEND_OTP,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * Uses section "SW" with screen "PDP". Every review and image-upload method here uses this
     * same pair.
     */
    public void trackAddImageClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_CLICK_ADD_IMAGE, properties),
                "SW",
                "PDP"
        );
    }

    /**
     * The caller's section is the prefix. trackStoreWhatsappNumberClick sends a different constant
     * with fixed "PDP" labels.
     */
    public void trackStoreWhatsappClick(String section, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithPrefix(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_STORE_WHATSAPP_NO, properties),
                section
        );
    }

    /**
     * Section and screen are both "PDP". trackCloseProductDetailsPopup sends the matching close
     * event.
     */
    public void trackProductDetailsClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_PRODUCT_DETAILS, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Section "AP" with screen "QR Scanner Page", shared by all four scan methods.
     */
    public void trackScanAtStoreClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.AP_ClickScanAtStore, properties),
                "AP",
                "QR Scanner Page"
        );
    }

    /**
     * Uses the fixed section label with the caller's from as source. trackVerifyEmailOtp follows
     * the same pattern.
     */
    public void trackSendEmailOtp(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_SEND_EMAIL_OTP,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * Takes no properties, so the event carries a null map, with section "CHK" and screen "Cart".
     */
    public void trackMessageTemplateClick() {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CLICK_MESSAGE_TEMPLATE, null),
                "CHK",
                "Cart"
        );
    }

    /**
     * Uses the "SW" section and "PDP" screen pair.
     */
    public void trackReviewStarsClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_CLICK_REVIEW_STARS, properties),
                "SW",
                "PDP"
        );
    }

    /**
     * Uses "PDP" labels and a different constant from trackViewSimilarItems, which sends under
     * "LP".
     */
    public void trackSimilarItemsClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_SIMILAR_ITEMS, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Same "AP" section and "QR Scanner Page" screen as the other scan methods.
     */
    public void trackScanHistoryClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.AP_ClickScanHistory, properties),
                "AP",
                "QR Scanner Page"
        );
    }

    /**
     * Uses the fixed section label with the caller's from as source.
     */
    public void trackSendOtp(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_SEND_OTP,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * Empty section with screen "Referral homepage". A null map means nothing is sent.
     */
    public void trackGetStartedClick(HashMap<String, Object> properties) {
        if (properties != null) {
            com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                    context,
                    new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CLICK_GET_STARTED, properties),
                    "",
                    "Referral homepage"
            );
        }
    }

    /**
     * Uses the "SW" section and "PDP" screen pair.
     */
    public void trackReviewTagClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_CLICK_REVIEW_TAG, properties),
                "SW",
                "PDP"
        );
    }

    /**
     * Sends the PHONE_NUMBER constant under fixed "PDP" labels. See trackStorePhoneClick for the
     * caller-labelled variant.
     */
    public void trackStorePhoneNumberClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_STORE_PHONE_NUMBER, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Same labels as trackScanRedirectContinue, which sends the other redirect choice.
     */
    public void trackScanRedirectBack(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.AP_ClickScanRedirectBack, properties),
                "AP",
                "QR Scanner Page"
        );
    }

    /**
     * Uses the fixed section label with the caller's from as source. The map is not null-checked.
     */
    public void trackSignInEmail(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_SIGN_IN_EMAIL,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * Uses the "SW" section and "PDP" screen pair, as trackEnterReviewInput does.
     */
    public void trackCloseReviewInput(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_CLOSE_REVIEW_INPUT, properties),
                "SW",
                "PDP"
        );
    }

    /**
     * Sends a null property map through trackEventWithPrefix with the fixed prefix "PDP", as
     * trackRingSizerVerifyMobile does.
     */
    public void trackRingSizerClick() {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithPrefix(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CLICK_RING_SIZER, null),
                "PDP"
        );
    }

    /**
     * Uses fixed "PDP" labels, unlike trackStoreWhatsappClick, which takes its prefix from the
     * caller.
     */
    public void trackStoreWhatsappNumberClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLICK_STORE_WHATSAPP_NUMBER, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Uses section "AP" and screen "QR Scanner Page".
     */
    public void trackScanRedirectContinue(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.AP_ClickScanRedirectContinue, properties),
                "AP",
                "QR Scanner Page"
        );
    }

    /**
     * Uses the fixed section label with the caller's from as source.
     */
    public void trackSocialLogin(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_SOCIAL_LOGIN,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * Uses the "SW" section and "PDP" screen pair.
     */
    public void trackEditReviewText(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_EDIT_REVIEW_TEXT, properties),
                "SW",
                "PDP"
        );
    }

    /**
     * Passes a literal null as the prefix. It is the only trackEventWithPrefix call here that does
     * so.
     */
    public void trackVerifyRefundDetail(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithPrefix(
                context,
                new TrackingEvent(
                        com.symelix.android.analytics.AnalyticsEvent.LDP_POP_VERIFY_AND_SAVE_REFUND_DETAIL,
                        properties
                ),
                null
        );
    }

    /**
     * Section and screen are both "PDP".
     */
    public void trackVideoThumbnailClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_VIDEO_THUMBNAIL_CLICK, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Uses trackCustomEventFromCode with only the label "AP", like the other shipping and
     * address-save methods.
     */
    public void trackShippingAddressEdit(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_CLICK_SHIPPING_ADDRESS_EDIT,
                properties,
                "AP"
        );
    }

    /**
     * Uses the fixed section label with the caller's from as source.
     */
    public void trackVerifyEmailOtp(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_VERIFY_EMAIL_OTP,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * Uses the "SW" section and "PDP" screen pair.
     */
    public void trackEnterReviewInput(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_ENTER_REVIEW_INPUT, properties),
                "SW",
                "PDP"
        );
    }

    /**
     * Sends a null property map with the fixed prefix "PDP".
     */
    public void trackRingSizerVerifyMobile() {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithPrefix(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.RING_SIZER_VERIFY_MOBILE, null),
                "PDP"
        );
    }

    /**
     * Section and screen are both "PDP".
     */
    public void trackCloseLiveTooltip(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CloseLiveTooltip, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Uses trackCustomEventFromCode with the "AP" label and no source argument.
     */
    public void trackShippingAddressSave(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_CLICK_SHIPPING_ADDRESS_SAVE,
                properties,
                "AP"
        );
    }

    /**
     * Uses the fixed section label with the caller's from as source.
     */
    public void trackVerifyMobileOtp(String from, HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventWithSourceFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.ALIBABA_VERIFY_MOBILE_OTP,
                properties,
                "Alibaba",
                from
        );
    }

    /**
     * The caller chooses the event constant, but section and screen are always "HP". Any event
     * sent through here is labelled "HP" whatever screen it came from.
     */
    public void trackAnalyticsEvent(
            com.symelix.android.analytics.AnalyticsEvent event,
            HashMap<String, Object> properties
    ) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(event, properties),
                "HP",
                "HP"
        );
    }

    /**
     * Uses the "SW" section and "PDP" screen pair, the same as trackImageUploadSuccess.
     */
    public void trackImageUploadFailure(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_IMAGE_UPLOAD_FAILURE, properties),
                "SW",
                "PDP"
        );
    }

    /**
     * Nothing is sent when properties is null. Otherwise the section and screen are both "LP".
     */
    public void trackViewChangeToggle(HashMap<String, Object> properties) {
        if (properties != null) {
            com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                    context,
                    new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.LP_CLICK_VIEW_CHANGE_TOGGLE, properties),
                    "LP",
                    "LP"
            );
        }
    }

    /**
     * Section and screen are both "PDP".
     */
    public void trackCloseProductDetailsPopup(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLOSE_PRODUCT_DETAILS_POPUP, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Uses trackCustomEventFromCode with the label "AP" only.
     */
    public void trackShippingEditPopupClose(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_CLICK_SHIPPING_EDIT_POPUP_CLOSE,
                properties,
                "AP"
        );
    }

    /**
     * The screen comes from the caller and the section is an empty string. A null map sends
     * nothing.
     */
    public void trackReferFriendClick(HashMap<String, Object> properties, String screen) {
        if (properties != null) {
            com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                    context,
                    new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CLICK_REFER_FRIEND, properties),
                    "",
                    screen
            );
        }
    }

    /**
     * Uses the "SW" section and "PDP" screen pair.
     */
    public void trackImageUploadSuccess(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_IMAGE_UPLOAD_SUCCESS, properties),
                "SW",
                "PDP"
        );
    }

    /**
     * Section and screen are both "PDP".
     */
    public void trackCloseStoreTray(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CLOSE_STORE_TRAY, properties),
                "PDP",
                "PDP"
        );
    }

    /**
     * Uses trackCustomEventFromCode with the label "AP" and no source.
     */
    public void trackAwbTrackClick(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackCustomEventFromCode(
                context,
                com.symelix.android.analytics.AnalyticsEvent.AP_CLICK_AWB_TRACK,
                properties,
                "AP"
        );
    }

    /**
     * Empty section with screen "Referral Sharing Page". It is skipped when properties is null.
     */
    public void trackShareReferralClick(HashMap<String, Object> properties) {
        if (properties != null) {
            com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                    context,
                    new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.CLICK_SHARE_REFERRAL, properties),
                    "",
                    "Referral Sharing Page"
            );
        }
    }

    /**
     * Uses the "SW" section and "PDP" screen pair.
     */
    public void trackReviewSubmitFailure(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.SW_REVIEW_SUBMIT_FAILURE, properties),
                "SW",
                "PDP"
        );
    }

    /**
     * Section and screen are both "PDP". The map is forwarded unchecked.
     */
    public void trackConfirmEngraving(HashMap<String, Object> properties) {
        com.symelix.android.analytics.AnalyticsTracker.trackEventWithProperties(
                context,
                new TrackingEvent(com.symelix.android.analytics.AnalyticsEvent.PDP_CONFIRM_ENGRAVING, properties),
                "PDP",
                "PDP"
        );
    }

}
