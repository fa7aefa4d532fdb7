/*
 * Shows EMI payment options as a tabbed pager and, when a stored pincode is valid, validates that
 * pincode and pushes its per-option availability into the tab pages. onCreate starts a
 * landing-page request and, for a valid stored pincode, a pincode-validation request through
 * LandingViewModel; onViewCreated then observes both results and an error stream. Whichever result
 * arrives runs handleEmiOptionsResponse with the latest value of both, which either builds the
 * tabs directly or goes through handlePincodeResponse to build them or update existing pages. A
 * shared progress dialog is shown when a request starts and dismissed by the result and error
 * observers.
 */
package com.symelix.android.mvvm.emi.view.fragments.landing

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Interface.RetryListener
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.AppBarViewPagerBinding
import com.symelix.android.mvvm.common.adapter.FragmentTabAdapter
import com.symelix.android.mvvm.emi.model.BaseEmiDetail
import com.symelix.android.mvvm.emi.model.EmiOption
import com.symelix.android.mvvm.emi.model.EmiOptionsModel
import com.symelix.android.mvvm.emi.model.ValidatePincodeOptionsModel
import com.symelix.android.mvvm.emi.view.fragments.EmiDetailsFragment
import com.symelix.android.mvvm.emi.viewmodel.landing.LandingViewModel
import com.symelix.android.mvvm.util.ignoreTrackingEventAlt
import com.symelix.android.mvvm.util.showShortToastWithDefaults
import com.symelix.android.performance.PerformanceMonitor

/**
 * Listens to its own pager to report tab switches to the view model, and reloads with the stored
 * pincode when asked to retry.
 */
class EmiLandingFragment : BaseFragment(), ViewPager.OnPageChangeListener, RetryListener {
    private lateinit var pagerAdapter: FragmentTabAdapter
    /**
     * Empty until a pincode is passed in or read from storage; handleEmiOptionsResponse checks
     * this field, not an argument, to decide whether the pincode path applies.
     */
    private var pincode: String = ""
    /**
     * Title of the last selected tab, null before the first selection; passed to the view model as
     * the previous page on each switch.
     */
    private var currentPageTag: String? = null
    /**
     * Kept between calls so each showProgressDialog call receives the current dialog and any
     * observer can dismiss it.
     */
    private var progressDialog: Dialog? = null
    /**
     * Assigned only by loadEmiOptionsForPincode and handed back to it from initPincodeAndLoad, so
     * it is null on the first load.
     */
    private var emiOptions: List<EmiOption>? = null
    /**
     * Reset in onCreateView so a recreated view builds its tabs again; while false a pincode
     * result with options builds the tabs, once true it updates the existing pages instead.
     */
    private var tabsPopulated = false
    /**
     * Scoped to this fragment and created on first use, which is the fetchEmiOptions call in
     * onCreate.
     */
    private val viewModel: LandingViewModel by lazy {
        ViewModelProvider(this)[LandingViewModel::class.java]
    }

    /**
     * Without a context or network it shows a prompt whose retry repeats this call with the same
     * arguments; otherwise it starts validation, whose result arrives through
     * validatePincodeOptions.
     */
    fun loadEmiOptionsForPincode(pincode: String, emiOptions: List<EmiOption>? = null) {
        this.pincode = pincode
        this.emiOptions = emiOptions
       if (context == null || !NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showNetworkPrompt(activity) {
                loadEmiOptionsForPincode(pincode, emiOptions)
            }
            return
        }
        viewModel.validateAndGetEmiOptions(pincode)
        progressDialog = AppUtils.showProgressDialog(activity, "Please wait ...", progressDialog)
    }

    /**
     * Same offline handling as loadEmiOptionsForPincode; the landing-page result arrives through
     * the emiOptions observer.
     */
    private fun fetchEmiOptions() {
        if (context == null || !NetworkUtils.isNetworkAvailable(context)) {
            AppUtils.showNetworkPrompt(activity) {
                fetchEmiOptions()
            }
            return
        }
        progressDialog = AppUtils.showProgressDialog(activity, "Please wait ...", progressDialog)
        viewModel.getEmiLandingPageInfo()
    }

    /**
     * Rebuilds the pager from scratch with one EmiDetailsFragment per option that has emiDetails,
     * titled with the option title; options with null details get no tab, so there can be fewer
     * tabs than options.
     */
    private fun populateTabs(emiOptions: List<EmiOption>) {
        pagerAdapter.clear()
        val binding = dataBinding as AppBarViewPagerBinding

        emiOptions.forEach { option ->
            option.emiDetails?.let {
                pagerAdapter.addFragment(
                    createEmiDetailFragment(it),
                    option.title
                )
            }
        }

        binding.adapter = pagerAdapter
        // Keeps every page alive, so childFragmentManager holds a fragment for each tab when
        // handlePincodeResponse walks them to push pincode updates.
        binding.viewPager.offscreenPageLimit = pagerAdapter.count
        // Set here so later pincode results take the update path instead of rebuilding.
        tabsPopulated = true
        val tabsPagerWrapperLayout = binding.viewPager
        tabsPagerWrapperLayout.addOnPageChangeListener(PageSelectionListener())
    }

