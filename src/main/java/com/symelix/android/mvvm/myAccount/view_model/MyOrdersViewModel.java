/*
 * Keeps one tab's orders for paging. The caller fetches with fetchOrders, passes the first page to
 * setOrders and later pages to appendOrders, and stores the server's total with setTotalCount.
 * Each appended item gets its first quantity set as its shown quantity. getOrder and getOrderItem
 * then find rows by hash id, and the track methods report views and clicks under the tab's title.
 */
package com.symelix.android.mvvm.myAccount.view_model;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.model.Order;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One tab of the order list, "my_orders" or "canceled_orders": the orders loaded so far, page by
 * page, and the total the server reports.
 */
public class MyOrdersViewModel extends BaseViewModel {

    private static final String PAGE = "Orders Page";

    private final ArrayList<Order> orders = new ArrayList<>();
    private int totalCount;

    public MyOrdersViewModel(Application application) {
        super(application);
    }

    public LiveData<Resource<FilterListingModel>> fetchOrders(int offset, String listType) {
        // Any letter case of "canceled_orders" asks for status "canceled"; every other type, null
        // included, sends an empty status.
        return appRepository.getOrdersByStatus(offset, "canceled_orders".equalsIgnoreCase(listType) ? "canceled" : "");
    }

    public ArrayList<Order> getOrders(String listType) {
        return orders;
    }

    // Replaces the list with the first page.
    public void setOrders(FilterListingModel data) {
        orders.clear();
        appendOrders(data);
    }

    public void appendOrders(FilterListingModel data) {
        // A null at any level leaves the list as it was.
        if (data != null && data.getData() != null && data.getData().getOrderList() != null
                && data.getData().getOrderList().getOrder() != null) {
            // Each row shows its item through one quantity (status, price, tracking), as the
            // detail pages do; the list shows the item's first.
            for (Order order : data.getData().getOrderList().getOrder()) {
                // Orders without items are still added below; only this step skips them.
                if (order.getItems() == null) continue;
                for (Item item : order.getItems()) {
                    if (item.getQuantities() != null && !item.getQuantities().isEmpty()) {
                        // An item with quantities [q1, q2] shows q1; an item with none keeps the
                        // quantity it had.
                        item.setQuantity(item.getQuantities().get(0));
                    }
                }
            }
            // Appended without a duplicate check, so the same page loaded twice lists its orders
            // twice.
            orders.addAll(data.getData().getOrderList().getOrder());
        }
    }

    public void resetPagination() {
        // Unlike setOrders, this also zeroes the total.
        orders.clear();
        totalCount = 0;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public Order getOrder(String orderId) {
        for (Order order : orders) {
            // Returns the first order whose hash id matches; a null id finds nothing.
            if (orderId != null && orderId.equals(order.getHashId())) {
                return order;
            }
        }
        return null;
    }

    // The item quantity id of the order's item at position, or 0 when there is none.
    public int getOrderItem(String orderId, int position) {
        Order order = getOrder(orderId);
        // A bad position or missing order gives 0 rather than an exception.
        if (order == null || order.getItems() == null || position < 0 || position >= order.getItems().size()) {
            return 0;
        }
        Item item = order.getItems().get(position);
        if (item.getQuantities() == null || item.getQuantities().isEmpty()) {
            return 0;
        }
        // The first quantity, the same one appendOrders shows.
        return item.getQuantities().get(0).getItemQtyId();
    }

    // The tab title the list sits under, as OrdersTabFragment names it.
    public String getOrderType(String listType) {
        return "canceled_orders".equalsIgnoreCase(listType) ? "Cancelled Orders" : "My Orders";
    }

    public void trackListView(String listType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AP_OrderTab", getOrderType(listType));
        // Reports the total as last set, so setTotalCount has to run first for the count to be
        // current.
        map.put("AP_OrderCount", totalCount);
        localRepository.trackAllOrdersView(map, PAGE);
    }

    public void trackEmptyList(String orderTab) {
        localRepository.trackEmptyOrdersEntry(orderTab, PAGE);
    }

    public void trackContinueShopping(String listType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AP_OrderTab", getOrderType(listType));
        localRepository.trackContinueShoppingClick(map);
    }

    public void trackOrderClick(Order order, int position, String listType) {
        if (order != null) {
            localRepository.trackOrderItemClick(order, position, order.getHashId(), getOrderType(listType), PAGE);
        }
    }

    public void trackMediaAction(Order order, int position, String listType) {
        if (order != null) {
            // Sends the same event as a row click, under the page name "Order Media" instead of
            // PAGE.
            localRepository.trackOrderItemClick(order, position, order.getHashId(), getOrderType(listType), "Order Media");
        }
    }
}
