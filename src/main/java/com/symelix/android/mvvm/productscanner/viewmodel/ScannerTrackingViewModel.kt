/*
 * Sends scanner analytics to the session repository: video plays named by whether the video is a
 * gifting video, the My Account page view, and Learn More clicks.
 */
package com.symelix.android.mvvm.productscanner.viewmodel

import android.app.Application
import com.symelix.android.mvvm.common.base.viewmodel.BaseViewModel2

class ScannerTrackingViewModel(application: Application) : BaseViewModel2(application) {

    fun trackVideoPlay(isGiftingVideo: Boolean) {
        val event = if(isGiftingVideo) "GiftingVideo" else "LearnMoreVideo"
        sessionRepository.trackGiftVideoPlayScanner( event,"")
    }

    fun trackMyAccountView() {
        sessionRepository.trackPageViewEvent( "MyAccountPage","")
    }

    fun trackLearnMore(isScan: Boolean) {
        // Records the click only when `isScan` is false; a call with true sends nothing.
        if(!isScan) sessionRepository.trackClickEvent("Learn More", "Scan","")
    }

}
