/*
 * Backs the try-at-home reschedule flow: it requests available dates and time slots from the app
 * repository as LiveData. It keeps the dates from the latest time-slot model in a list it owns and
 * records a rescheduled order through the local repository. putOrderParams and joinSkus turn an
 * order into string analytics properties.
 */
package com.symelix.android.mvvm.myAccount.view_model;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.myAccount.model.Product;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.myAccount.model.TahAvailableDate;
import com.symelix.android.mvvm.myAccount.model.TahTimeSlotsModel;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TahViewModel extends BaseViewModel {
    private final ArrayList<TahAvailableDate> availableDates = new ArrayList<>();

    public TahViewModel(Application application) {
        super(application);
    }

    /**
     * Does nothing for a null order. The item count is "0" when products is null, and the SKUs
     * come from joinSkus. Request type is added only when address info exists: "Store" plus the
     * store name for try-at-store, otherwise "Home".
     */
    private void putOrderParams(TAHOrder order, HashMap<String, String> eventProperty) {
        if (order != null) {
            eventProperty.put("AP_TAHRequestNumber", order.getRequestNo());
            eventProperty.put("AP_LiveTAHRequest", order.isOpen() ? "Yes" : "No");
            eventProperty.put("AP_TAHRequestDate", order.getRequestDate());
            eventProperty.put("AP_TAHAppointmentDate", order.getAppointmentDate());
            eventProperty.put("AP_TAHAppointmentTimeSlot", order.getAppointmentTime());
            if (order.getProducts() == null) {
                eventProperty.put("AP_NoOTAHfItems", String.valueOf(0));
            } else {
                eventProperty.put("AP_NoOTAHfItems", String.valueOf(order.getProducts().size()));
            }
            eventProperty.put("AP_TAHItemSKUs", joinSkus(order.getProducts()));
            if (order.getAddressInfo() != null) {
                if (order.getAddressInfo().isTryAtStore()) {
                    eventProperty.put("AP_TAHRequestType", "Store");
                    eventProperty.put("AP_TAHStore", order.getAddressInfo().getName());
                } else {
                    eventProperty.put("AP_TAHRequestType", "Home");
                }
            }
        }
    }

    /**
     * Joins SKUs in list order with commas, so S1, S2, S3 gives "S1,S2,S3"; a null or empty list
     * returns null.
     */
    private String joinSkus(List<Product> items) {
        if (items == null || items.size() <= 0)
            return null;

        String itemString = items.get(0).getSku();
        for (int i = 1; i < items.size(); i++) {
            itemString = itemString + "," + items.get(i).getSku();
        }
        return itemString;
    }

    /**
     * Passes the order to localRepository.trackTahBackReschedule, then fills a property map from
     * it.
     */
    public void saveOrder(TAHOrder order) {
        localRepository.trackTahBackReschedule(order);
        HashMap<String, String> eventProperty = new HashMap<>();
        putOrderParams(order, eventProperty);
    }

    /**
     * A null model leaves the previous dates untouched; otherwise the list is replaced and ends
     * empty when the model has no dates.
     */
    public void setTimeSlots(TahTimeSlotsModel tahTimeSlotsModel) {
        if (tahTimeSlotsModel == null)
            return;

        availableDates.clear();
        if (tahTimeSlotsModel.getAvailableDateList() != null && tahTimeSlotsModel.getAvailableDateList().size() > 0) {
            availableDates.addAll(tahTimeSlotsModel.getAvailableDateList());
        }
    }

    public LiveData<Resource<FilterListingModel>> fetchAvailableDates(String region, String productVariantId, String pincode) {
        return appRepository.rescheduleTah(region,productVariantId,pincode);
    }

    /**
     * Returns the owned list itself, so callers see later setTimeSlots updates, and any change
     * they make alters this view model's list.
     */
    public ArrayList<TahAvailableDate> getAvailableDates() {
        return availableDates;
    }

    public LiveData<Resource<FilterListingModel>> fetchTimeSlots(String availableDate) {
        return appRepository.getTahTimeslots(availableDate);
    }
}