    /**
     * Page arguments carry the detail list under "emi_option_details" and turn on back navigation
     * and the toolbar.
     */
    private fun createEmiDetailFragment(details: java.util.ArrayList<BaseEmiDetail>): EmiDetailsFragment {
        val bundle = Bundle().apply {
            putParcelableArrayList("emi_option_details", details)
            putBoolean("HasBackNavigation", true)
            putBoolean("HasToolbar", true)
        }
        return EmiDetailsFragment().apply { arguments = bundle }
    }

    /**
     * The emiOptions parameter is the landing-page model and shadows the field of the same name.
     * With no model nothing happens; a validation result that arrives first is handled again when
     * the landing result comes, since both observers pass the latest of each. With a valid stored
     * pincode and a validation result, handling goes to handlePincodeResponse; otherwise the
     * dialog is dismissed and tabs are built from the model's options.
     */
    private fun handleEmiOptionsResponse(
        emiOptions: EmiOptionsModel?,
        validationResponse: ValidatePincodeOptionsModel?
    ) {
       emiOptions?.let { model ->
            if(AppUtils.isValidPincode(pincode) && validationResponse!=null) {
                handlePincodeResponse(validationResponse, pincode, options = model.emiOptions)
            } else {
                AppUtils.dismissDialog(progressDialog)
                model.emiOptions?.let { options -> populateTabs(emiOptions = options) }
            }
        }
    }

