/*
 * Hosts the referral screen as Compose content inside a view-binding layout, with a
 * fragment-scoped ReferralViewModel holding the widget list, sheet, scroll and loader state.
 * onCreateView inflates the binding, prepares the page, starts collecting ViewModel events and
 * only then sets the Compose content, whose first composition calls onScreenLoaded. Each collected
 * event fills the widget list, toggles the loader flag, launches a share, opens sign-in or field
 * collection, or switches the page into its sharing state once a referral link arrives. The screen
 * is a bottom sheet listing widgets in a LazyColumn, laid over the welcome widget's background
 * image.
 */
package com.symelix.android.mvvm.referral.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import coil.compose.AsyncImage
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.LoaderDialog
import com.symelix.android.activity.CLBaseActivity
import com.symelix.android.activity.MainActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ReferralFragmentBinding
import com.symelix.android.mvvm.loginFeature.model.apimodel.CustomerInfo
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.referral.ReferralState
import com.symelix.android.mvvm.referral.ReferralWidget
import com.symelix.android.mvvm.referral.interfaces.ReferralActionListener
import com.symelix.android.mvvm.referral.viewModel.ReferralViewModel
import com.symelix.android.mvvm.util.addFragmentWithDefaults
import com.symelix.android.mvvm.util.shareText
import com.symelix.android.mvvm.util.shareViaWhatsApp
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import com.symelix.android.mvvm.util.toHtmlSpanned
import kotlinx.coroutines.launch

/**
 * Acts as the ReferralActionListener for its own screen and is handed to
 * ReferralFieldCollectionFragment as that fragment's callback in validateProfileData.
 */
@OptIn(ExperimentalMaterial3Api::class)
class ReferralFragment : BaseFragment(), ReferralActionListener {


    private var binding42: ReferralFragmentBinding? = null
    /**
     * Non-null view of binding42, valid only between onCreateView and onDestroyView (which sets
     * binding42 back to null); reading it outside that window throws a NullPointerException.
     */
    private val binding get() = binding42!!

    /**
     * Created on first access and scoped to this fragment, so the list, sheet and flag state it
     * holds outlives the fragment's view.
     */
    private val viewModel: ReferralViewModel by lazy {
        ViewModelProviders.of(this)[ReferralViewModel::class.java]
    }


    /**
     * Tracks a page view under the current pageName, which is "Referral homepage" until a referral
     * link arrives and "Referral Sharing Page" after, then leaves for the home page.
     */
    fun onBackPressed() {
        viewModel.trackPageView(pageName)
        AppUtils.openHomePage(activity)
    }

    override fun getPageKey(): String {
        return "ReferralLandingFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_referral
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getTitle(): String {
        return resources.getString(R.string.symelix_referral)
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun getMenuResId(): Int {
        return R.menu.my
    }

    /**
     * Shows the loader before any content exists and reads the login arguments only when the
     * referral-loaded flag is false. The flag is then reset, so one recreation after
     * validateProfileData set it to true skips the argument read, and the next one reads them
     * again.
     */
    private fun setupPage() {
        setHasOptionsMenu(true)
        pageName = "Referral homepage"
        setUseDataBinding(true)
        showLoader()
        if (!viewModel.getReferralLoaded())
            viewModel.readLoginArgs(arguments)
        viewModel.setReferralLoaded(false)
    }


    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.REFERRAL_PAGE
    }


    /**
     * Stores the list state in the ViewModel on every composition so ViewModel code can scroll the
     * list. rememberLazyListState returns the same object across recompositions, so the stored
     * state does not change.
     */
    @Composable
    private fun GetWidgets() {
        Log.d("ReferralLog", "revised ")
        viewModel.setListState(rememberLazyListState())
        val scope = rememberCoroutineScope()
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(),
            state = viewModel.getListState(),
        ) {
            val widgetList = viewModel.getWidgetList()
            // The index is the widget's position in the ViewModel list; the welcome branch stores
            // it as the scroll index and the carousel branch stores it as the scroll target.
            itemsIndexed(widgetList) { index, item ->
                Log.d("ReferralLog", "Lazy $item ")
                when (item) {
                    is ReferralWidget.WelcomeWidget2 -> {
                        viewModel.setScrollIndex(index)
                        SetupWelcomeWidgetContent(item)
                        // When the welcome section's scroll callback fires, the list scrolls to
                        // whatever index the carousel branch last recorded, and the sheet is then
                        // expanded.
                        ObserveWelcomeScroll {
                            Log.d("ReferralLog", "scroll1 ")
                            viewModel.setFlagK(true)
                            viewModel.scrollToItem(viewModel.getScrollTarget())
                            // expand() is a suspend call, so it runs in a scope tied to this
                            // composition rather than inline in the callback.
                            scope.launch {
                                Log.d("ReferralLog", "scroll2 ")
                                viewModel.getSheetScaffoldState().bottomSheetState.expand()
                            }
                        }
                    }

                    is ReferralWidget.FaqWidget -> {
                        ReferralFaqSection(item.faqWidget, viewModel)
                    }

                    is ReferralWidget.CarouselWidget2 -> {
                        viewModel.setScrollTarget(index)
                        Spacer(modifier = Modifier.height(36.dp))
                        ReferralCarouselSection(item.carouselWidget, viewModel)
                        Spacer(modifier = Modifier.height(34.dp))
                    }

                    is ReferralWidget.ChatWidget -> {
                        ReferralChatSection(item.chatWidget, viewModel, activity)
                        Spacer(modifier = Modifier.height(48.dp))
                    }

                    is ReferralWidget.InstaWidget2 -> {
                        ReferralInstaSection(
                            item.instaWidget,
                            viewModel,
                        )
                        Spacer(modifier = Modifier.height(26.dp))
                    }

                    is ReferralWidget.ShareStyleWidget -> {
                        ReferralShareStyleSection(
                            item.shareStyleWidget,
                            viewModel,
                            activity,
                            shayaDialog,
                        )
                        Spacer(modifier = Modifier.height(31.dp))
                    }

                    else -> {}
                }

            }
        }
    }


