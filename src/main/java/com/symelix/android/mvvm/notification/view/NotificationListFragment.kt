/*
 * Shows the notification list screen and drives it from the view model's notifications LiveData.
 * Each Resource updates the views bound in onViewCreated: a shimmer while loading, a filtered list
 * or the bell empty state on success, and a network prompt plus error tracking on failure. On
 * success, landing banners whose country AppUtils.isSupportedCountry rejects are removed before
 * the list reaches NotificationAdapter. Adapter clicks come back through onBannerClick, which logs
 * an analytics event and then opens an occasions, landing, listing or product page chosen from the
 * first banner. onViewCreated runs before onActivityCreated starts observing, so handleResource
 * finds the views already bound.
 */
package com.symelix.android.mvvm.notification.view

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.mvvm.notification.model.NotificationModel
import com.symelix.android.mvvm.notification.model.NotificationModel.NotificationTypeModel
import com.symelix.android.mvvm.notification.model.NotificationModel.NotificationTypeModel.NotificationBannerModel
import com.symelix.android.mvvm.notification.view.adapters.NotificationAdapter
import com.symelix.android.mvvm.notification.viewmodel.NotificationViewModel
import com.symelix.android.mvvm.occasions.view.OccasionsFragment
import com.symelix.android.mvvm.reviewsratings.view.BaseProductDetailFragment
import com.symelix.android.mvvm.shaya.view.fragments.ShayaBaseFragment
import com.symelix.android.mvvm.shaya.view.fragments.listing.ShayaListingFragment
import com.symelix.android.mvvm.util.AppUtils as ListingUtils
import com.symelix.android.mvvm.util.network.Resource
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress

class NotificationListFragment : ShayaBaseFragment(), NotificationAdapter.NotificationClickListener {

    /**
     * Created lazily on first access and scoped to this fragment through ViewModelProvider(this).
     */
    private val viewModel by lazy { ViewModelProvider(this).get(NotificationViewModel::class.java) }

    /**
     * These view fields stay null until bindViews runs. Later code reaches them only through safe
     * calls, so an update that arrives without bound views changes nothing.
     */
    private var recyclerView: RecyclerView? = null
    private var listingContainer: FrameLayout? = null
    private var shimmerContainer: FrameLayout? = null
    private var shimmerProgress: ShimmerProgress? = null

    /**
     * The bell layout is the empty state, shown when there is no notification to list.
     */
    private var bellLayout: LinearLayout? = null

    override fun showToolbar(): Boolean = false

    override fun showBottomNav(): Boolean = false

    override fun allowBackPress(): Boolean = true

    override fun showSearchBar(): Boolean = true

    override fun getMenuResId(): Int = R.menu.my

    override fun getShimmerLayoutId(): Int {
        return R.layout.view_recycler_view_notification_page_shimmer
    }

    override fun getShimmerItemLayout(): Int {
        return R.layout.skeleton_view_shimmer_notification
    }

    override fun getShimmerItemCount(): Int {
        return 4
    }

    override fun getShimmerLayoutType(): String {
        return "linear"
    }

    override fun getPageKey(): String {
        return "NotificationFragment"
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.NOTIFICATION_PAGE
    }

    override fun isSwipeEnabled(): Boolean {
        return true
    }

    override fun getContentLayoutResId(): Int {
        return R.layout.notification_fragment_layout
    }

