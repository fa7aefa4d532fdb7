/*
 * Reads the form's inputs from the fragment arguments into a GiftingAddAddressVM and binds the
 * layout to it. From then on the view model drives the screen: its page config is fetched once the
 * view exists, its loadingState decides when the screen closes, and its error messages show as
 * toasts. Country choices from the country sheet are applied back through the same view model.
 */
package com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.symelix.android.R
import com.symelix.android.databinding.GiftingAddAddressBinding
import com.symelix.android.models.UserModel.NewAddressBookModel
import com.symelix.android.models.UserModel.NewUserAddress
import com.symelix.android.mvvm.common.models.AddressTypeData
import com.symelix.android.mvvm.giftingcheckout.giftingAddAddress.viewmodel.GiftingAddAddressVM

/**
 * Gifting address form, opened by the gifting checkout with the address book, the address to edit
 * (if any), the address type config and the segment maps in its arguments. Source 2 edits the
 * shipping address; any other source adds one. Saving (loading state 21 or 22) closes the screen.
 */
class GiftingAddAddressFragment : Fragment() {

    /**
     * Both are set in onCreateView and read in onViewCreated; touching them earlier throws.
     */
    private lateinit var binding: GiftingAddAddressBinding
    private lateinit var viewModel: GiftingAddAddressVM

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment, so it outlives a recreated view but not the
        // fragment itself.
        viewModel = ViewModelProvider(this)[GiftingAddAddressVM::class.java]
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_gifting_add_address, container, false
        )
        // The view lifecycle owner lets LiveData bound in the layout refresh while the view is
        // alive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        // With no arguments nothing is loaded and neither mode flag is set.
        arguments?.let { args ->
            viewModel.setAddressBook(args.getParcelable<NewAddressBookModel>("addressBookModel"))
            args.getParcelable<NewUserAddress>("addressModel")?.let { viewModel.setNewUserAddress(it) }
            viewModel.setAddressTypeData(args.getParcelable<AddressTypeData>("address_pref_type_data"))
            // Each map is cast with as?, so a missing key or a value of another type reaches the
            // view model as null.
            viewModel.setStringParams(args.getSerializable("segmentStringHash") as? HashMap<String, String>)
            viewModel.setIntParams(args.getSerializable("segmentIntHash") as? HashMap<String, Int>)
            viewModel.setStringListParams(
                args.getSerializable("segmentArrayStringHash") as? HashMap<String, ArrayList<String>>
            )
            viewModel.setIntListParams(
                args.getSerializable("segmentArrayIntegerHash") as? HashMap<String, ArrayList<Int>>
            )
            // getInt yields 0 for a missing source, so edit mode needs both source 2 and an
            // addressModel key; source 2 with no address falls back to add mode.
            if (args.getInt("source") == 2 && args.containsKey("addressModel")) {
                viewModel.isShippingEditMode.set(true)
            } else {
                viewModel.isShippingAddMode.set(true)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageClose.setOnClickListener { parentFragmentManager.popBackStack() }
        // The config is requested before the observers below attach; LiveData still hands them the
        // latest value once they start observing.
        viewModel.getGiftingAddressPageConfig()
        // Any other state leaves the form open.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            if (state == 21 || state == 22) parentFragmentManager.popBackStack()
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /** The country sheet confirmed [countryName]: the cart moves to that country. */
    fun onInternationalCountrySelected(countryName: String) {
        // The sheet's name is matched exactly against the loaded country list, and an unknown name
        // changes nothing; localeLive is set before changeCountry runs.
        viewModel.countryList.firstOrNull { it.countryName == countryName }?.let {
            viewModel.localeLive.value = it
            viewModel.changeCountry(it)
        }
    }

    /** The country sheet closed without confirming [countryName]: the form keeps its present country. */
    @Suppress("UNUSED_PARAMETER")
    fun onInternationalCountryDismissed(countryName: String) {
    }
}
