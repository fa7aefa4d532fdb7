/*
 * Routes a tapped home-page Actionable to a screen. handleAction picks landing, listing or product
 * handling from resolveDestination, and each handler sends an analytics label through the optional
 * ActionTracker before it navigates. Landing pages go through createFragment; when that returns
 * null, the handler falls back to the TahLive dialog or a configured URL. Dialog fragments are
 * shown over the current screen, and other fragments are added through the activity's addFragment.
 * Listing pages either build a Shaya listing or delegate to AppUtils.openListingPage, and the
 * fragment-showing paths skip navigation when the activity is null.
 */
package com.symelix.android.mvvm.home.utils

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.symelix.android.Fragments.EarringsLandingPageFragment
import com.symelix.android.Fragments.ClaimGiftCardFragment
import com.symelix.android.Fragments.CustomizationLandingFragment
import com.symelix.android.Fragments.EncircleLandingPageFragment
import com.symelix.android.Fragments.GiftCardFragment
import com.symelix.android.Fragments.GoldExchangeLandingFragment
import com.symelix.android.Fragments.PrivacyPolicyFragment
import com.symelix.android.Fragments.ProductOfTheDayFragment
import com.symelix.android.Fragments.RecommendedLandingFragment
import com.symelix.android.Fragments.TwoDayDeliveryFragment
import com.symelix.android.Utils.AppConstants
import com.symelix.android.activity.MainActivity
import com.symelix.android.models.HomePageRecommendedModel.HomePageRecommendedWidgetModel
import com.symelix.android.models.TahCart.TAHCustomData
import com.symelix.android.mvvm.collectionlandingpage.view.fragments.CollectionLandingFragment
import com.symelix.android.mvvm.common.models.ActionDesitinationType
import com.symelix.android.mvvm.common.models.Actionable
import com.symelix.android.mvvm.common.models.Brand
import com.symelix.android.mvvm.common.models.LandingPageType
import com.symelix.android.mvvm.emi.view.fragments.landing.EmiLandingFragment
import com.symelix.android.mvvm.gifting.view.GiftLandingFragment
import com.symelix.android.mvvm.home.models.response.RecommendedProducts.RecommendedProducts
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment
import com.symelix.android.mvvm.myAccount.view.fragments.MyOrdersContainerFragment
import com.symelix.android.mvvm.occasions.view.OccasionsFragment
import com.symelix.android.mvvm.partnership.view.PartnershipFragment
import com.symelix.android.mvvm.pop.view.fragment.PopContainerFragment
import com.symelix.android.mvvm.pop.view.fragment.PopPassbookPageFragment
import com.symelix.android.mvvm.profilecompletion.ProfileCompletionFragment
import com.symelix.android.mvvm.referral.view.ReferralFragment
import com.symelix.android.mvvm.rewardzLanding.view.RewardzLandingFragment
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.shaya.view.fragments.ShayaLandingFragment
import com.symelix.android.mvvm.shaya.view.fragments.listing.ShayaListingFragment
import com.symelix.android.mvvm.storepickup.view.fragments.StorePickupLandingFragment
import com.symelix.android.mvvm.tah.tahCart.view.fragment.TahCartFragment
import com.symelix.android.mvvm.tahlive.view.TahLiveDialogFragment
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.addFragment
import com.symelix.android.mvvm.visitourstorepage.view.fragments.VisitOurStoreMainFragment
import com.google.gson.Gson

object HomeActionNavigator {

    /**
     * Receives one label per handled action; the landing and listing paths call it before
     * navigating, so it fires even when no screen then opens.
     */
    interface ActionTracker {
        fun track(label: String?)
    }

