/*
 * Loads a landing page of sections into a list and runs the page's steps as numbered action codes
 * pushed by its own CLPopLandingViewModel. onCreate starts a performance trace and subscribes to
 * four LiveData streams before the view exists. onViewCreated then triggers the fetch, and the
 * landing, status and error observers fill the binding, show toasts, stop the trace and forward
 * results to the parent fragment's PopLandingViewModel. Action code 12 opens the Google
 * phone-number hint picker, and onActivityResult writes the picked national number into the view
 * model's amount field.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.ViewIds
import com.symelix.android.activity.CLBaseToolbarActivity
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PlanShimmerBinding
import com.symelix.android.models.cartModel.StatusWrapperModel
import com.symelix.android.mvvm.pop.view.adapter.LandingSectionAdapter
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel
import com.symelix.android.mvvm.pop.viewmodel.PopLandingViewModel
import com.symelix.android.performance.PerformanceTracker
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient
import com.google.android.gms.auth.api.credentials.CredentialsOptions
import com.google.android.gms.auth.api.credentials.HintRequest

class PopLandingFragment : BaseFragment() {

    private val viewModel: CLPopLandingViewModel by lazy {
        ViewModelProvider(this).get(CLPopLandingViewModel::class.java)
    }

    /**
     * Taken from the parent fragment's store so results reach the container. It is null without a
     * parent fragment, in which case every ?. write to it is skipped.
     */
    private val parentViewModel: PopLandingViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it).get(PopLandingViewModel::class.java)
        }
    }

    private val adapter: LandingSectionAdapter by lazy {
        LandingSectionAdapter(viewModel)
    }

    private val screenTag = "CL_Pop_Landing_Page"
    override fun onCreate(savedInstanceState: Bundle?) {
        // Started before super.onCreate so setup time is counted. Only the status or error
        // observer stops it; a landing result does not.
        PerformanceTracker.startTrace(screenTag)
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)
        viewModel.currentTab = AppUtils.getScreenWidth(activity)
        viewModel.showErrorMessages()
        // These observers use the fragment itself as owner, so they are registered once per
        // fragment instance and survive view recreation. Each result rebinds the adapter, swaps
        // the empty layout for the list and retitles the toolbar, which needs the host activity to
        // be a CLBaseToolbarActivity or the cast throws.
        viewModel.landingPageResult.observe(this, {
            (getDataBinding() as PlanShimmerBinding).let { binding ->
                binding.lifecycleOwner = this
                binding.adapter = adapter
                binding.emptyLayout.visibility = View.GONE
                binding.itemList.visibility = View.VISIBLE
            }
            // Hands the loaded model to the parent's LiveData so the container can act on it.
            parentViewModel?.landingPageLiveData?.setValue(viewModel.getLandingPageModel())
            (activity as CLBaseToolbarActivity).setToolbarTitle(viewModel.getPageDescription())
        })

        viewModel.statusLiveData.observe(this, { model ->
            handleStatusResponse(model)
            PerformanceTracker.stopTrace(screenTag)
        })

        viewModel.errorMessage.observe(this, {
            AppUtils.showShortToast(requireActivity().getString(R.string.something_wrong), context)
            PerformanceTracker.stopTrace(screenTag)

        })

        viewModel.stepState.observe(this, { actionCode -> handleActionCode(actionCode) })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Cleared on each view creation, before any phone hint can refill it through
        // onActivityResult.
        viewModel.amount.set("")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadLandingData()
    }


    private fun loadLandingData() {
        // A null context counts as offline: the let yields null, which is not true, so the else
        // branch runs.
        if (context?.let { NetworkUtils.isNetworkAvailable(it) } == true) {
            viewModel.fetchLandingPageData()
        } else {
            // Passes setHandler a lambda that repeats this same check-and-fetch, and closes the
            // loading dialog since no request is in flight.
            setHandler { loadLandingData() }
            AppUtils.dismissDialog(loadingDialog)
        }
    }

    private fun handleStatusResponse(model: StatusWrapperModel?) {
        // code is compared to true, so a null model, null status or null code all fall to the
        // failure branch. There a null model still shows a toast with a null message but reports
        // nothing.
        if (model?.getStatus()?.code == true) {
            AppUtils.hideKeyboard(activity)
            AppUtils.showShortToast(model.getStatus()?.message, context)
        } else {
            AppUtils.showShortToast(model?.getStatus()?.message, context)
            model?.getStatus()?.let {
                viewModel.reportApiError("message: ${it.message}, other_message: ${it.other_message}", "POP", "Request" + "callback landing", false, true)
            }
        }
    }

    private fun handleActionCode(actionCode: Int?) {
        // Each handled code is reset to 0 afterwards. 0 matches no branch, so the re-entrant
        // observer call does nothing, and an observer that re-subscribes and receives the latest
        // value does not repeat the step. Codes 10, 11 and 1 act alike, as do 4 and 5; unlisted
        // codes are ignored without a reset.
        when {
            actionCode == 10 -> {
                parentViewModel?.stateLiveData?.setValue(PopLandingViewModel.stateInitial)
                viewModel.stepState.setValue(0)
            }
            actionCode == 11 -> {
                parentViewModel?.stateLiveData?.setValue(PopLandingViewModel.stateInitial)
                viewModel.stepState.setValue(0)
            }
            actionCode == 1 -> {
                parentViewModel?.stateLiveData?.setValue(PopLandingViewModel.stateInitial)
                viewModel.stepState.setValue(0)
            }
            actionCode == 2 -> {
                // Scrolls the list to selectedWidgetId; the !! throws if the current view has no
                // view with that id.
                requireView().findViewById<RecyclerView>(ViewIds.rv_pop_landing)!!.let { recyclerView ->
                    recyclerView.scrollToPosition(viewModel.selectedWidgetId)
                }
                viewModel.stepState.setValue(0)
            }
            actionCode == 4 -> {
                AppUtils.hideKeyboard(activity)
                AppUtils.showShortToast(viewModel.getMultipleAmountError(), context)
                viewModel.stepState.setValue(0)
            }
            actionCode == 5 -> {
                AppUtils.hideKeyboard(activity)
                AppUtils.showShortToast(viewModel.getMultipleAmountError(), context)
                viewModel.stepState.setValue(0)
            }
            actionCode == 6 -> {
                AppUtils.hideKeyboard(activity)
                AppUtils.showShortToast(viewModel.getLowerAmountError(), context)
                viewModel.stepState.setValue(0)
            }
            actionCode == 9 -> {
                AppUtils.hideKeyboard(activity)
                AppUtils.showShortToast(viewModel.getMobileNumberError(), context)
                viewModel.stepState.setValue(0)
            }
            actionCode == 8 -> {
                AppUtils.hideKeyboard(activity)
                viewModel.recalculateAmounts()
                viewModel.stepState.setValue(0)
            }
            actionCode == 7 -> {
                adapter.notifyItemChanged(viewModel.lastSelectedWidget)
                viewModel.stepState.setValue(0)
            }
            actionCode == 12 -> {
                requestPhoneHint()
                viewModel.stepState.setValue(0)
            }
        }
    }

    private fun getCredentialsClient(): CredentialsClient {
        val googleSignInOptions: CredentialsOptions =
            CredentialsOptions.Builder().forceEnableSaveDialog().build()
        return Credentials.getClient(requireContext(), googleSignInOptions)
    }

    private fun requestPhoneHint() {
        launchHintPicker(HintRequest.Builder().setPhoneNumberIdentifierSupported(true).build())
    }

    private fun launchHintPicker(request: HintRequest) {
        val intent: PendingIntent = getCredentialsClient().getHintPickerIntent(request)

        try {
            // Request code 100 must match the check in onActivityResult. Launch failures are only
            // printed, so the step ends with no picker.
            startIntentSenderForResult(intent.intentSender, 100, null, 0, 0, 0, Bundle())
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            val credential: Credential? = data?.getParcelableExtra(Credential.EXTRA_KEY) as Credential?
            credential?.let {
                Log.d("Dyne", "onActivityResult: ${it.id}")
                val phoneUtil = com.google.i18n.phonenumbers.PhoneNumberUtil.getInstance()
                try {
                    // With a null default region the id must be in international form. For
                    // example, +441234567890 gives country code 44 and national number 1234567890,
                    // while a number without the plus sign throws and is only logged.
                    val phoneNumber = phoneUtil.parse(it.id, null)
                    val isdCode: String = if (phoneNumber.hasCountryCode()) phoneNumber.getCountryCode().toString() else ""
                    val localPhoneNumber =
                        if (phoneNumber.hasNationalNumber()) phoneNumber.getNationalNumber().toString() else ""
                    // Both inner branches store the same national digits, so the country code is
                    // only logged. A blank national number leaves amount unchanged.
                    if (com.symelix.android.mvvm.util.StringUtils.isNotBlank(localPhoneNumber)){
                        if (com.symelix.android.mvvm.util.StringUtils.isNotBlank(isdCode)){
                            viewModel.amount.set(localPhoneNumber)
                        }else{
                            viewModel.amount.set(localPhoneNumber)
                        }

                    }
                    Log.d("Dyne", "ISD Code: $isdCode")
                    Log.d("Dyne", "Local Phone Number:: $localPhoneNumber")
                } catch (e: Exception) {
                    Log.d("Dyne", "onActivityResult: ${e.message}")
                }
            }
        }
    }


    override fun getPageKey(): String {
        return "PopLandingPage"
    }

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun isActionBarVisible(): Boolean {
        return false
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    override fun getMenuResId(): Int {
        return R.menu.cart_menu
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.POP_CONTAINER
    }

    override fun getTitle(): String {
        return viewModel.getPageDescription().toString()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pop_landing
    }


}
