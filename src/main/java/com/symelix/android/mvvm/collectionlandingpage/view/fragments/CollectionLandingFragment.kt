/*
 * Shows a collection landing screen: a row of collection icons (secondaryList) above a listing
 * list (primaryList), both inside a scroll container and driven by CollectionLandingViewModel
 * LiveData. Once the view exists, and only when the network is available, it observes the view
 * model's streams and then asks for the landing info. bindCollections picks the first tab from the
 * remembered position, the "collectionName" argument or index 0. Later selections arrive through
 * selectedIndexLiveData, which rebuilds the listing adapter. A scroll listener shows or hides the
 * sticky contentLayout header, and a performance trace started in onCreate is stopped on data, on
 * error or when offline.
 */
package com.symelix.android.mvvm.collectionlandingpage.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnScrollChangedListener
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.mvvm.listing.view.ListingFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.CollectionLandingPageBinding
import com.symelix.android.mvvm.collectionlandingpage.model.CollectionLanding
import com.symelix.android.mvvm.collectionlandingpage.view.adapters.CollectionLandingAdapter
import com.symelix.android.mvvm.collectionlandingpage.view.adapters.TopIconsAdapter
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel
import com.symelix.android.mvvm.util.MvvmUtils
import com.symelix.android.performance.PerformanceMonitor


/**
 * Implements ListingCallback; the CollectionLandingAdapter built in setupListingAdapter receives
 * this fragment, so updateHeader can be called back with header text and counts.
 */
class CollectionLandingFragment : BaseFragment(), ListingFragment.ListingCallback {
   
    private lateinit var mBinding: CollectionLandingPageBinding

    private var listAdapter: CollectionLandingAdapter?=null

    /**
     * Tracks whether contentLayout is currently shown, so the scroll listener changes its
     * visibility only when the state flips.
     */
    private var stickyVisible: Boolean = false
    /**
     * Row view that was last highlighted, kept so updateSelectedTab can revert it; it is null when
     * that row had no laid-out view holder.
     */
    private var selectedItemView: View?=null
    /**
     * Kept so onDestroyView can remove the exact listener instance that setupScrollListener added.
     */
    private var scrollChangedListener: OnScrollChangedListener? = null

    private val viewModel: CollectionLandingViewModel by lazy {
        ViewModelProviders.of(this).get(CollectionLandingViewModel::class.java)
    }
    /**
     * Filled from the "collectionName" argument; the empty string means no argument was given, and
     * bindCollections then skips the name lookup.
     */
    private var collectionName: String= ""
    // -2 means no tab has been selected yet
    private var selectedPosition: Int = -2

    private val screenName = "Collection_Landing_Page"

    override fun getLayoutId(): Int {
        return R.layout.fragment_collection_landing_layout_kt
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.CollectionLandingPage
    }

    override fun hasHomeButton(): Boolean {
        return false
    }

