/*
 * Shows the landing page as a RecyclerView fed by TahLandingViewModel, and turns the view model's
 * action codes into navigation and analytics. onCreate starts a performance trace and fetches the
 * page when a network is available; otherwise it posts a retry after 500 ms. onViewCreated shows a
 * loading dialog and observes landingPage and errorMessage. Each landingPage value builds the
 * adapter, replays the saved scroll offset after 200 ms (which also dismisses the dialog) and only
 * then starts observing uiState. Two handlers split the pending work by lifetime: handler is
 * cleared in onDestroy and viewHandler in onDestroyView.
 */
package com.symelix.android.mvvm.tah.landing.view.fragments

import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.View
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.annotation.MenuRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TahClickEvent
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.databinding.TahLandingBinding4
import com.symelix.android.mvvm.tah.landing.view.adapters.LandingAdapter
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel
import com.symelix.android.mvvm.util.openListing
import com.symelix.android.performance.PerformanceMonitor

class LandingFragment : BaseFragment() {

    /**
     * Lazy, so the ViewModelProvider is first built when onCreate touches it; scoping it to this
     * fragment keeps the same instance across configuration changes.
     */
    private val viewModel: TahLandingViewModel by lazy {
        ViewModelProvider(this).get(TahLandingViewModel::class.java)
    }

    /**
     * Carries the retry posted from onCreate, before any view exists, so its callbacks are removed
     * only in onDestroy.
     */
    private val handler = Handler()
    /**
     * Carries the scroll restore, which touches the binding, so onDestroyView clears it before the
     * view goes away.
     */
    private val viewHandler = Handler()
    /**
     * Running sum of vertical scroll deltas; scrolls of 120 and then -30 leave 90. The field lives
     * on the fragment, not the view, so it outlasts a view teardown and is replayed when the list
     * is set up again.
     */
    private var scrollOffset = 0

    @LayoutRes
    override fun getLayoutId() = R.layout.fragment_tah_new_landing_page

    override fun getTitle(): String = getString(R.string.home_try_on)

    fun getSubtitle(): String? = null

    override fun getPageKey() = "TAHLandingFragment"

    @MenuRes
    override fun getMenuResId() = R.menu.my

    @IdRes
    fun getHeaderResId() = 0

    @IdRes
    fun getFooterResId() = 0

    @IdRes
    fun getEmptyResId() = 0

    fun isLoginRequired() = true

    override fun isActionBarVisible() = true

    fun isSearchEnabled() = false

    override fun hasBackButton() = true

    fun isBottomNavEnabled() = false

    override fun getAnalyticsScreen(): AnalyticsPage? = AnalyticsPage.TAH_LANDING_PAGE

    /**
     * The currency entry's key comes from a string resource and maps to null; requireActivity
     * throws unless the fragment is attached.
     */
    override fun getAnalyticsParams(): HashMap<String, String?> {
        return HashMap<String, String?>().apply {
            this["CurrentPage"] = "TAHLandingPage"
            this[requireActivity().resources.getString(R.string.segment_sitewide_currency_string)] = null
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // On the offline branch the trace stops at once; online, it stays open until landingPage
        // or errorMessage delivers.
        PerformanceMonitor.startTrace(screenName)
        super.onCreate(bundle)
        // setupRecyclerView later casts dataBinding to TahLandingBinding4, so data binding is
        // switched on here, before the view is created.
        setUseDataBinding(true)
        val context = context
        if (context != null && NetworkUtils.isNetworkAvailable(context)) {
            viewModel.fetchTahLandingPage()
        } else {
            handler.postDelayed({ retryLoadData() }, 500)
            PerformanceMonitor.stopTrace(screenName)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        menu.findItem(R.id.action_wishlist).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    private fun setupRecyclerView() {
        // The cast throws ClassCastException if the layout produces a different binding type.
        val binding = dataBinding as TahLandingBinding4
        binding.adapter = LandingAdapter(viewModel)
        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                scrollOffset += dy
            }
        })

        // Runs on viewHandler, so onDestroyView cancels it and it never reaches a destroyed view.
        viewHandler.postDelayed({
            restoreScrollPosition(binding)
        }, 200)
    }

    private fun restoreScrollPosition(binding: TahLandingBinding4) {
        // The offset is zeroed before scrollBy because scrollBy fires onScrolled, which adds the
        // same dy back. For example, 90 becomes 0, and scrolling by 90 restores it to 90, which
        // matches the real position.
        val scrollBy = scrollOffset
        scrollOffset = 0
        binding.rvList.scrollBy(0, scrollBy)
        AppUtils.dismissDialog(loadingDialog)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Shown before the observers attach; the success path dismisses it in
        // restoreScrollPosition and the error path in its observer.
        loadingDialog = AppUtils.showProgressDialog(
            activity,
            "Please wait, Loading the data",
            loadingDialog
        )
        observeViewModel()
    }

