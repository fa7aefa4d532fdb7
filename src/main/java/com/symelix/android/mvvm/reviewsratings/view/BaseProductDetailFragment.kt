/*
 * Hosts a product detail screen as a child fragment in one container and swaps that container to
 * all-reviews, image popup and write-review screens. Navigation follows the pages state flow of a
 * CustomerReviewsViewModel scoped to this fragment: each emitted NewPagesState leads to an
 * analytics call and a child fragment transaction. The write-review path checks login first and
 * may hand off to the host activity's sign-in fragment. The product child reports its scroll
 * position back through the scroll listener. handleBackNavigation unwinds the child back stack by
 * the screen name the caller passes, and falls back to the activity's back stack when there are no
 * child entries.
 */
package com.symelix.android.mvvm.reviewsratings.view

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Fragments.ProductDetailFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.newpd.view.NewProductDetailsFragment
import com.symelix.android.mvvm.ratingsreviews.view.RatingsReviewsFragment
import com.symelix.android.mvvm.reviewsratings.model.apimodel.NewPagesState
import com.symelix.android.mvvm.reviewsratings.model.apimodel.WriteReviewsContent
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel
import com.symelix.android.mvvm.util.addFragment
import com.symelix.android.mvvm.util.getStoredCountryCode
import com.symelix.android.mvvm.util.goToHome
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.util.replaceFragment
import kotlinx.coroutines.launch

