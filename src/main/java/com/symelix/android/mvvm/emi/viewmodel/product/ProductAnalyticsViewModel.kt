/*
 * Passes an AnalyticsEvent to sessionRepository.trackEmiOption through its single method and holds
 * no state of its own.
 */
package com.symelix.android.mvvm.emi.viewmodel.product

import android.app.Application
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2

class ProductAnalyticsViewModel(
    application: Application
) : BaseViewModel2(application) {

    fun trackEvent(eventName: AnalyticsEvent) {
        sessionRepository.trackEmiOption(eventName)
    }

}