    fun handleAction(
        activity: FragmentActivity?,
        actionable: Actionable?,
        position: Int,
        tracker: ActionTracker? = null,
        tahCustomData: TAHCustomData? = null
    ) {
        // A null actionable is ignored, and nothing is tracked.
        if (actionable == null) return
        // position is read only on the listing path, and tahCustomData only by the TahLive
        // fallback of the landing path.
        when (actionable.resolveDestination()) {
            ActionDesitinationType.LandingPage -> handleLandingPage(activity, actionable, tracker, tahCustomData)
            ActionDesitinationType.ListingPage -> handleListingPage(activity, actionable, position, tracker)
            ActionDesitinationType.ProductPage -> handleProductPage(activity, actionable, tracker)
        }
    }

    private fun handleLandingPage(
        activity: FragmentActivity?,
        actionable: Actionable,
        tracker: ActionTracker?,
        data: TAHCustomData?
    ) {
        // The screen name is tracked first, so Static and NotSet pages are still tracked even
        // though they create no fragment, match no branch below and open nothing.
        tracker?.track(actionable.landingPage.screenName)
        val fragment = createFragment(activity, actionable)
        // Branch order matters: a DialogFragment is also a Fragment, so this check must come
        // before the generic add; the dialog is tagged with its class's simple name.
        if (fragment is DialogFragment && activity != null) {
            // a sheet put in the container would take the home's place, and its dismissal on success leave the page under the thank-you empty
            fragment.show(activity.supportFragmentManager, fragment.javaClass.simpleName)
        } else if (fragment != null && activity != null) {
            activity.addFragment(fragment)
        } else if (actionable.landingPage == LandingPageType.TahLive) {
            showTahLive(activity, data)
        } else if (actionable.landingPage == LandingPageType.Whatsapp) {
            openWhatsapp(actionable.landingPage as LandingPageType.Whatsapp, activity, tracker)
        }
    }

    private fun handleListingPage(
        activity: FragmentActivity?,
        actionable: Actionable,
        position: Int,
        tracker: ActionTracker?
    ) {
        // Shaya-brand items open the Shaya listing with their integer filters joined into a
        // string; every other brand goes to the shared listing page with both the map filters and
        // the int filters.
        when (actionable.brand) {
            Brand.Shaya -> {
                tracker?.track("Android:Shaya LP")
                openShayaListing(activity, actionable.shayaFilters, actionable.screenTitle)
            }
            else -> {
                tracker?.track("Android:Listing")
                openListing(activity, actionable.clFilters as HashMap<String, Any>?, actionable.clIntFilters, position, actionable.screenTitle)
            }
        }
    }

    private fun handleProductPage(
        activity: FragmentActivity?,
        actionable: Actionable,
        tracker: ActionTracker?
    ) {
        // A blank sku, as judged by AppUtils.isNotBlank, skips both tracking and navigation.
        if (AppUtils.isNotBlank(actionable.sku)) {
            tracker?.track("Android:PD")
            val fragment: Fragment = BaseProductDetailFragment().apply {
                arguments = Bundle().apply { putString("productSku", actionable.sku) }
            }
            activity?.addFragment(fragment, true)
        }
    }

