/*
 * Shows a refund screen where the user chooses between a bank account and a UPI id, driving
 * CLPopRefundViewModel through data binding and borrowing PopRegistrationViewModel from the parent
 * fragment. onCreateView builds the binding, starts collecting the view model's events flow and
 * asks for alert config when online; each event then updates the loading dialog, toasts, selection
 * visuals or form fields. Button and label texts are rebuilt by updateConfigTexts from the config,
 * either as delivered in an AlertsDetails event or as stored JSON in AppPreferences, together with
 * the flags isBankMode, bankConfirmed, bankUpdated, upiSaved and bankSaved. Once details are
 * saved, the parent's view model is asked to open the payment screen.
 */
package com.symelix.android.mvvm.pop.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.NetworkUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.PopRefundBinding
import com.symelix.android.mvvm.managerefund.view.adapters.BankDetailAdapter
import com.symelix.android.mvvm.managerefund.view.modals.BankDetailData
import com.symelix.android.mvvm.managerefund.view.modals.CommonConfig
import com.symelix.android.mvvm.managerefund.view.modals.CustomerBankData
import com.symelix.android.mvvm.managerefund.view.utils.RefundUiState
import com.symelix.android.mvvm.pop.viewmodel.CLPopRefundViewModel
import com.symelix.android.mvvm.pop.viewmodel.PopRegistrationViewModel
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.applySpecialCharFilter
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.showFragmentToast
import com.symelix.android.mvvm.util.showMessageToast
import com.google.gson.Gson
import kotlinx.coroutines.launch

class CLPopRefundFragment : BaseFragment() {

    /**
     * Scoped to this fragment, so the view model outlives a destroyed view; that is why
     * onDestroyView clears its errors.
     */
    private val viewModel: CLPopRefundViewModel by lazy {
        ViewModelProvider(this)[CLPopRefundViewModel::class.java]
    }

    private lateinit var mbinding: PopRefundBinding
    private val manageRefundsTitle = "Manage Refunds"

