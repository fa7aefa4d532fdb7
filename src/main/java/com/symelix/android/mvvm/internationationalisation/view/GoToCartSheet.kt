/*
 * Shows a bottom sheet with a shipping-group message. It either sends the user back to the cart or
 * just closes. The message comes from the fragment arguments into GoToCartViewModel, whose fields
 * the layout binds to. When a 0 or 1 reaches selectionLiveData, handleSelection calls the
 * callbacks that have been set and then dismisses. Unlike CountrySelectionSheet, this sheet does
 * nothing extra on dismissal.
 */
package com.symelix.android.mvvm.internationationalisation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.databinding.InternationalisationBinding
import com.symelix.android.mvvm.cart.address.view.AddressPageFragment
import com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutFragment
import com.symelix.android.mvvm.internationationalisation.viewmodel.GoToCartViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/*
* Confirmation window for shipping group issue
* */
class GoToCartSheet : BottomSheetDialogFragment() {

    private var binding: InternationalisationBinding? = null

    /**
     * These two are checked independently, so when both are set, both are called on position 0.
     */
    private var addressProceedCallback: AddressPageFragment? = null
    private var giftingProceedCallback: GiftCheckoutFragment? = null

    private val viewModel: GoToCartViewModel by lazy {
        ViewModelProviders.of(this).get(GoToCartViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The screen layout is inflated into the shared sheet frame's fragment_container, and the
        // frame's root is returned as the fragment view.
        val rootView: View = inflater.inflate(R.layout.base_bottom_sheet_lyt, container, false)

        val containerInReference = rootView.findViewById<FrameLayout>(R.id.fragment_container)
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.go_to_cart_lyt,
                containerInReference,
                true
            )

        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments must be non-null for this cast. A missing key gives an empty message
        // rather than null.
        viewModel.message = (arguments as Bundle).getString("allow_shipping_msg", "")
        binding?.viewModel = viewModel
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered with the fragment as owner, so selections arrive only while started. A
        // recreated fragment receives the last value again from the surviving view model.
        viewModel.selectionLiveData.observe(this) { position ->
            handleSelection(position)
        }
        super.onCreate(savedInstanceState)
    }


    private fun handleSelection(position: Int) {
        when (position) {
            // Position 0 sends the user back. The address screen goes back to the cart and the
            // gifting screen pops its back stack, then the sheet closes.
            0 -> {
                if (addressProceedCallback != null) {
                    addressProceedCallback?.onGoBackToCart()
                }
                if (giftingProceedCallback != null) {
                    giftingProceedCallback?.popBackStackIfAlive()
                }
                dismiss()
            }
            // Position 1 only closes the sheet, with no callback.
            1 -> {
                dismiss()
            }
        }
    }

    /*
    * setting call back for further processing
    * */
    fun setAddressProceedCallback(proceedClickCallBack: AddressPageFragment) {
        this@GoToCartSheet.addressProceedCallback = proceedClickCallBack
    }

    fun setGiftingProceedCallback(proceedClickCallBack: GiftCheckoutFragment) {
        this@GoToCartSheet.giftingProceedCallback = proceedClickCallBack
    }

}
