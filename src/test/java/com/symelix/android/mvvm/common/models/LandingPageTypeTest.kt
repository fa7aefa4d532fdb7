/*
 * Checks that LandingPageType.getByScreenName maps a landing key to its page type and that a null,
 * empty or unknown key falls back to NotSet.
 */
package com.symelix.android.mvvm.common.models

import org.junit.Assert.assertSame
import org.junit.Test

class LandingPageTypeTest {

    @Test
    fun landingKeyPicksPageAndUnknownKeysFallBackToNotSet() {
        val tah = LandingPageType.Tah // touched before any lookup, as the listing page does
        assertSame(tah, LandingPageType.getByScreenName("tah"))
        assertSame(LandingPageType.Xclusive, LandingPageType.getByScreenName("xCLusive"))
        // The key need not match the type's name: "cl_live" gives TahLive.
        assertSame(LandingPageType.TahLive, LandingPageType.getByScreenName("cl_live"))
        // "xclusive" differs from the accepted "xCLusive" only in case and still gives NotSet, so
        // the match is exact.
        listOf(null, "", "xclusive", "Android:Register").forEach {
            assertSame(it, LandingPageType.NotSet, LandingPageType.getByScreenName(it))
        }
    }
}