    override fun isActionBarVisible(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun isFilterPage(): Boolean {
        return false
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getPageKey(): String {
        return "collection"
    }

    override fun resetListing() {

    }

    /**
     * Writes the same header and item count into the sticky header and into the listing row at
     * getListingPosition, so both show the same values; the row is updated only while its view
     * holder is laid out.
     */
    override fun updateHeader(headertext: String?,itemCounts: Int) {
        if (AppUtils.isFragmentUnavailable(activity, this)) return
        if (mBinding.emptyText != null && mBinding.subtitleText != null) {
            mBinding.emptyText.text = headertext
            mBinding.subtitleText.text = resources.getString(R.string.item_count_text, itemCounts)

            val listingIndex = viewModel.getListingPosition()
            mBinding.primaryList.findViewHolderForAdapterPosition(listingIndex)?.let {
                it.itemView.findViewById<TextView>(R.id.listing_title)?.text = headertext
                it.itemView.findViewById<TextView>(R.id.listing_item_count)?.text = resources.getString(R.string.item_count_text, itemCounts)
            }
        }
    }

    override fun getShimmerLayoutId(): Int = 0

    override fun getShimmerItemLayout(): Int = 0

    override fun getShimmerItemCount(): Int = 0

    override fun getShimmerLayoutType(): String? = null

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate; observeViewModel stops it on the first data, on an error
        // or on the offline path.
        PerformanceMonitor.PerformanceTracker.startTrace(screenName)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Must be set before super.onCreateView so the base class inflates through data binding
        // and getDataBinding returns the binding cast on the next lines.
        setUseDataBinding(true)
        val v = super.onCreateView(inflater, container, savedInstanceState)
        mBinding = this.getDataBinding() as CollectionLandingPageBinding
        mBinding.viewModel = viewModel
        mBinding.lifecycleOwner = this
        // Registered here, before onViewCreated starts observing, so the listener exists before
        // any content can scroll.
        setupScrollListener()
        readCollectionArgument()
        mBinding.scrollContainer.isNestedScrollingEnabled = true
        mBinding.progressBar.visibility = View.VISIBLE
        return v
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the bottom navigation stays hidden even if another screen
        // showed it in the meantime.
        if (activity is CLBaseActivity) {
            MvvmUtils.ignoreTrackingEventAlt("Francis--->", "inside hide BottomBar")
            (activity as CLBaseActivity?)?.setBottomNavVisible(false)
        }
    }

    override fun onDestroyView() {
        // The view has already left the window here, so its own observer is no longer the
        // window's one that the listener was merged into; the decor view's still is.
        scrollChangedListener?.let {
            val observer = activity?.window?.decorView?.viewTreeObserver
            if (observer?.isAlive == true) observer.removeOnScrollChangedListener(it)
        }
        // Cleared so a later destroy does not try to remove the same listener again.
        scrollChangedListener = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    private fun observeViewModel() {
        // A null context counts as offline and takes the retry branch.
        if (context?.let { NetworkUtils.isNetworkAvailable(it) } == true) {

            // Every observer is bound to viewLifecycleOwner, so callbacks stop once the view is
            // destroyed, before mBinding would refer to a dead view.
            viewModel.landingInfo.observe(viewLifecycleOwner, Observer { landingData: CollectionLanding? ->
                bindCollections(landingData)
                PerformanceMonitor.PerformanceTracker.stopTrace(screenName)
            })

            // An error only hides the progress bar; no tabs or listing are bound.
            viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
                mBinding.progressBar.visibility = View.GONE
                MvvmUtils.ignoreTrackingEventAlt("Success", "---> Error")
                PerformanceMonitor.PerformanceTracker.stopTrace(screenName)
            })

            viewModel.selectedIndexLiveData.observe(viewLifecycleOwner, Observer { position: Int ->
                setupListingAdapter(position)
            })
            viewModel.redirectUrlLiveData.observe(
                viewLifecycleOwner,
                Observer { url: String ->
                    playVideo(url)
                })

            viewModel.navigationState.observe(
                viewLifecycleOwner,
                Observer { event: Int ->
                    onPageEvent(event)
                })
            // Requested only after all observers are attached, so the first result is not missed.
            viewModel.getCollectionLandingInfo()
        } else {
            // The retry callback re-runs this whole method, so the network check is repeated
            // before anything is observed.
            AppUtils.showNetworkPrompt(activity) { observeViewModel() }
            PerformanceMonitor.PerformanceTracker.stopTrace(screenName)
        }
    }

    /**
     * Chooses the initial tab in order: a position already set in this fragment instance, then the
     * named collection, then index 0.
     */
    private fun bindCollections(landingData: CollectionLanding?) {
        if (landingData == null) return
        mBinding.viewModel=viewModel
        val adapter = TopIconsAdapter(viewModel, itemImageSize)
        mBinding.secondaryList.adapter = adapter
        if (selectedPosition != -2) {
            viewModel.setSelectedCollection(selectedPosition)
            mBinding.secondaryList.scrollToPosition(selectedPosition)
            postSelectTab(selectedPosition)
            // After 200 ms the outer container is scrolled back to the top.
            Handler().postDelayed(Runnable {
                mBinding.scrollContainer.scrollTo(0, 0)
            }, 200)
        } else if (collectionName!="" && viewModel.getIndexByCollectionName(collectionName)!=-5) {
            viewModel.setSelectedCollection(viewModel.getIndexByCollectionName(collectionName))
            mBinding.secondaryList.scrollToPosition(viewModel.getIndexByCollectionName(collectionName))
            postSelectTab(viewModel.getIndexByCollectionName(collectionName))
        } else {
            viewModel.setSelectedCollection(0)
            postSelectTab(0)
        }
        mBinding.progressBar.visibility = View.GONE
    }

