/*
 * Holds where a tappable item leads, such as filters, title, brand, landing page and sku, and
 * works out which kind of page it opens.
 */
package com.symelix.android.mvvm.common.models

abstract class Actionable {

    abstract val clFilters: Map<String, Any?>?

    abstract val screenTitle: String?

    abstract val brand: Brand?

    abstract val landingPage: LandingPageType

    abstract val clIntFilters: java.util.ArrayList<Int>?

    abstract val shayaFilters: java.util.ArrayList<Int>?

    open val sku: String? = null

    fun resolveDestination(): ActionDesitinationType {
        // The sku is checked first, so an item with both an sku and a set landing page still opens
        // the product page. A listing page is chosen only when there is no sku and landingPage is
        // NotSet.
        return if (sku != null) ActionDesitinationType.ProductPage else
                if (landingPage is LandingPageType.NotSet) ActionDesitinationType.ListingPage else ActionDesitinationType.LandingPage
    }

}
