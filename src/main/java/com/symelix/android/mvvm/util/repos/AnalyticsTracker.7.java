package com.symelix.android.mvvm.util.repos;

import android.content.Context;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.symelix.android.Events.CriteoTracker;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.analytics.AnalyticsEventData;
import com.symelix.android.analytics.AnalyticsEvent;
import com.symelix.android.analytics.AnalyticsHelper;
import com.symelix.android.models.UserModel.NewAddressModel;
import com.symelix.android.mvvm.cart.address.model.AddressModel;
import com.symelix.android.mvvm.cart.address.model.StoreDeliveryInfo;
import com.symelix.android.mvvm.cart.payment.model.ExchangeItemUiModel;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.shaya.model.listing.Product;
import com.symelix.android.mvvm.tah.bookingv2.model.TAHProduct;
import com.symelix.android.mvvm.util.CommonUtils;
import com.facebook.appevents.AppEventsLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Builds analytics event payloads and hands them to the analytics layer.
 */
public class AnalyticsTracker {
    private final Context context;

    public void trackPdpPincodeCheck(Product product, String pincode, String prevPincode, String deliveryDate, boolean isChange) {
        if (product == null) return;
        HashMap<String, Object> map = buildProductParams(product);
        if (map != null) {
            if (isChange) {
                map.put("PDP_OldPincode", prevPincode);
            } else {
                map.put("PDP_NewPincode", pincode);
            }
            if (deliveryDate != null) {
                // The same map is reused for both events when the pincode changes, so the delivery
                // date, when present, goes into both.
                map.put(" PDP_DeliveryDate", deliveryDate);
            }
            // On a change, two events are sent in order. The change event carries both the old and
            // the new pincode. The old pincode is then removed so the delivery-check event carries
            // only the new one, the same fields as the non-change path.
            if (isChange) {
                map.put("PDP_NewPincode", pincode);
                AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_CHANGE_PINCODE, map), "PDP");
                map.remove("PDP_OldPincode");
                AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_CHECK_DELIVERY, map), "PDP");
            } else {
                AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_CHECK_DELIVERY, map), "PDP");
            }
        }
    }

    public void trackBuyFromWishlist(String sku, String brand, String category, String subCategory, int productPriceDiscountedByQuantity) {
        HashMap<String, Object> map = new HashMap<>();
        if (sku != null) {
            map.put("SKU", sku);
        }
        if (brand != null) {
            map.put("AP_Brand", brand);
        }
        // Only SKU and brand go into the event map, each only when non-null. Category and
        // subcategory reach only the wishlist-buy call, where the price is passed as a decimal
        // string, for example 4500 becomes "4500".
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.BUY_FROM_WISHLSIT, map), "SW_", "Wishlist");
        AnalyticsHelper.trackWishlistBuy(String.valueOf(productPriceDiscountedByQuantity), sku, category, subCategory);
    }

    public void trackOrderItemClick(Order order, int itemPosition, String orderId, String currentOrderTab, String str) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AP_OrderTab", currentOrderTab);
        // The tab is written before putOrderItemFields, and the live order ID after it, so
        // AP_LiveOrder always holds orderId.
        putOrderItemFields(order, map, itemPosition);
        map.put("AP_LiveOrder", orderId);
        AnalyticsHelper.trackEventWithMap(context, AnalyticsEvent.AP_CLICK_ORDER_ITEM, map, "AP", str);
    }

    public void trackApiFailureToast(int statusCode, String message, String message2, String message3,
                                     String phone, String email, String isdCode) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        // A message that CommonUtils.isNotEmpty rejects is replaced by "Empty API msg" so the
        // event always has a Message.
        map2.put("Message", CommonUtils.isNotEmpty(message) ? message : "Empty API msg");
        map2.put("pageName", message2);
        map2.put("APIcall", message3);
        // A key is left out only when its value equals the empty string. A null value is still put
        // into the map.
        if (!"".equals(isdCode)) {
            map2.put("isd_code", isdCode);
        }
        map2.put("StatusCode", String.valueOf(statusCode));
        if (!"".equals(phone)) {
            map2.put("Alibaba_submitted_Phone", phone);
        }
        if (!"".equals(email)) {
            map2.put("Alibaba_submitted_Email", email);
        }
        map.putAll(map2);

        AnalyticsHelper.trackEvent(context, new AnalyticsEventData("Alibaba_NegativeToastMessage", map), "");
    }

    public void trackExchangeSelection(ExchangeItemUiModel exchangeItemUiModel, HashMap<String, Object> commonMap, Boolean isApplied) {
        // isApplied is unboxed, so it must be non-null, and exchangeItemUiModel must be non-null
        // too. The key names switch between Selected and Deselected. commonMap is added last, so
        // its entries replace same-named keys set above.
        HashMap<String, Object> checkoutExtraMap = new HashMap() {{
            put(isApplied ? "CHK_SelectedExistingOrderId" : "CHK_DeselectedExistingOrderId", exchangeItemUiModel.getOrderId());
            put(isApplied ? "CHK_SelectedExchangeSku" : "CHK_DeselectedExchangeSku", exchangeItemUiModel.getSku());
            put(isApplied ? "CHK_SelectedExchangeValue" : "CHK_DeselectedExchangeValue", exchangeItemUiModel.getExchangeValue());
            put("CHK_ExchangeApplied", isApplied ? "Yes" : "No");
            putAll(commonMap);
        }};
        AnalyticsEventType event = isApplied ? AnalyticsEvent.CHK_SELECT_EXCHANGE_ORDER : AnalyticsEvent.CHK_DESELECT_EXCHANGE_ORDER;
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(event, checkoutExtraMap), "CHK", "CHK");
    }

    public void trackLandingPageView(HashMap<String, Object> map) {
        Adjust.trackEvent(new AdjustEvent("YOUR_ADJUST_EVENT_TOKEN"));
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.LP_VIEW_PAGE, map), "LP", "LP");
    }

    public void trackTahRemoveFromCheckout(TAHProduct product, HashMap<String, Object> commonMap) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_TAHSKU", product.getSku());
        // A missing availability value is reported as "Unavailable", the same as false.
        Boolean available = product.getAvailable();
        if (available != null) {
            map.put("CHK_TAHSKUState", product.getAvailable().booleanValue() ? "Available" : "Unavailable");
        } else {
            map.put("CHK_TAHSKUState", "Unavailable");
        }
        map.put("CHK_TAHSubcity", commonMap.get("CHK_TAHSubcity"));
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.REMOVE_FROM_TAH_CHECKOUT, map), "CHK", "TAH CHK");
    }

    public void trackTahResendOtp(HashMap<String, Object> commonMap,
                                  List<String> availableDates, String selectedDate, String selectedDateType,
                                  List<String> availableTimeSlots, String selectedTimeSlot, String selectedTimeSlotType,
                                  String isNewSlotSelected, String name, String email, String mobile) {
        HashMap<String, Object> map = new HashMap<>();
        // commonMap goes in first, so the slot keys below overwrite any same-named entries in it.
        // Null slot fields become "NA". Name, email and mobile are stored as given, including
        // null.
        map.putAll(commonMap);
        map.put("CHK_TAHDatesAvailable", availableDates == null ? "NA" : availableDates);
        map.put("CHK_TAHSelectedDate", selectedDate == null ? "NA" : selectedDate);
        map.put("CHK_TAHSelectedDateTag", selectedDateType == null ? "NA" : selectedDateType);
        map.put("CHK_TAHTimeSlotsAvailable", availableTimeSlots == null ? "NA" : availableTimeSlots);
        map.put("CHK_TAHSelectedTime", selectedTimeSlot == null ? "NA" : selectedTimeSlot);
        map.put("CHK_TAHSelectedTimeTag", selectedTimeSlotType == null ? "NA" : selectedTimeSlotType);
        map.put("CHK_TAHNewDateSelected", isNewSlotSelected == null ? "NA" : isNewSlotSelected);
        map.put("CHK_TAHName", name);
        map.put("CHK_TAHEmail", email);
        map.put("CHK_TAHMobile", mobile);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_TAHResendOTP, map), null, "TAH CHK");
    }

    public void trackNotifyMe(Product product) {
        if (product == null) return;
        HashMap<String, Object> map = buildProductParams(product);
        if (map == null) return;

        String str = "";
        // Builds a description such as "Product Name = Ring, Sku = A1, Price = 4500". When the
        // name is null, the text starts with ", Sku". The special price is shown when it is
        // positive, otherwise the regular price.
        if (product.getName() != null) str = (("Product Name = " + product.getName()));

        if (product.getSku() != null) str = str + (", Sku = " + product.getSku());

        if (product.getSpecialPrice() > 0) {
            str = str + (", Price = " + product.getSpecialPrice());
        } else {
            str = str + (", Price = " + product.getPrice());
        }
        AnalyticsHelper.trackCategoryActionEvent(context, "Shaya Product Details", "Notify Me", str, "SHAYA_PDP");
        AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_NOTIFY_ME, map), "PDP");
    }

    public void trackOrderStatusHistoryClick(Order order, int itemPosition, String currentOrderTab) {
        HashMap<String, Object> orderStatusExtras = new HashMap<>();
        orderStatusExtras.put("AP_OrderTab", currentOrderTab);
        putOrderItemFields(order, orderStatusExtras, itemPosition);
        AnalyticsHelper.trackEventWithMap(context, AnalyticsEvent.AP_CLICK_ORDER_ITEM_STATUS_HISTORY, orderStatusExtras, "AP", "Track Order Page");
    }

    public void trackApiFailure(HashMap<String, Object> commonMap,
                                int statusCode, String apiErrorMessage, String flowType, String apiSpecName,
                                String phone, String email, String isdCode, String str) {
        HashMap<String, Object> map = new HashMap<>();
        // A null commonMap is allowed. The keys put after it replace any same-named entries it
        // holds.
        if (commonMap != null) {
            map.putAll(commonMap);
        }
        map.put("Message", CommonUtils.isNotEmpty(apiErrorMessage) ? apiErrorMessage : "Empty API msg");
        map.put("pageName", flowType);
        map.put("APIcall", apiSpecName);
        if (!"".equals(isdCode)) {
            map.put("isd_code", isdCode);
        }
        map.put("StatusCode", String.valueOf(statusCode));
        if (!"".equals(phone)) {
            map.put("Alibaba_submitted_Phone", phone);
        }
        if (!"".equals(email)) {
            map.put("Alibaba_submitted_Email", email);
        }
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData("Alibaba_NegativeToastMessage", map), "", str);
    }

    public void trackGiftCardRemoveConfirm(String giftCardValue) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftCardValue", giftCardValue);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_CLICK_CONFIRM_REMOVE_GIFT_CARD, map), null, "CHK");
    }

    public void trackTahDateSelected(HashMap<String, Object> commonMap,
                                     List<String> availableDates, String selectedDate, String selectedDateType,
                                     List<String> availableTimeSlots) {
        HashMap<String, Object> map = new HashMap<>();
        // Unlike the resend-OTP event, null dates and slots are stored as null, not "NA".
        map.putAll(commonMap);
        map.put("CHK_TAHDatesAvailable", availableDates);
        map.put("CHK_TAHSelectedDate", selectedDate);
        map.put("CHK_TAHSelectedDateTag", selectedDateType);
        map.put("CHK_TAHTimeSlotsAvailable", availableTimeSlots);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_TAHSelectDate, map), null, "TAH CHK");
    }

    public void trackFastDeliveryTabClick(String pincode, String pincodeAvailable, String servicesAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("LP_Pincode", pincode);
        map2.put("LP_PincodeAvailable", pincodeAvailable);
        map2.put("LP_ServicesAvailable", servicesAvailable);
        map.putAll(map2);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.LP_CLICK_FAST_DELIVERY_TAB, map), "LP", "LP");
    }

    public void trackShopByCategory(String categoryName, Product product) {
        // A null category sends nothing. product must be non-null.
        if (categoryName == null) return;
        HashMap<String, Object> map = new HashMap<>();
        map.put("PDP_CategoryName", categoryName);

        String str = "";
        if (product.getSku() != null) {
            str += ("Sku = " + product.getSku());
        }
        if (product.getSpecialPrice() > 0) {
            str += (", Price = " + product.getSpecialPrice());
        } else {
            str += (", Price = " + product.getPrice());
        }
        str += ("Category Name = " + categoryName);

        AnalyticsHelper.trackCategoryActionEvent(context, "Shaya Product Details", "Shop By Category", str, "SHAYA_PDP");
        AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_SHOP_BY_CATEGORY, map), "PDP");
    }

    public void trackHomeBannerClick(String bannerLabel) {
        HashMap<String, Object> bannerMap = new HashMap<>();
        bannerMap.put("HP_BannerName", bannerLabel);
        String bannerTag = "HP_BannerName = " + bannerLabel;
        AnalyticsHelper.trackCategoryActionEvent(context, "Shaya Home Page", AnalyticsEvent.HP_Banner.getEventName(), bannerTag, "HP");
        AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.HP_Banner, bannerMap), "HP");
    }

    public void trackShippingDetailsExit(AddressModel tahSelectedAddressModel,
                                         AddressModel tahSelectedBillingAddressModel,
                                         boolean isSameBillingAddress, boolean isHomeDeliverySelected,
                                         String appliedCouponName, boolean isNewShippingAddress, boolean isNewBillingAddress,
                                         ArrayList<StoreDeliveryInfo> currentStoreDeliveryInfoList, HashSet<String> positiveCTAStoreIdSet,
                                         String selectedStoreId, String selectedBOPISCity, String selectedBOPISStore,
                                         HashMap<String, String> stringMap, HashMap<String, Integer> intMap,
                                         HashMap<String, ArrayList<String>> listStringMap, HashMap<String, ArrayList<Integer>> listIntMap, String str,
                                         NewAddressModel newAddress, Boolean whatsappOptinStatus, String primaryAddressType) {

        // stringMap is the caller's map and is changed here: CHK_DeliveryType is written into it
        // before it is merged. positiveCTAStoreIdSet must be non-null. A null selectedStoreId
        // simply gives "No".
        String isSameBillingSt = isSameBillingAddress ? "Yes" : "No";
        String isNewBillingAddressStr = isNewBillingAddress ? "New" : "Existing";
        String isNewShippingAddressStr = isNewShippingAddress ? "New" : "Existing";
        String findStoreStr = positiveCTAStoreIdSet.isEmpty() ? "No" : "Yes";
        String nearestStoreStr = (positiveCTAStoreIdSet.contains(selectedStoreId)) ? "Yes" : "No";
        String couponNameStr = appliedCouponName == null ? "NA" : appliedCouponName;
        HashMap<String, Object> extraMap = new HashMap<>();
        // Home delivery takes shipping fields from the selected address. Store pickup (BOPIS)
        // still writes CHK_Shipping fields, but with a null address model, and adds the store city
        // and store name instead.
        if (isHomeDeliverySelected) {
            putAddressFieldsWithFallback(tahSelectedAddressModel, extraMap, "CHK_Shipping", newAddress, true);
            stringMap.put("CHK_DeliveryType", "Home");
            extraMap.put("CHK_ShippingAddressType", isNewShippingAddressStr);
        } else {
            // A null store list is counted as 0 items.
            extraMap.put("CHK_NoOfItems", currentStoreDeliveryInfoList != null ? currentStoreDeliveryInfoList.size() : 0);
            stringMap.put("CHK_DeliveryType", "BOPIS");
            extraMap.put("CHK_BOPISCity", selectedBOPISCity);
            extraMap.put("CHK_BOPISStore", selectedBOPISStore);
            putAddressFieldsWithFallback(null, extraMap, "CHK_Shipping", newAddress, true);
        }
        extraMap.put("CHK_FindStoreDirection", findStoreStr);
        extraMap.put("CHK_ProceedWithSameStoreDirection", nearestStoreStr);
        // Billing copies the shipping address only when home delivery and same-billing are both
        // set. Every other case reads the separate billing model with the last flag false.
        if (isSameBillingAddress && isHomeDeliverySelected) {
            putAddressFieldsWithFallback(tahSelectedAddressModel, extraMap, "CHK_Billing", newAddress, true);
        } else {
            putAddressFieldsWithFallback(tahSelectedBillingAddressModel, extraMap, "CHK_Billing", newAddress, false);
        }
        // Keys written after this merge (same-billing, billing type, coupon, opt-in, preference)
        // override any same-named keys from the passed maps.
        putAllMaps(extraMap, stringMap, intMap, listStringMap, listIntMap);
        extraMap.put("CHK_SameBilling", isSameBillingSt);
        extraMap.put("CHK_BillingAddressType", isNewBillingAddressStr);
        extraMap.put("CHK_CouponCode", couponNameStr);
        extraMap.put("whatsappOptinStatus", whatsappOptinStatus);
        extraMap.put("CHK_ShippingAddressPreference", primaryAddressType);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_EXIT_SHIPPING_DETAILS, extraMap), "CHK", "CHK");
    }

    /**
     * The caller's map is changed only for the duration of the call. The reason key is added, the
     * event is sent, and then the key is removed, so the caller gets its map back without a
     * leftover failure reason.
     */
    public void trackLiveLeadFailure(int statusCode, HashMap<String, Object> map, String origin, String failureReason) {
        // Status codes accepted by isTahStatus are reported as pincode lead failures. All other
        // codes are reported as product lead failures.
        if (isTahStatus(statusCode)) {
            map.put(origin + "_LIVEPincodeFailureReason", failureReason);
            AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.TAH_LIVE_PINCODE_LEAD_FAILURE, map), origin, "LP");
            map.remove(origin + "_LIVEPincodeFailureReason");
        } else {
            map.put(origin + "_LIVEProductFailureReason", failureReason);
            AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.TAH_LIVE_PRODUCT_LEAD_FAILURE, map), origin, "LP");
            map.remove(origin + "_LIVEProductFailureReason");
        }
    }

    public void trackGiftCardRemove(String giftCardValue) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("CHK_GiftCardValue", giftCardValue);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_REMOVE_GIFT_CARD, map), null, "CHK");
    }

    public void trackStoreTabClick(String pincode, String city, String storeCount) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        map2.put("LP_Pincode", pincode);
        // Uses the same keys as the fast-delivery tab event: city goes under LP_PincodeAvailable
        // and store count under LP_ServicesAvailable.
        map2.put("LP_PincodeAvailable", city);
        map2.put("LP_ServicesAvailable", storeCount);
        map.putAll(map2);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.LP_CLICK_STORE_TAB, map), "LP", "LP");
    }

    public void trackProductPageView(Product product, String previousEventName) {
        if (product == null) return;
        HashMap<String, Object> map = buildProductParams(product);
        map.put("PDP_Previous_Event_Name", previousEventName);

        String str = "";
        if (product.getName() != null) str = (("Product Name = " + product.getName()));
        if (product.getSku() != null) str = str + (", Sku = " + product.getSku());
        if (product.getSpecialPrice() > 0) {
            str = str + (", Price = " + product.getSpecialPrice());
        } else {
            str = str + (", Price = " + product.getPrice());
        }

        AnalyticsHelper.trackCategoryActionEvent(context, "Shaya Product Details", "Page View", str, "PDP");
        AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.SHAYA_PDP_VIEW_PRODUCT, map), "PDP");

        String sku = product.getSku() != null ? product.getSku() : "";
        // The special price wins whenever it is positive. A non-positive regular price becomes 0.
        // For example, price 5000 with special price 4500 gives 4500, and price 0 with special
        // price 0 gives 0.
        int price = product.getPrice() > 0 ? product.getPrice() : 0;
        if (product.getSpecialPrice() > 0) {
            price = product.getSpecialPrice();
        }

        // Criteo is only told about the view when there is a non-empty SKU and a positive price.
        // The app-events log below is written in every case, even with an empty SKU or a zero
        // price.
        if (!sku.equalsIgnoreCase("") && price > 0) {
            CriteoTracker.trackSaleById(context, sku, price, "INR");
        }

        AppEventsLogger logger = AppEventsLogger.newLogger(context);
        Bundle bundle = new Bundle();
        bundle.putString("fb_content_type", "product");
        bundle.putString("fb_description", product.getName());
        bundle.putString("fb_content_id", sku);
        bundle.putString("fb_currency", AppUtils.getCurrency(context));
        logger.logEvent("fb_mobile_content_view", price, bundle);
    }

    public void trackHomeCategoryBlock(int position, String categoryName) {

        HashMap<String, Object> categoryMap = new HashMap<>();
        // HP_Position in the event map is one-based: the block at position 0 is sent as 1.
        categoryMap.put("HP_Position", position + 1);
        categoryMap.put("HP_CategoryName", categoryName);
        String categoryTag = "HP_CategoryName = " + categoryName + ", HP_Position = " + position;
        AnalyticsHelper.trackCategoryActionEvent(context, "Shaya Home Page", AnalyticsEvent.HP_CategoryBlock.getEventName(), categoryTag, "HP");
        AnalyticsHelper.trackScreenEvent(context, new AnalyticsEventData(AnalyticsEvent.HP_CategoryBlock, categoryMap), "HP");
    }

    public void trackChangeTahAppointmentDate(HashMap<String, Object> checkoutExtraMap) {
        HashMap<String, Object> map = new HashMap<>();
        // Only SKU and subcity are copied from checkoutExtraMap. The SKU state is always reported
        // as "Available" for this event.
        map.put("CHK_TAHSKU", checkoutExtraMap.get("CHK_TAHSKU"));
        map.put("CHK_TAHSKUState", "Available");
        map.put("CHK_TAHSubcity", checkoutExtraMap.get("CHK_TAHSubcity"));
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CLICK_CHANGE_TAH_APPTDATE, map), "CHK", "TAH CHK");
    }

    public void trackOrderSuccessEvent(String eventName, HashMap<String, Integer> eventValues) {
        HashMap<String, Object> map = new HashMap<>();
        // The Integer values are copied into an Object map for the event. eventValues must be
        // non-null.
        map.putAll(eventValues);
        AnalyticsEventData event = new AnalyticsEventData(eventName, map);
        AnalyticsHelper.trackEventWithScreen(context, event, "CHK", "Order Success Page");
    }

    public void trackPincodeMoreInfo(HashMap<String, Object> eventMap) {
        // The defaults (Pincode null, availability "No") come first, so any matching keys in
        // eventMap replace them.
        HashMap<String, Object> map = new HashMap<String, Object>() {{
            put("Pincode", null);
            put("Pincode Available", "No");
            putAll(eventMap);
        }};
        new HashMap<String, Object>() {{
            put("Pincode", null);
            put("Pincode Available", "Yes");
        }};
        AnalyticsHelper.trackEvent(context, new AnalyticsEventData(AnalyticsEvent.SW_MOREINFO_ON_PINCODE, map), "SW");
    }

    public void trackTahNewDateSelected(HashMap<String, Object> commonMap,
                                        List<String> availableDates, String newDateType, String newDate) {
        HashMap<String, Object> map = new HashMap<>();
        map.putAll(commonMap);
        map.put("CHK_TAHDatesAvailable", availableDates);
        map.put("CHK_TAHNewDateType", newDateType);
        map.put("CHK_TAHNewDate", newDate);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.CHK_TAHSelectNewDate, map), null, "TAH CHK");
    }

    public void trackLiveTahTabClick(String subcity, String pincode, String pincodeAvailable, String servicesAvailable) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> map2 = new HashMap<>();
        map.put("LP_TAHSubcity", subcity);
        map.put("LP_Pincode", pincode);
        map.put("LP_PincodeAvailable", pincodeAvailable);
        map.put("LP_ServicesAvailable", servicesAvailable);
        // The event is sent with the copy, map2, not with map itself.
        map2.putAll(map);
        AnalyticsHelper.trackEventWithScreen(context, new AnalyticsEventData(AnalyticsEvent.LP_CLICK_TAH_TAB, map2), "LP", "LP");
    }
}
