package com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.symelix.android.R
import com.symelix.android.databinding.BookingOtpBinding
import com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM

/**
 * OTP entry for the booking details page. It shares the parent fragment's view model, shows the
 * mobile the OTP went to, and submits the entered OTP or closes.
 */
class VerifyOtpBottomSheet : BottomSheetDialogFragment() {

    private lateinit var otpBinding: BookingOtpBinding

    private val viewModel: TAHBookingDetailsVM by lazy {
        ViewModelProvider(requireParentFragment())[TAHBookingDetailsVM::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        otpBinding = DataBindingUtil.inflate(inflater, R.layout.tah_verify_otp_bottomsheet_layout, container, false)
        otpBinding.setFragment(this)
        otpBinding.setViewModel(viewModel)
        return otpBinding.root
    }

    fun submitOtp() {
        viewModel.verifyOtp(otpBinding.pinEntry.text?.toString())
    }

    fun dismissSheet() {
        dismissAllowingStateLoss()
    }
}
