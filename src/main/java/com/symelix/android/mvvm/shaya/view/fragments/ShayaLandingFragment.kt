/*
 * Landing screen that renders widgets from ShayaLandingViewModel and opens listings, video or
 * search in response. onCreate starts a performance trace and hands the passed
 * "Previous_Event_Data" to the view model. onActivityCreated then observes three streams: a
 * widgets update installs the adapter and reveals it after a delay, an error shows an API error or
 * a network retry prompt, and an event code opens a destination. Those first two observers both
 * end the trace. scrollOffset is shared between the scroll listener, which adds to it, and
 * restoreScrollPosition, which consumes it.
 */
package com.symelix.android.mvvm.shaya.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Events.RtbHandler
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.mvvm.shaya.model.landing.ShayaWidgetsModel
import com.symelix.android.mvvm.shaya.view.adapter.landing.WidgetAdapter
import com.symelix.android.mvvm.shaya.view.fragments.listing.ShayaListingFragment
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.performance.PerformanceMonitor
import com.google.android.material.floatingactionbutton.FloatingActionButton

class ShayaLandingFragment : ShayaBaseFragment() {

    private val viewModel by lazy { ViewModelProvider(this)[ShayaLandingViewModel::class.java] }

    /**
     * Running sum of vertical scroll deltas since the last restore. For example, scrolling down
     * 300 then up 100 leaves 200.
     */
    private var scrollOffset = 0

    private var toolbar: Toolbar? = null
    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var searchIcon: ImageView? = null
    private var shimmerLayout: RelativeLayout? = null
    private var whatsappFab: FloatingActionButton? = null

    /**
     * Same key starts the trace in onCreate and stops it in the widgets or error observer.
     */
    private val screenTag = "Shaya_Landing_Fragment"


    companion object {

        /**
         * Static, so it is shared by every instance; onBackPressed reads it and resets it after
         * one use.
         */
        @JvmField
        var exitConfirmed = false

        /**
         * Stores the value under the key readPreviousEventData later reads, so the two strings
         * must stay equal.
         */
        @JvmStatic
        fun newInstance(previousEventData: String?): ShayaLandingFragment {
            val value = ShayaLandingFragment()
            val args = Bundle()
            args.putString("Previous_Event_Data", previousEventData)
            value.arguments=args
            return value
        }

    }

    /**
     * Yields an empty string when there are no arguments or the key is absent.
     */
    private fun readPreviousEventData(arguments: Bundle?): String {
        if (arguments != null) {
            return arguments.getString("Previous_Event_Data") ?: ""
        }
        return ""
    }

