/*
 * Shows a bottom sheet that asks the user to confirm a delivery country and passes the answer back
 * to whichever checkout or address screen opened it. The caller sets one of four callback fields.
 * The country name comes from the fragment arguments, and the layout is bound to
 * CountrySelectionViewModel. When a 0 or 1 reaches the view model's selectionLiveData,
 * handleSelection saves the choice, reports "Yes" or "No" through setCountry, calls the first
 * non-null callback, and dismisses. onDismiss then handles the address-form callbacks that the
 * confirm path did not clear.
 */
package com.symelix.android.mvvm.internationationalisation.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.symelix.android.R
import com.symelix.android.Utils.AppUtils
import com.symelix.android.databinding.LanguageSelectionBinding
import com.symelix.android.mvvm.cart.address.view.AddNewAddressFragment
import com.symelix.android.mvvm.cart.address.view.AddressPageFragment
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.view.GiftingAddAddressFragment
import com.symelix.android.mvvm.giftingcheckout.view.GiftCheckoutFragment
import com.symelix.android.mvvm.internationationalisation.viewmodel.CountrySelectionViewModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/*
* Confirmation window for the selected delivery country
* */
class CountrySelectionSheet : BottomSheetDialogFragment() {

    /**
     * Data binding for confirm_country_lyt. It is null until onCreateView runs, so every use goes
     * through a safe call.
     */
    private var binding: LanguageSelectionBinding? = null

    /**
     * handleSelection and onDismiss check these in a fixed order and act only on the first
     * non-null one, so setting more than one means the others are skipped.
     */
    private var addressProceedCallback: AddressPageFragment? = null
    private var giftingProceedCallback: GiftCheckoutFragment? = null
    private var addressSelectCallback: AddNewAddressFragment? = null
    private var giftingAddressCallback: GiftingAddAddressFragment? = null


    /**
     * Scoped to this fragment, so it survives a configuration change. It is first created in
     * onCreate, which is why that method can use it before super.onCreate.
     */
    private val viewModel: CountrySelectionViewModel by lazy {
        ViewModelProviders.of(this).get(CountrySelectionViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The shared sheet frame is inflated without attaching, and the screen's own layout is
        // inflated into its fragment_container with attachToRoot true. The frame's root is what
        // gets returned.
        val rootView: View = inflater.inflate(R.layout.base_bottom_sheet_lyt, container, false)

        val containerInReference = rootView.findViewById<FrameLayout>(R.id.fragment_container)
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.confirm_country_lyt,
                containerInReference,
                true
            )

        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The arguments must be non-null, because the cast throws otherwise. getString with a
        // default never returns null, so selectedCountry is non-null from here on, and it is ""
        // when the key is missing.
        viewModel.selectedCountry = (arguments as Bundle).getString("selectedCountryName", "")
        binding?.viewModel = viewModel
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs on every onCreate, including recreation. Because the view model and its LiveData
        // outlive a recreated fragment, the new observer receives the last posted value and
        // handleSelection runs again. Observing with the fragment as owner delivers values only
        // while it is started, which is after onViewCreated has set selectedCountry.
        viewModel.fetchCountries()
        viewModel.selectionLiveData.observe(this) { position ->
            handleSelection(position)
        }
        super.onCreate(savedInstanceState)
    }


    /**
     * Position 1 is the decline path, position 0 the confirm path. Any other value does nothing.
     */
    private fun handleSelection(position: Int) {
        when (position) {
            // Only the proceed callbacks get a "No" report here. The address-form callbacks are
            // told the country text instead, and because they stay set, onDismiss runs for them as
            // well when dismiss() is called.
            1 -> {
                if (addressSelectCallback != null) {
                    if (null != viewModel.selectedCountry)
                        addressSelectCallback?.refreshCountryText(viewModel.selectedCountry!!)
                } else if (addressProceedCallback != null) {
                    viewModel.setCountry("No")
                } else if (giftingProceedCallback != null) {
                    viewModel.setCountry("No")
                } else if (giftingAddressCallback != null) {
                    if (null != viewModel.selectedCountry)
                        giftingAddressCallback?.onInternationalCountryDismissed(viewModel.selectedCountry!!)
                }
                dismiss()
            }
            // The country is saved and "Yes" is reported before any callback runs, so a callback
            // that reads the saved country already sees the new value.
            0 -> {
                AppUtils.saveSelectedCountryName(context, viewModel.selectedCountry)
                viewModel.setCountry("Yes")
                if (addressSelectCallback != null) {
                    if (null != viewModel.selectedCountry)
                        addressSelectCallback?.onCountrySelected(viewModel.selectedCountry!!)
                    // Clearing this before dismiss() keeps onDismiss from reporting "No" and
                    // refreshing the text after a confirmed choice.
                    addressSelectCallback = null
                } else if (giftingAddressCallback != null) {
                    if (null != viewModel.selectedCountry) {
                        giftingAddressCallback?.onInternationalCountrySelected(viewModel.selectedCountry!!)
                        // This is cleared only when a country is present, so with a null country
                        // onDismiss would still run its gifting branch.
                        giftingAddressCallback = null
                    }
                } else if (addressProceedCallback != null) {
                    if (null != viewModel.selectedCountry)
                        addressProceedCallback?.onCountrySelected(viewModel.selectedCountry!!)
                } else if (giftingProceedCallback != null) {
                    if (null != viewModel.selectedCountry)
                        giftingProceedCallback?.selectCountry(viewModel.selectedCountry!!)
                }
                dismiss()
            }
            else -> {

            }
        }
    }

    /**
     * Runs for every dismissal, whether by swipe, back, outside tap or the dismiss() calls above.
     * Only the address-form callbacks are handled here, with the same priority order as the
     * confirm path.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if (addressSelectCallback != null) {
            viewModel.setCountry("No")
            if (null != viewModel.selectedCountry)
                addressSelectCallback?.refreshCountryText(viewModel.selectedCountry!!)
        } else if (giftingAddressCallback != null) {
            viewModel.setCountry("No")
            if (null != viewModel.selectedCountry)
                giftingAddressCallback?.onInternationalCountryDismissed(viewModel.selectedCountry!!)
        }
        super.onDismiss(dialog)
    }

    /*
    * setting call back for further processing
    * */
    fun setAddressProceedCallback(proceedClickCallBack: AddressPageFragment) {
        // The setters only store the reference. Call them before the sheet can post a selection,
        // or that selection reaches no callback.
        this@CountrySelectionSheet.addressProceedCallback = proceedClickCallBack
    }

    fun setGiftingProceedCallback(proceedClickCallBack: GiftCheckoutFragment) {
        this@CountrySelectionSheet.giftingProceedCallback = proceedClickCallBack
    }

    fun setAddressSelectCallback(proceedClickCallBack: AddNewAddressFragment) {
        this@CountrySelectionSheet.addressSelectCallback = proceedClickCallBack
    }

    fun setGiftingAddressCallback(proceedClickCallBack: GiftingAddAddressFragment) {
        this@CountrySelectionSheet.giftingAddressCallback = proceedClickCallBack
    }

}
