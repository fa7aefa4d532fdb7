/*
 * Builds a tabbed side menu screen with a header that shows either a login prompt or the user's
 * name. On view creation it asks the view model to fetch navigation filters and observes the
 * resulting LiveData, which shows or dismisses a progress dialog and hands successful data back to
 * the view model. SetupTab actions arriving on the view model's tabEvents flow are turned by
 * MenuStateCollector into one SideMenuFragment per tab, inside a pager linked to the tab layout.
 * Tab selections and header taps send analytics events. The PAGE_TYPE argument is copied into each
 * child page and each event, and when it equals "LP" it makes the screen full screen, hides the
 * home button and skips category tab selection.
 */
package com.symelix.android.mvvm.filter

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.TooltipCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.activity.MainActivity
import com.symelix.android.activity.ShoppingCartActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.databinding.FilterTabBinding
import com.symelix.android.mvvm.common.adapter.FragmentTabAdapter
import com.symelix.android.mvvm.filter.model.api.NavFilterResponseData
import com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment
import com.symelix.android.mvvm.sidemenu.view.LocaleSelectionFragment
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.helpers.UserPreferences
import com.symelix.android.mvvm.util.network.Resource
import com.google.android.material.tabs.TabLayout
import com.rudderstack.android.sdk.core.RudderClient
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.Locale

class SideMenuParentFragment : BaseFragment() {

    /**
     * Kept so LOADING can hand the current dialog to showProgressDialog and store what it returns,
     * and so SUCCESS, ERROR and onPause can dismiss it; null until the first LOADING.
     */
    private var loadingDialog: Dialog? = null

    /**
     * Rebuilt on every non-empty SetupTab, and its page count becomes the pager's offscreen limit.
     */
    private var pagerAdapter: FragmentTabAdapter? = null

    /**
     * Set in onPause when a LocaleSelectionFragment is the last fragment of the activity's
     * manager, and reset to false after every SetupTab.
     */
    private var isSideMenuShown: Boolean = false

