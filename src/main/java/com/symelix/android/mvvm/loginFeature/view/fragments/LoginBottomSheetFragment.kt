/*
 * Collects the mobile number a login must verify, in a bottom sheet driven by LoginOtpViewModel
 * through data binding. onViewCreated loads the sheet's arguments into the view model and then
 * collects its flowTypes stream for as long as the view exists. onFlow turns each event into a
 * toast, a call on verifyCallback or a hand-off. On VerifyPage the sheet opens
 * VerifyOtpBottomSheetFragment with a copy of its own arguments plus the number entered here,
 * passes on verifyCallback and its cancelable setting, and dismisses itself.
 */
package com.symelix.android.mvvm.loginFeature.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.symelix.android.R
import com.symelix.android.databinding.AbstractLoginFeatureBinding
import com.symelix.android.mvvm.loginFeature.model.apimodel.FlowTypes
import com.symelix.android.mvvm.loginFeature.model.apimodel.ISDCodesData
import com.symelix.android.mvvm.loginFeature.model.apimodel.OtpData
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginOtpViewModel
import com.symelix.android.mvvm.util.showCustomToastWithDefaults
import kotlinx.coroutines.launch

/**
 * Asks for the mobile number a login must verify and sends it a code; once the code is sent the
 * OTP sheet takes over with the same arguments, and reports to the same callback.
 */
class LoginBottomSheetFragment : BottomSheetDialogFragment() {

    /** Told when the number is verified or the verification is abandoned. */
    var verifyCallback: VerificationListener? = null

    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AbstractLoginFeatureBinding

    /**
     * Scoped to this sheet, so it goes when the sheet is destroyed; the OTP sheet receives what it
     * needs only through the arguments built in openOtpSheet.
     */
    private val viewModel: LoginOtpViewModel by lazy {
        ViewModelProvider(this)[LoginOtpViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the dialog attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.login_bottomsheet_layout, container, false)
        // With the view's lifecycle, LiveData-backed bindings update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setLoginViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = arguments
        // The safe calls make every value null, or its default, when the sheet was shown without
        // arguments.
        val isdCode: ISDCodesData? = args?.getParcelable("selectedisd")
        val otpModel: OtpData? = args?.getParcelable("otpModel")
        // loginType falls back to an empty string, and isFromMergeScreen is true only when the key
        // holds true. profileCompleted and rewardsEnabled are null only when there are no
        // arguments. The last argument is true here, while the OTP sheet passes null in that
        // place.
        viewModel.initFromLoginArgsB(
            args?.getParcelableArrayList("isdcodeList"),
            isdCode,
            otpModel,
            args?.getString("loginMobile"),
            args?.getString("loginType") ?: "",
            args?.getString("maskedMobileNo"),
            args?.getBoolean("isFromMergeScreen") == true,
            args?.getBoolean("profileCompleted"),
            args?.getBoolean("rewardsEnabled"),
            args?.getString("pageEntry"),
            true
        )
        // Launched in the view's lifecycle scope, so collection is cancelled when the view is
        // destroyed and restarts with a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flowTypes.collect { onFlow(it) }
        }
    }

    /**
     * Event types not named here fall to the empty else branch and are ignored.
     */
    private fun onFlow(flow: FlowTypes) {
        when (flow) {
            FlowTypes.VerifyPage -> openOtpSheet()
            FlowTypes.MobileVerified -> {
                // The number is read from the view model at this moment; the country code goes as
                // null and fromCallBack as false.
                verifyCallback?.onMobileVerified(viewModel.mobileNumber?.value, null, false)
                // dismissAllowingStateLoss does not throw if the host's state is already saved.
                dismissAllowingStateLoss()
            }
            FlowTypes.DismissBottomSheet -> {
                verifyCallback?.onVerifyCancelled()
                dismissAllowingStateLoss()
            }
            is FlowTypes.ErrorToastMsg -> showCustomToastWithDefaults(flow.msg, context, isRed = true)
            is FlowTypes.ToastMsg -> showCustomToastWithDefaults(flow.msg, context)
            else -> {}
        }
    }

    /** The code is on its way: the OTP sheet verifies it for the number entered here. */
    private fun openOtpSheet() {
        val otpSheet = VerifyOtpBottomSheetFragment()
        otpSheet.mobileVerifyCallback = verifyCallback
        // Copying the original bundle carries keys such as loginType and otpModel over unchanged.
        // The puts below overwrite loginMobile and selectedisd with the values currently in the
        // view model. isFromLogin sends the OTP sheet into its login branch, and KEY_OTP_SENT set
        // to true keeps it from sending a second code.
        otpSheet.arguments = Bundle(arguments ?: Bundle()).apply {
            putString("loginMobile", viewModel.mobileNumber?.value)
            putParcelable("selectedisd", viewModel.isdCodeLiveData.value)
            putBoolean("isFromLogin", true)
            putBoolean(VerifyOtpBottomSheetFragment.KEY_OTP_SENT, true)
        }
        otpSheet.isCancelable = isCancelable
        // When the sheet is no longer attached, activity is null: no OTP sheet is shown, but this
        // sheet is still dismissed below.
        activity?.let {
            otpSheet.show(it.supportFragmentManager, VerifyOtpBottomSheetFragment::class.java.simpleName)
        }
        dismissAllowingStateLoss()
    }
}
