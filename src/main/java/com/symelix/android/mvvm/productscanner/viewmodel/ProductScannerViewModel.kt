/*
 * Forwards scanner screen analytics to the session repository from `BaseViewModel2`: bottom tray
 * events with a title and a label, and the page open event with no argument.
 */
package com.symelix.android.mvvm.productscanner.viewmodel

import android.app.Application
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2

class ProductScannerViewModel(application: Application) : BaseViewModel2(application){

    fun trackEvent(event_title: String?, event_lable: String){
        sessionRepository.trackScanJewelleryBottomTray(event_title, event_lable)
    }

    fun sendScreenView(){
        sessionRepository.trackScannerPageOpen(null)
    }
}
