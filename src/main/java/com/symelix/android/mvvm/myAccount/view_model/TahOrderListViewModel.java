/*
 * Holds a paged list of TAHOrder entries with their reasons and server total, and computes each
 * order's status step count and current position. setData installs the first page and the total,
 * and addOrders appends later pages, which fetchOrders requests 20 at a time.
 */
package com.symelix.android.mvvm.myAccount.view_model;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;

import com.symelix.android.mvvm.common.FilterListingModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.myAccount.model.Reason;
import com.symelix.android.mvvm.myAccount.model.TAHOrder;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TahOrderListViewModel extends BaseViewModel {
    private List<TAHOrder> orders = new ArrayList<>();
    private ArrayList<Reason> reasons;
    private int totalCount;

    public TahOrderListViewModel(Application application) {
        super(application);
    }

    /**
     * Number of status steps for the order at position, 0 when its status list is null.
     */
    public int getItemCountAt(int position) {
        TAHOrder order = getOrder(position);

        List<String> statusList = order.getStatusList();
        return statusList != null ? statusList.size() : 0;
    }

    /**
     * Returns the 1-based index of the current status in the list. Example: statuses [A, B, C]
     * with current B give 2. A status that is not in the list gives 0 (indexOf -1 plus 1), and a
     * null list or status gives -1.
     */
    public int getItemPositionAt(int position) {
        TAHOrder order = getOrder(position);
        List<String> statusList = order.getStatusList();

        String currentStatus = order.getCurrentStatus();

        if (statusList != null && currentStatus != null) {
            return statusList.indexOf(currentStatus) + 1;
        }

        return -1;
    }

    /**
     * The repository always receives totalCount, and the string map is built only for a
     * non-negative count.
     */
    public void trackOrderCount() {
        localRepository.trackTahOrdersPage(totalCount);
        if (totalCount < 0) {
            return;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("AP_NoOfTAH", String.valueOf(totalCount));
    }

    public void setData(List<TAHOrder> tahOrders, ArrayList<Reason> reasons, int totalCount) {
        // Keeps the caller's list itself, so addOrders later appends into that same list.
        orders = tahOrders;
        this.reasons = reasons;
        this.totalCount = totalCount;
    }

    public void addOrders(List<TAHOrder> tahOrders) {
        // Appends without removing duplicates, into the initial empty list or the one given to
        // setData.
        orders.addAll(tahOrders);
    }

    /**
     * Replaced wholesale by setSelectedIndices and handed out by reference, so callers may edit it
     * in place.
     */
    ArrayList<Integer> selectedIndices = new ArrayList<>();

    public ArrayList<Integer> getSelectedIndices() {
        return selectedIndices;
    }

    public void setSelectedIndices(ArrayList<Integer> selectedIndices) {
        this.selectedIndices = selectedIndices;
    }

    public TAHOrder getOrder(int position) {
        return orders.get(position);
    }

    public List<TAHOrder> getOrders() {
        return orders;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public LiveData<Resource<FilterListingModel>> fetchOrders(int offset) {
        // The page size is fixed at 20, and the offset comes from the caller.
        return appRepository.getTahRequests(offset, 20);
    }

    /**
     * True when the repository holds a non-empty stored search value; TextUtils.isEmpty treats
     * null and "" alike as none.
     */
    public boolean hasPendingRequest() {
        return !TextUtils.isEmpty(appRepository.getStoredSearchValue());
    }
}
