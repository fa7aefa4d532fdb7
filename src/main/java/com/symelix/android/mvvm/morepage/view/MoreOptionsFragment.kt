/*
 * Runs the More tab: it binds a MorePageViewModel to a data-bound layout, loads notifications or
 * moments first, then the option list, and turns integer codes that the view model posts to
 * loadingState into navigation, dialogs and analytics events. In onViewCreated the notifications
 * observer calls loadMoreOptions, and the tabOptions observer rebuilds the adapter and stops the
 * performance timer. The click handlers read selectedTabIndex and selectedItemIndex from the view
 * model, so these must be set before a code is posted. Each handled code resets loadingState to 0,
 * so a redelivered value is not run a second time.
 */
package com.symelix.android.mvvm.morepage.view

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.databinding.MorePageBindingImpl
import com.symelix.android.mvvm.loginFeature.model.apimodel.NavigationSource
import com.symelix.android.mvvm.morepage.MorePageHelper
import com.symelix.android.mvvm.morepage.view.adapter.TabMoreOptionsListAdapter
import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel
import com.symelix.android.mvvm.myAccount.view.fragments.MyAccountFragment
import com.symelix.android.mvvm.util.StringUtils
import com.symelix.android.performance.PerformanceTracker
import com.symelix.android.activity.MainActivity

class MoreOptionsFragment : BaseFragment() {

    /**
     * Key for PerformanceTracker. Every start and stop call in this class uses this same key.
     */
    private val screenName = "More_Page"

    /**
     * Kept between clicks so that openDialogItem can dismiss the dialog it showed before and build
     * a new one.
     */
    private var dialog: Dialog? = null

    /**
     * Lazy, so ViewModelProvider is first called on first use, after the fragment is attached. The
     * view model is scoped to this fragment.
     */
    private val viewModelLazy: MorePageViewModel by lazy {
        ViewModelProvider(this).get(MorePageViewModel::class.java)
    }

    private val viewModel: MorePageViewModel
        get() = viewModelLazy

