/*
 * Runs a screen where the user picks a bank account or a UPI ID as the refund destination, fills
 * it in or deletes it, and saves it. Screen state lives in ManageRefundViewModel: isBankMode and
 * bankConfirmed pick the active option, and bankSaved, upiSaved and bankUpdated pick the labels.
 * updateButtons derives those labels again from the flags and from a JSON config read from
 * AppPreferences on each call. Network work goes through the view model, and its results come back
 * as RefundUiState events collected in collectEvents, which hides the overlay first and then
 * updates fields, labels, dialogs or the back stack. onCreateView must assign mbinding before the
 * observers and the event collection start, since both write through it.
 */
package com.symelix.android.mvvm.managerefund.view

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppConstants
import com.symelix.android.Utils.CommonUtils
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.activity.MainActivity
import com.symelix.android.analytics.AnalyticsEvent
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.analytics.AnalyticsTracker
import com.symelix.android.analytics.TrackingEvent
import com.symelix.android.databinding.ManageRefundBinding2
import com.symelix.android.mvvm.managerefund.view.adapters.BankDetailAdapter
import com.symelix.android.mvvm.managerefund.view.modals.BankDetailData
import com.symelix.android.mvvm.managerefund.view.modals.CommonConfig
import com.symelix.android.mvvm.managerefund.view.modals.CustomerBankData
import com.symelix.android.mvvm.managerefund.view.utils.RefundUiState
import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel
import com.symelix.android.mvvm.pop.view.fragment.PopPassbookPageFragment
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.hideView
import com.symelix.android.mvvm.util.showFragmentToast
import com.symelix.android.mvvm.util.showView
import com.google.gson.Gson
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ManageRefundFragment : BaseFragment() {

    /**
     * Assigned in onCreateView from the base class's dataBinding; reading it earlier throws
     * because it is lateinit.
     */
    private lateinit var mbinding: ManageRefundBinding2

    /**
     * Set true on each view creation and cleared by trackManageRefundsOpen, so the open event is
     * sent at most once per view.
     */
    private var shouldTrackOpen = false

    /**
     * Both fields are filled by setPopFragment. isFromPop must be set before onViewCreated copies
     * it into the view model. It also picks the title and stops the refetch after an account is
     * added.
     */
    private var popFragment: PopPassbookPageFragment? = null
    private var isFromPop: Boolean = false
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance is returned
     * until the fragment is finally destroyed.
     */
    private val viewModel: ManageRefundViewModel by lazy {
        ViewModelProvider(this)[ManageRefundViewModel::class.java]
    }

    /**
     * getTitle chooses between these two depending on isFromPop.
     */
    private val manageRefundsTitle = "Manage Refunds"
    private val addBankDetailsTitle = "Add Bank Details"

    /**
     * Switches to bank mode and asks the view model to delete the stored bank detail; the result
     * comes back as a DeleteBankInfo event that clears the form. When offline, the prompt's retry
     * calls this method again, which sets the flags and checks the network anew. With no context,
     * only the flags change.
     */
    fun onAddBankAccount() {
        viewModel.isBankMode.value = true
        viewModel.bankConfirmed.value = false
        context?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                viewModel.deleteBankDetail()
            } else {
                activity?.let { ctx ->
                    CommonUtils.showNetworkPrompt(ctx) {
                        onAddBankAccount()
                    }
                }
            }
        }
    }

    /**
     * Mirror of onAddBankAccount for UPI. bankConfirmed true with isBankMode false is the
     * combination that updateButtons treats as the active UPI path.
     */
    fun onAddUpi() {
        viewModel.bankConfirmed.value = true
        viewModel.isBankMode.value = false
        context?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                viewModel.deleteUpiDetail()
            } else {
                activity?.let { ctx ->
                    CommonUtils.showNetworkPrompt(ctx) {
                        onAddUpi()
                    }
                }
            }
        }
    }

    /**
     * Requests the refund alert config; it arrives as an AlertsDetails event, which fills the time
     * notice, the labels and the bank dropdown. Offline, the prompt's retry runs this again.
     */
    fun loadAlerts() {
        context?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                viewModel.fetchAlertData()
            } else {
                activity?.let { ctx ->
                    CommonUtils.showNetworkPrompt(ctx) {
                        loadAlerts()
                    }
                }
            }
        }
    }

    /**
     * Called by the host screen before this fragment's view is created, so that onViewCreated and
     * getTitle see the flag.
     */
    fun setPopFragment(fragment: PopPassbookPageFragment, fromPop: Boolean) {
        popFragment = fragment
        isFromPop = fromPop
    }

    override fun getLayoutId(): Int = R.layout.fragment_manage_refund

    /**
     * Dispatches clicks by view id. Each branch changes view model flags and then calls
     * updateButtons so the labels follow the new mode.
     */
    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.btn_save_confirm -> {
                viewModel.saveAndConfirmDetail()
            }

            // Bank option: sends the click analytics event, switches to bank mode and gives the
            // bank row the expanded drawable and the UPI row the plain selected one. With an
            // activity attached, updateButtons runs inside the let and again after saveEnabled is
            // set; without one, only the second run happens.
            R.id.cl_add_bank_account -> {
                Log.d("Mixpanel Event: ", "Add Bank Account Clicked")
                val eventProperties = HashMap<String, Any>()
                eventProperties["AP_Login"] =
                    AppConstants.UserType.RegisterUser
                eventProperties["AP_Platform"] =
                    AppConstants.UserType.AndroidMobile
                activity?.let {
                    AnalyticsTracker.trackEventWithPrefix(
                        it,
                        TrackingEvent(AnalyticsEvent.AP_CLICK_ADD_BANK_ACCOUNTS, eventProperties),
                        null
                    )
                    viewModel.isBankMode.value = true
                    viewModel.bankConfirmed.value = false
                    mbinding.contentLayout.background = ContextCompat.getDrawable(
                        it,
                        R.drawable.rb_selected_expand
                    )
                    mbinding.stepTwoLayout.background =
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.rb_selected_bg
                        )
                    updateButtons(parseCommonConfig())
                }

                // saveEnabled is set before updateButtons runs.
                viewModel.saveEnabled.set(true)
                updateButtons(parseCommonConfig())
            }

            // UPI option: the reverse of the bank branch. The UPI row gets the expanded drawable
            // and the flags select the UPI path in updateButtons.
            R.id.cl_upi_holder -> {
                Log.d("Mixpanel Event: ", "Add UPI Clicked")
                val eventProperties = HashMap<String, Any>()
                eventProperties["AP_Login"] =
                    AppConstants.UserType.RegisterUser
                eventProperties["AP_Platform"] =
                    AppConstants.UserType.AndroidMobile
                activity?.let {
                    AnalyticsTracker.trackEventWithPrefix(
                        it,
                        TrackingEvent(AnalyticsEvent.AP_CLICK_ADD_UPI, eventProperties),
                        null
                    )
                    viewModel.isBankMode.value = false
                    viewModel.bankConfirmed.value = true
                    // This runs only while an activity is attached, unlike the bank branch, which
                    // sets it regardless.
                    viewModel.saveEnabled.set(true)
                    mbinding.stepTwoLayout.background = ContextCompat.getDrawable(
                        it,
                        R.drawable.rb_selected_expand
                    )
                    mbinding.contentLayout.background =
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.rb_selected_bg
                        )
                    updateButtons(parseCommonConfig())
                }

            }

            // Shows a confirm dialog only when the config holds bankDeleteTitle. Confirming calls
            // onAddBankAccount, which deletes the stored bank detail. The helper takes a
            // MainActivity, so the cast expects that host.
            R.id.btn_delete -> {
                val contents = parseCommonConfig()?.contents
                contents?.bankDeleteTitle?.let { title ->
                    activity?.let {
                        AppUtils.showDeleteBankDialog(
                            it as MainActivity,
                            title,
                            contents.bankDeleteContent
                        ) {
                            onAddBankAccount()
                        }
                    }
                }
            }

            // Same as the bank delete branch, but keyed on upiDeleteTitle; confirming deletes the
            // UPI detail through onAddUpi.
            R.id.btn_upi_delete -> {
                val contents = parseCommonConfig()?.contents
                contents?.upiDeleteTitle?.let { title ->
                    activity?.let {
                        AppUtils.showDeleteBankDialog(
                            it as MainActivity,
                            title,
                            contents.upiDeleteContent
                        ) {
                            onAddUpi()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Called before super.onCreateView; dataBinding is cast right after that call returns.
        setUseDataBinding(true)
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mbinding = dataBinding as ManageRefundBinding2
        mbinding.lifecycleOwner = this
        mbinding.viewModel = viewModel
        mbinding.contentLayout.setOnClickListener(this)
        mbinding.stepTwoLayout.setOnClickListener(this)
        mbinding.cancelButton.setOnClickListener(this)
        mbinding.includedFooter.submitButton.setOnClickListener(this)
        mbinding.includedDetails.actionButton.setOnClickListener(this)
        // Arms the one-time open event that trackManageRefundsOpen sends after the first order
        // list arrives.
        shouldTrackOpen = true
        // Starts collecting view model events for this view's lifecycle; the collection ends when
        // the view is destroyed.
        collectEvents()
        // Starts enabled; the Failure, Dismissed and HandleExceptions events turn it off.
        viewModel.verifyEnabled.value = true
        loadAlerts()
        // When stored bank details arrive, the bank row is highlighted, the labels are derived
        // again and the form is filled. parseCommonConfig is read before the highlight so the
        // labels use the current preference value.
        viewModel.selectedBankLive.observe(viewLifecycleOwner) { updated ->
            val alertsData = parseCommonConfig()
            activity?.let {
                mbinding.contentLayout.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.rb_selected_expand
                )
                mbinding.stepTwoLayout.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.rb_selected_bg
                    )
            }
            updateButtons(alertsData)
            fillBankFields(updated)
        }
        // Same for a stored UPI ID: the UPI row is highlighted and only upiId is filled.
        viewModel.upiBankLive.observe(viewLifecycleOwner) { updated ->
            val alertsData = parseCommonConfig()
            activity?.let {
                mbinding.stepTwoLayout.background =
                    ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.rb_selected_expand
                    )
                mbinding.contentLayout.background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.rb_selected_bg
                )
            }
            updateButtons(alertsData)
            setUpiId(updated)
        }

        // The three saved/updated flags only affect labels, so each change just reruns
        // updateButtons.
        viewModel.bankSaved.observe(viewLifecycleOwner) {
            val alertsData = parseCommonConfig()
            updateButtons(alertsData)
        }
        viewModel.upiSaved.observe(viewLifecycleOwner) {
            val alertsData = parseCommonConfig()
            updateButtons(alertsData)
        }
        viewModel.bankUpdated.observe(viewLifecycleOwner) {
            val alertsData = parseCommonConfig()
            updateButtons(alertsData)
        }
        // Only a true value triggers updateSaveEnabled; switching a mode flag to false leaves
        // saveEnabled as it was.
        viewModel.isBankMode.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.updateSaveEnabled()
            }
        }
        viewModel.bankConfirmed.observe(viewLifecycleOwner) {
            if (it == true) {
                viewModel.updateSaveEnabled()
            }
        }

        return view
    }

    /**
     * Passes white to setBadgeCount while paused and purple_grey on resume.
     */
    override fun onPause() {
        super.onPause()
        setBadgeCount(resources.getColor(R.color.white))
    }

    override fun onResume() {
        super.onResume()
        setBadgeCount(
            resources.getColor(
                R.color.purple_grey
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the observers and event collection are already active when
        // the source flag and the view tracking reach the view model.
        viewModel.isPopSource = isFromPop
        viewModel.trackAddBankView()
    }

    override fun getPageKey(): String {
        return "ManageRefundFragment"
    }

    /**
     * Derives the verify, add-bank, add-UPI and save labels and the form visibility from the view
     * model flags. A null config changes nothing. Example: bank mode with bankSaved false gives
     * verifyCta. UPI path with bankConfirmed true, upiSaved false and bankUpdated true gives
     * saveCta, or "Save Details" if that is missing.
     */
    private fun updateButtons(alertsData: CommonConfig?) {
        alertsData?.let {
            // Bank mode looks only at bankSaved. Otherwise upiSaved wins, then bankUpdated, and
            // the fallbacks differ depending on whether bankConfirmed is true.
            val verifyLabel = if (viewModel.isBankMode.value == true) {
                if (viewModel.bankSaved.value == true) {
                    it.contents?.editCta
                } else {
                    it.contents?.verifyCta
                }
            } else {
                if (viewModel.bankConfirmed.value == true) {
                    if (viewModel.upiSaved.value == true) {
                        it.contents?.editCta
                    } else if (viewModel.bankUpdated.value == true) {
                        it.contents?.saveCta ?: "Save Details"
                    } else {
                        it.contents?.verifyUPICta ?: "Verify UPI ID"
                    }
                } else {
                    if (viewModel.upiSaved.value == true) {
                        it.contents?.editCta
                    } else {
                        it.contents?.verifyCta
                    }
                }
            }
            // Also refreshes pendingMessage, falling back to the order_id string when the config
            // has no orderIDTitle.
            val error =
                alertsData.contents?.orderIDTitle ?: getString(R.string.order_id)
            viewModel.pendingMessage.value = error
            // Follows the saved flag of the active mode; a null flag is turned into false by
            // setButtonLabels.
            val formVisible =
                if (viewModel.isBankMode.value == true) viewModel.bankSaved.value else viewModel.upiSaved.value
            setButtonLabels(
                verifyLabel,
                if (viewModel.bankSaved.value == true) {
                    it.contents?.addedBankTitle
                } else {
                    it.contents?.addBankTitle
                },
                if (viewModel.upiSaved.value == true) {
                    it.contents?.addedUPITitle
                } else {
                    it.contents?.addUpiTitle
                },
                it.contents?.saveConfirmCta,
                formVisible
            )
        }
    }

    /**
     * Chooses the refund time notice and then fires the one-time open event. Example: two order
     * ids give refundSelectTitle, or please_select_add_refund if it is missing; zero ids give
     * refundTitle, or this_can_take_between. If orderIds is null, the notice is left as it was but
     * tracking still runs.
     */
    private fun updateTimeNotice(refundOrders: MutableList<String>?) {
        val alertsData = parseCommonConfig()
        // The notice follows the view model's order ids rather than the emitted list
        viewModel.orderIds?.let {
            // Each branch has its own elvis fallback: the first applies when there are ids, the
            // second when the list is empty.
            val note =
                if (it.size > 0) alertsData?.contents?.refundSelectTitle
                    ?: getString(R.string.please_select_add_refund) else alertsData?.contents?.refundTitle
                    ?: getString(R.string.this_can_take_between)
            viewModel.timeNotice.value = note
        }
        trackManageRefundsOpen()
    }

    /**
     * Writes the labels into view model fields that the layout binds to. Each null argument falls
     * back to a string resource, and a null formVisible hides the form.
     */
    private fun setButtonLabels(
        verifyLabel: String?,
        addBankText: String?,
        addUpiText: String?,
        saveText: String?,
        formVisible: Boolean?
    ) {
        addUpiText?.let {
            viewModel.addUpiLabel.value = it
        } ?: run {
            viewModel.addUpiLabel.value = getString(R.string.add_upi_id)
        }
        addBankText?.let {
            viewModel.addBankLabel.value = it
        } ?: run {
            viewModel.addBankLabel.value = getString(R.string.add_bank_account)
        }
        verifyLabel?.let {
            viewModel.verifyButtonLabel.value = it
        } ?: run {
            viewModel.verifyButtonLabel.value = getString(R.string.verify_and_save_details)
        }

        formVisible?.let {
            viewModel.bankFormVisible.value = it
        } ?: run {
            viewModel.bankFormVisible.value = false
        }

        // The save/confirm label is stored in errorNote, falling back to save_and_confirm.
        viewModel.errorNote.value = saveText ?: getString(R.string.save_and_confirm)
    }

    /**
     * Sends the manage-refunds event once per view while shouldTrackOpen is true, then clears the
     * flag.
     */
    private fun trackManageRefundsOpen() {
        if (shouldTrackOpen) {
            val eventProps = HashMap<String, Any>()
            eventProps["AP_Login"] =
                AppConstants.UserType.RegisterUser
            eventProps["AP_Platform"] =
                AppConstants.UserType.AndroidMobile
            // A null list gives "NO" and an empty list gives "No". For ids A and B the properties
            // are "Yes" and "A,B".
            eventProps["AP_NeedRefundDetails"] = viewModel.orderIds?.let {
                if (it.size > 0) "Yes" else "No"
            } ?: "NO"
            eventProps["AP_OrderId"] = viewModel.orderIds?.let {
                if (it.size > 0) it.joinToString(",") else "NA"
            } ?: "NA"
            AnalyticsTracker.trackEventWithPrefix(
                activity,
                TrackingEvent(
                    AnalyticsEvent.AP_CLICK_MANAGE_REFUNDS,
                    eventProps
                ),
                null
            )
            shouldTrackOpen = false
        }
    }

    /**
     * Replaces the dropdown adapter only when the list has at least one non-null entry; otherwise
     * any earlier adapter stays. The threshold and the click listener are set every time this
     * runs.
     */
    private fun setBankAdapter(bankList: List<BankDetailData>?) {
        if (bankList != null && bankList.isNotEmpty()) {
            if (bankList.filterNotNull().size > 0) {
                activity?.let {
                    val adapter = BankDetailAdapter(
                        it,
                        R.layout.list_item_bank_selection,
                        bankList.filterNotNull()
                    )
                    mbinding.includedHeader.bankNameDropdown.setAdapter(adapter)
                }
            }
        }
        // Suggestions appear after one typed character.
        mbinding.includedHeader.bankNameDropdown.threshold = 1
        // A pick writes the name to the field and to bankName, and the bank id to nameInput. An
        // item that is not BankDetailData clears all three.
        mbinding.includedHeader.bankNameDropdown.setOnItemClickListener { parent, view, position, id ->
            val selected = parent?.getItemAtPosition(position) as? BankDetailData
            mbinding.includedHeader.bankNameDropdown.setText(selected?.name ?: "")
            viewModel.bankName.value = selected?.name ?: ""
            viewModel.nameInput.value =
                selected?.id ?: ""
            mbinding.includedHeader.bankNameDropdown.dismissDropDown()
        }
    }

    /**
     * Fills the bank form from stored details; null input leaves the fields untouched.
     */
    private fun fillBankFields(bankData: CustomerBankData?) {
        bankData?.let {
            viewModel.fullName.value = it.accountHolderName
            viewModel.bankName.value = it.bankName
            viewModel.accountNumber.value = it.accountNumber
            // The confirm field is given the same stored number, so the two entries match on load.
            viewModel.confirmAccountNumber.value = it.accountNumber
            viewModel.ifscCode.value = it.ifsc
            viewModel.nameInput.value = it.id
            mbinding.includedHeader.bankNameDropdown.setText(it.bankName ?: "")
        }
    }

    private fun setUpiId(bankData: CustomerBankData?) {
        bankData?.let {
            viewModel.upiId.value = it.upi
        }
    }

    /**
     * Runs after DeleteBankInfo, emptying every bank field that fillBankFields sets, the dropdown
     * text included.
     */
    private fun clearFields() {
        viewModel.fullName.value = ""
        viewModel.bankName.value = ""
        viewModel.accountNumber.value = ""
        viewModel.confirmAccountNumber.value = ""
        viewModel.ifscCode.value = ""
        viewModel.nameInput.value = ""
        mbinding.includedHeader.bankNameDropdown.setText("")
    }

    private fun clearUpiId() {
        viewModel.upiId.value = ""
    }

    /**
     * Parses the stored alert config again on every call, so each label update sees the latest
     * saved JSON. Malformed JSON makes Gson throw JsonSyntaxException.
     */
    private fun parseCommonConfig(): CommonConfig? {
        val gson = Gson()
        // A missing preferences instance or value falls back to an empty string before parsing.
        val common = AppPreferences.getExistingInstance()?.manageRefundsAlert ?: ""
        return gson.fromJson(common, CommonConfig::class.java)
    }

    private fun collectEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every event first hides the overlay. Cleared then shows it again, so the overlay
            // stays up only until the next event.
            viewModel.events.collect { event ->
                dismissShayaDialog()
                when (event) {
                    is RefundUiState.Cleared -> showShayaDialog()
                    is RefundUiState.AlertsDetails -> {
                        // Takes its labels and bank list from the event's own config rather than
                        // from preferences. A missing bank list becomes empty, which leaves the
                        // adapter alone.
                        event.alertsData?.let {
                            viewModel.timeNotice.value =
                                it.commonConfig?.contents?.refundTitle
                                    ?: getString(R.string.this_can_take_between)
                            updateButtons(it.commonConfig)
                            val bankList = it.commonConfig?.banks ?: ArrayList()
                            setBankAdapter(bankList)
                        }
                    }

                    is RefundUiState.OrderListData -> {
                        // Pushes the bound values to the views at once rather than waiting for the
                        // next frame.
                        updateTimeNotice(event.value)
                        dataBinding.executePendingBindings()
                    }

                    is RefundUiState.AddAccountDetail -> {
                        // Shows the server message. When the screen was opened from the pop
                        // screen, the account refetch is skipped.
                        showFragmentToast(event.addBankDetail?.status?.message ?: "")
                        if (!isFromPop) {
                            viewModel.fetchBankAccountInfo()
                        }
                    }

                    is RefundUiState.DeleteBankInfo -> {
                        // Clears the form and returns to bank mode so that the labels show the
                        // add/verify state again.
                        clearFields()
                        viewModel.isBankMode.value = true
                        viewModel.bankConfirmed.value = false
                        val alertsData = parseCommonConfig()
                        updateButtons(alertsData)
                    }

                    is RefundUiState.DeleteUpiInfo -> {
                        // Clears the UPI ID and selects the UPI path.
                        clearUpiId()
                        viewModel.isBankMode.value = false
                        viewModel.bankConfirmed.value = true
                        val alertsData = parseCommonConfig()
                        updateButtons(alertsData)
                    }

                    is RefundUiState.HandleExceptions -> {
                        // Disables verification and shows a generic error dialog whose dismissal
                        // does nothing.
                        viewModel.verifyEnabled.value = false
                        activity?.let { ctx ->
                            AppUtils.showAlertDialog(
                                ctx,
                                "Error",
                                "Something went wrong, Please try again later!"
                            ) {
                            }
                        }
                    }

                    is RefundUiState.AddBankOrUpiDetailsDone -> {
                        // Lets the pop screen reload before this fragment is popped off the back
                        // stack.
                        popFragment?.refreshData()
                        activity?.supportFragmentManager?.popBackStack()
                    }

                    is RefundUiState.SelectedRefundOption -> {
                        // A true status code shows a success dialog whose dismissal refetches the
                        // account info; a false code shows the message as an error only.
                        event.paymentOptionResp?.let {
                            it.status?.let {
                                if (it.code) {
                                    activity?.let { ctx ->
                                        AppUtils.showAlertDialog(
                                            ctx,
                                            "Success",
                                            it.message ?: ""
                                        ) {
                                            viewModel.fetchBankAccountInfo()
                                        }
                                    }
                                } else {
                                    activity?.let { ctx ->
                                        AppUtils.showAlertDialog(
                                            ctx,
                                            "Error",
                                            it.message ?: ""
                                        ) {
                                        }
                                    }
                                }
                            }
                        }
                    }

                    is RefundUiState.GraphQLFailure -> {
                        // Shown only when the failure carries a message.
                        event.message?.let {
                            activity?.let { ctx ->
                                AppUtils.showAlertDialog(ctx, "Error", it) {
                                }
                            }
                        }
                    }

                    is RefundUiState.Closed -> {
                        // Shows the network toast.
                        showFragmentToast(
                            getString(R.string.check_network)
                        )
                    }

                    is RefundUiState.Failure, is RefundUiState.Dismissed -> {
                        // Both outcomes only disable verification.
                        viewModel.verifyEnabled.value = false
                    }

                    is RefundUiState.Idle -> {

                    }

                    is RefundUiState.Reset -> {
                        // Hides the overlay again, as the else branch does.
                        dismissShayaDialog()
                    }

                    else -> dismissShayaDialog()
                }
            }
        }
    }

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.MANAGE_REFUND

    override fun onStart() {
        super.onStart()
    }

    /**
     * Hides the binding's overlay; this is the loading indicator that collectEvents toggles.
     */
    override fun dismissShayaDialog() {
        mbinding.overlayLayout?.let {
            hideView(it)
        }
    }

    /**
     * The title depends on isFromPop, which must already be set by setPopFragment.
     */
    override fun getTitle(): String = if (isFromPop) addBankDetailsTitle else manageRefundsTitle

    override fun isFullScreen(): Boolean {
        return true
    }

    override fun hasBackButton(): Boolean {
        return true
    }

    /**
     * Shows the overlay; the Cleared event calls this.
     */
    override fun showShayaDialog() {
        mbinding.overlayLayout?.let {
            showView(it)
        }
    }


}
