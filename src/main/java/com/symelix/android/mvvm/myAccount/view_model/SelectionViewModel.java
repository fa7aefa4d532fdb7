package com.symelix.android.mvvm.myAccount.view_model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.q;

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class SelectionViewModel extends BaseViewModel {
    ArrayList<String> selectedItems = new ArrayList<>();

    q<ArrayList<String>> selectedItemsLiveData = new q<>();

    public SelectionViewModel(Application application) {
        super(application);
    }

    /**
     * Removes only the first equal entry. An item that is not present leaves the list unchanged,
     * but the list is still passed on.
     */
    public void removeItem(String item) {
        selectedItems.remove(item);
        selectedItemsLiveData.q(selectedItems);
    }

    /**
     * Duplicates are kept. The same list instance is passed on after every change.
     */
    public void addItem(String item) {
        selectedItems.add(item);
        selectedItemsLiveData.q(selectedItems);
    }

    public LiveData<ArrayList<String>> getSelectedItemsLiveData() {
        return selectedItemsLiveData;
    }
}