    /**
     * LoaderDialog reads shareDialogFlag, which showLoader and hideLoader toggle. onScreenLoaded
     * and hideLoader are plain calls in a composable body, so they run again every time this
     * function recomposes.
     */
    @Composable
    private fun SetupReferralScreen() {
        LoaderDialog(viewModel.shareDialogFlag)
        GetBottomSheetWidgets()
        ReferralBottomSection(
            viewModel
        )
        viewModel.onScreenLoaded()
        hideLoader()

    }


    /**
     * Picks between two welcome variants. isLoading becomes true only after a referral link
     * arrives; then, if login status is not zero, the logged-in section animates in with the link
     * as its subtitle. While isLoading is false the default title, title2, description and
     * background are shown. If isLoading is true and login status is zero, neither variant
     * appears.
     */
    @Composable
    private fun SetupWelcomeWidgetContent(
        widget: ReferralWidget.WelcomeWidget2
    ) {
        val scope = rememberCoroutineScope()
        AnimatedVisibility(
            visible = (viewModel.getIsLoading() && !AppUtils.isLoginStatusZero())
        ) {
            ReferralWelcomeSection(
                title = widget.welcomeWidget?.welcomeWidget?.loggedInUser?.description,
                subTitle = viewModel.getReferralLink(),
                description = widget.welcomeWidget?.welcomeWidget?.loggedInUser?.title,
                image = null,
                loggedInUser = widget.welcomeWidget?.welcomeWidget?.loggedInUser,
                viewModel = viewModel,
                activity = activity
            )
        }
        if (!viewModel.getIsLoading()) {
            ReferralWelcomeSection(
                widget.welcomeWidget?.welcomeWidget?.title,
                widget.welcomeWidget?.welcomeWidget?.title2,
                widget.welcomeWidget?.welcomeWidget?.description,
                widget.welcomeWidget?.welcomeWidget?.bgImage,
                viewModel = viewModel,
                activity = activity
            )
        }
    }


    /**
     * Requires the host to be a MainActivity; any other host makes the cast fail. The sign-in
     * fragment's arguments carry the navigation source and an isFromReferralPage flag.
     */
    private fun openLoginFragment() {

        val mainActivity: MainActivity = activity as MainActivity
        val fragment: Fragment = mainActivity.createSignInFragment()
        val readLoginArgsbundle = Bundle()
        readLoginArgsbundle.putSerializable("source", NavigationSource.ReferralLandindFragment)
        readLoginArgsbundle.putBoolean("isFromReferralPage", true)
        fragment.arguments = readLoginArgsbundle
        activity?.addFragmentWithDefaults(fragment, tag = "")
    }


    /**
     * Sets the top title and labels the activity's referral page before the base class handles the
     * created view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? CLBaseActivity)?.setTopTitle()
        (activity as? CLBaseActivity)?.setReferralPage("Referral homepage")
        super.onViewCreated(view, savedInstanceState)
    }


    /**
     * The order of these steps matters: setupPage shows the loader and reads the arguments, and
     * initObservers starts collecting before setContent triggers the first composition and its
     * requests.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding42 = ReferralFragmentBinding.inflate(inflater, container, false)
        setupPage()
        viewModel.trackPageLocation(pageName, pageName)
        initObservers()

        binding.composeView.apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                SetupReferralScreen()
            }
        }
        return binding.root
    }


    /**
     * The dialog is dismissed while the view still exists, and the binding is dropped after the
     * base class tears down the view.
     */
    override fun onDestroyView() {
        AppUtils.dismissDialog(shayaDialog)
        super.onDestroyView()
        binding42 = null
    }

