/*
 * Keeps a store picker's state between the UI and two inherited repositories. appRepository
 * handles saved store ids, the saved store name and the stores request, and localRepository
 * handles tracking events. Selections live in two in-memory lists, one of ids and one of names,
 * which callers add to and remove from separately. fetchSavedIds sets mode and updateStoreFilter
 * sets storeFilter, and the submit, query and view events send both strings, so those two should
 * run before any event is sent.
 */
package com.symelix.android.mvvm.storepickup.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.storepickup.model.StorePickupFlags;
import com.symelix.android.mvvm.storepickup.model.StoresResponse;
import com.symelix.android.mvvm.util.network.Resource;

import java.util.ArrayList;
import java.util.HashMap;

public class StorePickupViewModel extends BaseViewModel {
    /**
     * Holds "New" or "Edit" as set by fetchSavedIds; it is null until that method or setMode runs.
     */
    String mode;
    /**
     * Null until loadStores runs; each call swaps in a new LiveData, so observers of an earlier
     * one miss later loads.
     */
    LiveData<Resource<StoresResponse>> storesResult;
    HashMap<String, Object> extraParams;
    ArrayList<Integer> selectedIds;
    /**
     * Null until updateStoreFilter receives non-null flags; after that it is a dash-joined flag
     * string or "NA".
     */
    String storeFilter;

    ArrayList<String> selectedStoreNames = new ArrayList<>();

    public StorePickupViewModel(@NonNull Application application) {
        super(application);
        extraParams = new HashMap<>();
        selectedIds = new ArrayList<>();
    }


    /**
     * Clears only selectedIds, leaving the names in place, and returns the repository's list
     * without copying it into selectedIds. A non-empty stored list sets mode to "Edit"; an empty
     * or null list sets "New".
     */
    public ArrayList<Integer> fetchSavedIds() {
        ArrayList<Integer> saved = new ArrayList<>();
        selectedIds.clear();
        saved = appRepository.getStoredIds();

        if (saved!=null && saved.size()==0){
            setMode("New");
        }else if (saved!=null && saved.size()>0){
            setMode("Edit");
        }else {
            setMode("New");
        }
        return saved;
    }

    /**
     * Joins names in insertion order with commas and no spaces: ["A", "B", "C"] gives "A,B,C" and
     * an empty list gives an empty string.
     */
    public String joinSelectedNames() {
        String joinedList = "";
        for (int i = 0; i < selectedStoreNames.size(); i++) {
            joinedList = joinedList + selectedStoreNames.get(i);
            if (i != selectedStoreNames.size() - 1) {
                joinedList = joinedList + ",";
            }
        }
        return joinedList;
    }

    /**
     * Appends each set flag in a fixed order, each followed by a dash, then drops the last dash.
     * Preferred and primary set gives "48hours-TAH-", which becomes "48hours-TAH"; no flag set
     * gives "NA". Null flags leave storeFilter unchanged.
     */
    public void updateStoreFilter(StorePickupFlags storePickupFlags) {
        if (storePickupFlags != null) {
            storeFilter = "";
            if (storePickupFlags.isPreferred()) storeFilter = "48hours-";
            if (storePickupFlags.isAvailable()) storeFilter = storeFilter + "Store-";
            if (storePickupFlags.isPrimary()) storeFilter = storeFilter + "TAH-";
            if (storeFilter.equals("")) {
                storeFilter = "NA";
            } else {
                storeFilter = storeFilter.substring(0, storeFilter.length() - 1);
            }
        }
    }

    public void saveSelectedIds(ArrayList<Integer> selectedIds) {
        appRepository.setStoredIds(selectedIds);
    }

    public void saveSelectedStore(String storeName) {
        appRepository.saveStoreName(storeName);
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void addSelectedId(int storeId) {
        selectedIds.add(storeId);
    }

    public void addSelectedName(String storeName) {
        selectedStoreNames.add(storeName);
    }

    public ArrayList<Integer> getSelectedIds() {
        return selectedIds;
    }

    /**
     * Returns the live map, so a caller's puts change this view model's state directly.
     */
    public HashMap<String, Object> getExtraParams() {
        return extraParams;
    }

    public LiveData<Resource<StoresResponse>> getStoresResult() {
        return storesResult;
    }

    public void loadStores(String parameter) {
        this.storesResult = appRepository.getStores(parameter);
    }

    public void removeSelectedId(int storeId) {
        // The cast selects remove(Object), which deletes the first element equal to storeId;
        // remove(int) would treat storeId as an index.
        selectedIds.remove((Integer) storeId);
    }

    public void removeSelectedName(String storeName) {
        selectedStoreNames.remove(storeName);
    }

    public void logEvent(boolean isAuto, String source) {
        localRepository.trackStoreCheck(isAuto, source);
    }

    public void resetTracking() {
        localRepository.trackStoreSkip();
    }

    /**
     * Sends whatever storeFilter and mode were last set, alongside the caller's values.
     */
    public void submitStoreSelection(String storeId, String storeName, int index, String fetchMode) {
        localRepository.sendSubmitStoresEvent(storeId, storeName, storeFilter, index, mode, fetchMode);
    }

    public void sendStoreQuery(String query, String fetchMode) {
        localRepository.trackEditPincode2(query, fetchMode, storeFilter);
    }

    public void reportStoreView(String totalStores, String fetchMode) {
        localRepository.trackViewStoresList(totalStores, fetchMode, storeFilter);

    }

    /**
     * Replaces the reference rather than merging, so maps returned by earlier getExtraParams calls
     * are no longer the current one.
     */
    public void setExtraParams(HashMap<String, Object> hashMap) {
        this.extraParams = hashMap;
    }
}
