/*
 * Hosts a Compose form that collects a mobile number with country code, first and last name, and a
 * WhatsApp opt-in for the referral flow. onCreateView prepares the view model, then sets Compose
 * content that starts the event collector (InitObservers), draws the form (InitCompose) and adds
 * the country-picker bottom sheet. The submit button either asks the view model to send an OTP or
 * submits the profile mutation directly. Results come back as ReferralEvent values and drive the
 * rest of the flow: opening the OTP sheet, applying the opt-in and submitting after verification,
 * showing toasts, or leaving the screen and notifying the landing listener. The shayaDialog
 * progress dialog is shared across these steps and hidden when most results arrive.
 */
package com.symelix.android.mvvm.referral.view

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.Utils.compose.BottomSheetWithCountryList
import com.symelix.android.Utils.compose.CountryList
import com.symelix.android.Utils.compose.CustomButton
import com.symelix.android.Utils.compose.CustomText
import com.symelix.android.Utils.compose.TermsCheckbox
import com.symelix.android.Utils.compose.bringFieldIntoView
import com.symelix.android.Utils.compose.requestFieldFocus
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.ReferralFragmentBinding
import com.symelix.android.mvvm.loginFeature.model.apimodel.SendOtpResponse
import com.symelix.android.mvvm.loginFeature.view.fragments.VerifyOtpBottomSheetFragment
import com.symelix.android.mvvm.referral.ReferralEvent
import com.symelix.android.mvvm.referral.interfaces.ReferralActionListener
import com.symelix.android.mvvm.referral.viewModel.ReferralFieldCollectionViewModel
import com.symelix.android.mvvm.util.formatIsdCode
import com.symelix.android.mvvm.util.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The opt-in covers Material APIs marked experimental that this class uses, such as the
 * bottom-sheet state with isVisible and hide().
 */
@OptIn(ExperimentalMaterialApi::class)
class ReferralFieldCollectionFragment : BaseFragment(), ReferralActionListener {


    /**
     * The binding is set in onCreateView and cleared in onDestroyView, so `binding` throws if it
     * is read outside that window.
     */
    private var _binding: ReferralFragmentBinding? = null
    private val binding get() = _binding!!



    /**
     * Scoped to this fragment through ViewModelProvider(this), so the form state survives
     * configuration changes. It is created on first access, which is readArguments in
     * onCreateView.
     */
    private val viewModelLazy =
        lazy { ViewModelProvider(this)[ReferralFieldCollectionViewModel::class.java] }
    private val viewModel by viewModelLazy
    /**
     * Set by the host through setReferralLandingCallback. While it is null, share requests and the
     * share step after a successful customer update do nothing.
     */
    private var referralLandingCallback: ReferralActionListener? = null
    /**
     * Captured from the composition so onBackPress, which runs outside Compose, can hide the
     * sheet. It is null until the first composition, and a back press before that point does
     * nothing while the sheet is visible.
     */
    private var uiScope: CoroutineScope? = null