class BaseProductDetailFragment : BaseFragment(), ReviewsClickListener,
    NewProductDetailsFragment.ProductScrollListener {
    /**
     * Last scroll position reported by the product child; it is passed to that child only when the
     * child is first created.
     */
    private var scrollToPos = 0
    /**
     * Read from the arguments when the product child is created; in handleBackNavigation it sends
     * the user home instead of popping.
     */
    private var isFromDeeplink = false
    override fun getAnalyticsScreen() = AnalyticsPage.BASE_PD_PAGE

    /**
     * Kept across view recreation so the product child is built only once per instance of this
     * fragment.
     */
    private var productDetailFragment: NewProductDetailsFragment? = null
    /**
     * Created on first access and scoped to this fragment, so the state collector and the
     * write-review and tracking calls all use one instance.
     */
    private val viewModel: CustomerReviewsViewModel by lazy {
        ViewModelProviders.of(this).get(CustomerReviewsViewModel::class.java)
    }

    override fun getLayoutId(): Int = R.layout.layout_base_pd

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts each new instance at the top of the product page before any scroll callback
        // arrives.
        scrollToPos = 0
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The safe calls skip items missing from the menu or without an action view.
        menu.findItem(R.id.action_share)?.actionView?.apply {
            visibility = View.VISIBLE
        }

        menu.findItem(R.id.action_search)?.actionView?.apply {
            visibility = View.GONE
        }
        menu.findItem(R.id.action_wishlist)?.actionView?.apply {
            visibility = View.VISIBLE
        }

        menu.findItem(R.id.menu_item_dual_cart)?.actionView?.apply {
            visibility = View.VISIBLE
        }
        super.onPrepareOptionsMenu(menu)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showProductDetailFragment()
        collectPagesState()
    }


    private fun showProductDetailFragment() {
        // The null check stops a second product child from being added when only the view is
        // recreated.
        if (productDetailFragment == null) {
            productDetailFragment = NewProductDetailsFragment()
            productDetailFragment?.setScrollListener(this)

            val bundle = Bundle()
            bundle.putInt("scrollToPos", scrollToPos)
            // Absent arguments or a missing flag give false.
            isFromDeeplink = arguments?.getBoolean("is_from_deeplink_true", false) ?: false
            bundle.putString("productSku", arguments?.getString("productSku"))
            // Defaults to "0" when no size was passed.
            bundle.putString("productSize", arguments?.getString("productSize") ?: "0")
            productDetailFragment?.arguments = bundle
            AppUtils.replaceChildFragment(
                R.id.pd_base_container,
                productDetailFragment,
                this, null, false,
            )
        }
    }

    private fun collectPagesState() {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below, so it never touches the views while they are stopped or destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.getNewPagesState().collect { it ->
                    when (it) {
                        NewPagesState.AllReviewsPage -> {
                            viewModel.trackReviewDetails()
                            showReadAllReviewsFragment()
                        }

                        NewPagesState.ImagesPage -> {
                            viewModel.trackImageCarousel()
                            showImagesPopUpFragment()
                        }

                        // None opens nothing; it only logs through ignoreTrackingEventAlt.
                        NewPagesState.None -> {
                            ignoreTrackingEventAlt(
                                tag = "check",
                                message = "else"
                            )
                        }

                        // Tracking and the login check happen inside onWriteReviewClicked2, not
                        // here.
                        NewPagesState.WriteReview -> {
                            onWriteReviewClicked2()
                        }
                    }
                }
            }
        }
    }

    private fun showWriteReviewFragment(writeReviewsContent: WriteReviewsContent) {
        // Popups on the current product screen are dismissed before the container is replaced.
        dismissPreviousFragment()
        val writeReviewsFragment = RatingsReviewsFragment()
        val bundle = Bundle()
        bundle.putBoolean("fromPd", false)
        bundle.putString("productName", viewModel.productName)
        bundle.putString("sku", viewModel.sku)
        bundle.putString("productImageUrls", viewModel.productSlug)
        // Carries the review form configuration that the view model holds.
        bundle.putParcelable("write_review_config", writeReviewsContent)

        writeReviewsFragment.arguments = bundle

        replaceFragment(
            R.id.pd_base_container,
            writeReviewsFragment,
            childFragmentManager,
            tag,
            true
        )

    }

    private fun dismissPreviousFragment() {
        val currentFragment = childFragmentManager.findFragmentById(R.id.pd_base_container)
        // Only a ProductDetailFragment in the container has its popups dismissed and the
        // "firstvisit" preference set; any other fragment is left alone.
        if (currentFragment is ProductDetailFragment) {
            AppUtils.saveBooleanPref(activity, "firstvisit", true)
            currentFragment.dismissPopups()
        }
    }

    private fun showReadAllReviewsFragment() {
        dismissPreviousFragment()
        val allReviewFragment = AllReviewFragment()
        // The view model is told the product page is no longer the visible screen before the
        // reviews list replaces it.
        viewModel.pdpPage = false
        replaceFragment(
            R.id.pd_base_container,
            allReviewFragment, childFragmentManager,
            allReviewFragment.tag, true
        )
    }

    override fun onListReset() {
        viewModel.trackReviewSummary()
    }

    private fun showImagesPopUpFragment() {
        dismissPreviousFragment()
        val imagePopupFragment = ImagePopupFragment()
        // The simple class name is used as the transaction tag, so the popup can be looked up by
        // that name.
        val tag = ImagePopupFragment::class.java.simpleName
        // Added rather than replaced, so the screen below stays in the container under the popup.
        addFragment(R.id.pd_base_container, imagePopupFragment, childFragmentManager, tag, true)
    }

    fun refreshProductDetail() {
        val currentFragment = childFragmentManager.findFragmentById(R.id.pd_base_container)
        // Acts only when the container currently holds a ProductDetailFragment; otherwise nothing
        // happens.
        if (currentFragment is ProductDetailFragment) {
            currentFragment.hideCustomizeFragment()
        }
    }

    override fun onWriteReviewClicked() {
        viewModel.trackReviewSummary()
    }

    private fun onWriteReviewClicked2() {
        // Analytics properties: a tablet reports "Desktop", a guest reports "Guest User", and
        // PincodeAvailable is "No" only when the stored country code is empty.
        val map = HashMap<String, Any?>()
        map["Device type"] =
            if (AppUtils.isTablet(activity)) "Desktop" else "Mobile"
        map["Login Type"] =
            if (AppUtils.isLoginStatusZero()) "Guest User" else "Registered"
        map["PincodeAvailable"] =
            if (getStoredCountryCode() == "") "No" else "Yes"
        map["SW_PageType"] = "AllReview"
        map["SKU"] = viewModel.sku
        map["ProductName"] = viewModel.productName
        AnalyticsTracker.trackEventWithProperties(
            activity,
            TrackingEvent(AnalyticsEvent.SW_CLICK_WRITE_REVIEW, map), "SW", "PDP"
        )

        // A guest is sent to the sign-in fragment of the host activity; its bundle names
        // WriteReviewFragment as the target page and carries the review config. Hosts other than
        // MainActivity or ShoppingCartActivity open nothing.
        if (AppUtils.isLoginStatusZero()) {
            if (activity is MainActivity) {
                val fragmentLogin = (activity as MainActivity).signInSignUpFragment
                val bundle = Bundle()
                bundle.putString("OpenRegister", "OpenSign")
                bundle.putSerializable("source", NavigationSource.AllReview)
                bundle.putString("productName", viewModel.productName)
                bundle.putString("sku", viewModel.sku)
                bundle.putString("productImageUrls", viewModel.productSlug)
                bundle.putParcelable(
                    "write_review_config",
                    viewModel.writeReviewsContent
                )
                bundle.putString("targetPage", "WriteReviewFragment")
                fragmentLogin.arguments = bundle
                AppUtils.addFragmentWithName(
                    activity,
                    R.id.container,
                    fragmentLogin,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0,
                    "iLoginSignUpTabsFragment",
                    true
                )
            } else if (activity is ShoppingCartActivity) {

                // Same bundle as the MainActivity branch, but the last argument to
                // addFragmentWithName is false here instead of true.
                val fragmentLogin = (activity as ShoppingCartActivity).signInSignUpFragment
                val bundle = Bundle()
                bundle.putString("OpenRegister", "OpenSign")
                bundle.putSerializable("source", NavigationSource.AllReview)
                bundle.putString("productName", viewModel.productName)
                bundle.putString("sku", viewModel.sku)
                bundle.putString("productImageUrls", viewModel.productSlug)
                bundle.putParcelable(
                    "write_review_config",
                    viewModel.writeReviewsContent
                )
                bundle.putString("targetPage", "WriteReviewFragment")
                fragmentLogin.arguments = bundle
                AppUtils.addFragmentWithName(
                    activity,
                    R.id.container,
                    fragmentLogin,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0,
                    "iLoginSignUpTabsFragment",
                    false
                )
            }
        } else {
            // A logged-in user goes straight to the write-review screen with the view model's
            // config.
            showWriteReviewFragment(viewModel.writeReviewsContent!!)
        }
    }

    fun handleBackNavigation(whichFragmentIsOpen: String) {
        ignoreTrackingEventAlt("Alex_WriteReview--->", " onBack in BaseProduct")
        dismissPreviousFragment()
        // With exactly one child entry the toolbar is shown again and the drawer enabled.
        if (childFragmentManager.backStackEntryCount == 1) {
            (activity as CLBaseToolbarActivity).showToolbar()
            (activity as CLBaseToolbarActivity).setDrawerEnabled(true)
        }
        // The product child gets its own back handling first; a deep-link launch then goes to home
        // and returns without popping anything.
        if (whichFragmentIsOpen == "ProductDetailFragment") {
            val currentFragment = childFragmentManager.findFragmentById(R.id.pd_base_container)
            if (currentFragment is NewProductDetailsFragment) {
                currentFragment.onBackPressed()
            }
            if (isFromDeeplink) {
                goToHome(activity)
                return
            }
        }

        // When more than one entry remains and the write-review or image popup screen is open, the
        // toolbar and drawer are hidden and the navigation icon is cleared.
        if (childFragmentManager.backStackEntryCount > 1) {
            if (whichFragmentIsOpen == "WriteReviewFragment" || whichFragmentIsOpen == "ImagePopUpFragment") {
                (activity as CLBaseToolbarActivity).hideToolbar()
                (activity as CLBaseToolbarActivity).setDrawerEnabled(false)
                (activity as CLBaseToolbarActivity).clearNavigationIcon()
            }
        }
        if (childFragmentManager.backStackEntryCount >= 1) {
            // popBackStack is asynchronous, so the counts checked below are still those from
            // before any pop runs. For example, with 3 entries and "WriteReviewFragment", two pops
            // are queued. With 2 entries and "ReadAllReviewFragment", three are queued.
            childFragmentManager.popBackStack()
            if (childFragmentManager.backStackEntryCount > 2) {
                if (whichFragmentIsOpen == "WriteReviewFragment") {
                    childFragmentManager.popBackStack()
                }
            }
            if (childFragmentManager.backStackEntryCount >= 2) {
                if (whichFragmentIsOpen == "ReadAllReviewFragment") {
                    childFragmentManager.popBackStack()
                    childFragmentManager.popBackStack()
                }
            }
            // Fragments checked before a match each set the FAB hidden. If none is an
            // AllReviewFragment, it stays hidden, and an empty list changes nothing.
            if (whichFragmentIsOpen == "ImagePopUpFragment") {
                // The FAB is shown again as soon as an all-reviews list is found
                for (fragment in childFragmentManager.fragments) {
                    if (fragment is AllReviewFragment) {
                        (activity as? CLBaseToolbarActivity)?.updateFabVisibility(true)
                        return
                    } else {
                        (activity as? CLBaseToolbarActivity)?.updateFabVisibility(false)
                    }
                }
            }
        } else {
            // With no child entries, the back press goes to the activity's back stack instead.
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    override fun onScrollPositionChanged(position: Int) {
        // Only stored here; a product child that already exists does not receive it again.
        this.scrollToPos = position
    }


    fun resetProductDetail() {
        // Does nothing until the product child has been created.
        productDetailFragment?.onRefreshData()
    }
}
