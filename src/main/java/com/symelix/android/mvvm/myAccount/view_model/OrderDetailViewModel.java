/*
 * Backs an order detail screen for one selected item. loadOrders splits each order's items so that
 * every entry carries a single quantity, and setSelectedItemId picks one entry by quantity id.
 * Nearly every getter then reads through getSelectedItem and getQuantity, and returns null, 0f,
 * false, an empty string or View.GONE when nothing is selected. The view-facing getters turn order
 * and quantity fields into text and visibility flags, and buildOrderBreakUps assembles the price
 * breakup rows. The track methods build analytics maps of order and item attributes, with "NA" for
 * missing values, and hand them to a repository. loadOrders and setSelectedItemId must run before
 * the getters return anything but their empty values.
 */
package com.symelix.android.mvvm.myAccount.view_model;

import com.symelix.android.mvvm.util.repos.AnalyticsRepository;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionItem;
import com.symelix.android.mvvm.morepage.model.TabMoreOptionsModel;
import com.symelix.android.mvvm.myAccount.model.BillingAddress;
import com.symelix.android.mvvm.myAccount.model.GetOrderModel;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.model.OrderBreakUp;
import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.myAccount.model.RequestInfo;
import com.symelix.android.mvvm.myAccount.model.ShippingAddress;
import com.symelix.android.mvvm.myAccount.model.XclusiveInfo;
import com.symelix.android.mvvm.shaya.model.listing.Data;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class OrderDetailViewModel extends BaseViewModel {

    /**
     * The order last stored by loadOrders. Every order-level getter reads it and getSelectedItem
     * scans its items, so those getters return their empty values until loadOrders finds a
     * non-null order.
     */
    private Order order;
    /**
     * Quantity id of the entry shown. getSelectedItem matches it against both itemQtyId and
     * webItemQtyId, getShippingAddress looks it up in the order's rtsItemQtyIds, and the
     * status-history and order-details requests send it. It is 0 until setSelectedItemId is
     * called.
     */
    private int selectedItemId;
    /**
     * Tab label that the analytics maps report as AP_OrderTab, with "NA" when it was never set.
     */
    private String orderTab;
    /**
     * Order number given through setOrderNumber and sent by getPaymentLiveData. It is separate
     * from getOrderNumber, which returns the loaded order's hash id for the analytics maps.
     */
    private String orderNumber;
    /**
     * Last option titled "Return" that pickReturnOption found. A later call that finds none keeps
     * this value.
     */
    private TabMoreOptionItem selectedReturnOption;
    // The rows last built by buildOrderBreakUps, for the price breakup list.
    private ArrayList<OrderBreakUp> orderBreakUps;
    /**
     * Loading flag written by setLoading and read by isLoading. When it is true,
     * getLoadingVisibility returns GONE.
     */
    private boolean hidden = false;
    /**
     * Flag that callers set through setBusy and read through isBusy; no other method here reads
     * it.
     */
    private boolean busy = false;
    /**
     * Package-private and null until loadMoreOptions stores the repository's LiveData, so
     * getMoreOptions returns null before that call.
     */
    LiveData<Resource<ArrayList<TabMoreOptionsModel>>> moreOptions = null;
    /**
     * Observed by the view; refresh writes 1 into it.
     */
    private final MutableLiveData<Integer> refreshTrigger = new MutableLiveData<>();

    /**
     * Hands the Application to BaseViewModel. trackReturn, trackAwb and trackRepair read it back
     * through getApplication to reach AnalyticsRepository.
     */
    public OrderDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Any order currency code other than "INR", compared ignoring case, counts as foreign, and no
     * order counts as domestic. getTrackVisibility and getDomesticVisibility hide their views for
     * a foreign order.
     */
    private boolean isForeignCurrency() {
        if (getOrder() == null) {
            return false;
        }

        return !getOrder().getOrderCurrencyCode().equalsIgnoreCase("INR");
    }

    /**
     * Adds the selected quantity's reward-point fields to an analytics map. The status is
     * "Credited" when the points are issued and "Pending" otherwise. The earned count is put only
     * when it is non-empty, so info with an empty count leaves that key out, and only missing info
     * sets both keys to "NA".
     */
    private void addXclusivePoints(HashMap<String, Object> params) {

        if (getXclusiveInfo() != null) {
            if (!TextUtils.isEmpty(getXclusiveInfo().getEarnedPoints())) {
                params.put("AP_xCLusivePointsEarned", getXclusiveInfo().getEarnedPoints());
            }

            if (getXclusiveInfo().isIssued()) {
                params.put("AP_xCLusivePointsStatus", "Credited");
            } else {
                params.put("AP_xCLusivePointsStatus", "Pending");
            }

        } else {
            params.put("AP_xCLusivePointsStatus", "NA");
            params.put("AP_xCLusivePointsEarned", "NA");
        }
    }

    /**
     * Applies the same rules as addXclusivePoints to a String-valued map. A HashMap<String,
     * String> cannot be passed where a HashMap<String, Object> is expected, because Java generics
     * are invariant.
     */
    private void addXclusivePointsStrings(HashMap<String, String> params) {

        if (getXclusiveInfo() != null) {
            if (!TextUtils.isEmpty(getXclusiveInfo().getEarnedPoints())) {
                params.put("AP_xCLusivePointsEarned", getXclusiveInfo().getEarnedPoints());
            }

            if (getXclusiveInfo().isIssued()) {
                params.put("AP_xCLusivePointsStatus", "Credited");
            } else {
                params.put("AP_xCLusivePointsStatus", "Pending");
            }

        } else {
            params.put("AP_xCLusivePointsStatus", "NA");
            params.put("AP_xCLusivePointsEarned", "NA");
        }
    }

    /**
     * Shipping address fields keyed for analytics, each "NA" when null. The street, state, city
     * and country come from getShippingAddress, which can pick the store address, while the
     * pincode comes from getShippingPincode, which reads the order's own shipping address.
     * trackExchange, trackItemWithAddress, trackReturn and buildRequestParams copy this map first
     * and add their own keys on top.
     */
    private HashMap<String, Object> buildAddressMap() {

        HashMap<String, Object> address = new HashMap<>();

        address.put("AP_OrderAddressLine1", (getShippingLine() != null ? getShippingLine() : "NA"));
        address.put("AP_OrderAddressLine2", (getShippingLine2() != null ? getShippingLine2() : "NA"));
        address.put("AP_OrderAddressState", (getShippingState() != null ? getShippingState() : "NA"));
        address.put("AP_OrderAddressCity", (getShippingCity() != null ? getShippingCity() : "NA"));
        address.put("AP_OrderAddressPincode", (getShippingPincode() != null ? getShippingPincode() : "NA"));
        address.put("AP_OrderAddressCountry", (getShippingCountry() != null ? getShippingCountry() : "NA"));

        return address;
    }

    /**
     * Item-level shipping amount for the order summary event, or "NA" when it is blank. The
     * breakup list instead shows "Free" when the order-level amount is blank.
     */
    private String getShippingCharge() {
        if (AppUtils.isNotBlank(getItemShippingCharge())) {
            return getItemShippingCharge();
        } else {
            return "NA";
        }
    }

    /**
     * Comma separated SKUs of all items of the order
     */
    private String getItemNames() {
        // Returns null without an order. After loadOrders each entry holds one quantity, so an
        // item bought twice appears twice: entries with SKUs A, A and B give "A, A, B". Null
        // entries are skipped.
        if (getOrder() == null) return null;

        ArrayList<Item> items = getOrder().getItems();

        String toReturn = "";
        for (int i = 0; i < items.size(); i++) {
            if (items.size() > i && items.get(i) != null) {

                Item item = items.get(i);

                if (i == 0) {
                    toReturn = item.getSku();
                } else {
                    toReturn = toReturn + ", " + item.getSku();
                }
            }
        }
        return toReturn;
    }

    /**
     * Subtitle of the cancel request, or null when there is no quantity or no cancel request.
     */
    public String getCancelRequestMessage() {

        if (getCancelRequest() == null) return null;

        return getCancelRequest().getSubTitle();
    }

    /**
     * Prefixes the key with "- " to match the item rows that addItemBreakUps builds; for example,
     * "Tax" becomes "- Tax".
     */
    public OrderBreakUp createBreakUp(String key, String value) {

        OrderBreakUp breakUp = new OrderBreakUp();
        breakUp.key = "- " + key;
        breakUp.value = value;

        return breakUp;
    }

    /**
     * Reward-point info of the selected entry's quantity. Each step of the null chain calls
     * getSelectedItem again, so one call rescans the order's items several times.
     */
    public XclusiveInfo getXclusiveInfo() {
        if (getSelectedItem() != null && getSelectedItem().getQuantity() != null && getSelectedItem().getQuantity().getXClusiveInfo() != null) {
            return getSelectedItem().getQuantity().getXClusiveInfo();
        }
        return null;
    }

    /**
     * Returns a non-blank buyback value or null; getBuybackVisibility applies the same test.
     */
    public String getLifetimeBuybackValue() {
        if (getQuantity() != null && getQuantity().getLifetimeExchangeValue() != null && AppUtils.isNotBlank(getQuantity().getLifetimeExchangeValue().getLtb())) {
            return getQuantity().getLifetimeExchangeValue().getLtb();
        }
        return null;
    }

    /**
     * A coupon code "SAVE10" gives "(coupon code SAVE10)". A blank code gives null, and
     * getCouponVisibility then returns GONE.
     */
    public String getCouponText() {
        if (getOrder() != null && getOrder().getCouponCode() != null && AppUtils.isNotBlank(getOrder().getCouponCode())) {
            return "(coupon code " + getOrder().getCouponCode() + ")";
        }
        return null;
    }

    public int getCouponVisibility() {
        if (getOrder() != null && getOrder().getCouponCode() != null && AppUtils.isNotBlank(getOrder().getCouponCode())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Returns a non-blank exchange value or null; getExchangeValueVisibility applies the same
     * test.
     */
    public String getLifetimeExchangeValue() {
        if (getQuantity() != null && getQuantity().getLifetimeExchangeValue() != null && AppUtils.isNotBlank(getQuantity().getLifetimeExchangeValue().getLte())) {
            return getQuantity().getLifetimeExchangeValue().getLte();
        }
        return null;
    }

    /**
     * Returns the order's isEmotionFlowCompleted flag. The flag is a Boolean and only TRUE counts,
     * so null gives false, as does a missing order.
     */
    public boolean isCodEnabled() {
        if (getOrder() == null) {
            return false;
        }
        return Boolean.TRUE.equals(getOrder().isEmotionFlowCompleted());
    }

    public String getCourierName() {
        if (getQuantity() == null) return null;

        return getQuantity().getCourier();
    }

    /**
     * Reads createdAt from the selected quantity, so the date belongs to that quantity rather than
     * to the order. Every analytics map reports it as the order date.
     */
    public String getOrderDate() {
        if (getQuantity() == null) return null;

        return getQuantity().getCreatedAt();
    }

    /**
     * Label shown before the expected delivery or pickup dates
     */
    public String getDeliveryLabel() {
        // Returns null when there is no order, item or quantity. The revised dates are used when
        // both are non-empty. Otherwise both expected dates are needed, and a half-filled pair
        // gives "".
        if (getOrder() != null && getSelectedItem() != null && getQuantity() != null) {
            Quantity quantity = getQuantity();
            String startDate;
            String endDate;
            if (!TextUtils.isEmpty(quantity.getRevisedDeliveryMin()) && !TextUtils.isEmpty(quantity.getRevisedDeliveryMax())) {
                startDate = quantity.getRevisedDeliveryMin();
                endDate = quantity.getRevisedDeliveryMax();
            } else {
                if (TextUtils.isEmpty(quantity.getExpectedDeliveryMin()) || TextUtils.isEmpty(quantity.getExpectedDeliveryMax())) {
                    return "";
                }
                startDate = quantity.getExpectedDeliveryMin();
                endDate = quantity.getExpectedDeliveryMax();
            }
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                // Only an explicit true storePickup gives the pickup wording, matching
                // isStorePickup, which treats null as not pickup.
                if (!Boolean.TRUE.equals(getOrder().getStorePickup())) {
                    // Start and end strings that are equal, ignoring case, give the single-date
                    // wording; different strings give the range wording. The pickup branch below
                    // follows the same rule.
                    if (startDate.equalsIgnoreCase(endDate)) {
                        return "Expected Delivery By";
                    }
                    return "Expected Delivery between";
                }
                if (startDate.equalsIgnoreCase(endDate)) {
                    return "Expected Pickup from";
                }
                return "Expected Pickup between";
            }
            return "";
        }
        return null;
    }

    /**
     * Rows come in a fixed order: one row per item entry from addItemBreakUps, then each non-blank
     * order-level amount in the order written below, with shipping last. The shipping row is
     * always added, showing "Free" when the amount is blank, so the list is never empty. The new
     * list replaces the one that getOrderBreakUps returns.
     */
    public ArrayList<OrderBreakUp> buildOrderBreakUps() {
        ArrayList<OrderBreakUp> breakUps = new ArrayList<>();

        // Item rows come first, ahead of every order-level amount.
        addItemBreakUps(breakUps);

        if (AppUtils.isNotBlank(getPromotionalDiscount())) {
            breakUps.add(createBreakUp("Promotional Discount", getPromotionalDiscount()));
        }

        if (AppUtils.isNotBlank(getXclusivePointsRedeemed())) {
            breakUps.add(createBreakUp("xCLusive Points Redeemed", getXclusivePointsRedeemed()));
        }

        if (AppUtils.isNotBlank(getEncirclePointsRedeemed())) {
            breakUps.add(createBreakUp("Encircle Points Redeemed", getEncirclePointsRedeemed()));
        }

        if (AppUtils.isNotBlank(getGiftCardRedeemed())) {
            breakUps.add(createBreakUp("Gift Card Redeemed", getGiftCardRedeemed()));
        }

        if (AppUtils.isNotBlank(getPopRedeemed())) {
            breakUps.add(createBreakUp("PoP Redeemed", getPopRedeemed()));
        }

        if (AppUtils.isNotBlank(getDigiGoldPrice())) {
            breakUps.add(createBreakUp("CL DigiGld Price", getDigiGoldPrice()));
        }

        if (AppUtils.isNotBlank(getDigiGoldDiscount())) {
            breakUps.add(createBreakUp("CL DigiGld Discount", getDigiGoldDiscount()));
        }

        if (AppUtils.isNotBlank(getSafeGoldPayment())) {
            breakUps.add(createBreakUp("Safe Gold Payment", getSafeGoldPayment()));
        }

        if (AppUtils.isNotBlank(getSafeGoldDiscount())) {
            breakUps.add(createBreakUp("Safe Gold Discount", getSafeGoldDiscount()));
        }

        if (AppUtils.isNotBlank(getTaxAmount())) {
            breakUps.add(createBreakUp("Tax", getTaxAmount()));
        }

        // Shipping is the only row added on both branches, which keeps it as the last row.
        if (AppUtils.isNotBlank(getShippingCharges())) {
            breakUps.add(createBreakUp("Shipping charges", getShippingCharges()));
        } else {
            breakUps.add(createBreakUp("Shipping charges", "Free"));
        }

        // Stored so that getOrderBreakUps returns this same list until the next build.
        orderBreakUps = breakUps;
        return breakUps;
    }

    /**
     * Whether the selected quantity is in a reverse flow. The track methods turn it into
     * AP_StatusFlow values "Reverse" or "Forward".
     */
    public boolean isReverseFlow() {
        if (getQuantity() == null) {
            return false;
        }
        return getQuantity().isReversed();
    }

    /**
     * Order-level formatted points amount shown as a breakup row, or null without an order;
     * getItemEncircleAmount is the per-quantity counterpart.
     */
    public String getEncirclePointsRedeemed() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedEncirclePoints();
    }

    /**
     * Only an explicit TRUE storePickup counts; null, false or a missing order all give false.
     */
    public boolean isStorePickup() {
        if (getOrder() == null) {
            return false;
        }
        return Boolean.TRUE.equals(getOrder().getStorePickup());
    }

    /**
     * Float savings of the selected quantity, or 0f without one; getSavingsVisibility shows the
     * view only when the value is above 0.
     */
    public float getSavingsAmount() {
        if (getQuantity() == null) return 0f;

        return getQuantity().getSavingsAmount();
    }

    /**
     * Order-level formatted amount shown as a breakup row; getPopRedeemedAmount is the
     * per-quantity counterpart.
     */
    public String getPopRedeemed() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedPopPoints();
    }

    /**
     * Answers with the quantity's isTrackable flag, or false without a quantity.
     */
    public boolean isReturnable() {
        if (getQuantity() == null) {
            return false;
        }
        return getQuantity().isTrackable();
    }

    /**
     * Order-level formatted gift card amount shown as a breakup row; getItemGiftCardAmount is the
     * per-quantity counterpart.
     */
    public String getGiftCardRedeemed() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedQwikcilverPoints();
    }

    /**
     * True only when the quantity is reverse-trackable and already reversed, and has a non-blank
     * latest reverse status that matches none of the five listed values, each compared ignoring
     * case. For example, "REFUND_COMPLETED" gives false, and so does a blank or null status.
     */
    public boolean isCancellable() {
        if (getQuantity() == null) {
            return false;
        }

        return getQuantity().isReverseTrackable()
                && getQuantity().isReversed()
                && getQuantity().getReverseLatestStatus() != null
                && AppUtils.isNotBlank(getQuantity().getReverseLatestStatus())
                && !getQuantity().getReverseLatestStatus().equalsIgnoreCase("compeleted")
                && !getQuantity().getReverseLatestStatus().equalsIgnoreCase("refund_completed")
                && !getQuantity().getReverseLatestStatus().equalsIgnoreCase("pickup_cancelled")
                && !getQuantity().getReverseLatestStatus().equalsIgnoreCase("exchange_cancelled")
                && !getQuantity().getReverseLatestStatus().equalsIgnoreCase("refund_cancelled");
    }

    /**
     * Order-level formatted reward points shown as a breakup row; getXclusivePointsText is the
     * per-quantity counterpart.
     */
    public String getXclusivePointsRedeemed() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedRewardPoints();
    }

    /**
     * Returns the order's isVideoCollection flag, or false without an order.
     */
    public boolean isOrderPaid() {
        if (getOrder() == null) {
            return false;
        }

        return getOrder().isVideoCollection();
    }

    /**
     * Order-level formatted shipping amount. buildOrderBreakUps shows "Free" in its place when it
     * is blank.
     */
    public String getShippingCharges() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedShippingAmount();
    }

    /**
     * Float points of the selected quantity, or 0f without one. buildTrackingParams reports the
     * value only when it is above 0, and getEncircleVisibility hides the view only at exactly 0f.
     */
    public float getEncircleValue() {

        if (getQuantity() == null) return 0f;

        return getQuantity().getEncirclePoints();
    }

    /**
     * Order-level formatted tax, shown as the "Tax" breakup row when it is non-blank.
     */
    public String getTaxAmount() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedIntlTax();
    }

    /**
     * Sends the full buildTrackingParams map plus a source tag through trackOrderItemDetailsView.
     * buildTrackingParams is called twice below, and each call builds a fresh map.
     */
    public void trackItemDetailsView() {
        if (getQuantity() == null) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();

        if (buildTrackingParams() != null) {
            params.putAll(buildTrackingParams());
        }

        // Written after the merge, so this tag is the last value put under AP_source.
        params.put("AP_source", "Item details page");

        localRepository.trackOrderItemDetailsView(params);
    }

    /**
     * Font and engraved word of the selected item
     */
    public String getEngravingDetails() {
        if (getSelectedItem() != null) {
            String font = getSelectedItem().getEngraveFont();
            String word = "";
            String details;
            // The font comes first when present. The word then comes from the first source that is
            // set: engraveText, then engraveline1 joined to engraveline2 with a space, then the
            // non-blank initials joined with spaces. Font "Script" with initials "A" and "B" gives
            // "Font: Script, Word: A B". No font with text "LOVE" gives ", Word: LOVE", which the
            // trim below turns into "Word: LOVE".
            if (font != null && AppUtils.isNotBlank(getSelectedItem().getEngraveFont())) {
                details = "Font: " + getSelectedItem().getEngraveFont();
            } else {
                details = "";
            }
            if (getSelectedItem().getEngraveText() != null && AppUtils.isNotBlank(getSelectedItem().getEngraveText())) {
                details = details + ", Word: " + getSelectedItem().getEngraveText();
            } else if (getSelectedItem().getEngraveline1() != null && AppUtils.isNotBlank(getSelectedItem().getEngraveline1())) {
                String line1 = getSelectedItem().getEngraveline1();
                details = details + ", Word: " + (getSelectedItem().getEngraveline2() != null && AppUtils.isNotBlank(getSelectedItem().getEngraveline2()) ? line1 + " " + getSelectedItem().getEngraveline2() : line1);
            } else {
                if (getSelectedItem().getInitialFirst() != null && AppUtils.isNotBlank(getSelectedItem().getInitialFirst())) {
                    word = "" + getSelectedItem().getInitialFirst();
                }
                if (getSelectedItem().getInitialMiddle() != null && AppUtils.isNotBlank(getSelectedItem().getInitialMiddle())) {
                    // Each initial is appended after trimming the word built so far, so first "A"
                    // and middle "B" give "A B".
                    word = word.trim() + " " + getSelectedItem().getInitialMiddle();
                }
                if (getSelectedItem().getInitialLast() != null && AppUtils.isNotBlank(getSelectedItem().getInitialLast())) {
                    word = word.trim() + " " + getSelectedItem().getInitialLast();
                }
                if (AppUtils.isNotBlank(word)) {
                    details = details + ", Word: " + word;
                }
            }
            // Removes the separator left when no font was written. With neither a font nor a word
            // the result is "" rather than null.
            if (details.startsWith(", ")) {
                details = details.substring(2);
            }
            return details;
        }
        // Returns null only when no entry is selected.
        return null;
    }

    /**
     * Builds the per-item event map, with no address fields and no tracking-param merge, and sends
     * it through trackApClickBackOrderItem.
     */
    public void trackOrderItemEvent() {

        if (getQuantity() == null) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        // A selected entry whose getRts() is 0 is reported as "MTO"; any other value, or no
        // selected entry, is reported as "RTS".
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        // The first label is used only when the item's brand equals the checked literal, ignoring
        // case. An empty, null or different brand, or no selected entry, gives the second label.
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }

        localRepository.trackApClickBackOrderItem(params);

        HashMap<String, String> actParams = new HashMap<>();
        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        actParams.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        actParams.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        actParams.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            actParams.put("AP_ItemType", "MTO");
        } else {
            actParams.put("AP_ItemType", "RTS");
        }
        actParams.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            actParams.put("AP_ItemBrand", "Shaya");
        } else {
            actParams.put("AP_ItemBrand", "CL");
        }
    }

    /**
     * Visible when the selected entry has a non-blank engraving text or font.
     * getSecondaryVisibility combines this with the gift and packaging checks.
     */
    public int getWordVisibility() {
        if (getSelectedItem() != null && getSelectedItem().getEngraveText() != null && AppUtils.isNotBlank(getSelectedItem().getEngraveText()))
            return View.VISIBLE;
        if (getSelectedItem() != null && getSelectedItem().getEngraveFont() != null && AppUtils.isNotBlank(getSelectedItem().getEngraveFont()))
            return View.VISIBLE;
        return View.GONE;
    }

    /**
     * Appends one row for each item entry that has a non-blank product name and a non-blank
     * discounted price, then returns the list it was given. After loadOrders each entry carries
     * one quantity, so two quantities of one product give two rows with the same name. A null or
     * empty item list adds nothing.
     */
    public ArrayList<OrderBreakUp> addItemBreakUps(ArrayList<OrderBreakUp> breakUps) {

        if (order != null && order.getItems() != null && order.getItems().size() > 0) {
            for (int i = 0; i < order.getItems().size(); i++) {
                if (order.getItems().get(i) != null && order.getItems().get(i).getProductName() != null
                        && AppUtils.isNotBlank(order.getItems().get(i).getProductName()) && order.getItems().get(i).getQuantity() != null
                        && order.getItems().get(i).getQuantity().getFormattedItemPriceWithDiscount() != null && AppUtils.isNotBlank(order.getItems().get(i).getQuantity().getFormattedItemPriceWithDiscount())) {
                    OrderBreakUp breakUp = new OrderBreakUp();

                    breakUp.key = "- " + order.getItems().get(i).getProductName();
                    breakUp.value = order.getItems().get(i).getQuantity().getFormattedItemPriceWithDiscount();

                    breakUps.add(breakUp);
                }
            }
        }

        return breakUps;
    }

    /**
     * Sends the same per-item keys as trackOrderItemEvent through trackApAddVideoMsg.
     */
    public void trackItemDelivery() {
        if (getQuantity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }

        localRepository.trackApAddVideoMsg(params);

        HashMap<String, String> actParams = new HashMap<>();
        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        actParams.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        actParams.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        actParams.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        actParams.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            actParams.put("AP_ItemType", "MTO");
        } else {
            actParams.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            actParams.put("AP_ItemBrand", "Shaya");
        } else {
            actParams.put("AP_ItemBrand", "CL");
        }
    }

    /**
     * Exchange request of the selected quantity. getExchangeMessage, getExchangeRequestId,
     * getReverseOptionsLabel and getReverseFlowAvailable read it.
     */
    public RequestInfo getRequestInfo() {

        if (getQuantity() == null) return null;

        return getQuantity().getExchangeRequestInfo();
    }

    /**
     * Adds the caller's status string to the per-item keys under AP_EcertificateDownloadStatus,
     * exactly as given, and sends the map through trackDownloadECertificateClick. HashMap accepts
     * a null value, so a null status is stored as null.
     */
    public void trackEcertificateDownload(String statusValue) {
        if (getQuantity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }

        params.put("AP_EcertificateDownloadStatus", statusValue);

        localRepository.trackDownloadECertificateClick(params);

        HashMap<String, String> actParams = new HashMap<>();
        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        actParams.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        actParams.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        actParams.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        actParams.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            actParams.put("AP_ItemType", "MTO");
        } else {
            actParams.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            actParams.put("AP_ItemBrand", "Shaya");
        } else {
            actParams.put("AP_ItemBrand", "CL");
        }

        actParams.put("AP_EcertificateDownloadStatus", statusValue);
    }

    /**
     * Subtitle of the exchange request, or null without a quantity or a request.
     */
    public String getExchangeMessage() {

        if (getRequestInfo() == null) return null;

        return getRequestInfo().getSubTitle();
    }

    /**
     * Payment method text of the order. It is null when there is no order or the text is empty, so
     * callers can substitute "NA".
     */
    public String getPaymentModes() {

        if (getOrder() != null && !TextUtils.isEmpty(getOrder().getPaymentMethods()))
            return getOrder().getPaymentMethods();

        return null;
    }

    /**
     * Adds the caller's status to the per-item keys under AP_InvoiceDownloadStatus and sends the
     * map through trackDownloadInvoiceClick.
     */
    public void trackInvoiceDownload(String statusValue) {
        if (getQuantity() == null) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }

        params.put("AP_InvoiceDownloadStatus", statusValue);

        localRepository.trackDownloadInvoiceClick(params);

        HashMap<String, String> actParams = new HashMap<>();
        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        actParams.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        actParams.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        actParams.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        actParams.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            actParams.put("AP_ItemType", "MTO");
        } else {
            actParams.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            actParams.put("AP_ItemBrand", "Shaya");
        } else {
            actParams.put("AP_ItemBrand", "CL");
        }

        actParams.put("AP_InvoiceDownloadStatus", statusValue);
    }

    /**
     * Adds the caller's status to the per-item keys under AP_InvoiceEmailStatus and sends the map
     * through trackEmailInvoiceClick.
     */
    public void trackInvoiceEmail(String statusValue) {
        if (getQuantity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }

        params.put("AP_InvoiceEmailStatus", statusValue);

        localRepository.trackEmailInvoiceClick(params);

        HashMap<String, String> actParams = new HashMap<>();
        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        actParams.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        actParams.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        actParams.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        actParams.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            actParams.put("AP_ItemType", "MTO");
        } else {
            actParams.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            actParams.put("AP_ItemBrand", "Shaya");
        } else {
            actParams.put("AP_ItemBrand", "CL");
        }

        actParams.put("AP_InvoiceEmailStatus", statusValue);
    }

    /**
     * Prefers the revised date, falls back to the expected date, and gives null when both are
     * empty. The analytics maps turn that null into "NA", and getDateVisibility turns it into
     * GONE.
     */
    public String getExpectedDeliveryDate() {

        if (getQuantity() == null)
            return null;

        if (!TextUtils.isEmpty(getQuantity().getRevisedDeliveryDate())) {
            return getQuantity().getRevisedDeliveryDate();
        }

        if (!TextUtils.isEmpty(getQuantity().getExpectedDeliveryDate())) {
            return getQuantity().getExpectedDeliveryDate();
        }

        return null;
    }

    /**
     * Starts from the shipping address map and adds the per-item keys, then sends the map through
     * trackExchangeItemClick. AP_ExchangeType is added only when the exchange request has a
     * non-empty title, so otherwise the key is absent rather than "NA".
     */
    public void trackExchange() {
        if (getQuantity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(buildAddressMap());

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }

        if (getQuantity() != null && getQuantity().getExchangeRequestInfo() != null && !TextUtils.isEmpty(getQuantity().getExchangeRequestInfo().getTitle())) {
            params.put("AP_ExchangeType", getQuantity().getExchangeRequestInfo().getTitle());
        }

        localRepository.trackExchangeItemClick(params);

        HashMap<String, String> actParams = new HashMap<>();
        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        actParams.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        actParams.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        actParams.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        actParams.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            actParams.put("AP_ItemType", "MTO");
        } else {
            actParams.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            actParams.put("AP_ItemBrand", "Shaya");
        } else {
            actParams.put("AP_ItemBrand", "CL");
        }

        if (getQuantity() != null && getQuantity().getExchangeRequestInfo() != null && !TextUtils.isEmpty(getQuantity().getExchangeRequestInfo().getTitle())) {
            actParams.put("AP_ExchangeType", getQuantity().getExchangeRequestInfo().getTitle());
        }
    }

    /**
     * Order-level formatted discount shown as a breakup row after the matching price row from
     * getDigiGoldPrice.
     */
    public String getDigiGoldDiscount() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedClDigiGoldDiscount();
    }

    /**
     * Sends the full tracking map plus the two lifetime values, each "NA" when blank, through
     * trackLifetimeValueCardClick. trackLifetimeValuesAlt builds the same map for the close event.
     */
    public void trackLifetimeValues() {
        if (getQuantity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        if (buildTrackingParams() != null) {
            params.putAll(buildTrackingParams());
        }

        params.put("AP_LifetimeExchangeValue", AppUtils.isNotBlank(getLifetimeExchangeValue()) ? getLifetimeExchangeValue() : "NA");
        params.put("AP_LifetimeBuybackValue", AppUtils.isNotBlank(getLifetimeBuybackValue()) ? getLifetimeBuybackValue() : "NA");

        localRepository.trackLifetimeValueCardClick(params);
    }

    /**
     * Undiscounted formatted price, or null when it is blank; getOriginalPriceVisibility applies
     * the same test.
     */
    public String getOriginalPrice() {
        if (getQuantity() != null && AppUtils.isNotBlank(getQuantity().getFormattedItemPrice())) {
            return getQuantity().getFormattedItemPrice();
        }
        return null;
    }

    /**
     * Float points of the selected quantity, or 0f without one. The analytics maps report the
     * formatted amount only when this value is above 0.
     */
    public float getPopAmount() {
        if (getQuantity() == null) {
            return 0f;
        }
        return getQuantity().getPopPoints();
    }

    /**
     * Order summary event sent through trackOrderSummary. Its keys differ from the per-item
     * events, for example AP_OrderNo, AP_OrderPlaced and AP_TotalOrderValue.
     */
    public void trackOrderSummary() {
        if (getQuantity() == null) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNo", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderPlaced", getOrderDate() != null ? getOrderDate() : "NA");
        params.put("AP_TotalOrderValue", getOrderTotal() != null ? getOrderTotal() : "NA");
        // The check uses the order-level promotional discount, but the value reported is the
        // selected quantity's formatted discount.
        params.put("AP_Discount", AppUtils.isNotBlank(getPromotionalDiscount()) ? getQuantity().getFormattedDiscountAmout() : "NA");
        // The float count becomes text through String.valueOf, so 150 points are sent as "150.0",
        // while 0 or less gives "NA".
        params.put("AP_xCLPointsRedeemed", getXclusivePointsValue() > 0 ? String.valueOf(getXclusivePointsValue()) : "NA");
        params.put("AP_ShippingCharge", getShippingCharge());
        // Carries the SKUs of every entry in the order, joined by getItemNames, not just the
        // selected entry.
        params.put("AP_OrderItems", getItemNames());
        params.put("AP_PaymentModes", getPaymentModes() != null ? getPaymentModes() : "NA");

        localRepository.trackOrderSummary(params);

        HashMap<String, String> actParams = new HashMap<>();
        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNo", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderPlaced", getOrderDate() != null ? getOrderDate() : "NA");
        actParams.put("AP_TotalOrderValue", getOrderTotal() != null ? getOrderTotal() : "NA");
        actParams.put("AP_Discount", AppUtils.isNotBlank(getPromotionalDiscount()) ? getQuantity().getFormattedDiscountAmout() : "NA");
        actParams.put("AP_xCLPointsRedeemed", AppUtils.isNotBlank(getXclusivePointsText()) ? getXclusivePointsText() : "NA");
        actParams.put("AP_ShippingCharge", getShippingCharge());
        actParams.put("AP_OrderItems", getItemNames());
        actParams.put("AP_PaymentModes", getPaymentModes() != null ? getPaymentModes() : "NA");
    }

    /**
     * Discounted formatted price, or null when it is blank; getFinalPriceVisibility applies the
     * same test.
     */
    public String getFinalPrice() {
        if (getQuantity() != null && AppUtils.isNotBlank(getQuantity().getFormattedItemPriceWithDiscount())) {
            return getQuantity().getFormattedItemPriceWithDiscount();
        }
        return null;
    }

    /**
     * Returns null without a selected quantity. Otherwise it returns a fresh map of order,
     * payment, address, item and flow attributes, which trackItemDetailsView, trackLifetimeValues,
     * trackLifetimeValuesAlt, trackGiftCardOpen and trackItemView copy before adding their own
     * keys. Missing text values become "NA".
     */
    public HashMap<String, Object> buildTrackingParams() {

        if (getQuantity() == null) {
            return null;
        }

        HashMap<String, Object> params = new HashMap<>();

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_OrderValue", getOrderTotal() != null ? getOrderTotal() : "NA");
        // The status key is always set here; the earned-points key is set only when the count is
        // present or the info is missing.
        addXclusivePoints(params);
        params.put("AP_PaymentMode", getPaymentModes() != null ? getPaymentModes() : "NA");
        params.put("AP_BillingPincode", getBillingPincode() != null ? getBillingPincode() : "NA");
        params.put("AP_ShippingPincode", getShippingPincode() != null ? getShippingPincode() : "NA");

        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }

        params.put("AP_PromotionDiscount", AppUtils.isNotBlank(getQuantity().getFormattedDiscountAmout()) ? getQuantity().getFormattedDiscountAmout() : "NA");
        // Values here are mixed types: a positive amount goes in as a boxed float, for example
        // 150.0f, and anything else goes in as the string "NA". The two lines below follow the
        // same pattern.
        params.put("AP_xCLusivePointsRedeemed", getXclusivePointsValue() > 0 ? getXclusivePointsValue() : "NA");
        params.put("AP_EncirclePointsRedeemed", getEncircleValue() > 0 ? getEncircleValue() : "NA");
        params.put("AP_GiftCardApplied", getGiftCardValue() > 0 ? getGiftCardValue() : "NA");
        // The two availability flags hold "yes" or "No", spelled exactly as
        // getCancellationAvailable and getReverseFlowAvailable return them.
        params.put("AP_CancellationAvailable", getCancellationAvailable());
        params.put("AP_ReverseFlowAvailable", getReverseFlowAvailable());
        params.put("AP_ReverseOptionsAvailable", getReverseOptionsLabel());
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }
        // The check uses the float amount, but the value reported is the formatted string from
        // getPopRedeemedAmount.
        params.put("AP_PoPRedeemed", getPopAmount() > 0 ? getPopRedeemedAmount() : "NA");
        params.put("AP_DigiGoldRedeemed", AppUtils.isNotBlank(getQuantity().getFormattedDigiGold()) ? getQuantity().getFormattedDigiGold() : "NA");
        params.put("AP_DigiGoldDiscount", AppUtils.isNotBlank(getQuantity().getFormattedDigiGold()) ? getQuantity().getFormattedDigiGold() : "NA");
        params.put("AP_IsGiftMessage", AppUtils.isNotBlank(getGiftMessage()) ? "Yes" : "No");
        params.put("AP_GiftMessage", AppUtils.isNotBlank(getGiftMessage()) ? getGiftMessage() : "NA");
        params.put("AP_PackagingType", AppUtils.isNotBlank(getPackagingType()) ? getPackagingType() : "NA");
        params.put("AP_StatusFlow", isReverseFlow() ? "Reverse" : "Forward");
        // "Yes" whenever the quantity has a lifetime value object, even if both of its values are
        // blank.
        params.put("AP_LifetimeValueCard", getQuantity().getLifetimeExchangeValue() == null ? "No" : "Yes");

        return params;
    }

    /**
     * Sends the address map plus the per-item keys through trackOrderItemDetailsView, the same
     * tracker call that trackItemDetailsView uses with its fuller map.
     */
    public void trackItemWithAddress() {
        if (getQuantity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(buildAddressMap());

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }

        localRepository.trackOrderItemDetailsView(params);

        HashMap<String, String> actParams = new HashMap<>();
        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        actParams.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        actParams.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        actParams.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        actParams.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            actParams.put("AP_ItemType", "MTO");
        } else {
            actParams.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            actParams.put("AP_ItemBrand", "Shaya");
        } else {
            actParams.put("AP_ItemBrand", "CL");
        }
    }

    /**
     * Order-level formatted price, shown as a breakup row just before the discount row that
     * getDigiGoldDiscount supplies.
     */
    public String getDigiGoldPrice() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedClDigiGoldPrice();
    }

    /**
     * Returns the same discounted price as getFinalPrice, but without the blank check.
     */
    public String getRowTotal() {
        if (getQuantity() == null) return null;

        return getQuantity().getFormattedItemPriceWithDiscount();
    }

    /**
     * Sends the address map, the per-item keys and, when the return request has a non-empty title,
     * AP_ReturnType. It goes through the AnalyticsRepository instance for this application rather
     * than through localRepository.
     */
    public void trackReturn() {
        if (getQuantity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>(buildAddressMap());

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }

        if (getQuantity() != null && getQuantity().getReturnRequestInfo() != null && !TextUtils.isEmpty(getQuantity().getReturnRequestInfo().getTitle())) {
            params.put("AP_ReturnType", getQuantity().getReturnRequestInfo().getTitle());
        }

        AnalyticsRepository.getInstance(getApplication()).trackReturnItemClick(params);

        HashMap<String, String> actParams = new HashMap<>();
        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        actParams.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        actParams.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        actParams.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        actParams.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            actParams.put("AP_ItemType", "MTO");
        } else {
            actParams.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            actParams.put("AP_ItemBrand", "Shaya");
        } else {
            actParams.put("AP_ItemBrand", "CL");
        }

        if (getQuantity() != null && getQuantity().getReturnRequestInfo() != null && !TextUtils.isEmpty(getQuantity().getReturnRequestInfo().getTitle())) {
            actParams.put("AP_ReturnType", getQuantity().getReturnRequestInfo().getTitle());
        }
    }

    /**
     * Formatted value from getFormattedDigiGold, or null when it is blank; getDigiGoldRedeemed
     * returns the same value.
     */
    public String getItemDigiGoldDiscount() {
        if (getQuantity() != null && AppUtils.isNotBlank(getQuantity().getFormattedDigiGold())) {
            return getQuantity().getFormattedDigiGold();
        }
        return null;
    }

    /**
     * Adds the caller's awbCode as given and the flow direction to the per-item keys, then sends
     * the map through AnalyticsRepository's trackAwbTrackClick.
     */
    public void trackAwb(String awbCode) {
        if (getQuantity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }

        params.put("AP_AWB", awbCode);
        params.put("AP_StatusFlow", isReverseFlow() ? "Reverse" : "Forward");

        AnalyticsRepository.getInstance(getApplication()).trackAwbTrackClick(params);

        HashMap<String, String> actParams = new HashMap<>();
        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        actParams.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        actParams.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        actParams.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        actParams.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            actParams.put("AP_ItemType", "MTO");
        } else {
            actParams.put("AP_ItemType", "RTS");
        }
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            actParams.put("AP_ItemBrand", "Shaya");
        } else {
            actParams.put("AP_ItemBrand", "CL");
        }

        actParams.put("AP_AWB", awbCode);
        actParams.put("AP_StatusFlow", isReverseFlow() ? "Reverse" : "Forward");
    }

    /**
     * Reads the order's getFormattedDigiGoldDiscount, while getDigiGoldDiscount reads
     * getFormattedClDigiGoldDiscount; the two feed separate breakup rows.
     */
    public String getSafeGoldDiscount() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedDigiGoldDiscount();
    }

    /**
     * The single quantity attached to the selected entry, which loadOrders sets on each copy.
     * Every per-item getter starts here, so with no selection they return null, 0f, false or GONE.
     */
    public Quantity getQuantity() {

        if (getSelectedItem() == null) return null;

        return getSelectedItem().getQuantity();
    }

    /**
     * Builds the same map as trackLifetimeValues and sends it through trackLifetimeValueCardClose.
     */
    public void trackLifetimeValuesAlt() {
        if (getQuantity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        if (buildTrackingParams() != null) {
            params.putAll(buildTrackingParams());
        }

        params.put("AP_LifetimeExchangeValue", AppUtils.isNotBlank(getLifetimeExchangeValue()) ? getLifetimeExchangeValue() : "NA");
        params.put("AP_LifetimeBuybackValue", AppUtils.isNotBlank(getLifetimeBuybackValue()) ? getLifetimeBuybackValue() : "NA");

        localRepository.trackLifetimeValueCardClose(params);
    }

    /**
     * Order-level discount text. buildOrderBreakUps uses it as a row, and trackOrderSummary uses
     * it as the check for AP_Discount.
     */
    public String getPromotionalDiscount() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedDiscountAmount();
    }

    /**
     * Builds the same keys as buildTrackingParams, written out inline, and sends them through
     * trackOrderDetailsView. A key added to one of the two places does not appear in the other.
     */
    public void trackOrderDetails() {
        if (getQuantity() == null) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();

        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        params.put("AP_OrderValue", getOrderTotal() != null ? getOrderTotal() : "NA");
        addXclusivePoints(params);
        params.put("AP_PaymentMode", getPaymentModes() != null ? getPaymentModes() : "NA");
        params.put("AP_BillingPincode", getBillingPincode() != null ? getBillingPincode() : "NA");
        params.put("AP_ShippingPincode", getShippingPincode() != null ? getShippingPincode() : "NA");
        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        params.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            params.put("AP_ItemType", "MTO");
        } else {
            params.put("AP_ItemType", "RTS");
        }
        params.put("AP_PromotionDiscount", AppUtils.isNotBlank(getQuantity().getFormattedDiscountAmout()) ? getQuantity().getFormattedDiscountAmout() : "NA");
        params.put("AP_xCLusivePointsRedeemed", getXclusivePointsValue() > 0 ? getXclusivePointsValue() : "NA");
        params.put("AP_EncirclePointsRedeemed", getEncircleValue() > 0 ? getEncircleValue() : "NA");
        params.put("AP_GiftCardApplied", getGiftCardValue() > 0 ? getGiftCardValue() : "NA");
        params.put("AP_CancellationAvailable", getCancellationAvailable());
        params.put("AP_ReverseFlowAvailable", getReverseFlowAvailable());
        params.put("AP_ReverseOptionsAvailable", getReverseOptionsLabel());
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            params.put("AP_ItemBrand", "Shaya");
        } else {
            params.put("AP_ItemBrand", "CL");
        }
        params.put("AP_PoPRedeemed", getPopAmount() > 0 ? getPopRedeemedAmount() : "NA");
        params.put("AP_DigiGoldRedeemed", AppUtils.isNotBlank(getQuantity().getFormattedDigiGold()) ? getQuantity().getFormattedDigiGold() : "NA");
        params.put("AP_DigiGoldDiscount", AppUtils.isNotBlank(getQuantity().getFormattedDigiGold()) ? getQuantity().getFormattedDigiGold() : "NA");
        params.put("AP_IsGiftMessage", AppUtils.isNotBlank(getGiftMessage()) ? "Yes" : "No");
        params.put("AP_GiftMessage", AppUtils.isNotBlank(getGiftMessage()) ? getGiftMessage() : "NA");
        params.put("AP_PackagingType", AppUtils.isNotBlank(getPackagingType()) ? getPackagingType() : "NA");
        params.put("AP_StatusFlow", isReverseFlow() ? "Reverse" : "Forward");
        // Gives the same result as the AP_LifetimeValueCard line in buildTrackingParams, with the
        // test written the other way round.
        params.put("AP_LifetimeValueCard", getQuantity().getLifetimeExchangeValue() != null ? "Yes" : "No");

        localRepository.trackOrderDetailsView(params);

        HashMap<String, String> actParams = new HashMap<>();

        actParams.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        actParams.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        actParams.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");

        actParams.put("AP_OrderValue", getOrderTotal() != null ? getOrderTotal() : "NA");
        addXclusivePointsStrings(actParams);
        actParams.put("AP_PaymentMode", getPaymentModes() != null ? getPaymentModes() : "NA");
        actParams.put("AP_BillingPincode", getBillingPincode() != null ? getBillingPincode() : "NA");
        actParams.put("AP_ShippingPincode", getShippingPincode() != null ? getShippingPincode() : "NA");

        actParams.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        actParams.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        actParams.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        actParams.put("AP_ItemExpectedDeliveryDate", getExpectedDeliveryDate() != null ? getExpectedDeliveryDate() : "NA");
        if (getSelectedItem() != null && getSelectedItem().getRts() == 0) {
            actParams.put("AP_ItemType", "MTO");
        } else {
            actParams.put("AP_ItemType", "RTS");
        }

        actParams.put("AP_PromotionDiscount", AppUtils.isNotBlank(getQuantity().getFormattedDiscountAmout()) ? getQuantity().getFormattedDiscountAmout() : "NA");
        actParams.put("AP_xCLusivePointsRedeemed", getXclusivePointsValue() > 0 ? String.valueOf(getXclusivePointsValue()) : "NA");
        actParams.put("AP_EncirclePointsRedeemed", getEncircleValue() > 0 ? String.valueOf(getEncircleValue()) : "NA");
        actParams.put("AP_GiftCardApplied", getGiftCardValue() > 0 ? String.valueOf(getGiftCardValue()) : "NA");
        actParams.put("AP_CancellationAvailable", getCancellationAvailable());
        actParams.put("AP_ReverseFlowAvailable", getReverseFlowAvailable());
        actParams.put("AP_ReverseOptionsAvailable", getReverseOptionsLabel());
        if (getSelectedItem() != null && !TextUtils.isEmpty(getSelectedItem().getBrand()) && getSelectedItem().getBrand().equalsIgnoreCase("shaya")) {
            actParams.put("AP_ItemBrand", "Shaya");
        } else {
            actParams.put("AP_ItemBrand", "CL");
        }
        actParams.put("AP_PoPRedeemed", getPopAmount() > 0 ? getPopRedeemedAmount() : "NA");
        actParams.put("AP_DigiGoldRedeemed", AppUtils.isNotBlank(getQuantity().getFormattedDigiGold()) ? getQuantity().getFormattedDigiGold() : "NA");
        actParams.put("AP_DigiGoldDiscount", AppUtils.isNotBlank(getQuantity().getFormattedDigiGold()) ? getQuantity().getFormattedDigiGold() : "NA");
        actParams.put("AP_IsGiftMessage", AppUtils.isNotBlank(getGiftMessage()) ? "Yes" : "No");
        actParams.put("AP_GiftMessage", AppUtils.isNotBlank(getGiftMessage()) ? getGiftMessage() : "NA");
        actParams.put("AP_PackagingType", AppUtils.isNotBlank(getPackagingType()) ? getPackagingType() : "NA");
        actParams.put("AP_StatusFlow", isReverseFlow() ? "Reverse" : "Forward");
    }

    /**
     * Float gift card value of the quantity, or 0f without one; getGiftCardVisibility hides the
     * view only at exactly 0f.
     */
    public float getGiftCardValue() {

        if (getQuantity() == null) return 0f;

        return getQuantity().getQwikcilverPoints();
    }

    /**
     * Sends the unchanged buildTrackingParams map through trackReturnPolicyView.
     */
    public void trackGiftCardOpen() {
        if (getQuantity() == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();

        if (buildTrackingParams() != null) {
            params.putAll(buildTrackingParams());
        }

        localRepository.trackReturnPolicyView(params);
    }

    /**
     * Per-quantity formatted points amount; it is one of the amounts getDetailsVisibility checks.
     */
    public String getItemEncircleAmount() {
        if (getQuantity() == null) return null;

        return getQuantity().getFormattedEncirclePoints();
    }

    /**
     * Repair request of the selected quantity. getRepairMessage, getRepairRequestId, trackRepair
     * and the reverse-flow checks read it.
     */
    public RequestInfo getRepairRequest() {

        if (getQuantity() == null) return null;

        return getQuantity().getRepairRequestInfo();
    }

    /**
     * Adds the same source tag as trackItemDetailsView to the tracking map, but sends it through
     * trackItemFromOrderDetailsClick.
     */
    public void trackItemView() {
        if (getQuantity() == null) {
            return;
        }

        HashMap<String, Object> params = new HashMap<>();

        if (buildTrackingParams() != null) {
            params.putAll(buildTrackingParams());
        }

        params.put("AP_source", "Item details page");

        localRepository.trackItemFromOrderDetailsClick(params);
    }

    /**
     * Formatted amount, or null when it is blank; getItemSafeGoldVisibility applies the same test.
     */
    public String getItemSafeGoldAmount() {
        if (getQuantity() != null && AppUtils.isNotBlank(getQuantity().getFormattedSafeGold())) {
            return getQuantity().getFormattedSafeGold();
        }
        return null;
    }

    public String getRepairMessage() {

        if (getRepairRequest() == null) return null;

        return getRepairRequest().getSubTitle();
    }

    /**
     * Grand total of the order, reported as AP_OrderValue or AP_TotalOrderValue.
     */
    public String getOrderTotal() {
        if (getOrder() == null) return null;

        return getOrder().getFormattedGrandTotal();
    }

    /**
     * Return request of the selected quantity. trackReturn reads the title straight from the
     * quantity rather than through this method.
     */
    public RequestInfo getReturnRequest() {

        if (getQuantity() == null) return null;

        return getQuantity().getReturnRequestInfo();
    }

    public String getReturnMessage() {

        if (getReturnRequest() == null) return null;

        return getReturnRequest().getSubTitle();
    }

    /**
     * Formatted discount of the selected quantity, or null without one.
     */
    public String getItemDiscount() {
        if (getQuantity() == null) return null;

        return getQuantity().getFormattedDiscountAmout();
    }

    /**
     * Undiscounted formatted price, reported as AP_ItemValue; getItemValueText returns the same
     * value.
     */
    public String getItemValue() {
        if (getQuantity() == null) return null;

        return getQuantity().getFormattedItemPrice();
    }

    /**
     * Comma separated reverse options (exchange, return, repair) available for the item
     */
    public String getReverseOptionsLabel() {
        // getReverseFlowAvailable returns "yes" in lower case, and this test accepts it because it
        // ignores case. Each enabled request adds its name after a ", " separator, and a leading
        // separator is cut. With return and repair enabled but not exchange, the text goes "",
        // then ", Return", then ", Return, Repair", and ends as "Return, Repair". A request that
        // exists but is disabled adds nothing, and no enabled request gives "NA".
        if (getReverseFlowAvailable().equalsIgnoreCase("Yes")) {
            String toReturn;
            if (this.getRequestInfo() != null && this.getRequestInfo().isEnabled()) {
                toReturn = "Exchange";
            } else {
                toReturn = "";
            }

            if (this.getReturnRequest() != null && this.getReturnRequest().isEnabled()) {
                toReturn = toReturn + ", Return";
            }
            if (this.getRepairRequest() != null && this.getRepairRequest().isEnabled()) {
                toReturn = toReturn + ", Repair";
            }
            if (toReturn.startsWith(", ")) {
                toReturn = toReturn.substring(2);
            }
            return toReturn.isEmpty() ? "NA" : toReturn;
        }
        return "NA";
    }

    /**
     * Per-quantity formatted amount, reported as AP_PoPRedeemed.
     */
    public String getPopRedeemedAmount() {

        if (getQuantity() == null) return null;

        return getQuantity().getFormattedPopPoints();
    }

    /**
     * GONE only when all seven per-quantity amounts are blank; a single non-blank amount shows the
     * section.
     */
    public int getDetailsVisibility() {
        if (!AppUtils.isNotBlank(getXclusivePointsText()) && !AppUtils.isNotBlank(getItemEncircleAmount()) && !AppUtils.isNotBlank(getItemGiftCardAmount()) && !AppUtils.isNotBlank(getPopRedeemedAmount()) && !AppUtils.isNotBlank(getDigiGoldRedeemed()) && !AppUtils.isNotBlank(getItemSafeGoldAmount()) && !AppUtils.isNotBlank(getItemDigiGoldDiscount()))
            return View.GONE;
        return View.VISIBLE;
    }

    /**
     * Per-quantity formatted gift card amount, one of the amounts getDetailsVisibility checks.
     */
    public String getItemGiftCardAmount() {
        if (getQuantity() == null) return null;

        return getQuantity().getFormattedQwikcilverPoints();
    }

    /**
     * Formatted reward points of the selected quantity. getRecoverVisibility and
     * getDetailsVisibility both check it.
     */
    public String getXclusivePointsText() {

        if (getQuantity() == null) return null;

        return getQuantity().getFormattedRewardPoints();
    }

    /**
     * Float reward points, or 0f without a quantity. The analytics maps report the value only when
     * it is above 0.
     */
    public float getXclusivePointsValue() {

        if (getQuantity() == null) return 0f;

        return getQuantity().getRewardPoints();
    }

    /**
     * Remembers the "Return" option from the more options tabs
     */
    public void pickReturnOption(ArrayList<TabMoreOptionsModel> options) {
        // Scans every item of every tab without stopping, so when several are titled "Return"
        // (ignoring case) the last one wins. A null or empty list, or no match, leaves the
        // previous selection in place.
        if (options != null && options.size() > 0) {
            for (int i = 0; i < options.size(); i++) {
                TabMoreOptionsModel model = options.get(i);
                if (model != null && model.getItems() != null && model.getItems().size() > 0) {
                    ArrayList<TabMoreOptionItem> optionItems = model.getItems();
                    for (int j = 0; j < optionItems.size(); j++) {
                        if (optionItems.get(j) != null) {
                            TabMoreOptionItem item = model.getItems().get(j);
                            if (item != null && item.getTitle() != null && item.getTitle().equalsIgnoreCase("Return")) {
                                selectedReturnOption = item;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the same value as getItemDigiGoldDiscount; getDetailsVisibility checks it.
     */
    public String getDigiGoldRedeemed() {
        if (getQuantity() != null && AppUtils.isNotBlank(getQuantity().getFormattedDigiGold())) {
            return getQuantity().getFormattedDigiGold();
        }
        return null;
    }

    /**
     * Rewrites every non-null order in the list so that each entry carries one quantity, and
     * stores the last non-null order in the field every getter reads. An item with three
     * quantities becomes three copies made by Item.copy, each holding one of them, so
     * getSelectedItem can match a single entry by quantity id. The orders are changed in place, so
     * the model's own list sees the split.
     */
    public void loadOrders(FilterListingModel model) {
        if (model == null) return;

        Data data = model.getData();

        if (data == null) return;

        GetOrderModel orderList = data.getOrderList();
        // A model whose data has no order list returns quietly, like a missing model or missing
        // data above.
        if (orderList == null) return;

        ArrayList<Order> orders = orderList.getOrder();

        if (orders == null || orders.isEmpty()) return;

        for (Order order : orders) {

            if (order == null) continue;

            // Overwritten on each pass, so with several orders the last non-null one is kept.
            this.order = order;

            // one item entry per quantity
            ArrayList<Item> items = new ArrayList<>();

            for (Item item : order.getItems()) {
                if (item == null) continue;

                for (Quantity quantity : item.getQuantities()) {
                    if (quantity == null) continue;

                    // Each copy is given one quantity, and setItems below swaps the order's
                    // original entries for these copies.
                    Item copy = Item.copy(item);
                    copy.setQuantity(quantity);
                    items.add(copy);
                }
            }

            order.setItems(items);
        }
    }

    /**
     * Order-level formatted price shown as a breakup row.
     */
    public String getSafeGoldPayment() {

        if (getOrder() == null) return null;

        return getOrder().getFormattedSafeGoldPrice();
    }

    /**
     * Per-quantity shipping amount; getShippingCharge falls back to "NA" when it is blank.
     */
    public String getItemShippingCharge() {
        if (getQuantity() == null) return null;

        return getQuantity().getFormattedShippingAmount();
    }

    /**
     * Uses the store shipping address only when isRtsMtoOrder is TRUE, rtsItemQtyIds contains the
     * selected id, and the source equals one of the two store app values, ignoring case. Every
     * other case, including a null id list or source, uses the order's shipping address. The name,
     * street, city, state and country getters read this address; getShippingPincode does not.
     */
    public ShippingAddress getShippingAddress() {

        if (getOrder() == null) return null;

        if (getOrder().isRtsMtoOrder() != null && Boolean.TRUE.equals(getOrder().isRtsMtoOrder())) {
            if (getOrder().getRtsItemQtyIds() != null && getOrder().getRtsItemQtyIds().contains(selectedItemId) && (getOrder().getSource() != null && (getOrder().getSource().equalsIgnoreCase("Store App - iOS") || getOrder().getSource().equalsIgnoreCase("Store App - Android")))) {
                return getOrder().getStoreShippingAddress();
            } else {
                return getOrder().getShippingAddress();
            }
        } else {
            return getOrder().getShippingAddress();
        }
    }

    /**
     * Barcode of the selected quantity, or null without one.
     */
    public String getRequestType() {

        if (getQuantity() == null) return null;

        return getQuantity().getBarcode();
    }

    /**
     * Returns a non-blank gift message or null; getGiftVisibility applies the same test.
     */
    public String getGiftMessage() {
        if (getSelectedItem() != null && getSelectedItem().getGiftMessage() != null && AppUtils.isNotBlank(getSelectedItem().getGiftMessage())) {
            return getSelectedItem().getGiftMessage();
        }
        return null;
    }

    /**
     * Billing address of the order, or null without an order. Billing has no store variant.
     */
    public BillingAddress getBillingAddress() {

        if (getOrder() == null) return null;

        return getOrder().getBillingAddress();
    }

    /**
     * City from getShippingAddress, so it follows the choice between the store and order
     * addresses.
     */
    public String getShippingCity() {

        if (getShippingAddress() == null) return null;

        return getShippingAddress().getCity();
    }

    public String getBillingCity() {

        if (getBillingAddress() == null) return null;

        return getBillingAddress().getCity();
    }

    /**
     * Returns non-blank gift packaging or null; getPackagingVisibility applies the same test.
     */
    public String getPackagingType() {
        if (getSelectedItem() != null && getSelectedItem().getGiftPackaging() != null && AppUtils.isNotBlank(getSelectedItem().getGiftPackaging())) {
            return getSelectedItem().getGiftPackaging();
        }
        return null;
    }

    public String getShippingCountry() {

        if (getShippingAddress() == null) return null;

        return getShippingAddress().getCountry();
    }

    public String getBillingCountry() {

        if (getBillingAddress() == null) return null;

        return getBillingAddress().getCountry();
    }

    /**
     * Joins the first and last names with a space and skips a null part. Both present give "first
     * last", a last name alone gives " last" with a leading space, and neither part, or no
     * address, gives "". The address comes from getShippingAddress, so the store address can
     * apply.
     */
    public String getShippingFullName() {

        ShippingAddress shippingAddress = getShippingAddress();

        String name = "";

        if (shippingAddress != null) {
            if (getShippingAddress().getFirstname() != null) {
                name = getShippingAddress().getFirstname();
            }
            if (getShippingAddress().getLastname() != null) {
                name = name + " " + getShippingAddress().getLastname();
            }
        }

        return name;
    }

    /**
     * Applies the same joining rules as getShippingFullName to the billing address.
     */
    public String getBillingFullName() {

        BillingAddress billingAddress = getBillingAddress();

        String name = "";

        if (billingAddress != null) {

            if (getBillingAddress().getFirstname() != null) {
                name = getBillingAddress().getFirstname();
            }

            if (getBillingAddress().getLastname() != null) {
                name = name + " " + getBillingAddress().getLastname();
            }
        }

        return name;
    }

    /**
     * Returns an empty string rather than null when there is no order.
     */
    public String getOrderStatus() {
        if (getOrder() == null) return "";

        return getOrder().getStatus();
    }

    /**
     * Reads the order's own shipping address rather than getShippingAddress, so the store address
     * is never used here. It returns null when there is no order, no address or an empty postcode.
     */
    public String getShippingPincode() {

        if (getOrder() != null && getOrder().getShippingAddress() != null && !TextUtils.isEmpty(getOrder().getShippingAddress().getPostcode()))
            return getOrder().getShippingAddress().getPostcode();

        return null;
    }

    /**
     * Billing postcode, or null when there is no order, no address or an empty postcode.
     */
    public String getBillingPincode() {

        if (getOrder() != null && getOrder().getBillingAddress() != null && !TextUtils.isEmpty(getOrder().getBillingAddress().getPostcode()))
            return getOrder().getBillingAddress().getPostcode();

        return null;
    }

    /**
     * Visible when at least one of the packaging, gift message or engraving views is visible; GONE
     * when no entry is selected.
     */
    public int getSecondaryVisibility() {
        if (getSelectedItem() == null) return View.GONE;

        if (getPackagingVisibility() != View.VISIBLE && getGiftVisibility() != View.VISIBLE && getWordVisibility() != View.VISIBLE) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    public String getShippingState() {

        if (getShippingAddress() == null) return null;

        return getShippingAddress().getRegion();
    }

    public String getBillingState() {

        if (getBillingAddress() == null) return null;

        return getBillingAddress().getRegion();
    }

    /**
     * Returns the order's hash id, which the analytics maps report as the order number;
     * getOrderNumberValue returns the field set through setOrderNumber instead.
     */
    public String getOrderNumber() {

        if (getOrder() == null) return null;

        return getOrder().getHashId();
    }

    /**
     * Street from getShippingAddress; buildAddressMap reports it as AP_OrderAddressLine1.
     */
    public String getShippingLine() {

        if (getShippingAddress() == null) return null;

        return getShippingAddress().getStreet();
    }

    public String getBillingLine() {

        if (getBillingAddress() == null) return null;

        return getBillingAddress().getStreet();
    }

    /**
     * Tracking URL of the selected quantity. getTrackVisibility shows the track view only for a
     * non-empty URL on a domestic order.
     */
    public String getTrackingUrl() {
        if (getQuantity() == null) return null;

        return getQuantity().getTrackingUrl();
    }

    public String getShippingLine2() {

        if (getShippingAddress() == null) return null;

        return getShippingAddress().getStreetAdditional();
    }

    public String getBillingLine2() {

        if (getBillingAddress() == null) return null;

        return getBillingAddress().getStreetAdditional();
    }

    /**
     * Invoice number of the selected quantity, sent by getOrderLiveData and getRetryLiveData.
     */
    public String getInvoiceNumber() {

        if (getQuantity() == null) return null;

        return getQuantity().getInvoiceNumber();
    }

    /**
     * Raw brand of the selected entry; the analytics maps reduce it to one of two labels.
     */
    public String getItemBrand() {
        if (getSelectedItem() == null) return null;

        return getSelectedItem().getBrand();
    }

    /**
     * Returns only the item which is selected by the user
     * to be displayed by the details page
     *
     * @return Item
     */
    public Item getSelectedItem() {
        // Scans the entries in order and returns the first whose quantity's itemQtyId or
        // webItemQtyId equals selectedItemId, skipping entries without a quantity. Every call
        // rescans, and most getters here call it several times. With no loaded order, no items or
        // no match, the result is null.
        if (order != null && order.getItems() != null && order.getItems().size() > 0) {
            for (int i = 0; i < order.getItems().size(); i++) {
                if (order.getItems().get(i) != null && order.getItems().get(i).getQuantity() != null) {
                    if (order.getItems().get(i).getQuantity().getItemQtyId() == getSelectedItemId()) {
                        return order.getItems().get(i);
                    }
                    if (order.getItems().get(i).getQuantity().getWebItemQtyId() == getSelectedItemId()) {
                        return order.getItems().get(i);
                    }
                }
            }
        }

        return null;
    }

    public String getProductName() {
        if (getSelectedItem() == null) return null;

        return getSelectedItem().getProductName();
    }

    /**
     * Visible for a non-blank short status.
     */
    public int getStatusVisibility() {
        return AppUtils.isNotBlank(getItemStatus()) ? View.VISIBLE : View.GONE;
    }

    public int getDateVisibility() {
        return AppUtils.isNotBlank(getExpectedDeliveryDate()) ? View.VISIBLE : View.GONE;
    }

    /**
     * Visible only for a cancel request that exists and is enabled.
     */
    public int getCancelVisibility() {
        return getCancelRequest() != null && getCancelRequest().isEnabled() ? View.VISIBLE : View.GONE;
    }

    /**
     * Short status of the selected quantity, reported as AP_ItemStatus.
     */
    public String getItemStatus() {

        if (getQuantity() == null) return null;

        return getQuantity().getShortStatus();
    }

    /**
     * SKU of the selected entry, reported as AP_ItemSKU.
     */
    public String getItemSku() {

        if (getSelectedItem() == null) return null;

        return getSelectedItem().getSku();
    }

    /**
     * Cancel request of the selected quantity. getCancelRequestMessage, getCancelVisibility,
     * getCancellationAvailable, getRequestNumber and trackOrderCancel read it.
     */
    public RequestInfo getCancelRequest() {

        if (getQuantity() == null) return null;

        return getQuantity().getCancelRequestInfo();
    }

    /**
     * Returns the same value as getItemValue.
     */
    public String getItemValueText() {
        if (getQuantity() == null) return null;

        return getQuantity().getFormattedItemPrice();
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    /**
     * The same MutableLiveData that refresh writes to.
     */
    public MutableLiveData<Integer> getRefreshTrigger() {
        return refreshTrigger;
    }

    public int getOriginalPriceVisibility() {
        if (getQuantity() != null && AppUtils.isNotBlank(getQuantity().getFormattedItemPrice())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public int getFinalPriceVisibility() {
        if (getQuantity() != null && AppUtils.isNotBlank(getQuantity().getFormattedItemPriceWithDiscount())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Must run before getMoreOptions is observed. Each call replaces the stored LiveData with the
     * one the repository returns.
     */
    public void loadMoreOptions() {
        moreOptions = appRepository.getMoreOptions();
    }

    /**
     * Visible whenever the quantity has a lifetime value object, whether or not its values are
     * blank.
     */
    public int getFooterVisibility() {
        if (getQuantity() != null && getQuantity().getLifetimeExchangeValue() != null) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * setLoading(true) makes this GONE; false, the starting value, makes it VISIBLE.
     */
    public int getLoadingVisibility() {
        if (hidden) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * The field that loadOrders sets; it is null until then.
     */
    public Order getOrder() {
        return order;
    }

    /**
     * Returns the same flag that getLoadingVisibility reads.
     */
    public boolean isLoading() {
        return hidden;
    }

    /**
     * Uses the same test as getItemDigiGoldDiscount.
     */
    public int getItemDigiGoldDiscountVisibility() {
        if (getQuantity() != null && AppUtils.isNotBlank(getQuantity().getFormattedDigiGold())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Asks the repository for an invoice download by the selected quantity's invoice number. Each
     * call goes back to the repository instead of reusing an earlier result.
     */
    public LiveData<Resource<FilterListingModel>> getOrderLiveData() {
        return appRepository.downloadInvoice(getInvoiceNumber());
    }

    public LiveData<Resource<FilterListingModel>> getCancelLiveData() {
        // getRequestType supplies the selected quantity's barcode, which is null when there is no
        // quantity; the e-certificate is looked up by it.
        return appRepository.getECertificateDetails(getRequestType());
    }

    /**
     * Hidden only at exactly 0f, which is also the value returned without a quantity.
     */
    public int getEncircleVisibility() {
        if (getEncircleValue() == 0f) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * LiveData.setValue notifies active observers even when the value has not changed, so writing
     * 1 every time still triggers a refresh. Like any setValue call, it must run on the main
     * thread.
     */
    public void refresh() {
        refreshTrigger.setValue(1);
    }

    /**
     * Order number set through setOrderNumber, sent by getPaymentLiveData.
     */
    public String getOrderNumberValue() {
        return orderNumber;
    }

    /**
     * Returns the tab field as it is, or null when it was never set.
     */
    public String getOrderTab() {
        String tab = this.orderTab;
        if (tab != null) {
            return tab;
        }
        return null;
    }

    public int getItemSafeGoldVisibility() {
        if (getQuantity() != null && AppUtils.isNotBlank(getQuantity().getFormattedSafeGold())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Returns null until loadMoreOptions runs.
     */
    public LiveData<Resource<ArrayList<TabMoreOptionsModel>>> getMoreOptions() {
        return moreOptions;
    }

    /**
     * Returns null until pickReturnOption finds an option titled "Return".
     */
    public TabMoreOptionItem getSelectedReturnOption() {
        return this.selectedReturnOption;
    }

    /**
     * Hidden only at exactly 0f, which is also the value returned without a quantity.
     */
    public int getPopVisibility() {
        if (getPopAmount() == 0f) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * Asks the repository for the status history of the selected quantity id.
     */
    public LiveData<Resource<FilterListingModel>> getItemLiveData() {
        return appRepository.getItemStatusHistory(getSelectedItemId());
    }

    /**
     * Hidden only at exactly 0f.
     */
    public int getGiftCardVisibility() {
        if (getGiftCardValue() == 0f) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * Unlike the visibility getters above, this one needs a positive amount, so a negative saving
     * also hides the view.
     */
    public int getSavingsVisibility() {
        if (getSavingsAmount() > 0f) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public void reset() {
    }

    /**
     * Asks the repository to mail the invoice for the selected quantity's invoice number.
     */
    public LiveData<Resource<FilterListingModel>> getRetryLiveData() {
        return appRepository.mailInvoice(getInvoiceNumber());
    }

    /**
     * Visible only for a non-foreign order with a non-empty tracking URL.
     */
    public int getTrackVisibility() {
        if (!isForeignCurrency() && getTrackingUrl() != null && !TextUtils.isEmpty(getTrackingUrl())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public void setBusy(boolean value) {
        this.busy = value;
    }

    /**
     * Returns "No" only when the exchange, repair and return requests are all absent. Whether they
     * are enabled is not checked, so a single disabled request still gives "yes", and
     * getReverseOptionsLabel can then give "NA".
     */
    public String getReverseFlowAvailable() {
        if (this.getRequestInfo() == null && this.getRepairRequest() == null && this.getReturnRequest() == null) {
            return "No";
        }

        return "yes";
    }

    /**
     * A new id moves every per-item getter to another entry on its next call, because nothing is
     * cached.
     */
    public void setSelectedItemId(int selectedItemId) {
        this.selectedItemId = selectedItemId;
    }

    public void setLoading(boolean value) {
        this.hidden = value;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Visible when the selected quantity has non-blank formatted reward points.
     */
    public int getRecoverVisibility() {
        if (AppUtils.isNotBlank(getXclusivePointsText())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public void setOrderTab(String orderTab) {
        this.orderTab = orderTab;
    }

    /**
     * Uses the same test, and reads the same value, as getDigiGoldRedeemed.
     */
    public int getDigiGoldRedeemedVisibility() {
        if (getQuantity() != null && AppUtils.isNotBlank(getQuantity().getFormattedDigiGold())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * INVISIBLE rather than GONE, so the view keeps its space in the layout when there is no
     * buyback value.
     */
    public int getBuybackVisibility() {
        if (getQuantity() != null && getQuantity().getLifetimeExchangeValue() != null && AppUtils.isNotBlank(getQuantity().getLifetimeExchangeValue().getLtb())) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    /**
     * Hidden for a foreign-currency order and visible when there is no order.
     */
    public int getDomesticVisibility() {
        if (isForeignCurrency()) {
            return View.GONE;
        }
        return View.VISIBLE;
    }

    /**
     * INVISIBLE rather than GONE, so the view keeps its space in the layout when there is no
     * exchange value.
     */
    public int getExchangeValueVisibility() {
        if (getQuantity() != null && getQuantity().getLifetimeExchangeValue() != null && AppUtils.isNotBlank(getQuantity().getLifetimeExchangeValue().getLte())) {
            return View.VISIBLE;
        }
        return View.INVISIBLE;
    }

    public int getGiftVisibility() {
        if (getSelectedItem() != null && getSelectedItem().getGiftMessage() != null && AppUtils.isNotBlank(getSelectedItem().getGiftMessage())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public int getPackagingVisibility() {
        if (getSelectedItem() != null && getSelectedItem().getGiftPackaging() != null && AppUtils.isNotBlank(getSelectedItem().getGiftPackaging())) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Returns "yes" in lower case or "No", the values reported under AP_CancellationAvailable.
     */
    public String getCancellationAvailable() {
        if (getCancelRequest() != null && getCancelRequest().isEnabled()) {
            return "yes";
        }
        return "No";
    }

    /**
     * Asks the repository for order details by the order number field and the selected quantity
     * id.
     */
    public LiveData<Resource<FilterListingModel>> getPaymentLiveData() {
        return appRepository.getOrderDetails(getOrderNumberValue(), getSelectedItemId());
    }

    // The request type each action's form is opened with; null when the item has no such request.
    public String getReturnRequestId() {
        return getReturnRequest() == null ? null : getReturnRequest().getRequestType();
    }

    public String getRepairRequestId() {
        return getRepairRequest() == null ? null : getRepairRequest().getRequestType();
    }

    public String getExchangeRequestId() {
        return getRequestInfo() == null ? null : getRequestInfo().getRequestType();
    }

    /**
     * Request type of the cancel request, or null without one.
     */
    public String getRequestNumber() {
        return getCancelRequest() == null ? null : getCancelRequest().getRequestType();
    }

    public ArrayList<OrderBreakUp> getOrderBreakUps() {
        return orderBreakUps;
    }

    /**
     * Gift video URL of the order, or null without an order.
     */
    public String getGiftVideoUrl() {
        return getOrder() == null ? null : getOrder().getGiftVideoUrl();
    }

    /**
     * Sends buildRequestParams, with the repair request's title, through AnalyticsRepository's
     * trackRepairItemClick.
     */
    public void trackRepair() {
        if (getQuantity() == null) {
            return;
        }
        AnalyticsRepository.getInstance(getApplication()).trackRepairItemClick(buildRequestParams(getRepairRequest()));
    }

    /**
     * Sends buildRequestParams, with the cancel request's title, through localRepository's
     * trackCancelItemClick.
     */
    public void trackOrderCancel() {
        if (getQuantity() == null) {
            return;
        }
        localRepository.trackCancelItemClick(buildRequestParams(getCancelRequest()));
    }

    // The item's attributes as trackReturn sends them, with the request's title when it has one.
    private HashMap<String, Object> buildRequestParams(RequestInfo request) {
        // Unlike trackReturn, this map has no expected-delivery-date or brand key, and it puts the
        // title under AP_RequestType.
        HashMap<String, Object> params = new HashMap<>(buildAddressMap());
        params.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        params.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        params.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");
        params.put("AP_ItemSKU", getItemSku() != null ? getItemSku() : "NA");
        params.put("AP_ItemStatus", getItemStatus() != null ? getItemStatus() : "NA");
        params.put("AP_ItemValue", getItemValue() != null ? getItemValue() : "NA");
        params.put("AP_ItemType", getSelectedItem() != null && getSelectedItem().getRts() == 0 ? "MTO" : "RTS");
        if (request != null && !TextUtils.isEmpty(request.getTitle())) {
            params.put("AP_RequestType", request.getTitle());
        }
        return params;
    }

    /** No order item carries a review, so the review row stays hidden. */
    public int getReviewVisibility() {
        return View.GONE;
    }

    /**
     * Always null, matching the review row that getReviewVisibility hides.
     */
    public String getReviewText() {
        return null;
    }
}