    /**
     * Every label comes from viewModel.configData and falls back to an empty string, so the form
     * still lays out before the config arrives.
     */
    @Composable
    private fun InitCompose() {
        Column(
            modifier = Modifier
                .background(Color.White)
                .fillMaxWidth()
                .wrapContentHeight(Alignment.Top)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(35.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_logo_symelix_small),
                contentDescription = null,
                alignment = Alignment.TopCenter
            )
            Spacer(modifier = Modifier.height(21.dp))
            CustomText(
                text = viewModel.configData?.popUpTitle ?: "",
                modifier = Modifier.padding(horizontal = 35.dp),
                fontSize = 18.sp,
                color = colorResource(id = R.color.blue_magenta),
                lineHeight = 20.sp,
                fontFamily = FontFamily(Font(R.font.inter_bold))
            )
            Spacer(modifier = Modifier.height(14.dp))
            CustomText(
                text = viewModel.configData?.popUpSubTitle ?: "",
                modifier = Modifier.padding(horizontal = 60.dp),
                fontSize = 12.sp,
                color = colorResource(id = R.color.blue_magenta),
                lineHeight = 16.sp,
                fontFamily = FontFamily(Font(R.font.inter_regular))
            )
            Spacer(modifier = Modifier.height(54.dp))
            // phoneInput is the same state object that the CountryList below receives, so the
            // field and the picker work on one number-and-country value.
            MobileNumberField(
                fieldState = viewModel.phoneInput,
                viewModel = viewModel,
                title = viewModel.configData?.phoneNumberLabel ?: "",
                placeholder = viewModel.configData?.phoneNumberLabel ?: ""
            )
            Spacer(modifier = Modifier.height(19.dp))
            // Both name fields take weight(1f), so they split the row width equally after the 12dp
            // gap and the 20dp side padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp)
            ) {
                NameTextField(
                    modifier = Modifier.weight(1f),
                    fieldState = viewModel.firstNameInput,
                    title = viewModel.configData?.firstNameLabel ?: "",
                    placeholder = viewModel.configData?.firstNameLabel ?: ""
                )
                Spacer(modifier = Modifier.width(12.dp))
                NameTextField(
                    modifier = Modifier.weight(1f),
                    fieldState = viewModel.lastNameInput,
                    title = viewModel.configData?.lastNameLabel ?: "",
                    placeholder = viewModel.configData?.lastNameLabel ?: ""
                )
            }
            Spacer(modifier = Modifier.height(40.dp))
            // The lambda only flips the local flag. The opt-in is applied later by
            // proceedWhatsappOptin, once the OTP has been verified.
            TermsCheckbox(
                viewModel.whatsappOptin,
                viewModel.configData?.whatsAppTitle ?: "",
                viewModel.configData?.whatsappSubTitle ?: ""
            ) {
                viewModel.whatsappOptin = !viewModel.whatsappOptin
            }
            Spacer(modifier = Modifier.height(20.dp))
            CustomButton(
                text = viewModel.configData?.popUpCta ?: "",
                padding = PaddingValues(horizontal = 20.dp),
                letterSpacing = 0.5.sp,
                contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
                onClick = {
                    viewModel.trackReferralSubmit()
                    // An unverified mobile number needs an OTP first; otherwise a placeholder name gets updated
                    if (viewModel.customerInfo?.data?.verifiedMobile == false) {
                        // Example: verifiedMobile=false sends an OTP even when isDummyName=true,
                        // and the mutation follows only after OtpVerified. If verifiedMobile is
                        // null or true and isDummyName is not true (including a null
                        // customerInfo), the click only records the tracking call.
                        viewModel.onSendOtpClick()
                    } else if (viewModel.customerInfo?.data?.isDummyName == true) {
                        viewModel.submitMutation()
                    }
                }
            )
        }
    }

    /**
     * If activity is null, shayaDialog becomes null and the first `!!` throws. The catch absorbs
     * this, and every later `shayaDialog?.hide()` then does nothing.
     */
    private fun setupDialog() {
        try {
            shayaDialog = activity?.let { Dialog(it) }
            shayaDialog!!.setContentView(R.layout.custom_dialog_shaya)
            // The transparent window background lets the custom_dialog_shaya layout define the
            // visible shape instead of the default dialog frame.
            shayaDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            // The dialog cannot be dismissed by back press or outside taps. It closes only through
            // the hide() calls in the event handlers or AppUtils.dismissDialog.
            shayaDialog!!.setCancelable(false)
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
    }

    /**
     * Opens the OTP sheet in a profile-update mode and passes the current form values and account
     * email, so the sheet can work without reading this fragment's view model. The sheet gets this
     * fragment as its referral callback.
     */
    private fun openVerifyOtpSheet() {
        val verifyOtpSheet = VerifyOtpBottomSheetFragment()
        val bundle = Bundle()
        bundle.putString("loginType", "profileUpdate")
        // otpModel is added only when loginResponse carries OTP config. LoginConfigLoaded assigns
        // loginResponse before calling this method.
        viewModel.loginResponse?.commonConfig?.otpData?.let {
            bundle.putParcelable("otpModel", it)
        }
        bundle.putString("pageEntry", "Referral Detail Page")
        bundle.putBoolean("isFromReferralprofileUpdate", true)
        bundle.putString("referralEmail", viewModel.customerInfo?.data?.email)
        // The value is null when no country is selected, because both safe calls short-circuit.
        bundle.putString(
            "referralIsdCode",
            viewModel.phoneInput.country?.onboardingDialCode?.formatIsdCode()
        )
        bundle.putString("referralPhoneNumber", viewModel.phoneInput.text)
        bundle.putString("referralFirstName", viewModel.firstNameInput.text)
        bundle.putString("referralLastName", viewModel.lastNameInput.text)
        // The key is left out when the flag is unknown, so the sheet sees whatever default it
        // reads for a missing boolean.
        viewModel.customerInfo?.data?.isDummyName?.let {
            bundle.putBoolean("isDummyName", it)
        }
        verifyOtpSheet.setReferralCallback(this)
        verifyOtpSheet.isCancelable = true
        verifyOtpSheet.arguments = bundle
        // The sheet is shown only while the fragment is attached to an activity.
        activity?.let {
            verifyOtpSheet.show(
                it.supportFragmentManager,
                VerifyOtpBottomSheetFragment::class.java.simpleName
            )
        }
    }


    fun setReferralLandingCallback(referralLandingCallback: ReferralActionListener) {
        this.referralLandingCallback = referralLandingCallback
    }

    /**
     * The view model is read, populated and prefilled before setContent, so the first composed
     * frame already shows the prefilled fields and flag list. setupDialog runs first so that later
     * events can hide the dialog.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ReferralFragmentBinding.inflate(inflater, container, false)
        viewModel.readArguments(arguments)
        setupDialog()
        viewModel.populateFlagItems()
        viewModel.prefillFields()
        viewModel.trackMissingDetails()
        binding.composeView.apply {
            // The composition is disposed together with the view lifecycle, matching the point
            // where _binding is cleared in onDestroyView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // rememberCoroutineScope returns the same scope across recompositions, so repeated
                // assignments keep the same value until the composition is disposed.
                uiScope = rememberCoroutineScope()
                InitObservers()
                InitCompose()
                // The sheet wraps empty content. It exists only for the country list, which shares
                // phoneInput and searchField with the form.
                BottomSheetWithCountryList(
                    sheetState = viewModel.bottomSheetState,
                    content = {},
                    sheetContent = {
                        CountryList(
                            countries = viewModel.flagItems,
                            sheetState = viewModel.bottomSheetState,
                            searchField = viewModel.searchField,
                            mobileNumberField = viewModel.phoneInput
                        )
                    }
                )
            }
        }
        return binding.root
    }


    override fun onDestroyView() {
        // The dialog is dismissed before the view is torn down, so its window does not outlive the
        // fragment's view.
        AppUtils.dismissDialog(shayaDialog)
        super.onDestroyView()
        _binding = null
    }

    /**
     * The first press closes an open country sheet. Only when the sheet is hidden does it record
     * the back click and pop this fragment.
     */
    fun onBackPress() {
        if (viewModel.bottomSheetState.isVisible) {
            // hide() is a suspending animation, so it needs a coroutine scope, and uiScope
            // provides it.
            uiScope?.launch {
                viewModel.bottomSheetState.hide()
            }
        } else {
            viewModel.trackBackClick("Referral Detail Page")
            activity?.supportFragmentManager?.popBackStack()
        }
    }

    fun getScreenName(): String {
        return "ReferralProfileUpdateFragment"
    }

    fun isBackEnabled(): Boolean {
        return true
    }

    fun isSwipeEnabled(): Boolean {
        return true
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.ReFERRAL_FIELD_COLLECTION_PAGE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_referral_field_collection
    }

    /**
     * Called through ReferralActionListener. It sends the profile mutation with the current form
     * values.
     */
    override fun onInviteClicked() {
        viewModel.submitMutation()
    }

    /**
     * Forwards to the landing listener. It does nothing if no listener has been set.
     */
    override fun onShareClicked() {
        referralLandingCallback?.onShareClicked()
    }


    /**
     * LaunchedEffect(true) starts once per composition. repeatOnLifecycle collects events only
     * while the view is at least STARTED, and it cancels and restarts collection across stop and
     * start.
     */
    @Composable
    fun InitObservers() {
        LaunchedEffect(true) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is ReferralEvent.Idle -> {}

                        is ReferralEvent.LoginConfigLoaded -> {
                            // loginResponse must be assigned before openVerifyOtpSheet, which
                            // reads otpData from it. A null response leaves the dialog showing.
                            event.loginResponse?.let {
                                viewModel.loginResponse = it
                                openVerifyOtpSheet()
                                shayaDialog?.hide()
                            }
                        }

                        is ReferralEvent.CustomerDetailsUpdated -> {
                            // Acts only when the whole chain down to customerInfo is non-null. It
                            // stores the new info, pops this fragment, then asks the landing
                            // listener to share.
                            event.userDetails?.let { userDetailsCheckoutModel ->
                                userDetailsCheckoutModel.customerInfoData?.let { customerInfoData ->
                                    customerInfoData.customerInfo?.let { customerInfo ->
                                        Log.d("Kavin", "Boss test ")
                                        viewModel.updateAppCustomerInfo(customerInfo)
                                        activity?.supportFragmentManager?.popBackStack()
                                        referralLandingCallback?.onShareClicked()
                                        shayaDialog?.hide()
                                    }
                                }
                            }
                        }

                        is ReferralEvent.OtpVerified -> {
                            // The opt-in is applied before the mutation, so the WhatsApp choice is
                            // handled together with the profile update.
                            viewModel.proceedWhatsappOptin()
                            viewModel.submitMutation()
                        }

                        is ReferralEvent.SendOtpStatus -> {
                            event.response?.let { response ->
                                shayaDialog?.hide()

                                // Only a SendOtpResponse body is handled. A null body skips both
                                // the toast and the tracking, though the dialog is already hidden.
                                when (val data = response.body()) {
                                    is SendOtpResponse -> {
                                        data.status?.message?.let { msg ->
                                            context?.let {
                                                msg.showToast(
                                                    it,
                                                    showMessage = true
                                                )
                                            }
                                            // Tracking runs only when a status message exists, and
                                            // only while a context is available for the toast.
                                            viewModel.trackOtpSent(
                                                response.code(),
                                                msg,
                                                "Referral Detail Page",
                                                response.raw().request.url.toString(),
                                                viewModel.phoneInput.text,
                                                viewModel.customerInfo?.data?.email,
                                                viewModel.phoneInput.country?.onboardingDialCode?.formatIsdCode()
                                                    ?: ""
                                            )
                                        }
                                    }
                                }

                            }
                        }

                        is ReferralEvent.SendOtpError -> {
                            // The dialog is hidden as soon as a response is present. The toast and
                            // tracking below need an attached context.
                            event.response?.let { response ->
                                shayaDialog?.hide()
                                context?.let { attachedContext ->
                                    Log.d("Kavin", "toast $response ")
                                    response.errorBody()?.let {
                                        viewModel.parseErrorMessage(it)?.let {
                                            it.showToast(
                                                attachedContext, showMessage = true
                                            )
                                        }
                                    }
                                    // Tracking runs even when no message could be parsed, in which
                                    // case null is passed as the message.
                                    viewModel.trackOtpSent(
                                        response.code(),
                                        response.errorBody()?.let {
                                            viewModel.parseErrorMessage(it)
                                        },
                                        "Referral Detail Page",
                                        response.raw().request.url.toString(),
                                        viewModel.phoneInput.text,
                                        viewModel.customerInfo?.data?.email,
                                        viewModel.phoneInput.country?.onboardingDialCode?.formatIsdCode()
                                            ?: ""
                                    )
                                }
                            }
                        }

                        is ReferralEvent.ApiError -> {
                            // This handles failed API responses other than the OTP send. It shows
                            // the parsed error, if any, and records the failure with the response
                            // code and request URL.
                            event.response?.let { profileUpdateModelHolder ->
                                shayaDialog?.hide()
                                context?.let { attachedContext ->
                                    profileUpdateModelHolder.errorBody()?.let {
                                        viewModel.parseErrorMessage(it)?.let {
                                            it.showToast(
                                                attachedContext, showMessage = true
                                            )
                                        }
                                    }
                                    AppUtils.trackApiFailure(
                                        "Referral Profile Collection Page",
                                        profileUpdateModelHolder.code(),
                                        attachedContext,
                                        profileUpdateModelHolder.errorBody()?.let {
                                            viewModel.parseErrorMessage(
                                                it
                                            )
                                        },
                                        "Referral Detail Page",
                                        profileUpdateModelHolder.raw().request.url.toString(),
                                        false,
                                        true
                                    )
                                }
                            }
                        }

                        // Validation errors scroll to the field and focus it
                        is ReferralEvent.MobileNumberError -> {
                            // bringFieldIntoView and requestFieldFocus get the lifecycle-bound
                            // scope, so a pending scroll or focus request is cancelled if the view
                            // stops.
                            if (context != null) {
                                bringFieldIntoView(
                                    viewModel.phoneInput.bringIntoViewRequester, this@repeatOnLifecycle
                                )
                                requestFieldFocus(
                                    this@repeatOnLifecycle, viewModel.phoneInput.focusRequester
                                )
                            }
                        }

                        is ReferralEvent.ProfileMutationSuccess -> {
                            // On success this only hides the dialog and shows the server's status
                            // message. Navigation away happens on CustomerDetailsUpdated.
                            event.mutation?.let { referralFieldCollectionModelHolder ->
                                shayaDialog?.hide()
                                context?.let { attachedContext ->
                                    Log.d("Kavin", "for ")
                                    referralFieldCollectionModelHolder.data?.profileUpdate?.status?.message?.let {
                                        it.showToast(
                                            attachedContext, showMessage = true
                                        )
                                    }
                                }
                            }
                        }

                        is ReferralEvent.FirstNameError -> {
                            // Same scroll-then-focus handling as the mobile error, applied to the
                            // first-name field.
                            if (context != null) {
                                bringFieldIntoView(
                                    viewModel.firstNameInput.bringIntoViewRequester, this@repeatOnLifecycle
                                )
                                requestFieldFocus(
                                    this@repeatOnLifecycle, viewModel.firstNameInput.focusRequester
                                )
                            }
                        }

                        is ReferralEvent.LastNameError -> {
                            // Same handling again, applied to the last-name field.
                            if (context != null) {
                                bringFieldIntoView(
                                    viewModel.lastNameInput.bringIntoViewRequester, this@repeatOnLifecycle
                                )
                                requestFieldFocus(
                                    this@repeatOnLifecycle, viewModel.lastNameInput.focusRequester
                                )
                            }
                        }

                        is ReferralEvent.SuccessMessage -> {
                            // A non-null message refills the form and starts a new user-info fetch
                            // before the toast, so the fields reflect the latest customer data.
                            event.message?.let { toast ->
                                viewModel.prefillFields()
                                viewModel.fetchUserInfo()
                                context?.let {
                                    toast.showToast(
                                        context = it, showMessage = false
                                    )
                                }
                            }
                        }

                        is ReferralEvent.ErrorMessage -> {
                            // A null message leaves the dialog showing. Otherwise the dialog is
                            // hidden and the toast needs an attached context.
                            event.message?.let {
                                shayaDialog?.hide()
                                context?.let { attachedContext ->
                                    it.showToast(
                                        attachedContext, showMessage = false
                                    )
                                }
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }

}
