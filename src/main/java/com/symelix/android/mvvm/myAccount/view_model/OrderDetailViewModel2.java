/*
 * Holds one order for an order-detail screen and exposes its fields as display strings, numbers
 * and View visibility constants, along with analytics events. The caller sets the order number,
 * observes fetchOrder (which asks appRepository for that number) and passes the response to
 * applyOrderResponse. Until then the order getters fall back to null, 0, false, -5 or View.GONE.
 * applyOrderResponse replaces each order's items with one copy per quantity entry, so item
 * positions, counts and SKU lists all refer to those split entries. The track methods read the
 * same getters, fill an Object-valued map for localRepository and build a string-valued twin.
 */
package com.symelix.android.mvvm.myAccount.view_model;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.symelix.android.Utils.AppUtils;
import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.myAccount.model.BillingAddress;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.myAccount.model.Quantity;
import com.symelix.android.mvvm.myAccount.model.ShippingAddress;
import com.symelix.android.mvvm.myAccount.model.XclusiveInfo;
import com.symelix.android.mvvm.shaya.model.listing.Data;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetailViewModel2 extends BaseViewModel {


    /**
     * Stays null until applyOrderResponse finds a non-null order in a response; the order getters
     * below read it through getOrder().
     */
    private Order order;
    /**
     * Key that fetchOrder passes to appRepository, also sent as AP_OrderNumber; it has to be set
     * before fetchOrder runs.
     */
    private String orderNumber;
    /**
     * Sent as AP_OrderTab in every analytics map, as "NA" while unset.
     */
    private String orderTab;
    /**
     * Sent as AP_LiveOrder by trackOrderView and trackOrderSummary, as "NA" while unset.
     */
    private String liveOrder;

    public OrderDetailViewModel2(Application application) {
        super(application);
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getLiveOrder() {
        if (liveOrder != null) {
            return liveOrder;
        }
        return null;
    }

    public void setLiveOrder(String liveOrder) {
        this.liveOrder = liveOrder;
    }

    public Order getOrder() {
        return order;
    }

    /**
     * Reads the number through getRequestOrderNumber, so setOrderNumber must run first or the
     * repository is asked for null.
     */
    public LiveData<Resource<FilterListingModel>> fetchOrder() {
        return appRepository.getOrderByHashId(getRequestOrderNumber());
    }

    public String getRequestOrderNumber() {
        return orderNumber;
    }

    public String getOrderTab() {
        if (orderTab != null) {
            return orderTab;
        }
        return null;
    }

    public void setOrderTab(String orderTab) {
        this.orderTab = orderTab;
    }

    /**
     * Returns the order's formatted encircle points text, or null with no order.
     */
    public String getOrderStatus() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getFormattedEncirclePoints();
    }

    /**
     * Formatted grand total, or null with no order; the track methods also send it as
     * AP_OrderValue.
     */
    public String getOrderValue() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getFormattedGrandTotal();
    }

    /**
     * Formatted pop points text, or null with no order.
     */
    public String getOrderDiscount() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getFormattedPopPoints();
    }

    /**
     * Formatted Qwikcilver points text, or null with no order.
     */
    public String getOrderTotal() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getFormattedQwikcilverPoints();
    }

    /**
     * Formatted reward points text, or null with no order.
     */
    public String getOrderTax() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getFormattedRewardPoints();
    }

    public String getOrderShipping() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getFormattedShippingAmount();
    }

    /**
     * Formatted subtotal text, or null with no order.
     */
    public String getOrderNote() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getFormattedSubTotal();
    }

    /**
     * Formatted international tax text; getSkuVisibility shows or hides its row on this value.
     */
    public String getOrderSku() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getFormattedIntlTax();
    }

    /**
     * GONE when the formatted international tax text is null or empty, since TextUtils.isEmpty
     * treats both alike; otherwise VISIBLE.
     */
    public int getSkuVisibility() {
        if (getOrderSku() == null || TextUtils.isEmpty(getOrderSku())) {
            return View.GONE;
        }

        return View.VISIBLE;
    }

    /**
     * Indexes the split list built by applyOrderResponse, so position 1 may hold a second copy of
     * the same product. Returns null when no order or item list is loaded. A position outside the
     * list throws IndexOutOfBoundsException from ArrayList.get.
     */
    public Item getItem(int itemPosition) {
        if (getItems() == null) {
            return null;
        }

        return getItems().get(itemPosition);
    }

    /**
     * Returns the item's quantity id, or -5 when the order, list, item or quantity is missing or
     * the id is not positive. Example: id 0 or -2 gives -5, and id 7 gives 7. An out-of-range
     * position still throws from ArrayList.get.
     */
    public int getItemQuantity(int itemPosition) {
        if (getOrder() == null) {
            return -5;
        }

        if (getOrder().getItems() == null) {
            return -5;
        }

        if (getOrder().getItems().get(itemPosition) == null) {
            return -5;
        }

        if (getOrder().getItems().get(itemPosition).getQuantity() == null) {
            return -5;
        }

        if (getOrder().getItems().get(itemPosition).getQuantity().getItemQtyId() <= 0) {
            return -5;
        }

        return getOrder().getItems().get(itemPosition).getQuantity().getItemQtyId();
    }

    /**
     * After applyOrderResponse this is the split list, with one entry per quantity.
     */
    public ArrayList<Item> getItems() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getItems();
    }

    // Splits every item into one copy per quantity entry.
    public void applyOrderResponse(FilterListingModel data) {
        // A null response or payload returns early and leaves the current order unchanged.
        if (data == null) {
            return;
        }

        Data orderData = data.getData();
        if (orderData == null) {
            return;
        }

        ArrayList<Order> list = orderData.getOrderList().getOrder();

        // Each non-null order in turn becomes the current order, so when a response holds several
        // orders the last non-null one is kept.
        if (list != null && !list.isEmpty()) {
            for (Order order : list) {
                if (order != null) {
                    this.order = order;
                    // Example: item P with quantities [q1, q2] becomes two copies of P, one
                    // holding q1 and one holding q2. An item with an empty quantity list adds
                    // nothing, and null items and null quantities are skipped.
                    ArrayList<Item> updatedItems = new ArrayList<>();
                    ArrayList<Item> items = order.getItems();
                    for (Item item : items) {
                        if (item != null) {
                            List<Quantity> quantities = item.getQuantities();
                            for (Quantity quantity : quantities) {
                                if (quantity != null) {
                                    Item updatedItem = Item.copy(item);
                                    updatedItem.setQuantity(quantity);
                                    updatedItems.add(updatedItem);
                                }
                            }
                        }
                    }
                    // Writes the split list back into the order, so getItems, getItemCount,
                    // getItemSkus and item positions all count per quantity entry.
                    order.setItems(updatedItems);
                }
            }
        }
    }

    /**
     * Formats the raw created date through AppUtils.formatDateForDisplay; getOrderDate keeps the
     * raw value for analytics.
     */
    public String getFormattedOrderDate() {
        if (getOrder() == null) {
            return null;
        }

        return AppUtils.formatDateForDisplay(getOrder().getOrderCreatedDate());
    }

    public String getPaymentMode() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getPaymentMethods();
    }

    /**
     * The order's reward points as a float, or 0 with no order; the xCLusive row and
     * AP_xCLusivePointsRedeemed both test this value.
     */
    public float getXclusivePointsRedeemed() {
        if (getOrder() == null) {
            return 0;
        }

        return getOrder().getRewardPoints();
    }

    /**
     * The order's Qwikcilver points, used here as the gift card amount; 0 with no order.
     */
    public float getGiftCardAmount() {
        if (getOrder() == null) {
            return 0;
        }

        return getOrder().getQwikcilverPoints();
    }

    /**
     * The order's pop points, used here as the coupon discount; 0 with no order.
     */
    public float getCouponDiscount() {
        if (getOrder() == null) {
            return 0;
        }

        return getOrder().getPopPoints();
    }

    public ShippingAddress getShippingAddress() {
        if (getOrder() == null) {
            return null;
        }

        return getOrder().getShippingAddress();
    }

    public String getShippingCity() {
        if (getShippingAddress() == null) {
            return null;
        }

        return getShippingAddress().getCity();
    }

    public String getShippingCountry() {
        if (getShippingAddress() == null) {
            return null;
        }

        return getShippingAddress().getCountry();
    }

    public String getShippingName() {
        if (getShippingAddress() == null) {
            return null;
        }
        return getShippingAddress().getFirstname();
    }

    public String getShippingPincode() {
        if (getShippingAddress() == null) {
            return null;
        }
        return getShippingAddress().getPostcode();
    }

    public String getShippingState() {
        if (getShippingAddress() == null) {
            return null;
        }
        return getShippingAddress().getRegion();
    }

    public String getShippingStreet() {
        if (getShippingAddress() == null) {
            return null;
        }
        return getShippingAddress().getStreet();
    }

    public BillingAddress getBillingAddress() {
        if (getOrder() == null) {
            return null;
        }
        return getOrder().getBillingAddress();
    }

    public String getBillingCity() {
        if (getBillingAddress() == null) {
            return null;
        }
        return getBillingAddress().getCity();
    }

    /**
     * True only when the order's store pickup flag is Boolean.TRUE; a null flag or no order gives
     * false.
     */
    public boolean isPrepaid() {
        if (getOrder() == null) {
            return false;
        }
        return Boolean.TRUE.equals(getOrder().getStorePickup());
    }

    public String getBillingCountry() {
        if (getBillingAddress() == null) {
            return null;
        }
        return getBillingAddress().getCountry();
    }

    public String getBillingName() {
        if (getBillingAddress() == null) {
            return null;
        }
        return getBillingAddress().getFirstname();
    }

    public String getBillingPincode() {
        if (getBillingAddress() == null) {
            return null;
        }
        return getBillingAddress().getPostcode();
    }

    public String getBillingState() {
        if (getBillingAddress() == null) {
            return null;
        }
        return getBillingAddress().getRegion();
    }

    public String getBillingStreet() {
        if (getBillingAddress() == null) {
            return null;
        }
        return getBillingAddress().getStreet();
    }

    public String getShippingPhone() {
        if (getShippingAddress() == null) {
            return null;
        }
        return getShippingAddress().getTelephone();
    }

    public String getBillingPhone() {
        if (getBillingAddress() == null) {
            return null;
        }
        return getBillingAddress().getTelephone();
    }

    /**
     * Returns the order's discount amount as an int, or 0 with no order; getItemVisibility shows
     * its row only when this is above 0.
     */
    public int getQuantityTotal() {
        if (getOrder() == null) {
            return 0;
        }

        return getOrder().getDiscountAmount();
    }

    /**
     * GONE only when the coupon discount is exactly 0, so a negative value still shows the row.
     */
    public int getCouponVisibility() {
        if (getCouponDiscount() == 0)
            return View.GONE;
        return View.VISIBLE;
    }

    /**
     * Same exact-zero rule as getCouponVisibility, applied to the gift card amount.
     */
    public int getGiftCardVisibility() {
        if (getGiftCardAmount() == 0)
            return View.GONE;
        return View.VISIBLE;
    }

    /**
     * VISIBLE when at least one of the four redemption amounts is above 0; unlike the single-row
     * checks, negative amounts count as absent here.
     */
    public int getPointsVisibility() {
        if (getXclusivePointsRedeemed() > 0 || getEncirclePointsRedeemed() > 0
                || getGiftCardAmount() > 0 || getCouponDiscount() > 0) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Same exact-zero rule, applied to the reward points.
     */
    public int getXclusiveVisibility() {
        if (getXclusivePointsRedeemed() == 0)
            return View.GONE;
        return View.VISIBLE;
    }

    /**
     * Same exact-zero rule, applied to the encircle points.
     */
    public int getEncircleVisibility() {
        if (getEncirclePointsRedeemed() == 0)
            return View.GONE;
        return View.VISIBLE;
    }

    public int getItemVisibility() {
        if (getQuantityTotal() > 0) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    /**
     * Size of the split item list, or 0 with no order.
     */
    private int getItemCount() {
        if (getOrder() == null) {
            return 0;
        }
        return getOrder().getItems().size();
    }

    private String getOrderDate() {
        if (getOrder() == null) {
            return null;
        }
        return getOrder().getOrderCreatedDate();
    }

    /**
     * Joins SKUs with ", ", starting from index 0. Example: A, B and C give "A, B, C". A null
     * first entry leaves a leading separator, so [null, A] gives ", A".
     */
    private String getItemSkus() {
        if (getOrder() == null) {
            return null;
        }

        ArrayList<Item> items = getOrder().getItems();
        String itemSkus = "";
        for (int i = 0; i < items.size(); i++) {
            if (items.size() > i && items.get(i) != null) {
                Item item = items.get(i);
                if (i == 0) {
                    itemSkus = item.getSku();
                } else {
                    itemSkus = itemSkus + ", " + item.getSku();

                }
            }
        }

        return itemSkus;
    }

    /**
     * Items with an empty SKU are skipped. A later item is joined with ", " unless the string so
     * far is empty or already ends with it. Items A (status S1) and B (status S2) give
     * "A-S1, B-S2, ". An item without a short status adds only its SKU.
     */
    private String getItemStatuses() {
        if (getOrder() == null) {
            return null;
        }

        // An order with no items gives "", and only a missing order gives null.
        ArrayList<Item> items = getOrder().getItems();
        String itemStatuses = "";

        for (int i = 0; i < items.size(); i++) {
            if (items.size() > i && items.get(i) != null) {
                Item item = items.get(i);
                if (!TextUtils.isEmpty(item.getSku())) {
                    if (i == 0) {
                        itemStatuses = itemStatuses + item.getSku();
                    } else {
                        itemStatuses = itemStatuses + (itemStatuses.isEmpty() || itemStatuses.endsWith(", ") ? "" : ", ") + item.getSku();
                    }
                    if (item.getQuantity() != null && !TextUtils.isEmpty(item.getQuantity().getShortStatus())) {
                        itemStatuses = itemStatuses + "-" + item.getQuantity().getShortStatus() + ", ";
                    }
                }
            }
        }

        return itemStatuses;
    }

    /**
     * Classifies the order's brand mix from its split items, returning null when there is no
     * order.
     */
    private String getOrderBrand() {
        String orderBrand = null;
        if (getOrder() != null) {
            int clCount = 0;
            int shayaCount = 0;
            for (Item item : getOrder().getItems()) {
                // Compares the brand case-insensitively with "shaya", and any other brand, empty
                // included, counts toward CL. Example: brands "SHAYA" and "" give shayaCount 1 and
                // clCount 1.
                if (!TextUtils.isEmpty(item.getBrand()) && item.getBrand().equalsIgnoreCase("shaya")) {
                    shayaCount++;
                    continue;
                }

                clCount++;
            }

            // The checks run in order and each later match overrides the one before. Only Shaya
            // items give "Shaya", only other brands give "CL", a mix gives "CLShaya", and an empty
            // list leaves null.
            if (shayaCount > 0) {
                orderBrand = "Shaya";
            }

            if (clCount > 0) {
                orderBrand = "CL";
            }

            if (shayaCount > 0 && clCount > 0) {
                orderBrand = "CLShaya";
            }
        }

        return orderBrand;
    }

    /**
     * Adds the item's tab, SKU, short status, expected delivery date and type to the map; nothing
     * is added when the position holds no item.
     */
    private void putItemAnalytics(HashMap<String, Object> map, int position) {
        if (getItem(position) == null) {
            return;
        }

        Item item = getItem(position);
        map.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        map.put("AP_ItemSKU", item.getSku());
        map.put("AP_ItemStatus", item.getQuantity().getShortStatus());
        // The revised delivery date takes precedence over the expected one, and with neither the
        // value is "NA".
        if (!TextUtils.isEmpty(item.getQuantity().getRevisedDeliveryDate())) {
            map.put("AP_ItemExpectedDeliveryDate", item.getQuantity().getRevisedDeliveryDate());
        } else if (!TextUtils.isEmpty(item.getQuantity().getExpectedDeliveryDate())) {
            map.put("AP_ItemExpectedDeliveryDate", item.getQuantity().getExpectedDeliveryDate());
        } else {
            map.put("AP_ItemExpectedDeliveryDate", "NA");
        }

        // An rts value of 0 marks the item "MTO"; any other value, negative included, marks it
        // "RTS".
        if (item.getRts() == 0) {
            map.put("AP_ItemType", "MTO");
        } else {
            map.put("AP_ItemType", "RTS");
        }
    }

    /**
     * Same keys and rules as putItemAnalytics, for the string-valued map.
     */
    private void putItemAnalyticsText(HashMap<String, String> map, int position) {
        if (getItem(position) == null) {
            return;
        }

        Item item = getItem(position);
        map.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        map.put("AP_ItemSKU", item.getSku());
        map.put("AP_ItemStatus", item.getQuantity().getShortStatus());
        if (!TextUtils.isEmpty(item.getQuantity().getRevisedDeliveryDate())) {
            map.put("AP_ItemExpectedDeliveryDate", item.getQuantity().getRevisedDeliveryDate());
        } else if (!TextUtils.isEmpty(item.getQuantity().getExpectedDeliveryDate())) {
            map.put("AP_ItemExpectedDeliveryDate", item.getQuantity().getExpectedDeliveryDate());
        } else {
            map.put("AP_ItemExpectedDeliveryDate", "NA");
        }

        if (item.getRts() == 0) {
            map.put("AP_ItemType", "MTO");
        } else {
            map.put("AP_ItemType", "RTS");
        }
    }

    /**
     * Adds nothing when the order has no xCLusive info. Otherwise the status is always set,
     * "Credited" when issued and "Pending" if not, and earned points are added only when
     * non-empty.
     */
    private void putPointsAnalytics(HashMap<String, Object> map) {
        if (getXclusiveInfo() != null) {
            if (!TextUtils.isEmpty(getXclusiveInfo().getEarnedPoints())) {
                map.put("AP_xCLusivePointsEarned", getXclusiveInfo().getEarnedPoints());
            }

            if (getXclusiveInfo().isIssued()) {
                map.put("AP_xCLusivePointsStatus", "Credited");
            } else {
                map.put("AP_xCLusivePointsStatus", "Pending");
            }
        }
    }

    /**
     * String-map twin of putPointsAnalytics, with the same rules.
     */
    private void putPointsAnalyticsText(HashMap<String, String> map) {
        if (getXclusiveInfo() != null) {
            if (!TextUtils.isEmpty(getXclusiveInfo().getEarnedPoints())) {
                map.put("AP_xCLusivePointsEarned", getXclusiveInfo().getEarnedPoints());
            }

            if (getXclusiveInfo().isIssued()) {
                map.put("AP_xCLusivePointsStatus", "Credited");
            } else {
                map.put("AP_xCLusivePointsStatus", "Pending");
            }
        }
    }

    /**
     * Missing values become "NA". The Object map goes to the repository, and textMap repeats the same
     * keys as strings.
     */
    public void trackOrderView() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        map.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        map.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");
        // getItemSkus gives "" for an order with no items, so "NA" here means there is no order at
        // all.
        map.put("AP_ItemSKUs", getItemSkus() != null ? getItemSkus() : "NA");
        map.put("AP_ItemStatus", getItemStatuses() != null ? getItemStatuses() : "NA");
        map.put("AP_LiveOrder", getLiveOrder() != null ? getLiveOrder() : "NA");
        map.put("AP_OrderBrand", getOrderBrand() != null ? getOrderBrand() : "NA");

        localRepository.trackOrderDetailsView(map);

        HashMap<String, String> textMap = new HashMap<>();
        textMap.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        textMap.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        textMap.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");
        textMap.put("AP_ItemSKUs", getItemSkus() != null ? getItemSkus() : "NA");
        textMap.put("AP_ItemStatus", getItemStatuses() != null ? getItemStatuses() : "NA");
        textMap.put("AP_LiveOrder", getLiveOrder() != null ? getLiveOrder() : "NA");
        textMap.put("AP_OrderBrand", getOrderBrand() != null ? getOrderBrand() : "NA");
    }

    /**
     * Amounts stay numbers in the Object map and become strings in textMap. Zero or negative amounts
     * become "NA". AP_NoOfItems counts split items, so one item ordered twice counts as 2.
     */
    public void trackOrderSummary() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        map.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        map.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");
        map.put("AP_OrderValue", getOrderValue() != null ? getOrderValue() : "NA");
        // The two xCLusive keys are added only when the order has xCLusive info, so they may be
        // absent from the map.
        putPointsAnalytics(map);
        map.put("AP_PaymentMode", getPaymentMode() != null ? getPaymentMode() : "NA");
        map.put("AP_BillingPincode", getBillingPincode() != null ? getBillingPincode() : "NA");
        map.put("AP_ShippingPincode", getShippingPincode() != null ? getShippingPincode() : "NA");
        // Autoboxed to Integer, and 0 with no order.
        map.put("AP_NoOfItems", getItemCount());
        map.put("AP_ItemSKUs", getItemSkus() != null ? getItemSkus() : "NA");
        map.put("AP_ItemStatus", getItemStatuses() != null ? getItemStatuses() : "NA");
        map.put("AP_PromotionDiscount", getPromotionDiscount() != null ? getPromotionDiscount() : "NA");
        // The ternary yields either a boxed Float or the String "NA". Example: 150 points are
        // stored as 150.0f, and 0 points as "NA".
        map.put("AP_xCLusivePointsRedeemed", getXclusivePointsRedeemed() > 0 ? getXclusivePointsRedeemed() : "NA");
        map.put("AP_EncirclePointsRedeemed", getEncirclePointsRedeemed() > 0 ? getEncirclePointsRedeemed() : "NA");
        map.put("AP_GiftCardApplied", getGiftCardAmount() > 0 ? getGiftCardAmount() : "NA");
        map.put("AP_LiveOrder", getLiveOrder() != null ? getLiveOrder() : "NA");
        map.put("AP_OrderBrand", getOrderBrand() != null ? getOrderBrand() : "NA");

        localRepository.trackOrderSummary(map);

        HashMap<String, String> textMap = new HashMap<>();
        textMap.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        textMap.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        textMap.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");
        textMap.put("AP_OrderValue", getOrderValue() != null ? getOrderValue() : "NA");
        putPointsAnalyticsText(textMap);
        textMap.put("AP_PaymentMode", getPaymentMode() != null ? getPaymentMode() : "NA");
        textMap.put("AP_BillingPincode", getBillingPincode() != null ? getBillingPincode() : "NA");
        textMap.put("AP_ShippingPincode", getShippingPincode() != null ? getShippingPincode() : "NA");
        textMap.put("AP_NoOfItems", String.valueOf(getItemCount()));
        textMap.put("AP_ItemSKUs", getItemSkus() != null ? getItemSkus() : "NA");
        textMap.put("AP_ItemStatus", getItemStatuses() != null ? getItemStatuses() : "NA");
        textMap.put("AP_PromotionDiscount", getPromotionDiscount() != null ? getPromotionDiscount() : "NA");
        // String.valueOf on a float gives text such as "150.0" rather than "150".
        textMap.put("AP_xCLusivePointsRedeemed", getXclusivePointsRedeemed() > 0 ? String.valueOf(getXclusivePointsRedeemed()) : "NA");
        textMap.put("AP_EncirclePointsRedeemed", getEncirclePointsRedeemed() > 0 ? String.valueOf(getEncirclePointsRedeemed()) : "NA");
        textMap.put("AP_GiftCardApplied", getGiftCardAmount() > 0 ? String.valueOf(getGiftCardAmount()) : "NA");
        textMap.put("AP_LiveOrder", getLiveOrder() != null ? getLiveOrder() : "NA");
        textMap.put("AP_OrderBrand", getOrderBrand() != null ? getOrderBrand() : "NA");
    }

    /**
     * itemPosition indexes the split item list; a position holding a null item adds only the four
     * order-level keys.
     */
    public void trackItemTap(int itemPosition) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        map.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        map.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");
        map.put("AP_OrderValue", getOrderValue() != null ? getOrderValue() : "NA");

        // putItemAnalytics writes AP_OrderTab again with the same value, then adds the item keys.
        putItemAnalytics(map, itemPosition);

        localRepository.trackItemFromOrderDetailsClick(map);

        HashMap<String, String> textMap = new HashMap<>();
        textMap.put("AP_OrderTab", getOrderTab() != null ? getOrderTab() : "NA");
        textMap.put("AP_OrderNumber", getOrderNumber() != null ? getOrderNumber() : "NA");
        textMap.put("AP_OrderDate", getOrderDate() != null ? getOrderDate() : "NA");
        textMap.put("AP_OrderValue", getOrderValue() != null ? getOrderValue() : "NA");

        putItemAnalyticsText(textMap, itemPosition);
    }

    /**
     * Encircle points as a float, or 0 with no order; the points visibility checks and
     * trackOrderSummary read it.
     */
    public float getEncirclePointsRedeemed() {
        if (getOrder() == null) {
            return 0;
        }
        return getOrder().getEncirclePoints();
    }

    /**
     * Formatted discount amount text, sent as AP_PromotionDiscount.
     */
    public String getPromotionDiscount() {
        if (getOrder() == null) {
            return null;
        }
        return getOrder().getFormattedDiscountAmount();
    }

    /**
     * Null with no order, in which case putPointsAnalytics adds no xCLusive keys.
     */
    public XclusiveInfo getXclusiveInfo() {
        if (getOrder() == null) {
            return null;
        }
        return getOrder().getXClusiveInfo();
    }
}