    /**
     * Both layout getters resolve to the same content layout.
     */
    override fun getLayoutId(): Int = getContentLayoutResId()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is tied to viewLifecycleOwner, so updates stop when the view is destroyed.
        // The cast assumes every emission is a Resource<NotificationModel>.
        viewModel.getNotificationsLiveData().observe(
            viewLifecycleOwner,
            Observer { resource -> handleResource(resource as Resource<NotificationModel>) })
    }

    /**
     * Maps one Resource to the visible views. LOADING hides the list behind the shimmer. SUCCESS
     * filters the data and shows either the list or the bell. ERROR hides both and shows a retry
     * prompt. Any other status leaves the views unchanged.
     */
    private fun handleResource(resource: Resource<NotificationModel>) {
        var notificationModel: NotificationModel?
        when (resource.status) {
            Resource.Status.LOADING -> {
                showLoading(listingContainer, shimmerProgress, shimmerContainer)
                recyclerView?.visibility = View.GONE
            }

            Resource.Status.SUCCESS -> {
                notificationModel = resource.data
                if (notificationModel != null) {
                    try {
                        // A failed update is only logged. The list is still filtered and shown.
                        viewModel.updateNotifications(notificationModel!!)

                    } catch (e: Exception) {
                        AppUtils.logException(e)
                    }
                }
                // Null data and a null notifications list both count as empty. The bell is shown
                // and the method returns before filtering.
                if (notificationModel?.notifications == null) {
                    bellLayout?.visibility = View.VISIBLE
                    recyclerView?.visibility = View.GONE
                    hideLoading(listingContainer, shimmerProgress, shimmerContainer)
                    return
                }
                // Remove landing notifications whose target is not supported
                var i = 0
                // The size is read again on every pass because items are removed during the loop.
                // Null data or a null notifications list is handled above as the empty state.
                while (i < notificationModel?.notifications?.size!!) {
                    // A notification is dropped only when every check holds: its first banner
                    // targets "landing" in any letter case, it carries a landing country, and that
                    // country is not supported. Other target types are always kept.
                    if (notificationModel!!.notifications!![i].banners != null &&
                        notificationModel!!.notifications!![i].banners!![0] != null &&
                        notificationModel!!.notifications!![i].banners!![0].targetType != null &&
                        notificationModel!!.notifications!![i].banners!![0].targetType.equals(
                            "landing",
                            ignoreCase = true
                        ) &&
                        notificationModel!!.notifications!![i].banners!![0].landing != null &&
                        notificationModel!!.notifications!![i].banners!![0].landing?.country != null &&
                        !AppUtils.isSupportedCountry(
                            notificationModel!!.notifications!![i].banners!![0].landing?.country
                        )
                    ) {
                        notificationModel?.notifications?.removeAt(i)
                        // Stepping back before the increment keeps i on the same index, which now
                        // holds the next item. For example, with items A, B, C and B removed at
                        // i=1, i becomes 0 and then 1 again, so C is checked next.
                        i -= 1
                    }
                    i += 1
                }

                // The bell also shows when filtering removed every item. The adapter is still
                // attached in that case, with an empty list.
                if (notificationModel!!.notifications!!.size == 0) {
                    bellLayout?.visibility = View.VISIBLE

                } else {
                    bellLayout?.visibility = View.GONE
                }

                // Each success emission builds a new adapter over the filtered model and replaces
                // the previous one.
                val adapter = NotificationAdapter(notificationModel, this)
                recyclerView?.adapter = adapter
                recyclerView?.visibility = View.VISIBLE

                hideLoading(listingContainer, shimmerProgress, shimmerContainer)
            }
            Resource.Status.ERROR -> {

                bellLayout?.visibility = View.GONE
                hideLoading(listingContainer, shimmerProgress, shimmerContainer)
                // The retry callback calls observeNotifications. That registers one more observer
                // on the same LiveData for the view lifecycle; it does not request the data again
                // here.
                AppUtils.showNetworkPrompt(
                    activity
                ) { observeNotifications(this) }
                recyclerView?.visibility = View.GONE
                // The Resource's code, message and error text are passed to the negative-toast
                // tracking together with a fixed page label and two false flags.
                AppUtils.trackNegativeToast(
                    "Notifications",
                    resource.code,
                    context,
                    resource.message,
                    "Android:Notification Page",
                    resource.errorText,
                    false,
                    false
                )

            }
            else -> {

            }
        }

    }

    /**
     * Observes the LiveData of the given fragment's view model. Updates are still handled by this
     * fragment's handleResource, under this fragment's view lifecycle.
     */
    private fun observeNotifications(notificationListFragment: NotificationListFragment) {
        notificationListFragment.viewModel.getNotificationsLiveData().observe(
            viewLifecycleOwner,
            Observer { resource -> handleResource(resource as Resource<NotificationModel>) })

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)

    }

    private fun bindViews(view: View) {
        listingContainer = view.findViewById(R.id.notification_listing_fragment_container)
        shimmerContainer = view.findViewById(R.id.notification_listing_shimmer_container)
        shimmerProgress = view.findViewById(R.id.notification_listing_shimmer_progress)
        recyclerView = view.findViewById(R.id.notification_recycler_view)
        bellLayout = view.findViewById(R.id.notification_bell_layout)

        // recyclerView is force-unwrapped here, so the content layout must contain
        // notification_recycler_view.
        recyclerView!!.setLayoutManager(
            LinearLayoutManager(
                activity,
            )
        )
    }

    /**
     * Picks a destination from the first banner only, so banners must be non-null and non-empty.
     * The brand "shaya", in any case, sends "listing" targets to the Shaya listing instead of the
     * general one.
     */
    private fun handleBannerClick(notificationTypeModel: NotificationTypeModel) {
        val isShayaListing =
            notificationTypeModel.brand.equals("shaya", ignoreCase = true)
        val banner = notificationTypeModel.banners!![0]

        // A "personalized_coupon" type takes priority over the banner's target type. A null type
        // falls through to the target type.
        if (notificationTypeModel.type?.contains("personalized_coupon") == true) {
            openOccasionsPage()
        } else {
            // targetType is matched case-sensitively here, while the filter in handleResource
            // ignores case. A target type that matches no branch opens nothing.
            when (banner.targetType) {
                "landing" -> AppUtils.navigateByType(
                    activity,
                    banner.landing.page_type,
                    banner.screenTitle,
                    "NP_" + AnalyticsEvent.BANNER_CLICK.eventName
                )

                "listing" -> if (isShayaListing) {
                    openShayaListing(banner)
                } else {
                    openListingPage(banner)
                }

                "pdp" -> {
                    // The product page receives the banner's SKU under "productSku". It replaces
                    // the container with all four animation values set to 0 and a null tag.
                    val pdpFragment: Fragment = BaseProductDetailFragment()
                    val bundle = Bundle()
                    bundle.putString("productSku", banner.pdp.sku)
                    pdpFragment.arguments = bundle
                    AppUtils.replaceFragmentWithTransition(
                        activity,
                        R.id.container,
                        pdpFragment,
                        0,
                        0,
                        0,
                        0,
                        null
                    )
                }

                "" -> openOccasionsPage()
            }
        }
    }

    /**
     * Opens the occasions page, recording "Notification Center" as its source in the arguments.
     */
    private fun openOccasionsPage() {
        val bundle = Bundle()
        bundle.putString(
            "isFromOccasionSource",
            "Notification Center"
        )
        val fragment = OccasionsFragment()
        fragment.arguments = bundle

        // The occasions page slides in from the right and is tagged with its class's simple name.
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            fragment,
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            0,
            0,
            OccasionsFragment::class.java.simpleName
        )
    }

    /**
     * The Shaya listing is added over the current content rather than replacing it. A null banner
     * passes a null title and hands null filters to buildFilters.
     */
    private fun openShayaListing(banner: NotificationBannerModel?) {
        val shayaListingFragment: Fragment = ShayaListingFragment()
        val bundle = Bundle()
        bundle.putString("Previous_Event_Data", "NP_BannerClick")
        bundle.putString(
            "screen_title",
            banner?.screenTitle
        )
        bundle.putString(
            "filters",
            viewModel.buildFilters(if (banner != null) banner.listing?.filters else null)
        )
        shayaListingFragment.setArguments(bundle)
        AppUtils.addFragment(
            activity as AppCompatActivity,
            R.id.container,
            shayaListingFragment,
            ShayaListingFragment::class.java.getSimpleName(),
            true
        )
    }

    private fun openListingPage(banner: NotificationBannerModel?) {
        // Opens the general listing with the banner's title, its listing params cast to a HashMap,
        // and its filter ids. Each value is null when the banner or its listing is null.
        ListingUtils.openListingFragment(
            requireActivity().supportFragmentManager,
            R.id.container,
            banner?.screenTitle,
            banner?.listing?.params as HashMap<String, Any>?,
            banner?.listing?.filterIds,
            "",
            "all",
            null,
            false
        )
    }

    /**
     * Tracks the click with the first banner's title under "NP_BannerName" before navigating, so
     * the event is sent even when navigation opens nothing.
     */
    override fun onBannerClick(notificationTypeModel: NotificationTypeModel) {
        val properties = HashMap<String, Any>()
        properties["NP_BannerName"] =
            notificationTypeModel.banners!![0].screenTitle
        AnalyticsTracker.trackEventWithProperties(
            activity,
            TrackingEvent(AnalyticsEvent.BANNER_CLICK, properties),
            "NP",
            "Notification Page"
        )
        handleBannerClick(notificationTypeModel)
    }

    /**
     * Always holds CurrentPage. The currency entry uses a string resource as its key and
     * AppUtils.getCurrency as its value, and it is left out when no activity is attached.
     */
    override fun getExtraParams(): HashMap<String, String> {

        val map = HashMap<String, String>()
        map["CurrentPage"] = "NotificationPage"
        val currency = activity?.resources?.getString(R.string.segment_sitewide_currency_string)
        currency?.let { map[it] = AppUtils.getCurrency(activity) }
        return map
    }

}
