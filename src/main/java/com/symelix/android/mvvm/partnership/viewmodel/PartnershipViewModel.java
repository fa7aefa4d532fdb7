/*
 * Gives the view the partnership landing widgets as LiveData from the shared repository. Calls
 * must run loadWidgets before getWidgets, which returns null until then.
 */
package com.symelix.android.mvvm.partnership.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel;
import com.symelix.android.mvvm.partnership.model.PartnershipLandingWidget;

import java.util.ArrayList;

public class PartnershipViewModel extends BaseViewModel {

    private LiveData<ArrayList<PartnershipLandingWidget>> widgets;

    public PartnershipViewModel(Application application) {
        super(application);
    }

    public void loadWidgets(){
        // Each call replaces the LiveData reference, so observers must subscribe again to the new
        // one.
        this.widgets = appRepository.getPartnershipLandingWidgets();
    }

    public LiveData<ArrayList<PartnershipLandingWidget>> getWidgets() {
        return widgets;
    }
}
