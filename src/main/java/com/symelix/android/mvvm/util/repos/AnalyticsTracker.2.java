package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsManager;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.paymentModel.PaymentDetailModel;
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.model.GiftingAddressModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.LoginDataModel;
import com.symelix.android.mvvm.pop.view.model.PopModel;
import com.symelix.android.mvvm.pop.view.model.PopNomineeDetailsModel;
import com.symelix.android.mvvm.shaya.model.listing.Filter;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.shaya.model.listing.SubFilter;
import com.symelix.android.mvvm.util.AppLogger;
import com.symelix.android.mvvm.util.helpers.AppPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the key-value maps for screen events and hands them to the analytics helpers; most
 * methods send one event and keep no state between calls.
 */
public class AnalyticsTracker {

    private final Context context;

    private static final String PREFIX_LP = "LP";

    /**
     * Sends a listing event and a separate GA event for the same sort change.
     */
    public void trackSortOptionChange(String sortOption) {
        HashMap<String, Object> hMap = new HashMap<>();
        hMap.put("LP_ChangedSortOption", sortOption);
        AnalyticsManager.trackListingEvent(context, new TrackingEvent(AnalyticsEvent.LP_Sort, hMap), PREFIX_LP);

        AnalyticsManager.trackGaEvent(context, "onclick - Listing", "Opening a Sort Dialog", "Shaya Listing", "LPListing");
    }

    /**
     * Logs the sort option in effect before the change under the same LP_Sort event.
     */
    public void trackPreviousSortOption(String previousSortOption) {
        HashMap<String, Object> hMap = new HashMap<>();
        hMap.put("LP_PreviousSortOption", previousSortOption);
        AnalyticsManager.trackListingEvent(context, new TrackingEvent(AnalyticsEvent.LP_Sort, hMap), PREFIX_LP);

        AnalyticsManager.trackGaEvent(context, "Listing Page", "Sort Clicked", "", PREFIX_LP);
    }

    public void trackListingRefresh(String previousEventName, String pageHeading) {
        HashMap<String, Object> hMap = new HashMap<>();
        hMap.put("LP_Previous_Event_Name", previousEventName);
        hMap.put("LP_PageHeading", pageHeading);
        AnalyticsManager.trackListingEvent(context, new TrackingEvent(AnalyticsEvent.LP_ViewPage, hMap), PREFIX_LP);

        AnalyticsManager.trackGaEvent(context, "Lisiting screen Update", "Refreshing List", "", "Listing");
    }

