/*
 * A bottom-sheet dialog that collects a mobile number and submits it as a lead through
 * TahLiveDlgViewModel. Callers use show or newInstance to pack product data into the arguments
 * Bundle. onCreate subscribes to the view model's LiveData, and onCreateView binds the layout and
 * hands those arguments to init. Validation states from statusLiveData become toasts or a dismiss.
 * A successful lead response opens the thank-you fragment and closes the sheet, and onDismiss then
 * either pops the back stack or reports how long the popup was open.
 */
package com.symelix.android.mvvm.tahlive.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.TahLiveBinding
import com.symelix.android.mvvm.tahlive.model.TahLiveDialogModel
import com.symelix.android.mvvm.tahlive.model.TahLiveSuccessPageModel
import com.symelix.android.mvvm.tahlive.viewmodel.TahLiveDlgViewModel
import com.symelix.android.mvvm.util.helpers.AppPreferences
import com.symelix.android.mvvm.util.setDialogShowListener
import com.symelix.android.mvvm.util.showFragmentToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.TimeZone

class TahLiveDialogFragment : BottomSheetDialogFragment() {

    /**
     * Lazily created and scoped to this fragment; the first access happens in onCreate through
     * observeViewModel.
     */
    private val viewModel: TahLiveDlgViewModel by lazy {
        ViewModelProviders.of(this).get(TahLiveDlgViewModel::class.java)
    }

    private fun observeViewModel() {
        // The reset state that init posts matches no branch in showMobileValidationError, so a
        // fresh dialog shows no error.
        viewModel.statusLiveData.observe(this) {
            showMobileValidationError(it)
        }
        val leadData = viewModel.leadLiveData
        // Guard so a repeated call does not attach a second observer and handle each response
        // twice.
        if (!leadData.hasObservers()) {
            leadData.observe(this) {
                // A null response or null status is ignored; the status message must be non-null
                // here, since the !! throws otherwise.
                it?.status?.let { status ->
                    showFragmentToast(status.message!!)
                    // Order matters: showThankYouPage marks the popup dismissed before dismiss(),
                    // so the close-time tracking in onDismiss returns early after a success.
                    if (status.code) {
                        showThankYouPage(it.tahLiveSuccessInfo)
                        viewModel.onLeadSuccess()
                        dismiss()
                    } else viewModel.showError(status.message)
                }
            }
        }
        // Failures reported on errorMessage are reduced to a display message, toasted and tracked
        // as lead failures, exactly like a negative lead status.
        viewModel.errorMessage.observe(this) { errMsg ->
            val message = AppUtils.extractStatusMessage(errMsg)
            showFragmentToast(message)
            viewModel.showError(message)
        }
    }

    /**
     * Formats the current instant as "yyyy-MM-dd HH:mm:ss" in GMT, independent of the device zone;
     * a local time of 14:05:09 at GMT+5:30 gives "… 08:35:09".
     */
    private fun getCurrentTimeGmt(): String {
        val cal: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        return sdf.format(cal.time)
    }

    /**
     * A null status or any unlisted state falls through with no action.
     */
    private fun showMobileValidationError(status: Int?) {
        when (status) {
            TahLiveDlgViewModel.getStateInvalidMobile() -> {
                val message = resources.getString(R.string.valid_mobile_error_msg)
                showFragmentToast(message)
                viewModel.showError(message)
            }
            TahLiveDlgViewModel.getStateEmptyMobile() -> {
                val message = resources.getString(R.string.empty_mobile_error_msg)
                showFragmentToast(message)
                viewModel.showError(message)
            }
            TahLiveDlgViewModel.getStateClose() -> dismiss()

        }
    }

    /**
     * The cast assumes the dialog is a BottomSheetDialog, which BottomSheetDialogFragment
     * supplies. Setting the peek height to the sheet's height lets the collapsed state show the
     * whole sheet.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val d = di as BottomSheetDialog
        val bottomSheet =
            d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.peekHeight = bottomSheet.height
    }

    /**
     * Marks the popup dismissed first so no close time is tracked. It then adds the thank-you page
     * to R.id.container of the host activity, which must be an AppCompatActivity.
     */
    private fun showThankYouPage(tahLiveSuccessInfo: TahLiveSuccessPageModel?) {
        viewModel.markPopupDismissed(true)
        val tahLiveThankYouPage: Fragment = TahLiveThankYouFragment()
        val bundle = Bundle()
        bundle.putParcelable("tahLiveThankYouPageModel", tahLiveSuccessInfo)
        tahLiveThankYouPage.arguments = bundle
        AppUtils.addFragment(activity as AppCompatActivity, R.id.container, tahLiveThankYouPage, null, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are registered here with the fragment as lifecycle owner, before any view
        // exists.
        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast requires that the binding generated for this layout be TahLiveBinding.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(activity),
            R.layout.fragment_tah_live_dialog,
            container,
            false
        ) as TahLiveBinding
        binding.viewModel = viewModel
        // init runs on every view creation: it resets the status, re-reads the arguments and
        // reports the popup as shown again.
        viewModel.init(arguments, AppUtils.getLocale(activity))
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * With the popBackStack argument set, the close is not tracked and the back stack is popped
     * instead.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (viewModel.isPopBackStack()) {
            fragmentManager?.popBackStack()
        } else {
            viewModel.trackPopupScreenTime(getCurrentTimeGmt())
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Expansion waits for the show event, when the sheet view can report a height.
        dialog?.setOnShowListener { di -> expandBottomSheet(di) }
        setDialogShowListener(dialog)
        super.onViewCreated(view, savedInstanceState)
    }

    companion object {

        fun show(
            fragmentManager: FragmentManager,
            sku: String?,
            productName: String?,
            currency: String?,
            price: Double?,
            model: TahLiveDialogModel?,
            params: HashMap<String, Any?>?,
            source: Int,
            popBackStack: Boolean
        ) {
            // newInstance takes price before currency, the reverse of show's own parameter order,
            // so the arguments are passed in swapped positions on purpose.
            newInstance(sku, productName, price, currency, model, params, source, popBackStack)?.show(
                fragmentManager,
                TahLiveDialogFragment.javaClass.simpleName
            )
        }

        fun newInstance(
            sku: String?,
            productName: String?,
            price: Double?,
            currency: String?,
            model: TahLiveDialogModel?,
            params: HashMap<String, Any?>?,
            source: Int,
            popBackStack: Boolean
        ): TahLiveDialogFragment {
            val args = Bundle()
            args.putParcelable("tahLiveDialogModel", model)
            args.putSerializable("eventParams", params)
            args.putString("sku", sku)
            args.putString("productName", productName)

            // Price is stored only when present; init checks containsKey, so an absent price reads
            // back as null rather than 0.0.
            if (price != null) {
                args.putDouble("price", price)
            }
            args.putString("currency", currency)
            args.putInt("source", source)
            args.putBoolean("tahLiveDialogPopBackStack", popBackStack)
            val fragment = TahLiveDialogFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * The stored default "0" means no pincode was saved. The result is true when no pincode is
         * saved, when the caller is not a PDP, or when the flag is exactly true; a saved pincode
         * with isPdp true and a null flag gives false.
         */
        fun canShowDialog(isTahLiveEnabled: Boolean?, isPdp: Boolean): Boolean {
            val savedPincode: String? = AppPreferences.getExistingInstance()?.getPrefStringValue("pincode", "0")
            val pincode: String? = if (savedPincode != "0")
                savedPincode
            else
                null
            val showOnServedPins: Boolean = !AppUtils.isNotEmpty(pincode)
            return showOnServedPins || !isPdp || (isTahLiveEnabled == true)
        }
    }
}