    /**
     * Maps each LandingPageType to a ready fragment with its arguments. The when is an expression
     * without an else branch, so a new LandingPageType will not compile until it gets a branch
     * here. Signup, Profile and TrackOrder can also return null when the activity is not a
     * MainActivity.
     */
    private fun createFragment(activity: FragmentActivity?, actionable: Actionable): Fragment? {
        return when (actionable.landingPage) {
            LandingPageType.Collections -> {
                CollectionLandingFragment().apply {
                    arguments = Bundle().apply {
                        // collection_name is read from clFilters and cast to String?, so a missing
                        // map or key passes null; a value that is present must be a String, or the
                        // cast throws.
                        putString("collectionName", actionable.clFilters?.get("collection_name") as String?)
                    }
                }
            }
            LandingPageType.Customization -> CustomizationLandingFragment()
            LandingPageType.Earrings -> EarringsLandingPageFragment()
            LandingPageType.Encircle -> EncircleLandingPageFragment()
            LandingPageType.Emi -> EmiLandingFragment()
            LandingPageType.Gifts -> GiftLandingFragment()
            LandingPageType.Xclusive -> RewardzLandingFragment().apply {
                arguments = Bundle().apply {
                    putString("source_page_name_landing", "Home Page banner")
                }
            }
            LandingPageType.Occasions -> OccasionsFragment().apply {
                arguments = Bundle().apply {
                    putString("isFromOccasionSource", "Homepage Banner")
                }
            }
            LandingPageType.OldGoldExchange -> {
                Log.d("check", "OGE")
                GoldExchangeLandingFragment()
            }
            LandingPageType.Pop -> PopContainerFragment()
            LandingPageType.NoPop -> PopContainerFragment()
            // The preference flag is written before the login fragment is fetched, so it is set
            // even when the activity is not a MainActivity and null is returned.
            LandingPageType.Signup -> {
                com.symelix.android.Utils.AppUtils.prefs?.edit()?.putBoolean("showProfileCompletionPage", true)?.apply()
                val bundle = Bundle().apply {
                    putString("OpenRegister", "OpenRegister")
                    putBoolean("fromHpRegisterWidget", true)
                    putSerializable("source", NavigationSource.HpRegWidget)
                }
                (activity as? MainActivity)?.getLoginLandingFragment()?.apply { arguments = bundle }
            }
            LandingPageType.Profile -> {
                // When isZeroConfigValue is true, Profile and TrackOrder both go through the login
                // landing fragment aimed at my orders and differ only in the source they pass;
                // otherwise each opens its own fragment directly.
                if (AppUtils.isZeroConfigValue()) {
                    createMyOrdersFragment(activity, NavigationSource.ProfileCompletionPage)
                } else {
                    ProfileCompletionFragment().apply {
                        arguments = Bundle().apply { putString("source_page_name", "HP Widget") }
                    }
                }
            }
            LandingPageType.Store -> VisitOurStoreMainFragment()
            LandingPageType.StorePickup -> StorePickupLandingFragment()
            LandingPageType.TrackOrder -> {
                if (AppUtils.isZeroConfigValue()) {
                    createMyOrdersFragment(activity, NavigationSource.TrackOrder)
                } else {
                    MyOrdersContainerFragment()
                }
            }
            LandingPageType.Recommended -> RecommendedLandingFragment()
            LandingPageType.Partnership -> PartnershipFragment()
            LandingPageType.Referrals -> ReferralFragment()
            LandingPageType.PrivacyPolicy -> PrivacyPolicyFragment()
            LandingPageType.GiftCard -> GiftCardFragment()
            LandingPageType.ProductOfTheDay -> ProductOfTheDayFragment()
            LandingPageType.Shaya -> ShayaLandingFragment.newInstance(AppConstants.AnalyticsEvents.hpClickBanner)
            LandingPageType.Tah -> TahCartFragment()
            LandingPageType.TwoDaysDelivery -> TwoDayDeliveryFragment()
            LandingPageType.ClaimVoucher -> ClaimGiftCardFragment()
            LandingPageType.ClPop -> PopContainerFragment()
            LandingPageType.ActivePop, LandingPageType.InstallmentReady -> PopPassbookPageFragment()
            // These return null, which leaves TahLive and Whatsapp to the fallbacks in
            // handleLandingPage; Static and NotSet then open nothing.
            LandingPageType.Static, LandingPageType.TahLive, LandingPageType.Whatsapp, LandingPageType.NotSet -> null
            // Builds a TahLive dialog with every product field null and the home source; if it is
            // a DialogFragment, handleLandingPage shows it rather than adding it.
            LandingPageType.ClLive -> TahLiveDialogFragment.newInstance(null, null, null, null, null, null, TahLiveDlgViewModel.SOURCE_HP, false)
        }
    }

    /**
     * Takes the activity's login landing fragment and replaces its arguments with a my-orders
     * target and the given source; returns null when the activity is not a MainActivity.
     */
    private fun createMyOrdersFragment(activity: FragmentActivity?, source: NavigationSource): LoginLandingFragment? {
        val bundle = Bundle().apply {
            putSerializable("source", source)
            putString("targetPage", "myOrdersFragment")
        }
        return (activity as? MainActivity)?.getLoginLandingFragment()?.apply { arguments = bundle }
    }

