/*
 * Lists the screens and entry points a navigation can start from, as a closed set of singleton
 * cases with no fields. Because the class is sealed, a when over it can cover every case without
 * an else branch. Because it is Serializable, a value can be stored as a Serializable extra in a
 * Bundle or Intent.
 */
package com.symelix.android.mvvm.loginFeature.model.apimodel

import java.io.Serializable

sealed class NavigationSource() : Serializable {
    /**
     * Each case is an object with no state, so a source tells only which case it is. Adding a case
     * makes every when expression that lists all cases without an else stop compiling until the
     * new case is handled.
     */
    object VerifyOtpPage: NavigationSource()
    object BoardingPage: NavigationSource()
    object HpRegWidget: NavigationSource()
    object ShoppingCart: NavigationSource()
    object ShoppingCartCoupon: NavigationSource()
    object More: NavigationSource()
    object Pd: NavigationSource()
    object AllReview: NavigationSource()
    object TrackOrder: NavigationSource()
    object Store: NavigationSource()
    object Coupon: NavigationSource()
    object ShayPD: NavigationSource()
    object CancelTah: NavigationSource()
    object PopSuccessPage: NavigationSource()
    object NavigationDrawer: NavigationSource()
    object UOBRegister: NavigationSource()
    object UOBSignIn: NavigationSource()
    object ProfileCompletionPage: NavigationSource()
    object TAHListFragment: NavigationSource()
    object TAHDetailFragment: NavigationSource()
    object WriteReviewFragment: NavigationSource()
    object MyAccountFragment: NavigationSource()
    object MyOrdersListFragment: NavigationSource()
    object MyOrdersDetailsFragment: NavigationSource()
    object MyOrderFragment: NavigationSource()
    object MyOffersPageFragment: NavigationSource()
    object ItemDetailsFragment: NavigationSource()
    object ProductScannerPage: NavigationSource()
    object VideoListingPage: NavigationSource()
    object ManageRefundFragment: NavigationSource()
    object CLPopPassbookPage: NavigationSource()
    object CLPopContainerPage: NavigationSource()
    object ReferralLandindFragment: NavigationSource()
    object TAHPage: NavigationSource()


}