    /**
     * Each item is looked up before use because the inflated menu may lack it. Wishlist and cart
     * are shown and search is hidden.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (menu.findItem(R.id.action_wishlist) != null) {
            menu.findItem(R.id.action_wishlist).isVisible = true
        }
        if (menu.findItem(R.id.menu_item_dual_cart) != null) {
            menu.findItem(R.id.menu_item_dual_cart).isVisible = true
        }
        if (menu.findItem(R.id.action_search) != null) {
            menu.findItem(R.id.action_search).isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Reset sets this flag to true just before handing the link to a share target, so returning to
     * the screen starts with it cleared.
     */
    override fun onResume() {
        super.onResume()
        viewModel.setFlagK(false)
    }

    /**
     * Only asks for the link; the outcome reaches initObservers as an event.
     */
    override fun onShareClicked() {
        viewModel.fetchReferralLink()
    }

    override fun onInviteClicked() {}


    /**
     * shareDialogFlag is the state LoaderDialog reads, so writing it shows or hides the dialog on
     * the next composition.
     */
    private fun hideLoader() {
        viewModel.shareDialogFlag.value = false
    }

    private fun showLoader() {
        viewModel.shareDialogFlag.value = true
    }

    private fun initObservers() {
        // Launched in the view lifecycle's scope, so collection stops when the view is destroyed
        // and starts again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // The events keep nothing for a late collector: collect from the view's creation,
            // before the screen's first composition sends the requests.
            viewModel.getEvents().collect { event ->
                when (event) {
                    is ReferralState.WidgetSuccess -> {
                        // A null list is ignored and leaves the loader showing. The list is
                        // cleared and refilled in place, so the sheet and the background read the
                        // same list object. Only a visit that came back from the login page goes
                        // on to the feasibility check for the link.
                        event.widgetList?.let { list ->
                            viewModel.getWidgetList().clear()
                            viewModel.getWidgetList().addAll(list)
                            if (viewModel.getFromLoginPage())
                                viewModel.checkFeasibilityAndGetReferralLink()
                            hideLoader()
                        }
                    }

                    is ReferralState.Reset -> {
                        // The link is built as HTML and shared as plain text through the system
                        // chooser. The callback only logs the chosen app name, and the loader is
                        // hidden as soon as shareText returns.
                        showLoader()
                        viewModel.setFlagK(true)
                        viewModel.trackShareClick("Send Link")
                        activity?.let {
                            it.shareText(
                                viewModel.buildShareLink()
                                    .toHtmlSpanned().toString()
                            ) { appname ->
                                Log.d("ReferralLog", "appname $appname ")
                            }
                        }
                        hideLoader()
                    }

                    is ReferralState.Cleared -> {
                        // Shares the same plain-text link directly through WhatsApp, tracked under
                        // a different click label than the generic share.
                        viewModel.trackShareClick("Whatsapp")
                        activity?.let { it.shareViaWhatsApp(viewModel.buildShareLink().toHtmlSpanned().toString()) }
                    }

                    is ReferralState.UserInfoSuccess -> {
                        // Any null layer of the response ends silently with the loader still
                        // visible. Otherwise the customer info is stored and validateProfileData
                        // decides the next step.
                        event.success?.let { response ->
                            response.customerInfoData?.let { customerInfoData ->
                                customerInfoData.customerInfo?.let { customerInfo ->
                                    viewModel.updateAppCustomerInfo(customerInfo)
                                    validateProfileData(customerInfo)
                                    hideLoader()
                                }
                            }

                        }
                    }

                    is ReferralState.ReferralLinkSuccess -> {
                        // Also renames the page to "Referral Sharing Page", so later page tracking
                        // and back-press tracking use the sharing name.
                        event.link?.let { data ->
                            viewModel.setReferralLink(data.referralLink)
                            // isLoading (Compose state) is set only here, so in
                            // SetupWelcomeWidgetContent it means a referral link has arrived.
                            viewModel.setLoading(true)
                            hideLoader()
                            viewModel.setLinkFetched(true)
                            pageName = "Referral Sharing Page"
                            activity?.let {
                                // The cast is guarded by the type check, so hosts that are not a
                                // CLBaseActivity are skipped.
                                if (activity is CLBaseActivity)
                                    (activity as CLBaseActivity).setReferralPage(
                                        "Referral Sharing Page"
                                    )
                            }
                            viewModel.trackPageLocation(
                                "Referral Sharing Page",
                                "Referral Sharing Page"
                            )
                        }
                    }

                    is ReferralState.Loading -> {
                        Log.d("ReferralLog", "Loader ")
                        showLoader()
                    }

                    is ReferralState.Initial -> {
                        // Initial routes the user to sign-in; the loader is hidden because no
                        // content request follows on this path.
                        openLoginFragment()
                        hideLoader()
                    }

                    is ReferralState.Failure -> {
                        // A toast appears only when the error body parses to a non-null message,
                        // but the negative-toast event is tracked in every case with the status
                        // code, the parsed message and the request URL.
                        event.failure?.let { failure ->
                            hideLoader()
                            context?.let { context ->
                                failure.errorBody()
                                    ?.let { viewModel.parseErrorMessage(it) }
                                    ?.let {
                                        it.showCustomToastWithDefaults(
                                            context,
                                            showLongToast = true
                                        )
                                    }
                                AppUtils.trackNegativeToast(
                                    "Referral Page", failure.code(), context,
                                    failure.errorBody()?.let { errorBody ->
                                        viewModel.parseErrorMessage(
                                            errorBody,
                                        )
                                    },
                                    "ReferralPage", failure.raw().request.url.toString(), false, true
                                )

                            }
                        }
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Marks the referral as loaded so the next setupPage skips reading the arguments once. It also
     * clears the from-login flag so a later WidgetSuccess does not repeat the feasibility check.
     * The field-collection fragment is built before the branch, even on paths that never show it.
     */
    private fun validateProfileData(customerInfo: CustomerInfo) {
        val referralLandingDoneFragment: Fragment = ReferralFieldCollectionFragment()
        val fetchLinkArgsBundle = Bundle()
        (referralLandingDoneFragment as ReferralFieldCollectionFragment).setReferralLandingCallback(this)
        fetchLinkArgsBundle.putParcelable(
            "referralConfigData",
            viewModel.getConfigData()
        )
        fetchLinkArgsBundle.putParcelable(
            "referralUserInfoData",
            customerInfo
        )
        referralLandingDoneFragment.setArguments(fetchLinkArgsBundle)
        viewModel.setReferralLoaded(true)
        viewModel.setFromLoginPage(false)
        // Case order matters. A verified mobile with an ISD code that is present and not "91" (for
        // example "1") sets the login-required state. Otherwise an unverified mobile or a dummy
        // name opens field collection. Every other case, including verified with "91" or
        // verifiedMobile null, fetches the link.
        if (customerInfo.data?.verifiedMobile == true && customerInfo.data?.isdCode != null && customerInfo.data?.isdCode != "91") {
            viewModel.getLoginRequiredState().value = true
        } else if (customerInfo.data?.verifiedMobile == false || customerInfo.data?.isDummyName == true) {
            activity?.let {
                it.addFragmentWithDefaults(referralLandingDoneFragment)
            }
        } else {
            viewModel.fetchReferralLink()
        }
        Log.d("ReferralLog", "validateProfileData: $customerInfo")
    }


    /**
     * The sheet peeks at half the screen height, so an 800dp-tall screen gives 400dp. Its top
     * corners are 16dp rounded while collapsed and square once expanded. Behind the sheet, every
     * WelcomeWidget2 in the list draws its background image full-size, anchored to the top centre.
     */
    @Composable
    fun GetBottomSheetWidgets(
    ) {
        Log.d("ReferralLog", "GetBottomSheetWidgets: ")
        val config = LocalConfiguration.current
        val screenHeight = config.screenHeightDp.dp

        val shape = if (viewModel.isSheetExpanded())
            RoundedCornerShape(0.dp, topEnd = 0.dp)
        else
            RoundedCornerShape(16.dp, topEnd = 16.dp)
        rememberCoroutineScope()
        BottomSheetScaffold(
            sheetContent = {
                GetWidgets()
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(),
            scaffoldState = viewModel.getSheetScaffoldState(),
            sheetPeekHeight = screenHeight / 2,
            sheetShape = shape,
            sheetContainerColor = Color.Transparent,
            sheetDragHandle = null,
            containerColor = Color.Transparent,
        ) { _ ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
            ) {
                for (widget in viewModel.getWidgetList()) {
                    when (widget) {
                        is ReferralWidget.WelcomeWidget2 -> {
                            AsyncImage(
                                model = widget.welcomeWidget?.welcomeWidget?.bgImage
                                    ?: "",
                                contentDescription = null,
                                modifier = Modifier
                                    .fillMaxSize(),
                                alignment = Alignment.TopCenter
                            )
                        }

                        else -> {}
                    }
                }
            }
        }


    }

}