    /**
     * Event 1 scrolls to the listing row and then resets the state to 0, so the same value is not
     * acted on twice.
     */
    private fun onPageEvent(event: Int) {
        if (event == 1) {
            scrollToCurrentItem()
            viewModel.navigationState.value = 0
        }
    }

    /**
     * Ignores -2, the value this method writes back at its end, so its own reset emission does not
     * trigger it again.
     */
    private fun setupListingAdapter(index: Int) {
        if(index==-2)
            return
        postSelectTab(index)
        // The selection is applied to the view model before the adapter is built, so the new
        // adapter reads the newly selected collection.
        viewModel.onSelectCollection(index)
        listAdapter = CollectionLandingAdapter(viewModel, activity, this)
        mBinding.primaryList.adapter = listAdapter
        viewModel.selectedIndexLiveData.setValue(-2)
    }

    /**
     * Empty URLs are skipped, and after launching the chooser the value is reset to "", so a
     * re-delivered value does not open the chooser a second time.
     */
    private fun playVideo(url: String) {
        if (!TextUtils.isEmpty(url) && activity != null) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(url), "video/*")
            startActivity(Intent.createChooser(intent, "Play video using"))
            viewModel.redirectUrlLiveData.value = ""
        }
    }
    private fun readCollectionArgument() {
        if(arguments!=null) {
            if (arguments?.getString("collectionName") != null) {
                collectionName=arguments?.getString("collectionName")!!
            }
        }
    }
    /**
     * Scrolls the outer container so the listing row sits below the top by the margin plus a
     * quarter of the screen height. Example on a phone at 2x density with the row top at 800 px
     * and a 2000 px screen: 800 + 52 + 500 = 1352.
     */
    private fun scrollToCurrentItem() {
        val index = viewModel.getListingPosition()
        listAdapter?.let {
            // This guard keeps a row the list does not hold from being scrolled to: the selection has
            // already moved the view model (and so the adapter's count) to the new collection, the list not yet.
            if (mBinding.primaryList.findViewHolderForAdapterPosition(index) != null) {
                // Tablets use a negative margin of -23dp; phones use a positive margin of 26dp.
                val margin: Int = if (AppUtils.isTablet(activity)) {
                    AppUtils.dpToPx(activity, -23f)
                } else {
                    AppUtils.dpToPx(activity, 26f)
                }
                mBinding.scrollContainer.smoothScrollTo(0, mBinding.primaryList.findViewHolderForAdapterPosition(index)!!.itemView.top + margin + (AppUtils.getScreenHeight(activity) / 4))
            }
        }
    }

    /**
     * Icon size is 37.5% of the screen width, for example 1080 px gives 405 px.
     */
    private val itemImageSize: Int
        get() = (AppUtils.getScreenWidth(activity) * 0.375f).toInt()

    /**
     * On each scroll, compares the listing row's window position with the sticky header to decide
     * whether contentLayout shows.
     */
    private fun setupScrollListener() {
        val listener = OnScrollChangedListener {
            val index = viewModel.getListingPosition()
            val stickyVisibleLocation = IntArray(2)

            //get the navigation bar height
            val navigationHeight = AppUtils.getScreenHeight(activity) - AppUtils.getVisibleHeight(activity)
            if (mBinding.primaryList != null) {
                if (mBinding.primaryList.findViewHolderForAdapterPosition(index) != null) {
                    if (mBinding.primaryList.findViewHolderForAdapterPosition(index)?.itemView != null) {
                        mBinding.primaryList.findViewHolderForAdapterPosition(index)?.itemView?.getLocationInWindow(stickyVisibleLocation)

                        // True once the row's top, after the navigation offset, is at most 10dp,
                        // that is, the row has reached the top or scrolled past it.
                        val firstItemVisible =
                            stickyVisibleLocation[1] - navigationHeight <= AppUtils.dpToPx(activity, 10f)
                        // True once the row's bottom, after the navigation offset, is at or above
                        // the header's height, meaning the row no longer extends below the header.
                        // Example: offset 0, header 150 px, row top -200 and height 1000 gives a
                        // bottom of 800, so this is false and the header stays shown.
                        val firstItemHiddenCompletely = stickyVisibleLocation[1] + mBinding.primaryList.findViewHolderForAdapterPosition(index)!!.itemView.height-navigationHeight <=mBinding.contentLayout.height


                        // check when layout not visible on the screen.
                        if (firstItemVisible && !firstItemHiddenCompletely && !stickyVisible) {
                            mBinding.contentLayout?.visibility = View.VISIBLE

                            stickyVisible = true
                        } else if (firstItemVisible && !firstItemHiddenCompletely) {
                            // check when layout visible on the screen.
                            // do nothing
                        } else if (stickyVisible) {
                            mBinding.contentLayout?.visibility = View.GONE
                            stickyVisible = false
                        }
                    }
                }
            }
        }
        scrollChangedListener = listener
        mBinding.scrollContainer.viewTreeObserver.addOnScrollChangedListener(listener)
    }

    /**
     * Posted with a 200 ms delay on the current thread's looper, so the icon list has a chance to
     * lay out the target row before it is highlighted; a row with no view holder yet is left
     * unstyled.
     */
    private fun postSelectTab(position: Int) {
        Handler().postDelayed({
            mBinding.secondaryList.scrollToPosition(position)
            updateSelectedTab(position)
        }, 200)
    }
    /**
     * Includes the site-wide currency string resource as a key with a null value.
     */
    override fun getAnalyticsParams(): HashMap<String, String?> {
        //for Analytics
       val params = HashMap<String, String?>()
        params["CurrentPage"] = "CollectionLandingPage"
        val currencyText: String = resources.getString(R.string.segment_sitewide_currency_string)
        params[currencyText] = null
        return params
    }

    /**
     * Runs delayed, so it first returns if the fragment is no longer available. When a different
     * tab was highlighted before, that row is reverted and the new one is highlighted. Otherwise
     * the position is only highlighted. Both branches record the position and its row view for the
     * next call.
     */
    private fun updateSelectedTab(position: Int) {
        if (AppUtils.isFragmentUnavailable(activity, this)) return
        if (selectedPosition != -2 && position != selectedPosition) {
            selectedItemView?.let {
                it.findViewById<TextView>(R.id.icon_un_selected_text)?.visibility=View.VISIBLE
                it.findViewById<TextView>(R.id.icon_selected_text)?.visibility=View.GONE
                it.findViewById<View>(R.id.top_icon_transparant_view)
                    ?.setBackground(
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.collection_icon_imag_not_selected_background
                        )
                    )
            }

            mBinding.secondaryList.findViewHolderForAdapterPosition(position)?.let {
                it.itemView.findViewById<TextView>(R.id.icon_un_selected_text)?.visibility=View.GONE
                it.itemView.findViewById<TextView>(R.id.icon_selected_text)?.visibility=View.VISIBLE
                it.itemView.findViewById<View>(R.id.top_icon_transparant_view)?.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.collection_icon_imag_selected_background
                )
            }
            selectedItemView = mBinding.secondaryList.findViewHolderForAdapterPosition(position)?.itemView
            selectedPosition = position
        } else {
            mBinding.secondaryList.findViewHolderForAdapterPosition(position)?.let {
                it.itemView.findViewById<TextView>(R.id.icon_selected_text)?.setVisibility(View.VISIBLE)
                it.itemView.findViewById<TextView>(R.id.icon_un_selected_text)?.visibility=View.GONE
                it.itemView.findViewById<View>(R.id.top_icon_transparant_view)?.setBackground(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.collection_icon_imag_selected_background
                    )
                )
            }
            selectedPosition = position
            selectedItemView = mBinding.secondaryList.findViewHolderForAdapterPosition(position)?.itemView
        }
    }

}