    /**
     * ViewModel shared with the parent fragment, if there is one.
     */
    private val registrationViewModel: PopRegistrationViewModel? by lazy {
        parentFragment?.let {
            ViewModelProvider(it)[PopRegistrationViewModel::class.java]
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Errors belong to the old view; clearing them stops a recreated view from showing them
        // again.
        viewModel.clearErrors()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreate(savedInstanceState)
        setUseDataBinding(true)

        // setUseDataBinding(true) must run before this call, or dataBinding will not hold a
        // PopRefundBinding and the cast below fails.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        mbinding = dataBinding as PopRefundBinding

        // Both values are null when there is no parent fragment.
        viewModel.initForm(
            registrationViewModel?.contactId,
            registrationViewModel?.storeEnrollment
        )
        mbinding.lifecycleOwner = viewLifecycleOwner
        mbinding.viewModel = viewModel

        // The button keeps this fragment as its listener; the two option layouts get their
        // listeners replaced by setupClickListeners in onViewCreated.
        mbinding.constraintLayout1.setOnClickListener(this)
        mbinding.constraintLayout4.setOnClickListener(this)
        mbinding.button.setOnClickListener(this)

        // Collection starts here, before the alert fetch below, so that the Loading and
        // AlertsDetails events it emits have a collector.
        collectBanksData()
        // Starts enabled; HandleExceptions, Failure and Dismissed events turn it off.
        viewModel.verifyEnabled.value = true
        // Alerts are fetched only online.
        checkNetworkAndLoadConfig()

        // bankUpdated decides between the UPI save and verify CTA, so every change rebuilds the
        // texts. Texts come from the stored config.
        viewModel.bankUpdated.observe(viewLifecycleOwner) {
            updateConfigTexts(readCommonConfig())
        }

        viewModel.isBankMode.observe(viewLifecycleOwner) {
            // Switching to bank mode or confirming a bank lets the view model recompute whether
            // saving is allowed; false values leave saveEnabled as it is.
            if (it) viewModel.updateSaveEnabled()
        }

        viewModel.bankConfirmed.observe(viewLifecycleOwner) {
            if (it) viewModel.updateSaveEnabled()
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickListeners()
        setupUpiInput()
        setupUpiTextWatcher()

        // Tells the parent view model which child screen is now shown.
        registrationViewModel?.nomineeScreenLiveData?.value = PopRegistrationViewModel.screenRefund

        viewModel.trackAddBankView()
    }

    /**
     * Reads the alert config cached as JSON. When nothing is stored, the text is empty and Gson
     * returns null, which updateConfigTexts accepts by doing nothing.
     */
    private fun readCommonConfig(): CommonConfig? {
        val gson = Gson()
        val config: String = AppPreferences.getInstance()?.manageRefundsAlert ?: ""
        return gson.fromJson(config, CommonConfig::class.java)
    }

    private fun setupClickListeners() {
        mbinding.constraintLayout1.setOnClickListener {
            onBankOptionClicked()
        }

        mbinding.constraintLayout4.setOnClickListener {
            onUpiOptionClicked()
        }
    }

    private fun onUpiOptionClicked() {
        activity?.let {
            viewModel.isBankMode.value = false
            // setValue notifies active observers at once, so the bankConfirmed observer's
            // updateSaveEnabled runs here, and the next line then forces saveEnabled to true.
            viewModel.bankConfirmed.value = true
            viewModel.saveEnabled.set(true)

            // The chosen option gets the expanded background and the other one the plain
            // background; onBankOptionClicked and the BankAccountInfo handler use the same
            // pairing.
            mbinding.constraintLayout4.background =
                ContextCompat.getDrawable(it, R.drawable.rb_selected_expand)

            mbinding.constraintLayout1.background =
                ContextCompat.getDrawable(it, R.drawable.rb_selected_bg)

            updateConfigTexts(readCommonConfig())
        }
    }

    private fun onBankOptionClicked() {
        activity?.let {
            setFullNameHint()
            // Only isBankMode true triggers updateSaveEnabled through its observer; bankConfirmed
            // false triggers nothing.
            viewModel.isBankMode.value = true
            viewModel.bankConfirmed.value = false

            mbinding.constraintLayout1.background =
                ContextCompat.getDrawable(it, R.drawable.rb_selected_expand)

            mbinding.constraintLayout4.background =
                ContextCompat.getDrawable(it, R.drawable.rb_selected_bg)

            updateConfigTexts(readCommonConfig())
        }
        // Runs even when the fragment is detached from its activity, unlike the block above.
        viewModel.saveEnabled.set(true)
        updateConfigTexts(readCommonConfig())
    }

    private fun checkNetworkAndLoadConfig() {
        context?.let {
            // Offline, no alert data is requested, so labels keep whatever texts they already have
            // until the config arrives.
            if (NetworkUtils.isNetworkAvailable(it)) {
                viewModel.fetchAlertData()
            }
        }
    }

    /**
     * Installs the bank suggestions on the dropdown. Null entries are dropped first: for a list of
     * [null, X] the adapter gets only X. A null or empty list sets no adapter, but the threshold
     * and item listener are still applied.
     */
    private fun bindBankList(banks: List<BankDetailData>?) {
        if (banks.isNullOrEmpty().not() && banks?.filterNotNull() != null) {
            if (banks.filterNotNull().isNotEmpty()) {
                activity?.let {
                    mbinding.itemLayout.cityDropdown.setAdapter(
                        BankDetailAdapter(
                            it, R.layout.list_item_bank_selection, banks.filterNotNull()
                        )
                    )
                }
            }
        }

        // Suggestions can appear after a single typed character.
        mbinding.itemLayout.cityDropdown.threshold = 1

        mbinding.itemLayout.cityDropdown.setOnItemClickListener { parent, view, position, id ->
            onBankSelected(parent, view, position, id)
        }
    }

    private fun onBankSelected(
        parent: AdapterView<*>?, view: View?, position: Int, id: Long
    ) {
        // A null parent or an item of another type yields null, and the text and bankName then
        // become empty strings.
        val selected = parent?.getItemAtPosition(position) as? BankDetailData
        mbinding.itemLayout.cityDropdown.setText(selected?.name ?: "")
        viewModel.bankName.value = selected?.name ?: ""
        // nameInput holds the selected bank's id, not its name; bindCustomerBank does the same
        // with a stored record.
        viewModel.nameInput.value = selected?.id ?: ""
        mbinding.itemLayout.cityDropdown.dismissDropDown()
    }

    private fun setupUpiTextWatcher() {
        mbinding.includedLayout.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Any edit to the UPI id sets bankUpdated to false. That switches the UPI CTA back
                // to the verify text, so an edited id has to be verified again.
                viewModel.bankUpdated.postValue(false)
            }
        })
        // Sets the initial state to false, so the UPI CTA starts on the verify text. postValue
        // delivers on the main thread later, and the bankUpdated observer then rebuilds the texts.
        viewModel.bankUpdated.postValue(false)
    }

    /**
     * Fills the bank form from a stored record. The account number is copied into both fields, so
     * the confirmation matches at once; a null record changes nothing.
     */
    private fun bindCustomerBank(data: CustomerBankData?) {
        data?.let {
            viewModel.fullName.value = it.accountHolderName
            viewModel.bankName.value = it.bankName
            viewModel.accountNumber.value = it.accountNumber
            viewModel.confirmAccountNumber.value = it.accountNumber
            viewModel.ifscCode.value = it.ifsc
            viewModel.nameInput.value = it.id
            mbinding.itemLayout.cityDropdown.setText(it.bankName ?: "")
        }
    }

    private fun setButtonTexts(
        saveCta: String?,
        addBankTitle: String?,
        addUpiTitle: String?,
        saveConfirmCta: String?
    ) {
        // Each missing config text falls back to a string resource, so labels are never null after
        // this call.
        viewModel.addUpiLabel.value = addUpiTitle ?: getString(R.string.add_upi_id)
        viewModel.addBankLabel.value = addBankTitle ?: getString(R.string.add_bank_account)
        viewModel.verifyButtonLabel.value = saveCta ?: getString(R.string.verify_and_save_details)
        // errorNote receives the confirm CTA text.
        viewModel.errorNote.value = saveConfirmCta ?: getString(R.string.save_and_confirm)
    }

    /**
     * Picks the CTA from the selection state. With bank selected, the bank CTA is used. With UPI
     * selected and no save running, bankUpdated true gives the save CTA and false gives the verify
     * CTA, each with a literal default. With neither selected, upiSaved picks save or
     * verify, with no default. A null CTA falls back to R.string.verify_and_save_details.
     */
    private fun updateConfigTexts(commonConfig: CommonConfig?) {
        // Example: UPI selected, bankConfirmed true, upiSaved false, bankUpdated false and no
        // popUpiVerifyCta in the config gives saveCta "Verify UPI ID", which setButtonTexts puts
        // in verifyButtonLabel. A null config skips every label update.
        commonConfig?.let {
            val isBank = viewModel.isBankMode.value ?: false
            var saveCta: String? = null
            if (isBank) {
                saveCta = it.contents?.popBankSaveCta
            } else {
                if (viewModel.bankConfirmed.value == true) {
                    if (viewModel.upiSaved.value != true) {
                        if (viewModel.bankUpdated.value == true) {
                            saveCta = it.contents?.popUpiSaveCta ?: "Save Details"
                        } else {
                            saveCta = it.contents?.popUpiVerifyCta ?: "Verify UPI ID"
                        }
                    } else {
                        saveCta = it.contents?.popUpiSaveCta
                    }
                } else {
                    if (viewModel.upiSaved.value == true) {
                        saveCta = it.contents?.popUpiSaveCta
                    } else {
                        saveCta = it.contents?.popUpiVerifyCta
                    }
                }
            }

            // Set on every rebuild, falling back to R.string.order_id.
            viewModel.pendingMessage.value = it.contents?.orderIDTitle ?: getString(R.string.order_id)

            // Once a bank or UPI id is saved, its title switches to the added variant; a missing
            // variant falls back to the default resource in setButtonTexts.
            val addBankTitle: String? = if (viewModel.bankSaved.value == true) {
                it.contents?.addedBankTitle
            } else {
                it.contents?.addBankTitle
            }

            val addUpiTitle: String? = if (viewModel.upiSaved.value == true) {
                it.contents?.addedUPITitle
            } else {
                it.contents?.addUpiTitle
            }

            setButtonTexts(saveCta, addBankTitle, addUpiTitle, it.contents?.saveConfirmCta)
        }
    }

    private fun collectBanksData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and starts again on return, so
            // events emitted while the screen is stopped are not handled here.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { state ->
                    dismissShayaDialog()
                    when (state) {
                        is RefundUiState.Loading -> {
                            showShayaDialog()
                        }

                        is RefundUiState.AlertsDetails -> {
                            state.alertsData?.let { resp ->
                                viewModel.timeNotice.value = resp.commonConfig?.contents?.refundTitle
                                    ?: getString(R.string.this_can_take_between)
                                updateConfigTexts(resp.commonConfig)
                                // An absent bank list becomes an empty one, so no adapter is set
                                // but the dropdown listener still is.
                                bindBankList(resp.commonConfig?.banks ?: ArrayList())
                            }
                        }

                        is RefundUiState.BankAccountInfo -> {
                            // Read once per event and shared by every record in the loop below.
                            val commonConfig = readCommonConfig()
                            // Records are handled in list order, so a later primary record
                            // overrides the radio images and backgrounds set by an earlier one.
                            // Records of another reqType are skipped.
                            state.customerBankData?.data?.forEach {
                                if (activity != null) {
                                    if (it.reqType == "BANK") {
                                        if (it.isPrimary == true) {
                                            // isBankMode is set immediately, so the
                                            // updateConfigTexts call below reads the bank
                                            // selection.
                                            viewModel.isBankMode.value = true
                                            mbinding.imageView1.setImageResource(R.drawable.rb_selected)
                                            mbinding.imageView2.setImageResource(R.drawable.rb_unselected)
                                            mbinding.constraintLayout1.background =
                                                ContextCompat.getDrawable(
                                                    requireActivity(),
                                                    R.drawable.rb_selected_expand
                                                )
                                            mbinding.constraintLayout4.background =
                                                ContextCompat.getDrawable(
                                                    requireActivity(),
                                                    R.drawable.rb_selected_bg
                                                )
                                            updateConfigTexts(commonConfig)
                                        } else {
                                            viewModel.isBankMode.value = false
                                            mbinding.imageView1.setImageResource(R.drawable.rb_unselected)
                                        }
                                        // The form is filled for each BANK record, primary or not;
                                        // the last one handled wins.
                                        bindCustomerBank(it)
                                    } else if (it.reqType == "UPI") {
                                        if (it.isPrimary == true) {
                                            // postValue delivers later on the main thread, where
                                            // the observer then runs updateSaveEnabled.
                                            viewModel.bankConfirmed.postValue(true)
                                            mbinding.imageView1.setImageResource(R.drawable.rb_unselected)
                                            mbinding.imageView2.setImageResource(R.drawable.rb_selected)
                                            mbinding.constraintLayout1.background =
                                                ContextCompat.getDrawable(
                                                    requireActivity(),
                                                    R.drawable.rb_selected_bg
                                                )
                                            mbinding.constraintLayout4.background =
                                                ContextCompat.getDrawable(
                                                    requireActivity(),
                                                    R.drawable.rb_selected_expand
                                                )
                                            updateConfigTexts(commonConfig)
                                        } else {
                                            viewModel.bankConfirmed.postValue(false)
                                            mbinding.imageView2.setImageResource(R.drawable.rb_unselected)
                                        }
                                        // Like the bank branch, each UPI record writes its id, so
                                        // the last one handled is shown.
                                        bindUpiId(it)
                                    }
                                }
                            }
                        }

                        is RefundUiState.AddAccountDetail -> {
                            state.addBankDetail?.status?.message?.let {
                                it.showMessageToast(context, isRed = false)
                            }
                        }

                        is RefundUiState.AddUpiSuccess -> {
                            state.addUpiDetail?.status?.message?.let {
                                it.showMessageToast(context, isRed = false)
                            }
                        }

                        is RefundUiState.HandleExceptions -> {
                            // Verification is turned off after an exception, together with a red
                            // toast when an activity is present.
                            viewModel.verifyEnabled.value = false
                            activity?.let {
                                "Something went wrong, Please try again later!".showMessageToast(
                                    context, isRed = true
                                )
                            }
                        }

                        is RefundUiState.GraphQLFailure -> {
                            // The same message is used as both toast body and title; it is only
                            // shown while a context exists.
                            state.message?.let { message ->
                                context?.let { ctx ->
                                    message.showMessageToast(
                                        ctx, isRed = true, title = message
                                    )
                                }
                            }
                        }

                        is RefundUiState.Closed -> {
                            // Emitted by the view model for a closed connection, shown as the
                            // network warning.
                            showFragmentToast(getString(R.string.check_network))
                        }

                        is RefundUiState.Failure -> {
                            viewModel.verifyEnabled.value = false
                        }

                        is RefundUiState.Dismissed -> viewModel.verifyEnabled.value = false

                        is RefundUiState.Idle -> {}

                        is RefundUiState.SelectedRefundOption -> {
                            state.paymentOptionResp?.let {
                                val title = "Success"
                                it.status?.let { status ->
                                    if (status.code == true) {
                                        activity?.let {
                                            AppUtils.showAlertDialog(
                                                it, title, status.message
                                            ) {
                                                // Refetching account info yields a BankAccountInfo
                                                // event, which redraws the selection from the saved
                                                // data.
                                                viewModel.fetchBankAccountInfo()
                                            }
                                        }
                                    } else {
                                        activity?.let {
                                            AppUtils.showAlertDialog(
                                                it, "Error", status.message
                                            ) {
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        is RefundUiState.AddBankOrUpiDetailsDone -> {
                            // Errors are cleared before control passes to the parent; with no
                            // parent fragment the screen just stays.
                            viewModel.clearErrors()
                            // Parent Fragment Callback
                            registrationViewModel?.openPaymentScreen()
                        }

                        else -> dismissShayaDialog()
                    }
                }
            }
        }
    }

    private fun setFullNameHint() {
        mbinding.itemLayout.nameLayout.setHint(R.string.full_name_title)
    }

    private fun setupUpiInput() {
        // Keeps special characters out of the UPI id field.
        mbinding.includedLayout.editText.applySpecialCharFilter()
    }

    /**
     * A null record leaves the current UPI id unchanged.
     */
    private fun bindUpiId(data: CustomerBankData?) {
        data?.let {
            viewModel.upiId.value = it.upi
        }
    }

    /**
     * These overrides configure BaseFragment: full screen, a back button, the cart menu, the
     * analytics page, the inflated layout and the title.
     */
    override fun isFullScreen() = true

    override fun hasBackButton() = true

    override fun getMenuResId(): Int = R.menu.cart_menu

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.POP_REFUND

    override fun getLayoutId() = R.layout.fragment_pop_refund

    override fun getTitle() = "POP!"
}
