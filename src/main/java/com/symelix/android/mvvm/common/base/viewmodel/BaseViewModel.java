/*
 * Gives each Android view model that extends it the app repository and the analytics tracker, both
 * taken from the application context when it is built. A web-service callback object is set later
 * from outside.
 */
package com.symelix.android.mvvm.common.base.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.symelix.android.mvvm.base.webService.WebServiceCallbacks;
import com.symelix.android.mvvm.util.repos.AnalyticsTracker;
import com.symelix.android.mvvm.util.repos.SymelixRepository;

public abstract class BaseViewModel extends AndroidViewModel {

    /**
     * Stays null until setWebService is called, so subclasses need that call before they use it.
     */
    protected WebServiceCallbacks webService;

    protected SymelixRepository appRepository;
    protected AnalyticsTracker localRepository;

    public BaseViewModel(Application application) {
        super(application);
        appRepository = SymelixRepository.getInstance(application.getApplicationContext());
        localRepository = AnalyticsTracker.getInstance(application.getApplicationContext());
    }

    public void setWebService(WebServiceCallbacks webService) {
        this.webService = webService;
    }
}