    override fun getLayoutId(): Int = R.layout.fragment_shaya_landing

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.SHAYA_LANDING_PAGE
    }

    /**
     * Every handled code resets the event to 0 after acting, and 0 matches no branch, so the reset
     * does not recurse. It also keeps a redelivered value from opening the same screen twice.
     */
    private fun handleEvent(event: Int) {
        when (event) {

            // Unlike the other codes, this opens a listing with no arguments, so no title or
            // filters are passed.
            2 -> {
                addFragment(ShayaListingFragment(), ShayaListingFragment::class.java.simpleName)
                viewModel.getEventData().setValue(0)
            }


            1 -> {
                openVideo()
                viewModel.getEventData().setValue(0)
            }

            7 -> {
                openCategories()
                viewModel.getEventData().setValue(0)
            }

            5 -> {
                openOffers()
                viewModel.getEventData().setValue(0)
            }

            6 -> {
                openCollections()
                viewModel.getEventData().setValue(0)
            }

            3 -> {
                openBanners()
                viewModel.getEventData().setValue(0)
            }

            4 -> {
                openGrid()
                viewModel.getEventData().setValue(0)
            }
        }
    }


    /**
     * Runs on every widgets update, so the two tracking events and a fresh adapter repeat each
     * time. The delayed restore runs on the thread that created the Handler.
     */
    private fun setupAdapter() {
        RtbHandler.sendShayaEvent(
            activity,
            "Android:Shaya Landing Page",
            getAppKey()
        )
        RtbHandler.sendHomeEvent(activity, getAppKey())

        val adapter = WidgetAdapter(viewModel)
        recyclerView?.setAdapter(adapter)

        // INVISIBLE keeps the list's layout space while the shimmer shows, unlike GONE.
        recyclerView?.visibility=View.INVISIBLE

        // Reveal the list once the pending scroll offset has been reapplied
        Handler().postDelayed({
            restoreScrollPosition()
        },500)
    }


    private fun restoreScrollPosition() {
        // The offset is cleared before scrollBy because scrolling fires onScrolled, which adds the
        // distance back. With offset 200, the counter ends at 200 again, matching the new
        // position.
        val offset = scrollOffset
        scrollOffset = 0
        recyclerView?.scrollBy(0, offset)
        recyclerView?.visibility=View.VISIBLE
        // Laid out again once shown: the adapter installed while the list was hidden was never laid out.
        recyclerView?.requestLayout()
        // Besides the offline error path, this is where the shimmer is hidden.
        shimmerLayout?.visibility=View.GONE
    }


    private fun bindViews(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        titleView = view.findViewById(R.id.tv_title)
        recyclerView = view.findViewById(R.id.recycler_view)

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dy is positive when scrolling down, so upward scrolls subtract.
                scrollOffset += dy
            }
        })

        searchIcon = view.findViewById(R.id.iv_search)
        shimmerLayout = view.findViewById(R.id.shimmer_layout)
        whatsappFab = view.findViewById(R.id.whatsapp_fab)
        // Read once when views are bound; a null preferences instance hides the button.
        updateWhatsappFabVisibility()

        whatsappFab?.setOnClickListener { shareOnWhatsapp() }

        searchIcon?.setOnClickListener {
            openSearch("ShayaHP")
        }

        // Toolbar navigation goes through the same exit logic as onBackPressed.
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    private fun openBanners() {
        openListing("shaya_banners",viewModel.getSelectedBanner(),viewModel.getBannerUrl(viewModel.getSelectedWidget(),viewModel.getSelectedBanner()),"SHAYA_HP_${AnalyticsEvent.HP_Banner.eventName}")
    }

    private fun openCategories() {
        openListing("shaya_circular_categories",viewModel.getSelectedCategory(),viewModel.getCategoryId(viewModel.getSelectedWidget(),viewModel.getSelectedCategory()),"SHAYA_HP_${AnalyticsEvent.HP_CategoryBlock.eventName}")
    }

    private fun openCollections() {
        openListing("shaya_collections",viewModel.getSelectedCollection(),viewModel.getCollectionId(viewModel.getSelectedWidget(),viewModel.getSelectedCollection()),"SHAYA_HP_${AnalyticsEvent.HP_CollectionBlock.eventName}")
    }

    private fun openGrid() {
        openListing("shaya_grid",viewModel.getSelectedGridItem(),viewModel.getGridItemId(viewModel.getSelectedWidget(),viewModel.getSelectedGridItem()),"SHAYA_HP_${AnalyticsEvent.HP_GridItem.eventName}")
    }

    private fun openOffers() {
        openListing("shaya_offers",viewModel.getSelectedOffer(),viewModel.getOfferCode(viewModel.getSelectedWidget(),viewModel.getSelectedOffer()),"SHAYA_HP_${AnalyticsEvent.HP_OfferBlock.eventName}")
    }

    /**
     * listName is the Int selection passed by each open* helper. filterKey becomes the screen
     * title, and the view model builds the filter string from section name, selected widget and
     * listName.
     */
    private fun openListing(sectionName:String,listName:Int,filterKey:String?,eventType:String) {
        val fragment = ShayaListingFragment()
        val args = Bundle().apply {
            putString("Previous_Event_Data", eventType)
            putString("screen_title",filterKey)
            putString("filters", viewModel.getSelectedFilters(sectionName,viewModel.getSelectedWidget(),listName))
        }
        fragment.arguments = args

        addFragment(
            fragment,
            ShayaListingFragment::class.java.simpleName
        )
    }

    private fun shareOnWhatsapp() {
        // The click is logged under "Shaya_Home" before the link opens.
        AnalyticsTracker.trackEvent(activity, TrackingEvent(AnalyticsEvent.WHATSAPP_CLICK,null),"Shaya_Home")
        AppUtils.openTermsLink(activity)
    }

    private fun updateWhatsappFabVisibility() {
        val preferences = AppPreferences.getInstance()
        if (preferences != null && preferences.isShayaWhatsappEnabled) {
            whatsappFab?.show()
        } else {
            whatsappFab?.hide()
        }
    }

    private fun openVideo() {
        // Does nothing when the fragment is detached. The URI comes from getSortKey and is offered
        // to video players through a chooser.
        context?.let {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(viewModel.getSortKey()), "video/*")
            startActivity(Intent.createChooser(intent, "Play video using"))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The trace starts before super.onCreate so the measured time includes the whole creation.
        PerformanceMonitor.PerformanceTracker.startTrace(screenTag)
        super.onCreate(savedInstanceState)
        viewModel.applySortOption(readPreviousEventData(arguments))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_shaya_landing, container, false)
        // Views are bound here so recyclerView and shimmerLayout exist before onActivityCreated
        // registers observers that use them.
        bindViews(view)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observers tied to viewLifecycleOwner are dropped with the view and re-registered if the
        // view is recreated.
        viewModel.getWidgetsModel().observe(viewLifecycleOwner, object : Observer<ShayaWidgetsModel?> {
            override fun onChanged(t: ShayaWidgetsModel?) {
                setupAdapter()
                PerformanceMonitor.PerformanceTracker.stopTrace(screenTag)
            }
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(t: String?) {
                val currentContext = context
                // A detached fragment counts as offline. Offline hides the shimmer and offers a
                // retry that refetches widgets, while online shows the API error.
                if (currentContext != null && NetworkUtils.isNetworkAvailable(currentContext)) {
                    showApiError(t)
                } else {
                    shimmerLayout!!.visibility=View.GONE
                    AppUtils.showNetworkPrompt(activity) {
                        viewModel.fetchShayaWidgets()
                    }
                }
                PerformanceMonitor.PerformanceTracker.stopTrace(screenTag)
            }
        })

        viewModel.getEventData().observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(t: Int) {
                handleEvent(t)
            }
        })
    }

    /**
     * Not an override: it is reached from the toolbar navigation click shown here.
     */
    fun onBackPressed() {
        if (exitConfirmed) {
            exitConfirmed=false
            AppUtils.openHomePage(activity)
        }else{
            // Pops synchronously, so the back stack has already changed when this returns.
            fragmentManager?.popBackStackImmediate()
        }
    }

    override fun onResume() {
        super.onResume()
        // Requires the host to be a CLBaseToolbarActivity; the cast throws otherwise.
        val activity = activity as CLBaseToolbarActivity
        activity.updateFabVisibility(true)
        activity.hideToolbar()
        activity.setBottomNavVisible(true)
        activity.screenName = "shayaLandingPage"
    }

}
