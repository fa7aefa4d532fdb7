package com.symelix.android.mvvm.tah.bookingDetailsv2.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.TahBookingDetailsBinding
import com.symelix.android.mvvm.tah.bookingDetailsv2.viewmodel.TAHBookingDetailsVM
import com.symelix.android.mvvm.tah.confirmationPage.view.TahBookingConfirmationFragment

/**
 * Second step of a try-at-home booking: the customer's name, email, mobile and address for the
 * date and slot chosen on TahBookingFragment. Submitting sends an OTP to the mobile and opens
 * VerifyOtpBottomSheet; a verified OTP books the visit and opens the confirmation page.
 */
class TahBookingDetailsFragment : BaseFragment() {

    private lateinit var detailsBinding: TahBookingDetailsBinding

    val viewModel: TAHBookingDetailsVM by lazy {
        ViewModelProvider(this)[TAHBookingDetailsVM::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // once per view model: a view made again keeps the edits, a process started again reloads
        if (viewModel.availableDate == null) viewModel.loadFromBundle(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        detailsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_tah_booking_details, container, false)
        detailsBinding.lifecycleOwner = viewLifecycleOwner
        detailsBinding.setFragment(this)
        detailsBinding.setViewModel(viewModel)
        return detailsBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsBinding.textInputThree.setSymelixTextInputEditTextText(viewModel.confirmBookingRequest.email)
        detailsBinding.textInputFour.setSymelixTextInputEditTextText(viewModel.confirmBookingRequest.contactNumber)
        detailsBinding.linearContainer.setOnClickListener { onSubmit() }
        viewModel.stepLiveData.observe(viewLifecycleOwner) { step ->
            when (step) {
                1, 3, 5 -> AppUtils.showShortToast(viewModel.errorMessage.value, context)
                2 -> VerifyOtpBottomSheet().show(childFragmentManager, VerifyOtpBottomSheet::class.java.simpleName)
                4 -> openConfirmation()
            }
            // acted on once: the view made again when back leaves the confirmation would reopen it
            if (step != 0) viewModel.stepLiveData.value = 0
        }
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            if (state == 1) loadingDialog = AppUtils.showProgressDialog(activity, "Loading...", loadingDialog) else dismissLoading()
        }
    }

    /** Inputs one to four hold first name, last name, email and mobile, in the config's hint order. */
    fun onSubmit() {
        viewModel.confirmBookingRequest.apply {
            firstName = detailsBinding.textInputOne.getSymelixTextInputEditTextText()
            lastName = detailsBinding.textInputTwo.getSymelixTextInputEditTextText()
            email = detailsBinding.textInputThree.getSymelixTextInputEditTextText()
            contactNumber = detailsBinding.textInputFour.getSymelixTextInputEditTextText()
        }
        viewModel.submitDetails()
    }

    private fun openConfirmation() {
        val result = viewModel.bookingResult.value ?: return
        (childFragmentManager.findFragmentByTag(VerifyOtpBottomSheet::class.java.simpleName) as? VerifyOtpBottomSheet)?.dismissSheet()
        val args = Bundle()
        args.putParcelable("TAH_Appointment_Details", result.appointmentDetails)
        args.putString("TahCallHeader", viewModel.callHeader)
        args.putParcelable("TAH_CONFIRMATION_PAGE_STATIC_DATA", viewModel.confirmationPage)
        args.putParcelable("TAH_APPOINTMENT_ADDRESS_CUSTOMER_INFO", result.customerInfo)
        args.putParcelableArrayList("TAH_APPOINTMENT_PRODUCTS", result.products?.let { ArrayList(it) })
        args.putSerializable("Cart_Attributes", viewModel.cartAttributes)
        val fragment = TahBookingConfirmationFragment()
        fragment.arguments = args
        AppUtils.replaceFragmentWithTransition(
            activity, R.id.container, fragment, R.anim.slide_in_right,
            R.anim.slide_out_left, 0, 0, "TahBookingConfirmationFragment"
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_tah_booking_details

    override fun getAnalyticsScreen(): AnalyticsPage = AnalyticsPage.TAH_USER_DETAILS_PAGE

    override fun getPageKey(): String = "isTAHAddressFragment"
}
