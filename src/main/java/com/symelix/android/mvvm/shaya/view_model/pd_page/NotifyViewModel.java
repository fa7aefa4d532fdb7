/*
 * Starts an out-of-stock notification request through the repository and keeps its result as
 * LiveData, and saves and reads back two stored values under the keys notifyEmail and
 * notifyPhoneNumber.
 */
package com.symelix.android.mvvm.shaya.view_model.pd_page;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.symelix.android.models.ProductDetailModel.NotifyModel;
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.util.network.Resource;

public class NotifyViewModel extends BaseViewModel {

    /**
     * Null until loadNotify runs; each call replaces it, so observers must attach again to the
     * object getNotifyLiveData then returns.
     */
    LiveData<Resource<NotifyModel>> notifyLiveData;


    public NotifyViewModel(Application application) {
        super(application);

    }

    public LiveData<Resource<NotifyModel>> getNotifyLiveData() {
        return notifyLiveData;
    }

    public String getStoredToken() {
        // Reads back the productId argument of the last saveNotifyPreference; getStoredSessionId
        // likewise reads back its notifyType argument.
        return appRepository.getStoredValueFor("notifyEmail");
    }

    public String getStoredSessionId() {
        return appRepository.getStoredValueFor("notifyPhoneNumber");
    }

    public void saveNotifyPreference(String productId, String notifyType) {
        appRepository.storeCredentials("notifyEmail", productId);
        appRepository.storeCredentials("notifyPhoneNumber", notifyType);
    }

    private String categoryId;
    private String notifyType;
    private String productId;
    public void loadNotify(String email, String notifyType, String productId, String categoryId) {
        // The last call's category, type and product are kept in fields before the request starts.
        this.categoryId = categoryId;
        this.notifyType = notifyType;
        this.productId = productId;
        // Callers pass the device type, sku, mobile number and e-mail in that order; the repository sends them so, as device_type, sku, phone and email.
        notifyLiveData = appRepository.notifyOutOfStock(email, notifyType, productId, categoryId);
    }

}
