/*
 * Holds one TAHOrder for a detail screen and derives its status step count and position, its store
 * hours text and whether it is a store request. fetchTahDetails only returns the repository's
 * LiveData, so the order has to be set through setTahOrder. getItemCount and getItemPosition read
 * tahOrder without a null check, so setTahOrder must run before them; the other readers return
 * null or false while no order is set. Each track method passes the order to a localRepository
 * event, and all but trackSubmitTah then fill a string attribute map through putOrderDetails.
 */
package com.symelix.android.mvvm.myAccount.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.myAccount.model.AddressInfo;
import com.symelix.android.mvvm.myAccount.model.Product;
import com.symelix.android.mvvm.myAccount.model.Reason;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TahOrderViewModel extends BaseViewModel {
    TAHOrder tahOrder;
    /**
     * Read and written only through its accessors; getStoreHours and isStoreRequest use the
     * order's own address info instead.
     */
    AddressInfo addressInfo;
    private ArrayList<Reason> reasons;

    /**
     * Needs tahOrder set, and gives 0 when the order has no status list.
     */
    public int getItemCount() {
        List<String> statusList = tahOrder.getStatusList();
        return statusList != null ? statusList.size() : 0;
    }

    /**
     * Same rule as TahOrderListViewModel.getItemPositionAt: a 1-based position, 0 for a status
     * that is not in the list, and -1 when the list or status is null.
     */
    public int getItemPosition() {
        List<String> statusList = tahOrder.getStatusList();

        String currentStatus = tahOrder.getCurrentStatus();

        if (statusList != null && currentStatus != null) {
            return statusList.indexOf(currentStatus) + 1;
        }

        return -1;
    }

    /**
     * Example: timing "10 AM - 8 PM" gives "STORE HOURS: 10 AM - 8 PM". No order, no address info
     * or an empty timing gives null.
     */
    public String getStoreHours() {
        if (tahOrder != null) {
            if (tahOrder.getAddressInfo() != null) {
                if (!TextUtils.isEmpty(tahOrder.getAddressInfo().getTiming())) {
                    return "STORE HOURS: " + tahOrder.getAddressInfo().getTiming();
                }
            }
        }

        return null;
    }

    /**
     * Passes the order to the repository's cancel event, then builds attributes with
     * putOrderDetails.
     */
    public void trackCancelTah() {
        localRepository.trackCancelTah(tahOrder);
        HashMap<String, String> map = new HashMap<>();
        putOrderDetails(tahOrder, map);
    }

    public void trackReturnTah() {
        // Reports through sendGetDirectionsEvent with the same order, then builds attributes the
        // same way.
        localRepository.sendGetDirectionsEvent(tahOrder);
        HashMap<String, String> map = new HashMap<>();
        putOrderDetails(tahOrder, map);
    }

    public void trackModifyTah() {
        localRepository.trackTahOrderDetailsEntered(tahOrder);
        HashMap<String, String> map = new HashMap<>();
        putOrderDetails(tahOrder, map);
    }

    public void trackConfirmTah() {
        localRepository.trackCancellationSubmit(tahOrder);
        HashMap<String, String> map = new HashMap<>();
        putOrderDetails(tahOrder, map);
    }

    /**
     * Sends only the repository event; no attribute map is built here.
     */
    public void trackSubmitTah() {
        localRepository.trackSubmitTah(tahOrder);
    }

    public void rescheduleTah(String date, String timeSlot) {
        localRepository.trackReschedule(tahOrder, date, timeSlot);

        // The new date and slot go in first, then putOrderDetails adds the order keys; a null date
        // or slot is stored as a null value, which HashMap allows.
        HashMap<String, String> map = new HashMap<>();
        map.put("AP_NewTAHAppointmentDate", date);
        map.put("AP_NewTAHAppointmentTimeSlot", timeSlot);
        putOrderDetails(tahOrder, map);
    }

    public TahOrderViewModel(Application application) {
        super(application);
    }

    public void setReasons(ArrayList<Reason> reasons) {
        this.reasons = reasons;
    }

    public void setTahOrder(TAHOrder tahOrder) {
        this.tahOrder = tahOrder;
    }

    public AddressInfo getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public LiveData<Resource<FilterListingModel>> fetchTahDetails(String orderNumber) {
        return appRepository.getTahRequestDetails(orderNumber);
    }

    public ArrayList<Reason> getReasons() {
        return reasons;
    }

    public TAHOrder getTahOrder() {
        return tahOrder;
    }

    /**
     * False without an order or address info; otherwise returns the address info's isTryAtStore
     * flag.
     */
    public boolean isStoreRequest() {
        if (tahOrder != null) {
            if (tahOrder.getAddressInfo() != null) {
                return tahOrder.getAddressInfo().isTryAtStore();
            }
        }

        return false;
    }

    /**
     * A null order leaves the map untouched. Request and appointment fields are copied as
     * returned, so a null getter result becomes a null map value.
     */
    private void putOrderDetails(TAHOrder tahOrder, HashMap<String, String> map) {
        if (tahOrder != null) {
            map.put("AP_TAHRequestNumber", tahOrder.getRequestNo());
            // isOpen is mapped to "Yes" or "No".
            map.put("AP_LiveTAHRequest", tahOrder.isOpen() ? "Yes" : "No");
            map.put("AP_TAHRequestDate", tahOrder.getRequestDate());
            map.put("AP_TAHAppointmentDate", tahOrder.getAppointmentDate());
            map.put("AP_TAHAppointmentTimeSlot", tahOrder.getAppointmentTime());

            // A null product list is reported as "0" items.
            if (tahOrder.getProducts() == null) {
                map.put("AP_NoOTAHfItems", String.valueOf(0));
            } else {
                map.put("AP_NoOTAHfItems", String.valueOf(tahOrder.getProducts().size()));
            }

            map.put("AP_TAHItemSKUs", joinSkus(tahOrder.getProducts()));

            // The request type key is added only when address info exists: "Store" plus the store
            // name for try-at-store requests, otherwise "Home" with no store key.
            if (tahOrder.getAddressInfo() != null) {
                if (tahOrder.getAddressInfo().isTryAtStore()) {
                    map.put("AP_TAHRequestType", "Store");
                    map.put("AP_TAHStore", tahOrder.getAddressInfo().getName());
                } else {
                    map.put("AP_TAHRequestType", "Home");
                }
            }
        }
    }

    /**
     * Joins product SKUs with a bare comma, unlike the ", " used by OrderDetailViewModel2.
     * Example: A, B and C give "A,B,C", and one product gives its SKU alone. A null or empty list
     * gives null, which is stored as a null map value.
     */
    private String joinSkus(List<Product> products) {
        if (products != null && products.size() > 0) {
            String skus = products.get(0).getSku();
            for (int i = 1; i < products.size(); i++) {
                skus += "," + products.get(i).getSku();
            }

            return skus;
        }

        return null;
    }
}