    override fun getLayoutId(): Int {
        return R.layout.fragment_tab_more_options
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onViewCreated casts dataBinding to MorePageBindingImpl, so data binding is switched on
        // here in onCreate, which runs first.
        setUseDataBinding(true)
    }

    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is CLBaseToolbarActivity) {
            // Only toolbar-based hosts get the FAB update. Other hosts skip it.
            activity.updateFabVisibility(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This cast throws if the layout's generated binding is not MorePageBindingImpl.
        val binding = dataBinding as MorePageBindingImpl
        binding.viewModel = viewModel
        // Codes outside 4–9 fall through handleOption's when without effect, and that includes the
        // reset value 0.
        viewModel.loadingState.observe(viewLifecycleOwner) { option: Int ->
            handleOption(
                option
            )
        }
        // Loading flag. It is cleared when options arrive, on an error once notifications have a
        // header, or at once when offline.
        viewModel.loadingState3.set(true)
        // A null context counts as offline.
        if (context?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            // When moments are visible the video model is fetched. Otherwise the moments state is
            // reset and notifications are fetched.
            if (viewModel.isMomentsVisible()) {
                viewModel.fetchVideoModel()
            } else {
                viewModel.resetMomentsState()
                viewModel.fetchNotifications()
            }
            // Each notifications emission starts the timer and reloads the options. The tabOptions
            // observer or the error branch stops the timer.
            viewModel.notificationsLiveData.observe(viewLifecycleOwner) { notificationModel ->
                viewModel.updateNotifications(notificationModel)
                PerformanceTracker.start(screenName)
                viewModel.loadMoreOptions(AppUtils.getLocale(context))
            }
            // The emitted list is not used. The adapter reads the items from the view model after
            // removeMomentsItem has run.
            viewModel.tabOptions.observe(viewLifecycleOwner) { tabMoreOptionItems ->
                viewModel.removeMomentsItem()
                binding.adapter = TabMoreOptionsListAdapter(viewModel)
                viewModel.loadingState3.set(false)
                PerformanceTracker.stop(screenName)
            }
            // If notifications already loaded with a non-empty headerText, a toast is shown and
            // loading ends. Otherwise loadMoreOptions is called again. For example, a null
            // notifications value leads to a reload, not a toast.
            viewModel.errorMessage.observe(viewLifecycleOwner) {
                if (viewModel.notificationsLiveData.value != null
                    && StringUtils.isNotEmpty(viewModel.notificationsLiveData.value?.headerText)
                ) {
                    viewModel.loadingState3.set(false)
                    AppUtils.showShortToast(
                        activity?.getString(R.string.something_wrong),
                        context
                    )
                    PerformanceTracker.stop(screenName)
                    return@observe
                }
                viewModel.loadMoreOptions(AppUtils.getLocale(context))
            }
        } else {
            // Offline, the flag is cleared at once, and options load only when the user answers
            // the network prompt.
            viewModel.loadingState3.set(false)
            // Reload the options once the user retries while offline
            com.symelix.android.Utils.AppUtils.showNetworkPrompt(activity) {
                viewModel.loadMoreOptions(AppUtils.getLocale(context))
            }
            // This observer rebuilds the adapter but does not touch loadingState3 or the timer.
            viewModel.tabOptions.observe(viewLifecycleOwner) {
                viewModel.removeMomentsItem()
                binding.adapter = TabMoreOptionsListAdapter(viewModel)
            }
            PerformanceTracker.stop(screenName)
        }
    }

    /**
     * Handles code 8. A label such as "Gift Cards" becomes "GiftCards", which gives the event
     * "SW_More_GiftCards". The title!! below throws if the item or its title is null.
     */
    private fun trackSelectedItem() {
        val tabItems = viewModel.getTabItems(viewModel.selectedTabIndex)
        val clickedItem =
            tabItems?.get(viewModel.selectedItemIndex)
        val eventLabel =
            viewModel.getItemLabel(viewModel.selectedTabIndex, viewModel.selectedItemIndex)
                ?.replace(" ", "")
        // The helper runs before tracking and gets the item even when it or the label is null.
        activity?.let { MorePageHelper.handleMoreOption(it, clickedItem, eventLabel) }

        // A null label skips only the tracking. The helper call above has already run.
        eventLabel?.let { label ->
            val extraParams =
                HashMap<String, String>()
            extraParams["SW_More_$label"] =
                clickedItem?.title!!.replace(
                    " ",
                    ""
                )
            AppUtils.trackEvent(
                activity,
                "SW_More_$label",
                extraParams,
                null,
                null,
                null,
                "You Page"
            )
        }
    }

    /**
     * Handles code 7. It always tracks the event first, then either navigates to "emi" or shows
     * one of two policy dialogs.
     */
    private fun openDialogItem() {
        var listener: CLBaseToolbarActivity? = null
        val activity = activity
        if (activity is CLBaseToolbarActivity && AppUtils.isActivityAlive(activity)) {
            listener = activity
        }
        val clickedDialogItemTitle =
            viewModel.getItemLabel(viewModel.selectedTabIndex, viewModel.selectedItemIndex)
        val dialogOptionList = viewModel.getTabItems(viewModel.selectedTabIndex)
        val eventNotification = clickedDialogItemTitle?.replace(" ", "")
        val extraParams =
            HashMap<String, String>()
        // The !! calls throw if the tab has no items or the selected item has no title.
        extraParams["SW_More_$eventNotification"] =
            dialogOptionList!![viewModel.selectedItemIndex].title!!.replace(" ", "")
        AppUtils.trackEvent(
            activity,
            "SW_More_$eventNotification",
            extraParams,
            null,
            null,
            null,
            "You Page"
        )
        // The earlier dialog is dismissed before it is replaced, so two are never shown together.
        if (dialog != null && dialog!!.isShowing()) dialog?.dismiss()
        dialog = context?.let { Dialog(it, R.style.CustomDialog) }
        // The match is made against the label without case, so "EMI" works too. The event is
        // already tracked, and no dialog is shown.
        if (clickedDialogItemTitle.equals("emi", ignoreCase = true)) {
            AppUtils.navigateByType(
                requireActivity(), "emi", "",
                null
            )
            return
        }
        // Kotlin's nullable equals gives false for a null actionPage, so every value except
        // "dialog", null included, opens the FAQ dialog. dialog!! throws if there was no context.
        if (dialogOptionList[viewModel.selectedItemIndex].actionPage.equals(
                "dialog",
                ignoreCase = true
            )
        ) {
            activity?.let {
                MorePageHelper.showPolicyDialog(
                    it,
                    dialogOptionList[viewModel.selectedItemIndex], dialog!!
                )
            }
        } else {
            activity?.let {
                MorePageHelper.showPolicyFaqDialog(
                    it,
                    dialogOptionList[viewModel.selectedItemIndex], dialog!!
                )
            }
        }
    }

    /**
     * Handles code 9. The helper runs first, and the label's blankness then picks the tracking
     * call.
     */
    private fun handleItemClick() {
        val tabItems = viewModel.getTabItems(viewModel.selectedTabIndex)
        val clickedItem =
            tabItems?.get(viewModel.selectedItemIndex)
        val itemLabel =
            viewModel.getItemLabel(viewModel.selectedTabIndex, viewModel.selectedItemIndex)
        val eventLabel = itemLabel?.replace(" ", "")
        activity?.let { MorePageHelper.handleMoreOption(it, clickedItem, eventLabel) }

        // With a non-blank label the event is "SW_More_<label without spaces>".
        if (AppUtils.isNotBlank(itemLabel)) {
            val extraParams =
                HashMap<String, String>()
            extraParams["SW_More_$eventLabel"] =
                clickedItem?.title!!.replace(" ", "")
            // Items whose actionPage contains "my_account" are neither tracked nor sent to login.
            // "symelix_moments" items ask for login instead of being tracked.
            if (!clickedItem!!.actionPage!!.contains("my_account")) {
                if (!clickedItem.actionPage!!.contains("symelix_moments")) {
                    AppUtils.trackEvent(
                        activity,
                        "SW_More_$eventLabel",
                        extraParams,
                        null,
                        null,
                        null,
                        "You Page"
                    )
                } else {
                    viewModel.onLoginRequested()
                }
            }
        } else {
            // With a blank label the event comes from the title instead. For example, "Help
            // Center" gives "More_HelpCenter".
            AnalyticsTracker.trackCustomEventWithSource(
                activity,
                "More_" + clickedItem?.title!!.replace(" ", ""),
                null,
                "SW", "You Page"
            )
        }
    }

    // Runs the action posted by the view model, then resets it
    private fun handleOption(option: Int) {
        // Code 4 opens My Account, 5 sign-in, 6 register, 7 a dialog item, 8 tracks the selected
        // item, and 9 handles a general item click.
        when (option) {
            4 -> {
                // Replaced into R.id.container with slide-in-right and slide-out-left animations.
                // The tracking event follows the navigation.
                val myAccountFragment = MyAccountFragment()
                AppUtils.replaceFragmentWithTransition(
                    activity,
                    R.id.container,
                    myAccountFragment,
                    R.anim.slide_in_right,
                    R.anim.slide_out_left,
                    0,
                    0,
                    null
                )
                AnalyticsTracker.trackEventWithPrefix(
                    activity,
                    TrackingEvent(AnalyticsEvent.MORE_MY_ACCOUNT, null),
                    "SW"
                )
                // The reset stops a LiveData redelivery from opening My Account again.
                viewModel.loadingState.value = 0
            }

            5 -> {
                openAuthScreen("OpenSign")
                viewModel.loadingState.value = 0
            }

            6 -> {
                openAuthScreen("OpenRegister")
                viewModel.loadingState.value = 0
            }

            7 -> {
                openDialogItem()
                viewModel.loadingState.value = 0
            }

            8 -> {
                trackSelectedItem()
                viewModel.loadingState.value = 0
            }

            9 -> {
                handleItemClick()
                viewModel.loadingState.value = 0
            }
        }
    }

    private fun openAuthScreen(authType: String) {
        // The host must be MainActivity; any other activity makes this cast throw. Both sign-in
        // and register pass their type under the "OpenRegister" key, and only the value tells them
        // apart. The login goes on the back stack: its end (PopToPreviousPage) pops back to this page.
        val activity = requireActivity() as MainActivity
        val authFragment = activity.getLoginLandingFragment()
        val bundle = Bundle()
        bundle.putString(
            "OpenRegister",
            authType
        )
        bundle.putSerializable(
            "source", NavigationSource.More
        )
        // If the host returns no fragment, the arguments are skipped and null is passed on to the
        // replace call.
        authFragment?.arguments = bundle
        AppUtils.replaceFragmentWithTransition(
            activity,
            R.id.container,
            authFragment,
            0,
            0,
            0,
            0,
            null
        )
        // Only "OpenRegister" counts as a signup. "OpenSign" and any other value are tracked as a
        // login.
        if (authType.equals("OpenRegister", ignoreCase = true)) {
            AnalyticsTracker.trackEventWithPrefix(
                activity,
                TrackingEvent(AnalyticsEvent.MORE_SIGNUP, null),
                "SW"
            )
        } else {
            AnalyticsTracker.trackEventWithPrefix(
                activity,
                TrackingEvent(AnalyticsEvent.MORE_LOGIN, null),
                "SW"
            )
        }
    }

    /**
     * The analytics page this fragment reports as.
     */
    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.TabMoreOptions
    }

    override fun getAnalyticsParams(): HashMap<String, String?> {
        val result = HashMap<String, String?>()
        result["CurrentPage"] = "TabMoreOptions"
        // The currency key comes from resources and falls back to "SW_Currency" when there is no
        // activity. Its value is always null.
        result[activity?.resources?.getString(R.string.segment_sitewide_currency_string)
            ?: "SW_Currency"] = null
        return result
    }

    /**
     * Key that identifies this page to BaseFragment.
     */
    override fun getPageKey(): String {
        return "TabMoreOptionsFragment"
    }

    /**
     * Action bar, back and home buttons are all shown on this page.
     */
    override fun isActionBarVisible(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun hasHomeButton(): Boolean {
        return true
    }

    override fun getMenuResId(): Int {
        // Toolbar menu resource for this page.
        return R.menu.my
    }
}
