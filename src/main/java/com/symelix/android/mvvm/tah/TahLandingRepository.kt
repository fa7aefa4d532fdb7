/*
 * Fetches the Tah landing page model with one suspend call on the shared api.
 */
package com.symelix.android.mvvm.tah

import com.symelix.android.mvvm.common.api
import com.symelix.android.mvvm.tah.landing.model.TAHLandingPageModel

object TahLandingRepository {
    suspend fun fetchLandingPage(): TAHLandingPageModel = api.getTahLandingPage()
}
