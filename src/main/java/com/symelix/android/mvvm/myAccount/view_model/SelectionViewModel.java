/*
 * Keeps a list of selected strings and republishes it through LiveData after each add or remove,
 * so observers always receive the whole current selection.
 */
package com.symelix.android.mvvm.myAccount.view_model;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;

import java.util.ArrayList;

public class SelectionViewModel extends BaseViewModel {
    /**
     * setValue passes this same ArrayList instance on every change, so observers hold a live
     * reference rather than a snapshot.
     */
    ArrayList<String> selectedItems = new ArrayList<>();

    MutableLiveData<ArrayList<String>> selectedItemsLiveData = new MutableLiveData<>();

    public SelectionViewModel(Application application) {
        super(application);
    }

    public void removeItem(String item) {
        // Removes only the first equal entry, and a missing item still triggers setValue, so
        // observers are notified anyway.
        selectedItems.remove(item);
        selectedItemsLiveData.setValue(selectedItems);
    }

    public void addItem(String item) {
        // Duplicates are kept, so adding "A" twice needs two removes; LiveData.setValue has to run
        // on the main thread.
        selectedItems.add(item);
        selectedItemsLiveData.setValue(selectedItems);
    }

    public LiveData<ArrayList<String>> getSelectedItemsLiveData() {
        return selectedItemsLiveData;
    }
}