    @SuppressLint("DefaultLocale")
    private fun handlePincodeResponse(
        response: ValidatePincodeOptionsModel,
        pincode: String,
        options: List<EmiOption>?
    ) {
        // A response without a status is ignored; status.code decides success.
        val status = response.status ?: return

        if (status.code) {
            viewModel.savePincode(pincode)
        }
        // First build: on success the pincode results are merged into the options through the view
        // model before the tabs are made; on failure tabs are built from the unmerged options and
        // no message is shown.
        if (options != null && !tabsPopulated) {
            if(status.code){
                viewModel.mergePincodeOptions(pincode, response, options)
            }
            populateTabs(options)
        } else {
            if (status.code) {
                // Pairs each child fragment with the tab title at the same index, so it relies on
                // the child fragments being listed in tab order.
                val fragments = childFragmentManager.fragments
                val titles = pagerAdapter.getTitles()
                val pincodeOptions = response.emiOptions

                if (pincodeOptions == null) return

                for (i in 0 until fragments.size) {
                    val fragment = fragments[i]
                    val title = titles[i]

                    fragment?.let {
                        // Find the matching pincode option
                        pincodeOptions.firstOrNull {
                            // A tab matches the pincode option whose emiType equals its title
                            // ignoring case, e.g. a tab titled "Standard" matches emiType
                            // "STANDARD"; tabs with no match are left unchanged.
                            it.emiType?.equals(title, ignoreCase = true) == true
                        }?.let { matchedOption ->
                            if(matchedOption.isAvailable){
                                matchedOption.emiType?.let { viewModel.selectEmiType(it) }
                            }
                            (fragment as EmiDetailsFragment).updatePincode(pincode, matchedOption)
                        }
                    }
                }
            } else {
                // Failed validation after the tabs exist only shows the status message as a toast.
                context?.let { it.showShortToastWithDefaults(status.message) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Enabled before super.onCreateView; populateTabs and setupViewPager cast dataBinding to
        // AppBarViewPagerBinding.
        setUseDataBinding(true)
        tabsPopulated = false
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Sets additional analytics parameters for segment event tracking.
     *
     * @return analyticsMap Map of string value pairs
     */
    override fun getAnalyticsParams(): HashMap<String, String?> {
        val analyticsMap = HashMap<String, String?>()
        analyticsMap["CurrentPage"] = "EmiLandingPage"
        // The currency key is put in with a null value.
        analyticsMap[resources.getString(R.string.segment_sitewide_currency_string)] = null
        return analyticsMap
    }

    /**
     * Sets the shimmer layout id
     *
     * @return id of layout
     */
    override fun getShimmerLayoutId(): Int =
        0

    /**
     * Sets the shimmer layout item type.
     *
     * @return string value for item type
     */
    override fun getShimmerLayoutType(): String? =
        null

    /**
     * Sets the shimmer layout item id
     *
     * @return id of layout item
     */
    override fun getShimmerItemLayout(): Int =
        0

    /**
     * Sets the shimmer layout item count.
     *
     * @return value of the count
     */
    override fun getShimmerItemCount(): Int =
        0

    override fun getPageKey(): String =
        "emi"

    /**
     * Checks whether the current fragment should display the layout full-screen or not.
     *
     * @return true value
     */
    override fun isFullScreen(): Boolean {
        return true
    }

    /**
     * Checks whether the current fragment should display a filter action or not.
     *
     * @return false value
     */
    override fun isFilterPage(): Boolean {
        return false
    }

    /**
     * Sets the visibility of the action bar view in the activity that contains it.
     *
     * @return false value
     */
    override fun isActionBarVisible(): Boolean {
        return false
    }

    /**
     * Sets the visibility of the toolbar's back button.
     *
     * @return true value
     */
    override fun hasBackButton(): Boolean {
        return true
    }


    /**
     * Provides the menu resource to dynamically display items for the current screen.
     *
     * @return id to the menu resource
     */

    override fun getMenuResId(): Int {
        return R.menu.my
    }


    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.Emi_page
    }

    private val screenName = "EMI_Landing_Page"
    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate and stopped in the result observers.
        PerformanceMonitor.startTrace(screenName)
        super.onCreate(savedInstanceState)
        // Requests start before any view exists; their results reach the observers attached later
        // in onViewCreated.
        initPincodeAndLoad()
    }

    /**
     * Sets the visibility of the home button.
     *
     * @return false value
     */
    override fun hasHomeButton(): Boolean {
        return false
    }

    /**
     * Gets the title of the current fragment.
     *
     * @return string value for fragment title
     */
    override fun getTitle(): String {
        return getString(R.string.emi_options)
    }

    /**
     * Sets the layout to the central frame.
     *
     * @return id to the layout
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_new_emi_landing_page
    }

    /**
     * Reloads with the pincode read from storage and no options, which also clears the emiOptions
     * field.
     */
    override fun onRetry() {
        val pincode = AppUtils.getPincode(context)
        loadEmiOptionsForPincode(pincode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are added before the adapter exists, which works because LiveData delivers
        // only once the view lifecycle is started, after setupViewPager has assigned pagerAdapter.
        observeViewModel()
        setupViewPager()
    }

    private fun observeViewModel() {
        viewModel.emiOptions.observe(viewLifecycleOwner, Observer {
            ignoreTrackingEventAlt(
                "Debug",
                "Emi Landing page response came"
            )
            // Passes the latest value of both streams, not just this one, so whichever arrives
            // second sees both.
            handleEmiOptionsResponse(viewModel.emiOptions.value, viewModel.validatePincodeOptions.value)

            PerformanceMonitor.stopTrace(screenName)
        })

        viewModel.validatePincodeOptions.observe(viewLifecycleOwner, Observer {
            ignoreTrackingEventAlt(
                "Debug",
                "Validate Pincode Response came"
            )
            handleEmiOptionsResponse(viewModel.emiOptions.value, viewModel.validatePincodeOptions.value)

            // Dismissed after handling, including the paths that do not dismiss it themselves.
            AppUtils.dismissDialog(progressDialog)

            PerformanceMonitor.stopTrace(screenName)
        })

        viewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            AppUtils.dismissDialog(progressDialog)
            // A null message dismisses the dialog without a toast.
            context?.let { ctx -> it?.let { msg -> ctx.showShortToastWithDefaults(msg) } }
        })
    }

    /**
     * Shows the root background and listens to page changes; pagerAdapter is created here from
     * childFragmentManager and filled later by populateTabs.
     */
    private fun setupViewPager() {
        setNavigationVisible(true)
        viewModel.resetPincodeState()
        val binding = dataBinding as AppBarViewPagerBinding
        binding.viewPager.addOnPageChangeListener(this)

        pagerAdapter = FragmentTabAdapter(childFragmentManager)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Switching from a tab titled "A" to one titled "B" calls updatePageTitle("B", "A"); the first
     * selection passes null as the previous tag.
     */
    override fun onPageSelected(position: Int) {
        AppUtils.hideKeyboard(activity)
        val title = pagerAdapter.getPageTitle(position).toString()
        viewModel.updatePageTitle(title, currentPageTag)
        currentPageTag = title
    }

    override fun onPageScrollStateChanged(state: Int) {
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hides the wishlist action on this screen when the menu contains it.
        if (menu.findItem(R.id.action_wishlist) != null)
            menu.findItem(R.id.action_wishlist).isVisible = false
        super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        // The root background is shown while resumed and hidden again on pause and destroy.
        setNavigationVisible(true)
    }

    override fun onPause() {
        super.onPause()
        setNavigationVisible(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        setNavigationVisible(false)
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun setNavigationVisible(isVisible: Boolean) {
        (activity as CLBaseActivity?)?.setRootBackground(isVisible)
    }

    private fun initPincodeAndLoad() {
        // The landing request starts first; the pincode request starts only for a valid stored
        // pincode, so without one the tabs come from the landing result alone.
        fetchEmiOptions()
        pincode = AppUtils.getPincode(context)
        if (AppUtils.isValidPincode(pincode)) {
            loadEmiOptionsForPincode(pincode, emiOptions)
        }
    }

    /**
     * Logs the selected position and does nothing else.
     */
    private class PageSelectionListener : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
            Log.d("PVN", "OnTabPositionSelected : $position")
        }

        override fun onPageScrollStateChanged(state: Int) {
        }
    }
}