    private fun observeViewModel() {
        // Tied to viewLifecycleOwner, so both observers detach with the view. The error's content
        // is ignored, and a generic message is shown instead.
        viewModel.landingPage.observe(viewLifecycleOwner) {
            setupRecyclerView()
            observeActionState()
            PerformanceMonitor.stopTrace(screenName)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { error ->
            AppUtils.showShortToast(requireActivity().getString(R.string.something_wrong), context)
            AppUtils.dismissDialog(loadingDialog)
            PerformanceMonitor.stopTrace(screenName)
        }
    }

    override fun onDestroyView() {
        viewHandler.removeCallbacksAndMessages(null)
        AppUtils.dismissDialog(loadingDialog)
        super.onDestroyView()
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Hands loadDataDeferred to setHandler and dismisses the dialog. loadData then fetches when
     * online, or hands loadDataOnRetry to setHandler, which calls loadData again.
     */
    private fun retryLoadData() {
        setHandler {
            loadDataDeferred()
        }
        AppUtils.dismissDialog(loadingDialog)
    }

    private fun loadDataDeferred() {
        loadData()
    }

    private fun loadData() {
        val context = context
        if (context != null && NetworkUtils.isNetworkAvailable(context)) {
            viewModel.fetchTahLandingPage()
        } else {
            setHandler {
                loadDataOnRetry()
            }
        }
    }

    private fun loadDataOnRetry() {
        loadData()
    }

    private fun trackCategoryClick() {
        // BannerPosition is the selected category's index in landingPage's category list; indexOf
        // yields -1 if that list doesn't contain it.
        val bannerName = viewModel.selectedCategory.value?.categoryTitle!!
        val bannerPosition =
            viewModel.landingPage.value?.tahCategory?.categories?.indexOf(viewModel.selectedCategory.value!!)!!

        val eventData = HashMap<String, Any>()
        eventData["BannerName"] = bannerName
        eventData["BannerPosition"] = bannerPosition
        val trackingEvent = TrackingEvent(AnalyticsEvent.TAH_CATEGORY_CLICK, eventData)
        AnalyticsTracker.trackEvent(
            activity,
            TahClickEvent.TAH_CATEGORY_CLICK,
            trackingEvent,
            "LDP",
            "TAH Page"
        )
    }

    private fun openFaq() {
        // The FAQ data travels as the Parcelable "FaqData" argument. The FaqFragment replaces
        // R.id.container with zeros for every transition argument, and the FAQ click is tracked
        // after navigation.
        val data = viewModel.landingPage.value?.tahFaq
        val bundle = Bundle()
        bundle.putParcelable("FaqData", data)
        val faqFragment = FaqFragment()
        faqFragment.setArguments(bundle)
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            faqFragment,
            0,
            0,
            0,
            0,
            null
        )
        AnalyticsTracker.trackEvent(
            activity,
            TahClickEvent.TAH_FAQ_CLICK,
            TrackingEvent(AnalyticsEvent.TAH_FAQ, null),
            "LDP",
            "TAH Page"
        )
    }

    private fun openCategoryList() {
        val category = viewModel.selectedCategory.value!!
        // If the fragment has no activity, no listing opens and nothing is reported.
        activity?.supportFragmentManager?.let {
            openListing(
                it,
                R.id.container,
                category.screenTitle,
                category.params,
                viewModel.selectedCategory.value?.filterKey
            )
        }
    }

    private fun openViewAll() {
        val data = viewModel.landingPage.value?.tahViewAll!!
        activity?.supportFragmentManager?.let {
            openListing(
                it,
                R.id.container,
                data.screenTitle,
                data.params,
                viewModel.landingPage.value?.tahViewAll?.filterKey
            )
        }
    }

    // Action codes: 1 = view all, 2 = FAQ, 3 = category; reset to 0 once handled
    private fun observeActionState() {
        // Writing 0 from inside the observer re-dispatches 0, which matches no branch. A category
        // action is tracked before its listing opens.
        viewModel.uiState.observe(viewLifecycleOwner, Observer {
            when (it) {
                1 -> {
                    openViewAll()
                    viewModel.uiState.value = 0
                }
                2 -> {
                    openFaq()
                    viewModel.uiState.value = 0
                }
                3 -> {
                    trackCategoryClick()
                    openCategoryList()
                    viewModel.uiState.value = 0
                }
            }
        })
    }

    companion object {
        /**
         * Used as the trace name, so every start and stop in this fragment refers to the same
         * trace.
         */
        private const val screenName = "TAH_Landing_Page"
    }
}