    /**
     * Lazy, so the fragment-scoped view model is first looked up when something first uses it.
     */
    private val viewModel: SideMenuParentViewModel by lazy {
        ViewModelProviders.of(this).get(SideMenuParentViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Initialize data binding and observe sections
        setUseDataBinding(true)
        observeSections()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun observeSections() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED, restarts on each
            // start and is cancelled when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emitted action goes to a MenuStateCollector bound to this fragment.
                viewModel.tabEvents.collect(MenuStateCollector(this@SideMenuParentFragment))
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // A dialog shown during LOADING is closed here so it does not stay up while the fragment
        // is paused; nothing happens when none was shown.
        loadingDialog?.dismiss()

        // The pager does not save its state while the locale selection screen is on top
        isSideMenuShown = activity?.supportFragmentManager?.fragments?.lastOrNull() is LocaleSelectionFragment
        (getDataBinding() as? FilterTabBinding)?.pager?.setSaveEnabled(!isSideMenuShown)
    }

    override fun onResume() {
        super.onResume()

        (activity as? CLBaseActivity)?.updateFabVisibility(visibleFAB = true)

        // A login page (PAGE_TYPE "LP") leaves the activity's tab selection alone; these steps
        // repeat those in onViewCreated so they run again on every return to this screen.
        if (!isLoginPage()) {
            (activity as? CLBaseActivity)?.selectCategoriesTab()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? CLBaseActivity)?.updateFabVisibility(visibleFAB = true)

        if (!isLoginPage()) {
            (activity as? CLBaseActivity)?.selectCategoriesTab()
        }

        bindHeader()
        // The fetch is requested before observing, and LiveData still delivers its latest value to
        // the new observer once the view is started.
        viewModel.fetchNavFilters()
        observeFilterData()
    }

    internal inner class MenuStateCollector(private val fragment: SideMenuParentFragment): FlowCollector<FilterAction> {
        override suspend fun emit(value: FilterAction) {
            when (value) {
                is FilterAction.SetupTab -> {
                    // An empty tab list leaves the current pager and adapter as they are, but
                    // isSideMenuShown is still reset below.
                    if (value.tabs.isNotEmpty()) {
                        pagerAdapter = FragmentTabAdapter(childFragmentManager)

                        value.tabs.forEach {
                            val sideMenuFragment = SideMenuFragment()
                            val bundle = Bundle()
                            // The first element of each tab pair is the menu type and also the
                            // page title; the second is the parcelable section data.
                            bundle.putString("menuType", it.first)
                            bundle.putParcelable("menuSectionData", it.second)
                            // PAGE_TYPE is copied from this fragment's own arguments so each child
                            // page sees the same page type.
                            bundle.putString("PAGE_TYPE", arguments?.getString("PAGE_TYPE"))
                            sideMenuFragment.arguments = bundle
                            pagerAdapter?.addFragment(sideMenuFragment, it.first)
                        }

                        val binding = getDataBinding() as? FilterTabBinding
                        if (binding != null) {
                            binding.pager.apply {
                                adapter = pagerAdapter
                                // With all pages kept offscreen, no child fragment is destroyed
                                // while swiping; for example, 3 tabs give a limit of 3, and a null
                                // adapter gives 0.
                                offscreenPageLimit = pagerAdapter?.count ?: 0
                            }
                            // An earlier SetupTab's listener holds a stale tab list, so it goes;
                            // setupWithViewPager adds its own listener again.
                            binding.tabLayout.clearOnTabSelectedListeners()
                            binding.tabLayout.setupWithViewPager(binding.pager)

                            binding.tabLayout.tabCount
                            val tabCount = binding.tabLayout.tabCount
                            // Each tab view has its tooltip removed, so long-pressing a tab shows
                            // no tooltip text.
                            for (i in 0..<tabCount) {
                                val tab = binding.tabLayout.getTabAt(i)
                                tab?.view?.apply {
                                    TooltipCompat.setTooltipText(this, null)
                                }
                            }

                            binding.tabLayout.apply {
                                // The listener is given this same SetupTab action, so tab
                                // positions index the tab list the pager was built from.
                                this.addOnTabSelectedListener(TabSelectionListener(value, fragment))
                            }
                        }
                    }

                    // Qualified with the outer fragment because this code runs inside the inner
                    // collector class.
                    this@SideMenuParentFragment.isSideMenuShown = false
                }
                else -> {}
            }
        }
    }

    /**
     * Sends a SW_CLICK_MENU event when a tab is selected; unselect and reselect do nothing.
     */
    internal inner class TabSelectionListener(private val action: FilterAction, private val fragment: SideMenuParentFragment) : TabLayout.OnTabSelectedListener {
        override fun onTabUnselected(tab: TabLayout.Tab) {}

        override fun onTabSelected(tab: TabLayout.Tab) {
            val position = tab.position
            // This listener is only created in the SetupTab branch, so the action always has this
            // type here.
            val tabs = (action as FilterAction.SetupTab).tabs

            val properties: HashMap<String, Any?> = HashMap()
            // Tab i was built from tabs[i], so selecting the second tab reports tabs[1]; a null
            // section name is sent as an empty string.
            properties["SW_MenuHierarchy"] = tabs[position].second.name ?: ""
            properties["SW_MenuLevel"] = 0
            properties["SW_MenuItemType"] = "GENDER_TAB"
            properties["SW_MenuItem"] = tabs[position].first

            // Unlike the header events, which send "", a missing PAGE_TYPE is sent here as the
            // text "null", because toString is called on a nullable String.
            properties["SW_PageType"] = fragment.arguments?.getString("PAGE_TYPE").toString()
            properties["Page Name"] = fragment.arguments?.getString("PAGE_TYPE").toString()

            // The event is sent only when RudderClient returns an application instance; otherwise
            // it is dropped.
            RudderClient.getApplication()?.let {
                AnalyticsTracker.trackEventWithPrefix(
                    it,
                    TrackingEvent(
                        AnalyticsEvent.SW_CLICK_MENU,
                        properties
                    ),
                    null
                )
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}
    }

    private fun observeFilterData() {
        // Nothing is observed when the view model exposes no LiveData. The hasObservers check
        // avoids adding a second observer, and because the observer is tied to the view lifecycle
        // it is removed when the view is destroyed, so a new view can register again.
        viewModel.navFilterLiveData?.let { navFilterLiveData ->
            if (!navFilterLiveData.hasObservers()) {
                navFilterLiveData.observe(
                    viewLifecycleOwner,
                    Observer<Resource<NavFilterResponseData>> { resource ->
                        when (resource.status) {
                            Resource.Status.LOADING -> {
                                loadingDialog = AppUtils.showProgressDialog(
                                    activity, "Loading...", loadingDialog
                                )
                            }

                            Resource.Status.SUCCESS -> {
                                loadingDialog?.dismiss()
                                // Only non-null data reaches the view model; ERROR just closes the
                                // dialog.
                                resource.data?.let { viewModel.onNavFilterResponse(it) }
                            }

                            Resource.Status.ERROR -> {
                                loadingDialog?.dismiss()
                            }
                        }
                    })
            }
        }
    }

    override fun getPageKey(): String {
        return "menuFragment"
    }

    override fun isFullScreen(): Boolean {
        return isLoginPage()
    }

    fun isLoginPage(): Boolean {
        // Exact match on "LP"; missing arguments or a missing key both give false.
        return arguments?.getString("PAGE_TYPE") == "LP"
    }

    override fun isActionBarVisible(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getMenuResId(): Int {
        return R.menu.toolbar_menu_home
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.FilterParentFragment
    }

    override fun hasHomeButton(): Boolean {
        return !isLoginPage()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_side_menu_parent
    }

    private fun bindHeader() {
        val binding = getDataBinding() as? FilterTabBinding
        if (binding != null) {
            // A zero login status shows the welcome text and the login prompt; otherwise the
            // greeting is followed by the first and last name, upper-cased in the default locale
            // and joined by a space.
            if (AppUtils.isLoginStatusZero()) {
                binding.subtitleText.visibility = View.VISIBLE
                binding.countText.text = getString(R.string.welcome)
                binding.subtitleText.text = getString(R.string.tap_to_login_sign_up)
            } else {
                val firstName =
                    UserPreferences.peekInstance()?.firstName?.uppercase(Locale.getDefault())
                val lastName =
                    UserPreferences.peekInstance()?.lastName?.uppercase(Locale.getDefault())
                val fullName = "$firstName $lastName"
                binding.countText.text = getString(R.string.hi) + " " + fullName
                binding.subtitleText.text = getString(R.string.view_order_details_addresses_etc)
            }

            // The whole header area is clickable, and the login status is checked again when it is
            // clicked, not when it is bound.
            binding.contentLayout.setOnClickListener { onMyAccountClicked() }
        }
    }

    private fun onMyAccountClicked() {
        if (AppUtils.isLoginStatusZero()) {
            openLoginFragment()

            // The login path records its click through trackMenuClick, while the account path uses
            // trackMyAccountClick.
            trackMenuClick(
                "Login",
                AnalyticsEvent.SW_CLICK_MENU
            )
        } else {
            openMyAccountFragment()

            trackMyAccountClick()
        }
    }

    private fun openMyAccountFragment() {
        val fragment = MyAccountFragment()
        // Replaces the container's content with the account screen, using slide animations and the
        // tag "MenuMyAccountFragment".
        AppUtils.replaceFragmentWithTransition(
            activity, R.id.container, fragment,
            R.anim.slide_in_right, R.anim.slide_out_left,
            0, 0,
            "MenuMyAccountFragment"
        )
    }

    private fun openLoginFragment() {
        // Returns before touching preferences or fragments when the activity is not alive.
        if (!AppUtils.isActivityAlive(activity)) return

        // The showProfileCompletionPage flag in "SymelixPrefs" is cleared before login opens;
        // apply writes it to disk asynchronously.
        val sharedPreferences = activity?.getSharedPreferences("SymelixPrefs", Context.MODE_PRIVATE)
        sharedPreferences?.edit()
            ?.putBoolean("showProfileCompletionPage", false)
            ?.apply()

        val fragment: Fragment
        // A MainActivity host supplies its login landing fragment; any other host is treated as a
        // ShoppingCartActivity.
        if (activity is MainActivity) {
            fragment = (activity as MainActivity).getLoginLandingFragment()
        } else {
            fragment = (activity as ShoppingCartActivity).createLoginFragment()
        }

        val args = Bundle()
        // The fragment gets a new Bundle holding only NavigationDrawer as its source, which
        // replaces any arguments it already had.
        args.putSerializable("source", NavigationSource.NavigationDrawer)
        fragment.arguments = args

        // The login screen is added rather than replaced, so the menu stays in the container
        // beneath it, tagged "MenuLoginFragment".
        AppUtils.addFragmentWithName(
            activity,
            R.id.container,
            fragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            "MenuLoginFragment",
            false
        )
    }

    /**
     * SW_MenuLogin is GuestUser only when preferences exist and report a missing user id; when
     * preferences are null it is RegisterUser.
     */
    private fun trackMyAccountClick() {
        val properties: HashMap<String, Any?> = HashMap()
        properties["SW_PageType"] = arguments?.getString("PAGE_TYPE") ?: ""
        properties["SW_MenuItem"] = "MyAccountSection"

        val preferences = AppPreferences.getInstance()
        if (preferences != null && preferences.isUserIdMissing) {
            properties["SW_MenuLogin"] = AppConstants.UserType.GuestUser
        } else {
            properties["SW_MenuLogin"] = AppConstants.UserType.RegisterUser
        }
        properties["Page Name"] = arguments?.getString("PAGE_TYPE") ?: ""

        AnalyticsTracker.trackEventWithProperties(
            activity,
            TrackingEvent(
                AnalyticsEvent.SW_CLICK_MENU,
                properties
            ),
            "SW", arguments?.getString("PAGE_TYPE") ?: ""
        )
    }
    /**
     * Builds the same guest or registered properties as trackMyAccountClick, but the event type is
     * passed in by the caller and SW_MenuItem is always "MyAccountSection".
     */
    private fun trackMenuClick(menuItem: String, eventType: AnalyticsEvent) {
        val properties: HashMap<String, Any?> = HashMap()
        properties["SW_MenuItem"] = "MyAccountSection"

        val preferences = AppPreferences.getInstance()
        if (preferences != null && preferences.isUserIdMissing) {
            properties["SW_MenuLogin"] = AppConstants.UserType.GuestUser
        } else {
            properties["SW_MenuLogin"] = AppConstants.UserType.RegisterUser
        }
        properties["SW_PageType"] = arguments?.getString("PAGE_TYPE") ?: ""
        properties["Page Name"] = arguments?.getString("PAGE_TYPE") ?: ""

        AnalyticsTracker.trackEventWithProperties(
            activity,
            TrackingEvent(
                eventType,
                properties
            ),
            "SW", arguments?.getString("PAGE_TYPE") ?: ""
        )
    }
}
