/*
 * Shows the rewards landing page as a full-screen list with a back button, driven by the landing
 * data that the view model exposes as an observable resource. The view model is obtained in
 * onCreate, and onViewCreated then subscribes to the data, sets up the list and passes the source
 * page name from the arguments. Each resource state is routed through handleResource: loading
 * shows a progress dialog, success builds a new adapter and sets the toolbar logo, and error shows
 * a toast and records it. The adapter calls back into this fragment for CTA clicks, which open
 * login or profile completion depending on the login status. It also calls back when a row
 * expands, which trims the list's trailing row and refreshes the list.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.activity.MainActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginLandingFragment
import com.symelix.android.mvvm.profilecompletion.ProfileCompletionFragment
import com.symelix.android.mvvm.rewardzLanding.model.RewardzLandingModel
import com.symelix.android.mvvm.rewardzLanding.viewmodel.ListingViewModel
import com.symelix.android.mvvm.util.network.Resource
import com.symelix.android.mvvm.util.network.Resource.Status

class RewardzLandingFragment : BaseFragment(), RewardzLandingPageAdapter.Delegate {
    private var recyclerView: RecyclerView? = null
    private var viewModel: ListingViewModel? = null
    private lateinit var rewardzLandingModel: RewardzLandingModel
    private var toolbarActivity: CLBaseToolbarActivity? = null
    private var adapter: RewardzLandingPageAdapter? = null

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    /**
     * The ?. calls leave the menu untouched when an item is not in the inflated menu.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_wishlist)?.isVisible = false
        menu.findItem(R.id.menu_item_dual_cart)?.isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun getLayoutId(): Int = R.layout.rewardz_landing_page

    override fun getPageKey(): String = "rewardzLandingPage"

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = obtainViewModel(this)

    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.REWARDZ_LANDING_PAGE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private fun observeRewardzLanding() {
        viewModel?.getRewardzLandingData()?.observe(viewLifecycleOwner) { resource ->
            resource?.let { handleResource(it) }
        }
    }

    private fun setupRecyclerView(view: View) {
        // The cast throws if the layout lacks this id or the view there is not a RecyclerView.
        recyclerView = view.findViewById<View>(R.id.rewardz_landing_recycler_view) as RecyclerView
        val layoutManager = LinearLayoutManager(activity)
        // This is declared before any adapter is set; adapters are attached later, in
        // handleResource.
        recyclerView?.setHasFixedSize(true)
        recyclerView?.layoutManager = layoutManager
    }

    /**
     * Scoped to this fragment, so the same view model instance is returned across configuration
     * changes of this fragment.
     */
    private fun obtainViewModel(fragment: RewardzLandingFragment): ListingViewModel {
        return ViewModelProvider(fragment).get(ListingViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribing before the list exists still works, because LiveData only delivers values
        // once the view lifecycle is started, which is after onViewCreated returns.
        observeRewardzLanding()
        setupRecyclerView(view)
        loadSourcePageName()
    }

    override fun onCtaClick() {
        // The cast throws if the view model is missing or returns a null status, so this relies on
        // onCreate having run.
        val loginStatus = viewModel?.getLoginStatus() as String
        // Status "0" sends the user to login first
        if(loginStatus.equals("0")) {
            openLoginLanding()
        } else {
            openProfileCompletion()
        }
    }

    private fun openProfileCompletion() {
        // Tells the profile completion screen which page opened it.
        val bundle = Bundle().apply {
            putString("source_page_name", "Landing Page")
        }
        val profileCompletionFragment = ProfileCompletionFragment()
        profileCompletionFragment.arguments = bundle

        AppUtils.addFragmentWithName(
            activity,
            R.id.container,
            profileCompletionFragment,
            R.animator.slide_in_right,
            R.animator.slide_out_left,
            R.animator.slide_in_left,
            R.animator.slide_out_right,
            "profileCompletionForm", true
        )
    }

    private fun openLoginLanding() {
        // Flags the navigation in the view model before the fragment swap, so the view model can
        // see that the move to login came from here.
        viewModel?.setIsNavigatingToLogin(true)
        val activity = this.activity as MainActivity
        // Reuses the login fragment held by the host activity rather than creating one; both casts
        // throw under a different activity type.
        val loginLandingFragment = activity.loginLandingFragment as LoginLandingFragment
        AppUtils.replaceFragmentNoBack(
            activity,
            R.id.container,
            loginLandingFragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            null
        )
    }

    private fun loadSourcePageName() {
        // Throws if the fragment was created without arguments; a missing key yields the given
        // default instead of null.
        val sourcePageName_args = (arguments as Bundle).getString("source_page_name_landing", "") as String
        viewModel?.setSourcePageName(sourcePageName_args)
    }

    fun handleResource(rewardzLandingResource : Resource<RewardzLandingModel>) {
        val status = rewardzLandingResource.status
        when (status) {
            Status.LOADING -> {
                // The returned dialog is stored in the inherited shayaDialog field, so the SUCCESS
                // and ERROR branches can dismiss it.
                shayaDialog = AppUtils.showProgressDialog(activity,
                    "Please Wait, Loading",
                    shayaDialog)

            }

            Status.SUCCESS -> {
                // Throws if a successful resource carries no data.
                rewardzLandingModel = rewardzLandingResource.data as RewardzLandingModel
                AppUtils.dismissDialog(shayaDialog)
                toolbarActivity = activity as CLBaseToolbarActivity
                toolbarActivity?.loadRewardsLogo(rewardzLandingModel.titleImage.url)
                // Every successful load replaces the adapter. The adapter is kept in a field so
                // onExpanded can trim it, and this fragment is passed as the delegate for CTA
                // clicks and expand callbacks.
                adapter = RewardzLandingPageAdapter(rewardzLandingModel, this)
                recyclerView?.adapter = adapter
            }

            Status.ERROR -> {
                // The raw message is turned into user-facing text, which is used both for the
                // toast and for the tracking call below.
                val userMessage =
                    AppUtils.extractStatusMessage(rewardzLandingResource.message)
                AppUtils.showShortToast(userMessage, context)
                AppUtils.dismissDialog(shayaDialog)
                AppUtils.trackNegativeToast(
                    "Rewards Landing", rewardzLandingResource.code,
                    context, userMessage, "Android:Rewards Landing Page", rewardzLandingResource.details,
                    false, false)
            }
        }
    }

    override fun onExpanded(position: Int) {
        // Example with 5 rows where row 2 expands: lastPosition 4 is not 2, so row 4 is removed,
        // false is returned and removal at index 4 (the new count) is reported. If the expanded
        // row is itself last, nothing is removed and the row after it is reported changed.
        val isTrimmed = adapter?.trimTrailingItem(position) as Boolean
        if(isTrimmed) {
            adapter?.notifyItemChanged(position+1)
        } else {
            // The trimmed item was the last row, so its old position equals the new item count.
            adapter?.let { it.notifyItemRemoved(it.itemCount) }
        }
        // Keeps the expanded row on screen after the list changes.
        recyclerView?.scrollToPosition(position)
    }
}
