package com.symelix.android.mvvm.util.repos;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.symelix.android.Events.CriteoTracker;
import com.symelix.android.Events.RtbHandler;
import com.symelix.android.Utils.AppConstants;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.MainApplication;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsLogger;
import com.symelix.android.analytics.TrackingEvent;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.models.cartModel.DetailedCartInfo;
import com.symelix.android.models.cartModel.RewardInfoModel;
import com.symelix.android.models.paymentModel.PaymentDetailModel;
import com.symelix.android.mvvm.cart.payment.model.apiModel.PaymentApiData;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.shaya.model.listing.Product;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the parameter maps for screen-level analytics events and forwards them to
 * AnalyticsLogger, Adjust, Criteo and RTB. Every call uses the one context held here.
 */
public class AnalyticsTracker {

    private final Context context;

    public void trackSimilarItemView(
            int position,
            Product product
    ) {
        if (product == null) return;

        HashMap<String, Object> params = buildProductParams(product);
        // If no product params can be built, neither the GA event nor the Shaya event is logged.
        if (params == null) return;

        String label = "";
        if (product.getSku() != null) {
            label += ", Sku=" + product.getSku();
        }
        // The offer price is used only when positive; otherwise the list price is reported.
        if (product.getOfferPrice() > 0) {
            label += ", Price=" + product.getOfferPrice();
        } else {
            label += ", Price=" + product.getPrice();
        }
        // The label is assembled in reverse, with the position prefixed last. For example,
        // position 3, sku "A1", offer price 0 and price 5000 give "Item Number in Similar Items
        // List=3, Sku=A1, Price=5000".
        label = "Item Number in Similar Items List=" + position + label;

        AnalyticsLogger.logGaEvent(this.context, "Shaya Product Details",
                "Similar Items", label, "SHAYA_PDP");
        AnalyticsLogger.logShayaEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.SHAYA_PDP_VIEW_SIMILAR, params),
                "PDP");
    }

    public void trackHomeCollectionClick(int position, String name) {

        HashMap<String, Object> map = new HashMap<>();
        // The map gets a one-based position while the GA label below keeps the raw index. Index 0
        // gives HP_Position 1 in the map and "HP_Position = 0" in the label.
        map.put("HP_Position", position + 1);
        map.put("HP_CollectionName", name);

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_CollectionBlock.getEventName(),
                "HP_CollectionName = " + name + ", HP_Position = " + position,
                "HP");
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(
                AnalyticsEvent.HP_CollectionBlock, map), "HP");

    }

    public void trackPointsApplied(
            HashMap<String, Object> params,
            String totalPointsAVL,
            String appliedPoints,
            String amountPayable,
            String totalOrderVal
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_IsApplied", "Yes");
        map.put("CHK_TotalPointsAvailable", totalPointsAVL);
        map.put("CHK_AppliedPoints", appliedPoints);
        map.put("CHK_AmountPayable", amountPayable);
        map.put("CHK_TotalOrderValue", totalOrderVal);

        // This writes into the caller's map, so the caller sees the CHK_ keys afterwards and any
        // same-named keys it held are replaced. A null params throws.
        params.putAll(map);
        AnalyticsLogger.logNamedEvent(this.context,
                AppConstants.AnalyticsEvents.chkPopApplyPop,
                params, null, "CHK");
    }

    public void trackCheckStore(
            HashMap<String, Object> map,
            String pincode,
            String pincodeAVL,
            String servicesAVL
    ) {
        // The helper runs before logging so whatever it puts into map is part of the
        // PDP_CHECKSTORE event. The caller's map is changed in place.
        trackPdpEditPincodeInStoreForm(map, pincode, pincodeAVL, servicesAVL);
        AnalyticsLogger.logEvent(this.context,
                new TrackingEvent(AnalyticsEvent.PDP_CHECKSTORE, map),
                "PDP");
    }

    public void trackOrderSuccess(
            String paymentMethod,
            PaymentDetailModel paymentDetailModel,
            CartInfoModel cartInfoModel,
            String rewardLabel,
            String rewardExpiryDate,
            HashMap<String, Object> cartInfo,
            PaymentApiData.Widget.Xclusive.Data xclData,
            String discount,
            String inclusivePoints,
            Long exclusivePoint,
            PaymentApiData.Summary summary,
            String upiHandle
    ) {
        // The order id is saved before any event is logged, so it is stored even if a later step
        // in this method throws.
        String orderId = paymentDetailModel.getOrderId();
        AppUtils.saveLastOrderId(context, orderId);
        HashMap<String, Object> params = new HashMap<>();

        // A null paymentMethod throws here. The match is case-sensitive and only three values add
        // CHK_PaymentType and CHK_ChosenOption; any other method, such as "upi", leaves them out
        // of params.
        switch (paymentMethod) {
            case "encircle" :
                // The payment option is reported only when the context is the MainApplication
                // instance itself, not merely one derived from it.
                if (context instanceof MainApplication) {
                    AppUtils.trackPaymentOption((MainApplication) context,
                            "Encircle Points", paymentDetailModel);
                }
                params.put("CHK_PaymentType", "Prepaid");
                params.put("CHK_ChosenOption", "Encircle points");
                // Unboxing exclusivePoint means it must be non-null on the encircle path. A value
                // of 0 skips both redeemed and earned keys.
                if (exclusivePoint.longValue() != 0L) {
                    cartInfo.put("EncirclePointsRedeemed", exclusivePoint);
                    cartInfo.put("EncirclePointsEarned", inclusivePoints);
                }
                break;
            case "reward":
                params.put("CHK_PaymentType", "Prepaid");
                params.put("CHK_ChosenOption", "Reward");
                // On the reward path xclData must be non-null. The discount comes from the caller,
                // not from xclData.
                AppUtils.putRewardInfo(params, new RewardInfoModel(xclData.getRewardName(), xclData.getRewardType(),
                        discount, xclData.getRewardValue(), "",
                        xclData.getDescription(), xclData.getRewardCode(), ""
                ), rewardLabel, rewardExpiryDate);
                break;
            case "giftcard":
                params.put("CHK_PaymentType", "Prepaid");
                params.put("CHK_ChosenOption", "Gift Card");
                break;
        }
        params.put("CHK_OrderID", orderId);
        params.put("CHK_Status", "Success");
        params.put("CHK_Result", "Success");
        params.put("CHK_PaymentMode", paymentDetailModel.getPaymentMethod().getMode());
        // cartInfo is copied after the fixed CHK_ keys, so any key it shares with them, such as
        // CHK_Status or CHK_OrderID, replaces the value set above.
        if (cartInfo != null) {
            params.putAll(cartInfo);
        }

        // The cart type is logged under CHK_OrderType, and the CHK_CartType copy that came from
        // cartInfo is dropped from params. If cartInfo has no CHK_CartType, CHK_OrderType is
        // logged as null.
        params.put("CHK_OrderType", cartInfo.get("CHK_CartType"));
        params.remove("CHK_CartType");
        if (cartInfo.containsKey("CHK_ExistingOrderId")) {
            if (cartInfo.containsKey("CHK_PaymentType")) {
                cartInfo.put("CHK_PaymentType",
                        cartInfo.get("CHK_PaymentType") + ",Exchange");
            } else {
                cartInfo.put("CHK_PaymentType", "Exchange");
            }
        }

        // The summary figures are written after cartInfo was merged, so for these keys the summary
        // value always replaces any from cartInfo.
        params.put("CHK_SubTotal", summary.getSubTotal());
        params.put("CHK_CouponDiscount", summary.getCouponDiscount());
        params.put("CHK_xCLusivePointsRedeemed", summary.getXclusivePointsRedeemed());
        params.put("CHK_EncircleRedeemed", summary.getEncircleRedeemed());
        params.put("CHK_PoPRedeemed", summary.getPopRedeemed());
        params.put("CHK_DigiGoldRedeemed", summary.getDigiGoldRedeemed());
        params.put("CHK_GiftCardRedeemed", summary.getGiftCardRedeemed());
        params.put("CHK_ShippingCharges", summary.getShippingCharges());
        params.put("CHK_AmountPayable", summary.getAmountPayable());
        params.put("CHK_ExchangeRedeemed", summary.getExchangeRedeemed());

        // Unlike the switch above, this check ignores case, so "UPI" and "upi" both record the
        // handle.
        if (paymentMethod.equalsIgnoreCase("upi")) {
            params.put("CHK_UPIHandle", upiHandle);
        }

        if (cartInfo.containsKey("CHK_ExistingOrderId")) {
            cartInfo.put("CHK_PaymentType",
                    "Exchange");
        }

        // params is fully built before this point; the two named events and the final-order event
        // below all receive the same map.
        AnalyticsLogger.logNamedEventWithoutPage(this.context,
                AppConstants.AnalyticsEvents.chkExitPaymentOption,
                params, null);
        AnalyticsLogger.logNamedEventWithoutPage(this.context,
                AppConstants.AnalyticsEvents.chkViewCheckoutConfirmation,
                params, null);

        // This Adjust event token is fixed, so one Adjust event fires for every successful order,
        // whatever the payment method.
        Adjust.trackEvent(new AdjustEvent(
                "vqzfof"));
        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_FINAL_ORDER, params),
                null, "Order Success Page");

        // Criteo and RTB purchase tracking run only when both the cart model and its cart_info
        // exist. Otherwise only the events above are sent.
        if (cartInfoModel != null) {
            DetailedCartInfo cartDetails = cartInfoModel.cart_info;
            if (cartDetails != null) {

                CriteoTracker.trackTransaction(this.context, orderId,
                        cartDetails.cart_item,
                        cartDetails.currency_code);

                // The application context is cast to MainApplication to read user details; this
                // needs the app's Application class to be MainApplication.
                RtbHandler.INSTANCE.trackPurchase(
                        this.context,
                        ((MainApplication) context.getApplicationContext()).getUserDetails(),
                        cartInfoModel.cart_info, orderId
                );
            }
        }


    }

    public void trackTahBackReschedule(TAHOrder tahOrder) {
        HashMap<String, Object> params = new HashMap<>();
        // Each TAH event starts from a fresh map filled only from the order, so no caller state
        // leaks in.
        putTahOrderFields(tahOrder, params);

        AnalyticsLogger.logEventParams(this.context,
                AnalyticsEvent.AP_TAH_CLICK_BACK_RESCHEDULE,
                params, "AP", "TAH Order Details");

    }

    public void trackTahTimeSelected(
            HashMap<String, Object> params,
            List<String> datesAvailable,
            String selectedDate,
            String selectedDateTag,
            List<String> timeSlots,
            String selectedTime,
            String selectedTimeTag
    ) {
        HashMap<String, Object> map = new HashMap<>();
        // The caller's params are copied first, so the caller's map stays unchanged and the TAH
        // keys below replace any same-named keys from it.
        map.putAll(params);
        map.put("CHK_TAHDatesAvailable", datesAvailable);
        map.put("CHK_TAHSelectedDate", selectedDate);
        map.put("CHK_TAHSelectedDateTag", selectedDateTag);
        map.put("CHK_TAHTimeSlotsAvailable", timeSlots);
        map.put("CHK_TAHSelectedTime", selectedTime);
        map.put("CHK_TAHSelectedTimeTag", selectedTimeTag);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_TAHSelectTime,
                        map), null,
                "TAH CHK"
        );

    }

    public void trackShowAllPincodes(
            String pincode,
            String pincodeAVL,
            String servicesAVL
    ) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("LP_Pincode", pincode);
        params.put("LP_PincodeAvailable", pincodeAVL);
        params.put("LP_ServicesAvailable", servicesAVL);

        map.putAll(params);
        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.LP_CLICK_SHOW_ALL,
                        map), "LP", "LP");
    }

    public void trackHomeCurationClick(int position, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("HP_Position", position + 1);
        map.put("HP_CurationName", name);

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_CurationBlock.getEventName(),
                "HP_CurationName = " + name + ", HP_Position = " + position,
                "HP");
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(AnalyticsEvent.HP_CurationBlock, map), "HP");

    }

    public void trackApplyXclusivePoints(
            HashMap<String, Object> params,
            String pointsRedeemed,
            String totalPointsAvailable,
            String totalOrderValue,
            String amountPayable
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_IsApplied", "Yes");
        map.put("CHK_PointsRedeemed", pointsRedeemed);
        map.put("CHK_TotalPointsAvailable", totalPointsAvailable);
        map.put("CHK_TotalOrderValue", totalOrderValue);
        map.put("CHK_AmountPayable", amountPayable);

        // The caller's map is mutated and then logged. The applied flag is always "Yes" because
        // this runs only on apply.
        params.putAll(map);
        AnalyticsLogger.logNamedEvent(this.context,
                "CHK_ApplyXCLusive", params, null,
                "CHK");
    }

    public void trackDigiGoldRedeemGms(
            String name, String rate, String totalGms,
            HashMap<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();

        // The caller's params go in first, so name, rate and grams replace any same-named entries.
        // The caller's map is not modified.
        map.putAll(params);
        map.put("CHK_DigiGoldName", name);
        map.put("CHK_GoldExchangeRate", rate);
        map.put("CHK_DigiGoldinGms", totalGms);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_CLICK_DIGIGOLD_REDEEM_IN_GMS,
                        map), "CHK", "CHK");

    }

    public void trackFlagChange(
            String newFlag, String oldFlag, String source) {

        // The double-brace initializer creates an anonymous HashMap subclass that holds a
        // reference to this tracker.
        HashMap<String, Object> map = new HashMap<String, Object>() {
            {
                put("SW_OldFlagType", oldFlag);
                put("SW_NewFlagType", newFlag);
            }
        };

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.SW_FLAG_CHANGE,
                        map), "CHK", source);

    }

    public void trackResendGiftCardPin(String giftCardNo) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftCardNo", giftCardNo);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_RESEND_PIN,
                        map), null, "CHK");
    }

    public void trackTahRecipientEntered(
            HashMap<String, Object> params,
            String recipientName
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(params);
        map.put("CHK_TAHRecipient", recipientName);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_EnterTAHRecepient,
                        map), null, "TAH CHK"
        );

    }

    public void trackHomeOfferClick(int position, String name) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("HP_Position", position + 1);
        map.put("HP_OfferName", name);

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_OfferBlock.getEventName(),
                "HP_OfferName = " + name + ", HP_Position = " + position,
                "HP");
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(AnalyticsEvent.HP_OfferBlock, map), "HP");

    }

    public void trackApplyCouponPopup(
            HashMap<String, Object> map,
            String couponVal,
            String xclVal,
            String couponNo,
            String existingCoupon
    ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_CouponValue", couponVal);
        params.put("CHK_xCLValue", xclVal);
        params.put("CHK_CouponCode", couponNo);
        params.put("CHK_IsCouponOrXCL", existingCoupon);
        // The coupon keys are merged into the caller's map, which is then logged and stays changed
        // for the caller.
        map.putAll(params);
        AnalyticsLogger.logNamedEvent(this.context,
                "CHK_ApplyCouponOrXCLusivePopup", map, null, "CHK");

    }

    public void trackDigiGoldRedeemValue(
            String name,
            String rate,
            String totalVal,
            HashMap<String, Object> params) {

        HashMap<String, Object> map = new HashMap<>();

        map.putAll(params);
        map.put("CHK_DigiGoldName", name);
        map.put("CHK_GoldExchangeRate", rate);
        // The value is stored under the same CHK_DigiGoldinGms key used by the grams event, so
        // both events report it under one name.
        map.put("CHK_DigiGoldinGms", totalVal);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_CLICK_DIGIGOLD_REDEEM_IN_VALUE,
                        map), "CHK", "CHK");
    }

    public void trackGetDirections(
            String city,
            String store,
            HashMap<String, String> productName,
            HashMap<String, Integer> skuValue,
            HashMap<String, ArrayList<String>> categories,
            HashMap<String, ArrayList<Integer>> orderList
    ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_BOPISCity", city);
        params.put("CHK_BOPISStore", store);

        // The four product maps are merged into params after city and store, so a matching key in
        // them would replace those two.
        putAllMaps(params, productName, skuValue, categories, orderList);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_GET_DIRECTIONS,
                        params
                ), "CHK", "Shipping");
    }

    public void trackGiftRecipientInvoice(
            boolean dontSendInvoice,
            HashMap<String, Object> param
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_DontSendInvoice", dontSendInvoice);
        // The flag is put first, so a CHK_DontSendInvoice entry in param would replace it. A null
        // param logs only the flag.
        if (param != null) {
            map.putAll(param);
        }

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CLICK_GIFT_RECIPIENT_INVOICE,
                        map), "CHK", "MakeitSpecial");
    }

    public void trackRewardKnowMore(RewardInfoModel rewardInfoModel) {
        HashMap<String, Object> map = new HashMap<>();
        // With a null reward model nothing is logged at all.
        if (rewardInfoModel != null) {
            map.put("XCL_RewardsAmountEarned", rewardInfoModel.getRewardsAmount());

            AnalyticsLogger.logEvent(this.context,
                    new TrackingEvent(
                            AnalyticsEvent.CLICK_KNOW_MORE_ORDER_COMPLETION, map),
                    "SW");
        }
    }

    public void trackToggleEmi(String emiType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("EMIOption", emiType);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.LDP_TOGGLE_EMI, map), "LDP", "Emi Page");

    }

    public void trackHomePlayVideo() {

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_PlayVideo.getEventName(), "", "HP");
        // The Shaya event gets an empty map because play-video carries no parameters. The GA label
        // is empty for the same reason.
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(AnalyticsEvent.HP_PlayVideo,
                new HashMap<String, Object>()), "HP");

    }

    public void trackVideoThumbnailClick(int position, Product product) {
        // The product params are built first and putProductFields then adds the position and
        // product fields into the same map.
        HashMap<String, Object> params = buildProductParams(product);
        putProductFields(position, product, params);

        AnalyticsLogger.logEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.SHAYA_PDP_VIEW_VIDEO_THUMBNAIL_CLICK,
                        params), "PDP");
    }

    public void trackDigiGoldToRedeem(
            String name, String rate, String value, HashMap<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(params);
        map.put("CHK_DigiGoldName", name);
        map.put("CHK_GoldExchangeRate", rate);
        map.put("CHK_DigiGoldinGms", value);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CHK_CLICK_DIGIGOLD_TO_REDEEM,
                        map), "CHK", "CHK");
    }

    public void trackGetPop(
            HashMap<String, Object> map, HashMap<String, String> extraParams) {
        HashMap<String, Object> params = new HashMap<String, Object>() {
            {
                // The "No" default is put before the caller's map, so a PopRegistered entry in map
                // replaces it.
                put("PopRegistered", "No");
                putAll(map);
            }
        };

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.HP_GET_POP, params), "HP", "HP");

    }

    public void trackSendRecipientOrderDetails(
            boolean sendDetail,
            HashMap<String, Object> params
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_RecpOrderDetails", sendDetail);

        // A null params logs only the recipient flag. Any CHK_RecpOrderDetails in params replaces
        // the flag.
        if (params != null) {
            map.putAll(params);
        }

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.SEND_RECP_ORDER_DETAILS,
                        map), "CHK", "MakeitSpecial");

    }

    public void trackTahCancelClick(TAHOrder tahOrder) {
        HashMap<String, Object> params = new HashMap<>();
        putTahOrderFields(tahOrder, params);

        AnalyticsLogger.logEventParams(this.context, AnalyticsEvent.AP_TAH_CLICK_CANCEL,
                params, "AP", "TAH Order Details");

    }

    public void trackEditPincode2(
            String pincode, String pincodeAVL, String servicesAVL
    ) {
        HashMap<String, Object> param = new HashMap<>();
        HashMap<String, Object> params = new HashMap<>();
        param.put("LP_Pincode", pincode);
        param.put("LP_PincodeAvailable", pincodeAVL);
        param.put("LP_ServicesAvailable", servicesAVL);
        params.putAll(param);

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.LP_EDIT_PINCODE, params),
                "LP", "LP");
    }

    public void trackHomeShowAll() {

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_ShowMeAll.getEventName(), "", "HP");
        AnalyticsLogger.logShayaEvent(this.context, new TrackingEvent(AnalyticsEvent.HP_ShowMeAll,
                new HashMap<String, Object>()), "HP");

    }

    public void trackFbChangeEmailClick() {
        HashMap<String, Object> map = new HashMap<>();

        AnalyticsLogger.logEventParams(this.context, AnalyticsEvent.CHK_CLICK_FB_CHANGE_EMAIL,
                map, "CHK", "Fb Email Otp Page");

    }

    public void trackGiftMessageEntered(String message) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("CHK_GiftMessage", message);


        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.ENTER_GIFT_MESSAGE,
                        params), "CHK", "Cart");

    }

    public void trackGiftRecipientExchange(
            boolean isRecpExchange,
            HashMap<String, Object> param
    ) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_RecpExchange", isRecpExchange);
        // A null param logs only the exchange flag. A CHK_RecpExchange key in param replaces it.
        if (param != null) {
            map.putAll(param);
        }

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CLICK_GIFT_RECIPIENT_EXCHANGE_PRODUCT,
                        map), "CHK", "MakeitSpecial");
    }

    public void trackTahRescheduleClick(TAHOrder tahOrder) {
        HashMap<String, Object> params = new HashMap<>();
        putTahOrderFields(tahOrder, params);

        AnalyticsLogger.logEventParams(this.context, AnalyticsEvent.AP_TAH_CLICK_RESCHEDULE,
                params, "AP", "TAH Order Details");

    }

    public void trackStoreSkip() {
        HashMap<String, Object> params = new HashMap<>();

        AnalyticsLogger.logEvent(this.context,
                new TrackingEvent(AnalyticsEvent.LP_STORESKIP, params), "LP");

    }

    public void trackHomePageView(String prevEventName) {
        HashMap<String, Object> params = new HashMap<>();
        // The previous event name goes only to the Shaya event; the GA call gets an empty label.
        params.put("HP_Previous_Event_Name", prevEventName);

        AnalyticsLogger.logGaEvent(this.context, "Shaya Home Page",
                AnalyticsEvent.HP_ViewPage.getEventName(), "", "HP");
        AnalyticsLogger.logShayaEvent(this.context,
                new TrackingEvent(AnalyticsEvent.HP_ViewPage, params), "HP");

    }

    public void trackFbResendOtpClick() {
        HashMap<String, Object> map = new HashMap<>();

        AnalyticsLogger.logEventParams(this.context, AnalyticsEvent.CHK_CLICK_FB_RESEND_OTP,
                map, "CHK", "Fb Email Otp Page");

    }

    public void trackGiftOrderUpdates(boolean sendUpdate) {
        HashMap<String, Object> params = new HashMap<>();
        // This flag is sent as "Yes"/"No" text, while the other gift recipient events log a raw
        // boolean.
        params.put("CHK_GiftRecipientOrderUpdate", sendUpdate ? "Yes" : "No");

        AnalyticsLogger.logSectionEvent(this.context,
                new TrackingEvent(
                        AnalyticsEvent.CLICK_GIFT_RECIPIENT_ORDER_UPDATES,
                        params), "CHK", "Cart");

    }

}
