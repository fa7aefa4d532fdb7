/*
 * Shows the gifting landing screen as a data-bound list and routes taps on it to other screens.
 * Once the view exists it shows a progress dialog, observes the items, selected index and error
 * LiveData of GiftLandingViewModel, then requests the data. Items install the list adapter and
 * close the dialog; errors only close it. A selected index maps to a title that opens the stepper,
 * opens the partnership page or scrolls to the next row, and a performance trace runs from
 * onCreate until items or an error arrive.
 */
package com.symelix.android.mvvm.gifting.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Gifting.steppers.GiftingStepperFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.GiftingRecyclerBinding
import com.symelix.android.mvvm.gifting.model.GiftingModel
import com.symelix.android.mvvm.gifting.view.adapter.GiftLandingAdapter
import com.symelix.android.mvvm.gifting.viewmodel.GiftLandingViewModel
import com.symelix.android.mvvm.partnership.view.PartnershipFragment
import com.symelix.android.mvvm.util.AppUtils as MvvmAppUtils
import com.symelix.android.performance.PerformanceTracker

class GiftLandingFragment : BaseFragment() {

    /**
     * Created on first use in onCreateView and scoped to this fragment, so it is kept across
     * configuration changes.
     */
    private val viewModel by lazy {
        ViewModelProvider(this@GiftLandingFragment)[GiftLandingViewModel::class.java]
    }
    private val screenName = "Gift_Landing_Page"

    override fun getLayoutId(): Int {
        return R.layout.fragment_gift_landing_page_kt
    }

    override fun getTitle(): String {
        return "Gifts"
    }

    override fun hasHomeButton(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun isActionBarVisible(): Boolean {
        return true
    }

    override fun getPageKey(): String {
        return "gift"
    }

    private lateinit var binding: GiftingRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate so the trace covers all screen setup until the first items
        // or error arrive.
        PerformanceTracker.startTrace(screenName)
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enabled before super.onCreateView. The cast below assumes the base class then holds a
        // GiftingRecyclerBinding, and it throws ClassCastException otherwise.
        setUseDataBinding(true)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding = dataBinding as GiftingRecyclerBinding
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        return view
    }

    override fun getMenuResId(): Int {
        return R.menu.cart_menu
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Each item is shown only if cart_menu contains it, so a missing id is skipped rather than
        // dereferenced.
        if (menu.findItem(R.id.action_phone) != null) {
            menu.findItem(R.id.action_phone).isVisible = true
        }
        if (menu.findItem(R.id.action_chat) != null) {
            menu.findItem(R.id.action_chat).isVisible = true
        }
        super.onPrepareOptionsMenu(menu)
    }

    private var progressDialog: Dialog? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeViewModel()
        smoothScroller = GiftLandingLayoutManager(context)
    }

    private fun observeViewModel() {
        // Shown before the fetch and dismissed in showGifts or on error.
        progressDialog =
            AppUtils.showPlainProgressDialog(activity, "Loading ....", progressDialog)
        // Stops the trace on every emission, not only the first.
        viewModel.giftItems.observe(viewLifecycleOwner) {
            showGifts(it)
            PerformanceTracker.stopTrace(screenName)
        }
        viewModel.selectedIndex.observe(viewLifecycleOwner) {
            handleAction(it)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            MvvmAppUtils.ignoreTrackingEventAlt("Success", "---> Error")
            progressDialog?.apply {
                if (this.isShowing) dismiss()
            }
            PerformanceTracker.stopTrace(screenName)
        }
        // Called last so that all observers are registered before any result is posted.
        viewModel.getGiftLandingInfo()
    }

    private var smoothScroller: RecyclerView.SmoothScroller? = null
    private fun handleAction(position: Int) {
        // -1 marks that no selection is pending, including the reset made just below.
        if (position == -1) {
            return
        }
        // Reset the selection so the same action is not handled twice
        viewModel.setSelectedIndex(-1)
        // Titles other than these three fall through with no action.
        when (viewModel.getGiftTitle(position)) {
            "pd_page" -> {
                viewModel.navigateNext()
                AppUtils.addFragment(
                    activity as AppCompatActivity?, R.id.container,
                    GiftingStepperFragment(), GiftingStepperFragment::class.java.simpleName, true
                )
            }

            "know_more" -> {
                viewModel.navigatePrevious()
                AppUtils.addFragment(
                    activity as AppCompatActivity?, R.id.container,
                    PartnershipFragment(), PartnershipFragment::class.java.simpleName, true
                )
            }

            "there's_more" -> {
                viewModel.navigateHome()
                // Scrolls to the row after the tapped one; e.g. a tap at position 2 targets row 3,
                // which the scroller aligns with the list's top.
                smoothScroller?.targetPosition = position + 1
                binding.rvGiftsList.layoutManager?.startSmoothScroll(smoothScroller)
            }
        }
    }

    private fun showGifts(items: ArrayList<GiftingModel>) {
        // Each emission installs a fresh adapter built from the view model, then closes the
        // loading dialog.
        val adapter = GiftLandingAdapter(viewModel)
        binding.rvGiftsList.adapter = adapter
        progressDialog?.apply {
            if (this.isShowing) dismiss()
        }
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.GIFT_LANDING_PAGE
    }

    override fun getAnalyticsParams(): HashMap<String, String?> {
        val params = hashMapOf<String, String?>()
        params["CurrentPage"] = AnalyticsPage.GIFT_LANDING_PAGE.toString()
        // The currency key comes from string resources and is always sent with a null value.
        params[resources.getString(R.string.segment_sitewide_currency_string)] = null
        return params
    }

    class GiftLandingLayoutManager(context: Context?) : LinearSmoothScroller(context) {
        // Snap the target item to the start of the list
        override fun getVerticalSnapPreference(): Int {
            // -1 is LinearSmoothScroller.SNAP_TO_START, so the target's top edge lines up with the
            // RecyclerView's top.
            return -1
        }
    }
}