    /**
     * success and isStore are unboxed, so both must be non-null. The enroll type comes from the
     * model's source here, unlike nominee submit.
     */
    public void trackPopMobileOtp(Boolean success, PopModel model, Boolean isStore) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("LDP_POP_MobileNo", model.getMobileNumber().getValue());
        values.put("LDP_POP_EnrollType", resolveChannel(model.getEnrollSource()));
        values.put("LDP_POP_MobileOTPStatus", success.booleanValue() ? "Success" : "Failure");
        if (isStore) {
            AnalyticsManager.trackNamedEvent(context, AnalyticsEvent.LDP_POP_SUBMIT_MOBILE_OTP, values, "LDP_POP_", "POP store contact details");
        } else {
            AnalyticsManager.trackNamedEvent(context, AnalyticsEvent.LDP_POP_SUBMIT_MOBILE_OTP, values, "LDP_POP_", "POP online contact details");
        }
    }

    /**
     * isStore must be non-null. Here the enroll type is "Store" or "Online" taken from isStore
     * alone.
     */
    public void trackPopNomineeSubmit(PopNomineeDetailsModel model, Boolean isStore) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("LDP_POP_NomineeName", model.getNomineeName().getValue());
        values.put("LDP_POP_NomineeRelation", model.getNomineeRelation().getValue());
        values.put("LDP_POP_NomineeMobileNo", model.getNomineeMobile().getValue());
        values.put("LDP_POP_Nationality", model.isIndian() ? "Indian" : "Other");
        values.put("LDP_POP_EnrollType", isStore.booleanValue() ? "Store" : "Online");
        if (isStore) {
            AnalyticsManager.trackNamedEvent(context, AnalyticsEvent.LDP_POP_SUBMIT_NOMINEE, values, "LDP_POP_", "POP store nominee details");
        } else {
            AnalyticsManager.trackNamedEvent(context, AnalyticsEvent.LDP_POP_SUBMIT_NOMINEE, values, "LDP_POP_", "POP online nominee details");
        }
    }

    public void trackForgotPasswordClick() {
        HashMap<String, String> params = buildPlatformParams("SW_Login");
        AppUtils.trackPageEvent(context, AppConstants.AnalyticsEvents.swForgotPasswordFailed, params, null, null, null, "Forgot Password Page");
    }

    public void trackForgotPasswordSubmit(String email, Boolean fromHomeWidget, String entryScreen) {
        HashMap<String, String> params = buildPlatformParams("SW_Login");
        params.put("SW_Email ID", email);
        AppUtils.trackPageEvent(context, AppConstants.AnalyticsEvents.swForgotPasswordSuccess, params, null, null, null, "Forgot Password Page");
    }

    /**
     * Sends two events from the same params map; the status, mode and source keys are put only
     * after the first call.
     */
    public void trackSignUpFailure(Boolean fromHomeWidget) {
        HashMap<String, String> params = buildPlatformParams("SW_SignUp");
        AppUtils.trackPageEvent(context, AppConstants.AnalyticsEvents.swRegistrationFailed, params, null, null, null, "Signup Page");
        params.put("SW_SignUpStatus", "Failure");
        params.put("SW_SignUpMode", "Email");
        if (fromHomeWidget != null && fromHomeWidget) params.put("Source", "HomePageWidget");
        AppUtils.trackPageEvent(context, AppConstants.AnalyticsEvents.swSignUp, params, null, null, null, "Signup Page");
    }

    public void trackPopEnrollmentSuccess(String email, String installmentNo, String enrollType) {
        HashMap<String, Object> values = new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("LDP_POP_Email", email);
        map.put("LDP_POP_InstallmentNo", installmentNo);
        map.put("LDP_POP_EnrollType", enrollType);
        values.putAll(map);
        AnalyticsManager.trackNamedEvent(context, AnalyticsEvent.LDP_POP_PAYMENT_SUCCESS, values, "LDP_POP", "POP enrollment success page");
    }

    /**
     * Copies addressData, so the caller's map is left untouched; addressEventData wins on
     * duplicate keys.
     */
    public void trackAddAddressType(HashMap<String, Object> addressData, HashMap<String, Object> addressEventData) {
        HashMap<String, Object> hashMap = new HashMap<>(addressData);
        hashMap.putAll(addressEventData);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_AddAddressType, hashMap), "CHK", "Shipping");
    }

    /**
     * Writes into the caller's addressExtraData map itself, not a copy. Keys other than the four
     * listed send nothing, and every branch uses the Shipping page.
     */
    public void trackAddressEdit(GiftingAddressModel model, String addressKey, HashMap<String, Object> addressExtraData) {
        if (addressKey.equalsIgnoreCase("shippingEdit")) {
            HashMap<String, Object> map = addressExtraData;
            putGiftingAddressFields(model, map, "CHK_Shipping");
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.EDIT_SHIPPING_ADDRESS, map), "CHK", "Shipping");
        } else if (addressKey.equalsIgnoreCase("shippingAdd")) {
            HashMap<String, Object> map = addressExtraData;
            putGiftingAddressFields(model, map, "CHK_Shipping");
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_ADD_NEW_SHIPPING_ADDR, map), "CHK", "Shipping");
        } else if (addressKey.equalsIgnoreCase("billingEdit")) {
            HashMap<String, Object> map = addressExtraData;
            putGiftingAddressFields(model, map, "CHK_Billing");
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.EDIT_BILLING_ADDRESS, map), "CHK", "Shipping");
        } else if (addressKey.equalsIgnoreCase("billingAdd")) {
            HashMap<String, Object> map = addressExtraData;
            putGiftingAddressFields(model, map, "CHK_Billing");
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_ADD_NEW_BILLING_ADDR, map), "CHK", "Shipping");
        }
    }

    public void trackProductClick(int position, Product product) {
        AnalyticsManager.trackListingEvent(context, new TrackingEvent(AnalyticsEvent.LP_ProductClick, buildListingProductMap(position, product)), PREFIX_LP);
    }

    /**
     * Adds the source type straight into the caller's pincode map, which is then sent as the event
     * data.
     */
    public void trackSubmitPinCode(HashMap<String, Object> pincode, String pincodeScreenSource) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("SW_PincodeSourceType", pincodeScreenSource);
        pincode.putAll(hashMap);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SUBMIT_PIN_CODE, pincode), "SW", PREFIX_LP);
    }

    /**
     * Copies the map, so the caller's map is never changed by the send.
     */
    public void trackSaveGiftDetailsAddress(HashMap<String, Object> map) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.putAll(map);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_SAVE_GIFT_DETAILS, hashMap), "AP", "Cart");
    }

    /**
     * The tab flow is the source tab joined by a hyphen to the mapped destination label, not to
     * the raw destTab. Pincode availability is always reported as "Yes".
     */
    public void trackLpSelectOtherOption(String avaialbleService, String pinNumber, String pinCodeType,
                                         String sourceTab, String destTab) {
        String resolvedDest = mapDeliveryTypeLabel(destTab);
        String tabFlow = sourceTab + "-" + resolvedDest;

        HashMap<String, Object> hMap = new HashMap<>();
        HashMap<String, String> data = new HashMap<>();
        data.put("LP_SourceTab", sourceTab);
        data.put("LP_DestinationTab", resolvedDest);
        data.put("LP_TabFlow", tabFlow);
        data.put("LP_PincodeType", pinCodeType);
        data.put("LP_Pincode", pinNumber);
        data.put("LP_PincodeAvailable", "Yes");
        data.put("LP_ServicesAvailable", avaialbleService);
        hMap.putAll(data);

        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.LP_SELECT_OTHER_OPTION, hMap),
                PREFIX_LP, PREFIX_LP);
    }

    /**
     * The order-updates choice is sent as "Yes" or "No".
     */
    public void trackGiftDetailsSave(String giftWrap, String recipientEmailId, String recipientRelation, boolean orderUpadation, String existingGiftMessage) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftWrapOption", giftWrap);
        map.put("CHK_GiftRecipientEmail", recipientEmailId);
        map.put("CHK_GiftRecipientRelationship", recipientRelation);
        map.put("CHK_ClickGiftRecipientOrderUpdates", orderUpadation ? "Yes" : "No");
        map.put("CHK_GiftMessage", existingGiftMessage);

        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_CLICK_SAVE, map), "CHK", "Cart");
    }

    /**
     * The extra map must be non-null and is merged after the pincode keys, so its entries override
     * "Pincode" and "Pincode Available" on a clash. A non-null pincode counts as available.
     */
    public void trackInvalidPincode(String pincode, HashMap<String, Object> extra) {
        // The double-brace maps are anonymous HashMap subclasses that hold a reference to this
        // tracker.
        HashMap<String, Object> pincodeMap = new HashMap<String, Object>() {{
            put("Pincode", pincode);
            if (pincode != null) {
                put("Pincode Available", "Yes");
                putAll(extra);
            } else {
                put("Pincode Available", "No");
                putAll(extra);
            }
        }};
        HashMap<String, Object> genericMap = new HashMap<String, Object>() {{
            put("Pincode", pincode);
            if (pincode != null) {
                put("Pincode Available", "Yes");
            } else {
                put("Pincode Available", "No");
            }
        }};
        AnalyticsManager.trackPrefixedEvent(this.context, new TrackingEvent(AnalyticsEvent.SW_INVALID_PINCODE, pincodeMap), "SW");
    }

    /**
     * The image grab key is added only when the value is non-empty, so the event can go out with
     * no data.
     */
    public void trackScanAnotherGift(String imageGrab) {
        HashMap<String, Object> hashMap = new HashMap<>();
        if (AppUtils.isNotEmpty(imageGrab)) {
            hashMap.put("SW_ScanImageGrab", imageGrab);
        }
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_ANOTHER_GIFT, hashMap), "SW", "ErrorPopUp");
    }

    public void trackScanJewelleryBottomTray(String key, String value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SW_SCAN_JEWELLRY_BOTTOM_TRAY, map), "SW", "Home Page");
    }

    /**
     * The flag is stored as a Boolean, not as "Yes"/"No" text like the other flags here.
     */
    public void trackRecipientGiftVideo(boolean videoExists) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("SW_RecipientGiftVideoExists", videoExists);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SW_RECIPIENT_GIFT_VIDEO, map), "SW", "HP");
    }

    public void trackPdpZoomThumbnail(int position, Product product) {
        HashMap<String, Object> hMap = new HashMap<>();
        putProductFields(position, product, hMap);
        AnalyticsManager.trackPrefixedEvent(context, new TrackingEvent(AnalyticsEvent.SHAYA_PDP_ZOOM_THUMBNAIL, hMap), "SHAYA_");
    }

    /**
     * Edits the caller's map before sending it. When an existing order id is present, "Exchange"
     * is added to the payment type, so "Card" becomes "Card,Exchange"; with no type it becomes
     * just "Exchange".
     */
    public void trackPaymentMode(HashMap<String, Object> extraData, PaymentDetailModel selectedPaymentModel) {
        if (extraData.containsKey("CHK_ExistingOrderId")) {
            if (extraData.containsKey("CHK_PaymentType"))
                extraData.put("CHK_PaymentType", extraData.get("CHK_PaymentType") + ",Exchange");
            else
                extraData.put("CHK_PaymentType", "Exchange");
        }

        // A selected payment mode always wins; otherwise an existing CHK_PaymentMode is kept, and
        // only when none exists is "NA" written.
        if (selectedPaymentModel != null && selectedPaymentModel.getPaymentMode() != null) {
            extraData.put("CHK_PaymentMode", selectedPaymentModel.getPaymentMode().getName());
        } else if (!extraData.containsKey("CHK_PaymentMode")) {
            extraData.put("CHK_PaymentMode", "NA");
        }

        AnalyticsManager.trackEventByName(context, AppConstants.AnalyticsEvents.chkExitPaymentOption, extraData, null, "CHK");
    }

    /**
     * extraData is copied first, so the three TAH keys overwrite any same-named keys from it. The
     * list of dates is stored as a list, not joined into text.
     */
    public void trackCloseTahCallback(HashMap<String, Object> extraData, List<String> datesAvailable, String dateSelected, String callBackMobile) {
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(extraData);
        map.put("CHK_TAHDatesAvailable", datesAvailable);
        map.put("CHK_TAHDateSelected", dateSelected);
        map.put("CHK_TAHCallbackMobile", callBackMobile);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_CloseTAHCallback, map),
                null, "TAH CHK");
    }

    /**
     * Only the SKU and subcity are taken from the input; a missing key is sent as null. The SKU
     * state is always "Available".
     */
    public void trackTahClickBack(HashMap<String, Object> map) {
        HashMap<String, Object> extraData = new HashMap<>();
        extraData.put("CHK_TAHSKU", map.get("CHK_TAHSKU"));
        extraData.put("CHK_TAHSKUState", "Available");
        extraData.put("CHK_TAHSubcity", map.get("CHK_TAHSubcity"));
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.TAH_CLICK_BACK, extraData),
                "CHK", "TAH CHK");
    }

    /**
     * isTahStatus picks the pincode-popup event over the product-popup one. A "PDP" source also
     * sends the PDP close event first. sourceType must be non-null.
     */
    public void trackLiveClose(int status, HashMap<String, Object> tahData, String sourceType) {
        if (isTahStatus(status)) {
            if (sourceType.equalsIgnoreCase("PDP"))
                AnalyticsManager.trackPrefixedEvent(context, new TrackingEvent(AnalyticsEvent.PDP_CLOSE_LIVE_POPUP, tahData), sourceType);
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.TAH_CLOSE_LIVE_PINCODE_POPUP, tahData), sourceType, PREFIX_LP);
            sourceType.equalsIgnoreCase("PDP");
        } else {
            if (sourceType.equalsIgnoreCase("PDP"))
                AnalyticsManager.trackPrefixedEvent(context, new TrackingEvent(AnalyticsEvent.PDP_CLOSE_LIVE_POPUP, tahData), sourceType);
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.TAH_CLOSE_LIVE_PRODUCT_POPUP, tahData), sourceType, PREFIX_LP);
            sourceType.equalsIgnoreCase("PDP");
        }
    }

    /**
     * A requestCode of 1000 selects the login source key, the LOGIN event and the login page; any
     * other code is treated as signup for all three.
     */
    public void trackGoogleLogin(int requestCode, String loginStatus, LoginDataModel loginDataModel, Boolean fromHomeWidget, String loginSource, String logTrackPage) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("SW_LogInMode", "google");
        params.put("SW_LogInStatus", loginStatus);
        params.put(requestCode == 1000 ? "SW_LoginSource" : "SW_RegisterSource", loginSource);

        // When a model is given, its data and offer flag must be non-null; a null new-user flag is
        // reported as Existing.
        if (loginDataModel != null) {
            params.put("SW_UserType", loginDataModel.getData().getIsNewUser() != null && loginDataModel.getData().getIsNewUser() ? "NewUser" : "Existing");
            params.put("SW_OfferAvailable", loginDataModel.getData().getIsOfferAvailable().booleanValue() ? "yes" : "no");
        }
        if (fromHomeWidget != null && fromHomeWidget) params.put("Source", "HomePageWidget");

        // The login mode is saved as google for any status other than "Failure"
        // (case-insensitive), so loginStatus must be non-null.
        if (!loginStatus.equalsIgnoreCase("Failure")) AppPreferences.getInstance().setLoginMode("google");

        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(
                requestCode == 1000 ? AnalyticsEvent.LOGIN : AnalyticsEvent.SIGNUP, params),
                "SW", requestCode == 1000 ? "Login Page" : "Signup Page");
    }

    /**
     * A null fromHomeWidget is treated as false, so the source key is added only for an explicit
     * true.
     */
    public void trackLoginError(int requestCode, String error, Boolean fromHomeWidget) {
        HashMap<String, String> params = buildPlatformParams("SW_Login");
        params.put("SW_Error", error);
        if (fromHomeWidget != null && fromHomeWidget) params.put("Source", "HomePageWidget");
        AppUtils.trackEvent(context, AppConstants.AnalyticsEvents.swSignInEmailError, params, null, null, null);
    }

    /**
     * true sends the product-popup event and false the pincode-popup event, both with the PDP
     * prefix.
     */
    public void trackStoresClickLive(HashMap<String, Object> tahData, boolean pdpPopup) {
        if (pdpPopup) {
            AnalyticsManager.trackPrefixedEvent(context, new TrackingEvent(AnalyticsEvent.PDP_STORES_CLICK_LIVE_PRODUCT_POPUP, tahData), "PDP");
        } else {
            AnalyticsManager.trackPrefixedEvent(context, new TrackingEvent(AnalyticsEvent.PDP_STORES_CLICK_LIVE_PINCODE_POPUP, tahData), "PDP");
        }
    }

    /**
     * mlpData is merged after the banner name, so an mlpData "BannerName" key replaces it.
     */
    public void trackCollectionsBannerClick(String bannerName, HashMap<String, Object> mlpData, int position) {

        HashMap<String, Object> data = new HashMap<String, Object>() {{
            put("BannerName", bannerName);
            putAll(mlpData);
        }};
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.HP_CLICK_COLLECTIONS_BANNER, data),
                "HP", "HP");
    }

    /**
     * Builds three summaries of the selected sub-filters and logs them; filters with no selected
     * sub-filter are skipped. Example: Metal with Gold and Silver selected and Stone with Diamond
     * selected gives types "Metal, Stone", values "[Gold, Silver], [Diamond]" and flat form
     * "Metal:Gold,Silver,Stone:Diamond".
     */
    public void trackFilterSelection(ArrayList<Filter> l, String screen) {
        HashMap<String, CharSequence> params = new HashMap<>();
        StringBuilder step1Build = new StringBuilder();
        StringBuilder step2Build = new StringBuilder();
        String flatShort = "";
        for (Filter filter : l) {
            StringBuilder value = new StringBuilder();
            for (SubFilter filterSub : filter.getSubFilters()) {
                if (filterSub.isSelected()) {
                    if (!TextUtils.isEmpty(value)) {
                        value.append(", ");
                    }
                    value.append(filterSub.getName());
                }
            }
            if (!TextUtils.isEmpty(value)) {
                if (!TextUtils.isEmpty(step1Build)) {
                    step1Build.append(", ");
                }
                if (!TextUtils.isEmpty(step2Build)) {
                    step2Build.append(", ");
                }

                step1Build.append(filter.getName());
                step2Build.append("[").append(value).append("]");
                String s = AppUtils.isNotEmpty(flatShort) ? flatShort + "," + filter.getName() + ":" + value :
                        filter.getName() + ":" + value;
                // Every ", " in the flat form is squeezed to ",", including any inside a filter or
                // sub-filter name.
                flatShort = s.replace(", ", ",");
            }
        }
        params.put("LP_FilterTypeSelected", step1Build);
        params.put("LP_FilterValueSelected", step2Build);
        AppLogger.log("Success", "filter ----> 1 "+ step1Build);
        AppLogger.log("Success", "filter ----> 2 "+ flatShort);
        Log.d("Success", "filter ----> 1 "+ step1Build);
        Log.d("Success", "filter ----> 2"+ flatShort);
    }

    /**
     * A null map sends nothing. The page prefix is AP when adding to bag and CHK otherwise.
     */
    public void trackMakeItSpecialSave(HashMap<String, Object> mapEvents, boolean addToBag) {
        if (mapEvents != null) {
            String src = addToBag ? "AP" : "CHK";
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SAVE_GIFT_DETAILS, mapEvents), src, "MakeitSpecial");
        }
    }

    /**
     * Old and new profile values go into one event. Full names are first and last joined by a
     * space. The stored user email is updated only after the event is sent.
     */
    public void trackProfileEditSave(String oldSalutation, String oldFirstName, String oldLastName,
                                     String oldMobile, String oldEmail, String oldPincode,
                                     String oldBirthday, String oldAnniversary,
                                     String oldSpouseBirthday, String oldOccupation,
                                     String newSalutation, String newFirstName,
                                     String newLastName, String newMobile, String newEmail,
                                     String newPincode, String newBirthday, String newAnniversary,
                                     String newSpouseBirthday, String newOccupation) {
        HashMap<String, String> old = new HashMap<>();
        HashMap<String, Object> data = new HashMap<>();
        old.put("XCL_OldFullName", oldFirstName + " " + oldLastName);
        old.put("XCL_OldFirstName", oldFirstName);
        old.put("XCL_OldLastName", oldLastName);
        old.put("XCL_OldMobile", oldMobile);
        old.put("XCL_OldEmail", oldEmail);
        old.put("XCL_OldPincode", oldPincode);
        old.put("XCL_OldBirthday", oldBirthday);
        old.put("XCL_OldAnniversary", oldAnniversary);
        old.put("XCL_OldOccupation", oldOccupation);
        old.put("XCL_OldSpouseBirthday", oldSpouseBirthday);
        old.put("XCL_FullName", newFirstName + " " + newLastName);
        old.put("XCL_FirstName", newFirstName);
        old.put("XCL_LastName", newLastName);
        old.put("XCL_Mobile", newMobile);
        old.put("XCL_Email", newEmail);
        old.put("XCL_Pincode", newPincode);
        old.put("XCL_Birthday", newBirthday);
        old.put("XCL_Anniversary", newAnniversary);
        old.put("XCL_SpouseBirthday", newSpouseBirthday);
        old.put("XCL_Occupation", newOccupation);
        data.putAll(old);
        AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.SAVE_DETAILS_SUCCESS, data),
                "XCL", "Profile Edit Page");

        AppUtils.updateUserEmail(context, newEmail);
    }

    /**
     * Merges paramsBuilderMap into the caller's map, with its values winning on a clash; a null
     * hashMap sends nothing.
     */
    public void trackRedeemPopYesClick(HashMap<String, Object> hashMap, HashMap<String, Object> paramsBuilderMap) {
        if (hashMap != null) {
            hashMap.putAll(paramsBuilderMap);
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_CLICK_YES_IN_REDEEM_POP, hashMap), "CHK", "CHK");
        }
    }

    /**
     * Same merge rule as the yes-click: the caller's map is modified, and null sends nothing.
     */
    public void trackRedeemPopView(HashMap<String, Object> hashMap, HashMap<String, Object> paramsBuilderMap) {
        if (hashMap != null) {
            hashMap.putAll(paramsBuilderMap);
            AnalyticsManager.trackEventWithPage(context, new TrackingEvent(AnalyticsEvent.CHK_VIEW_POP_REDEEM_POPUP, hashMap), "CHK", "CHK");
        }
    }

}