    private fun openListing(
        activity: FragmentActivity?,
        map: HashMap<String, Any>?,
        list: ArrayList<Int>?,
        position: Int,
        pageName: String?
    ) {
        // A fresh map keeps the jewellery default out of the actionable's own clFilters: a null or
        // empty map becomes {type=jewellery}, while {collection_name=X} is copied over unchanged.
        val updatedHM: HashMap<String, Any> = HashMap()
        if (map.isNullOrEmpty()) {
            updatedHM["type"] = "jewellery"
        } else {
            updatedHM.putAll(map)
        }

        // Without an activity the listing does not open; position, title, map and int filters go
        // straight to AppUtils.openListingPage.
        activity?.let { act ->
            act.supportFragmentManager?.let { fm ->
                AppUtils.openListingPage(fm, position, pageName, updatedHM, list)
            }
        }
    }

    private fun openShayaListing(activity: FragmentActivity?, list: ArrayList<Int>?, screenTitle: String?) {
        val fragment: Fragment = ShayaListingFragment()
        val b = Bundle()
        b.putString("Previous_Event_Data", "")
        b.putString("screen_title", screenTitle)
        // Filters are passed as a comma string, so [3, 7] becomes "3,7"; a null list stores a null
        // string.
        b.putString("filters", joinIds(list))
        fragment.arguments = b
        activity?.addFragment(fragment)
    }

    private fun openWhatsapp(whatsapp: LandingPageType.Whatsapp, activity: FragmentActivity?, tracker: ActionTracker?) {
        AppUtils.openConfiguredUrl(activity)
    }

    /**
     * Returns early when there is no activity; otherwise it shows the home-sourced TahLive dialog
     * with no product details, using the product-based model only when data carries one.
     */
    private fun showTahLive(activity: FragmentActivity?, data: TAHCustomData?) {
        if (activity == null) return
        val fm = activity.supportFragmentManager
        val productBasedDialog = data?.tahLivePopupInfo?.productBasedDialog
        TahLiveDialogFragment.show(
            fragmentManager = fm,
            sku = null,
            productName = null,
            currency = null,
            price = null,
            model = productBasedDialog,
            params = null,
            source = TahLiveDlgViewModel.SOURCE_HP,
            popBackStack = false
        )
    }

    /**
     * Joins ints with commas and no trailing separator, because a comma is added only when another
     * element follows: [4, 9, 12] gives "4,9,12", [5] gives "5", an empty list gives an empty
     * string and null gives null.
     */
    fun joinIds(list: List<Int>?): String? {
        if (list != null) {
            val sb = StringBuilder()
            if (list.isNotEmpty()) {
                val it: Iterator<Int> = list.iterator()
                while (it.hasNext()) {
                    sb.append(it.next())
                    if (it.hasNext()) sb.append(",")
                }
            } else {
                sb.append("")
            }
            return sb.toString()
        }
        return null
    }

    /**
     * Converts RecommendedProducts to HomePageRecommendedWidgetModel through a Gson round trip, so
     * only fields whose JSON names match carry over and the rest stay unset; the result is passed
     * as a Parcelable argument.
     */
    fun openRecommended(activity: FragmentActivity?, products: RecommendedProducts?) {
        val fragment: Fragment = RecommendedLandingFragment()
        val b = Bundle()
        // Gson writes a null products as the JSON literal null, which parses back to null, so the
        // argument is then null.
        val jsonModel: String = Gson().toJson(products)
        b.putParcelable(
            "recommendedWidgetModel",
            Gson().fromJson<HomePageRecommendedWidgetModel>(
                jsonModel,
                HomePageRecommendedWidgetModel::class.java
            )
        )
        b.putBoolean("isRecommendedFromML", false)
        fragment.arguments = b
        activity?.addFragment(fragment, true)
    }
}
