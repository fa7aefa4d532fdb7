/*
 * Shows an address form through data binding, checks each field as it is edited or loses focus,
 * and submits the result through AddAddressViewModel. All field errors live in one shared
 * AddressErrorData that every validator changes and then reassigns to the binding. A field's error
 * is raised while typing only after that field has lost focus once, which the touched flags
 * record. Every validator ends in updateSubmitButton, which reruns validateForm without raising
 * errors in order to tint the save button. View-model events collected while the view is started
 * drive prefill, the state dropdown and dismissal of the progress dialog.
 */
package com.symelix.android.mvvm.myAccount.view.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.symelix.android.Fragments.BaseFragment
import com.symelix.android.R
import com.symelix.android.Utils.DialogUtils
import com.symelix.android.analytics.AnalyticsPage
import com.symelix.android.databinding.AddressFormBinding
import com.symelix.android.mvvm.myAccount.model.AddressData
import com.symelix.android.mvvm.myAccount.view.AccountViewState
import com.symelix.android.mvvm.myAccount.model.AddressErrorData
import com.symelix.android.mvvm.myAccount.model.ShippingAddressData
import com.symelix.android.mvvm.myAccount.view_model.AddAddressViewModel
import com.symelix.android.mvvm.util.AppUtils
import com.symelix.android.mvvm.util.adapter.FilterableArrayAdapter
import com.symelix.android.mvvm.util.capitalizeFirst
import kotlinx.coroutines.launch

class AddAddressFragment : BaseFragment() {


    /**
     * Shown only during shipping or billing edit submissions; it is dismissed by any non-loading
     * event and in onDestroyView.
     */
    private var progressDialog: Dialog? = null

    /**
     * Each flag is set the first time its field loses focus. Until then, live validation may clear
     * that field's error but never raises it.
     */
    private var firstNameTouched = false
    private var lastNameTouched = false
    private var streetTouched = false
    private var pinTouched = false
    private var cityTouched = false

    /**
     * Scoped with ViewModelProvider(this), so the instance belongs to this fragment and survives
     * configuration changes.
     */
    private val viewModel: AddAddressViewModel by lazy {
        ViewModelProvider(this)[AddAddressViewModel::class.java]
    }

    /**
     * Receives the address built by a new-address submission just before the screen navigates
     * back; nothing in this class reads it.
     */
    val addressLiveData: MutableLiveData<AddressData> = MutableLiveData()

    /**
     * Prefills the form and tints the save button by a looser rule than updateSubmitButton. It
     * checks only that the values are non-empty, with no name or pin pattern checks, and it
     * includes the state. For example, five filled fields with a null state still give errorGray.
     */
    private fun bindAddressData(address: AddressData) {

        val binding = dataBinding as? AddressFormBinding
        binding?.address = address

        val isFormValid = listOf(
            address.firstName,
            address.lastName,
            address.street,
            address.pinCode,
            address.city,
            address.state
        ).all { !it.isNullOrEmpty() }

        binding?.saveButton?.backgroundTintList =
            activity?.let {
                ContextCompat.getColorStateList(
                    it,
                    if (isFormValid) R.color.app_rate_color else R.color.errorGray
                )
            }

    }

    /**
     * A single mutable error holder shared by all validators; a change reaches the layout only
     * when binding.errors is reassigned.
     */
    private val errorData = AddressErrorData()

    /**
     * Returns true only when all six fields pass. With state true, each failing field's flag is
     * raised; with state false, no flags change, so the call works as a silent check, though
     * binding.errors is still reassigned. Flags are never cleared here. A missing binding counts
     * as valid.
     */
    private fun validateForm(state: Boolean): Boolean {

        val binding = dataBinding as? AddressFormBinding ?: return true

        var hasError = false

        val firstName = binding.etFirstName.text?.toString()?.trim()
        if (firstName.isNullOrEmpty() || !AppUtils.isValidName(firstName)) {
            hasError = true
            if (state) {
                errorData.firstNameError = state
            }
        }

        val lastName = binding.etLastName.text?.toString()?.trim()
        if (lastName.isNullOrEmpty() || !AppUtils.isValidName(lastName)) {
            hasError = true
            if (state) {
                errorData.lastNameError = state
            }
        }

        val pin = binding.etPin.text?.toString()?.trim()
        val shippingValidation = viewModel.shippingValidation
        // A pinError that is already raised keeps the form invalid even when the text now matches;
        // only validatePin clears that flag.
        if (pin.isNullOrEmpty() || (!AppUtils.matchesPatternAndMinLength(
                pin,
                shippingValidation?.pincode_regex,
                shippingValidation?.pincode_length
            ) || errorData.pinError)
        ) {
            hasError = true
            if (state) {
                errorData.pinError = state
            }
        }

        val street = binding.etStreet.text?.toString()?.trim()
        if (street.isNullOrEmpty()) {
            hasError = true
            if (state) {
                errorData.addressError = state
            }
        }

        val city = binding.etCity.text?.toString()?.trim()
        if (city.isNullOrEmpty()) {
            hasError = true
            if (state) {
                errorData.cityError = state
            }
        }

        // The state text can only come from the dropdown, so only emptiness is checked.
        val selectedState = binding.acState.text?.toString()?.trim()
        if (selectedState.isNullOrEmpty()) {
            hasError = true
            if (state) {
                errorData.stateError = state
            }
        }

        binding.errors = errorData

        return !hasError
    }

    /**
     * Returning false leaves the touch unconsumed, so the view's own touch handling still runs
     * after the dropdown is opened.
     */
    private fun onStateTouch(view: View?, event: MotionEvent?): Boolean {
        showStateDropdown()
        return false
    }

    /**
     * Opens the dropdown on both gaining and losing focus.
     */
    private fun onStateFocusChange(view: View?, hasFocus: Boolean) {
        showStateDropdown()
    }

    /**
     * Any selection makes the field non-empty, so its error is cleared without a recheck, and the
     * button is retinted.
     */
    private fun onStateItemClick(
        binding: AddressFormBinding,
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        errorData.stateError = false
        binding.errors = errorData
        updateSubmitButton()
    }

    /**
     * Called with the region map keys each time collection starts and again on every
     * StateListUpdate; each call replaces the previous adapter.
     */
    private fun setStateAdapter(list: List<String?>) {

        val adapter = FilterableArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val binding = dataBinding as? AddressFormBinding
        binding?.acState?.setAdapter(adapter)

    }

    /**
     * Every field revalidates on each text change and becomes touched on focus loss. The state
     * field's listeners are attached in onViewCreated instead.
     */
    private fun setupTextListeners() {

        val binding = dataBinding as? AddressFormBinding ?: return

        binding.etPin.doAfterTextChanged { validatePin() }
        binding.etPin.setOnFocusChangeListener { view, hasFocus ->
            onPinFocusChange(
                view,
                hasFocus
            )
        }

        binding.etFirstName.doAfterTextChanged { validateFirstName() }
        binding.etFirstName.setOnFocusChangeListener { view, hasFocus ->
            onFirstNameFocusChange(
                binding,
                view,
                hasFocus
            )
        }

        binding.etLastName.doAfterTextChanged { validateLastName() }
        binding.etLastName.setOnFocusChangeListener { view, hasFocus ->
            onLastNameFocusChange(
                binding,
                view,
                hasFocus
            )
        }

        binding.etStreet.doAfterTextChanged { validateStreet() }
        binding.etStreet.setOnFocusChangeListener { view, hasFocus ->
            onStreetFocusChange(
                view,
                hasFocus
            )
        }

        binding.etCity.doAfterTextChanged { validateCity() }
        binding.etCity.setOnFocusChangeListener { view, hasFocus ->
            onCityFocusChange(
                view,
                hasFocus
            )
        }

    }

    private fun onStreetFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            streetTouched = true
            validateStreet()
        }
    }

    private fun onCityFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            cityTouched = true
            validateCity()
        }
    }

    private fun onPinFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            pinTouched = true
            validatePin()
        }
    }

    private fun onFirstNameFocusChange(
        binding: AddressFormBinding,
        view: View?,
        hasFocus: Boolean
    ) {
        if (!hasFocus) {
            // Blank text is left as it is, while non-blank text is rewritten trimmed and
            // capitalized. setText fires the text listener, which validates before the touched
            // flag is set, so an error can appear only through the call after the flag.
            val firstName = binding.etFirstName.text.toString().trim()
            if (AppUtils.isNotBlank(firstName)) {
                binding.etFirstName.setText(binding.etFirstName.text.toString().trim().capitalizeFirst())
            }
            firstNameTouched = true
            validateFirstName()
        }
    }

    private fun onLastNameFocusChange(
        binding: AddressFormBinding,
        view: View?,
        hasFocus: Boolean
    ) {
        if (!hasFocus) {
            val lastName = binding.etLastName.text.toString().trim()
            if (AppUtils.isNotBlank(lastName)) {
                binding.etLastName.setText(binding.etLastName.text.toString().trim().capitalizeFirst())
            }
            lastNameTouched = true
            validateLastName()
        }
    }

    /**
     * Raises cityError only for an empty field that is touched and not already flagged, and clears
     * it once text exists. It rebinds only when the flag actually changes, then always retints the
     * button.
     */
    private fun validateCity() {

        val binding = dataBinding as? AddressFormBinding ?: return

        val city = binding.etCity.text?.toString()?.trim()

        when {
            city.isNullOrEmpty() -> {
                if (cityTouched && !errorData.cityError) {
                    errorData.cityError = true
                    binding.errors = errorData
                }
            }

            else -> {
                if (errorData.cityError) {
                    errorData.cityError = false
                    binding.errors = errorData
                }
            }
        }
        updateSubmitButton()
    }


    /**
     * Same pattern as validateCity, but also fails non-empty text that AppUtils.isValidName
     * rejects.
     */
    private fun validateFirstName() {

        val binding = dataBinding as? AddressFormBinding ?: return

        val firstName = binding.etFirstName.text?.toString()?.trim()

        if (firstName.isNullOrEmpty() || !AppUtils.isValidName(firstName)) {

            if (firstNameTouched && !errorData.firstNameError) {
                errorData.firstNameError = true
                binding.errors = errorData
            }

        } else {

            if (errorData.firstNameError) {
                errorData.firstNameError = false
                binding.errors = errorData
            }
        }
        updateSubmitButton()
    }

    /**
     * Mirrors validateFirstName for the last-name field and its own flag.
     */
    private fun validateLastName() {

        val binding = dataBinding as? AddressFormBinding ?: return
        val lastName = binding.etLastName.text?.toString()?.trim()

        if (lastName.isNullOrEmpty() || !AppUtils.isValidName(lastName)) {

            if (lastNameTouched && !errorData.lastNameError) {
                errorData.lastNameError = true
                binding.errors = errorData
            }
        } else {
            if (errorData.lastNameError) {
                errorData.lastNameError = false
                binding.errors = errorData
            }
        }
        updateSubmitButton()
    }

    /**
     * Unlike the other validators, a matching pin always resets pinError, rebinds, and asks the
     * view model for pincode info. That happens on every text change while the pin matches. When
     * shippingValidation is null, both pattern and length are passed as null.
     */
    private fun validatePin() {

        val binding = dataBinding as? AddressFormBinding ?: return

        val pin = binding.etPin.text?.toString()?.trim()
        val shippingValidation = viewModel.shippingValidation


        if (pin.isNullOrEmpty() || !AppUtils.matchesPatternAndMinLength(
                pin,
                shippingValidation?.pincode_regex,
                shippingValidation?.pincode_length
            )
        ) {

            if (pinTouched && !errorData.pinError) {
                errorData.pinError = true
                binding.errors = errorData
            }

        } else {

            errorData.pinError = false
            binding.errors = errorData

            viewModel.fetchPincodeInfo(pin)
        }
        updateSubmitButton()
    }

    private fun validateStreet() {

        val binding = dataBinding as? AddressFormBinding ?: return

        val street = binding.etStreet.text?.toString()?.trim()

        when {

            street.isNullOrEmpty() -> {

                if (streetTouched && !errorData.addressError) {
                    errorData.addressError = true
                    binding.errors = errorData
                }

            }

            else -> {
                if (errorData.addressError) {
                    errorData.addressError = false
                    binding.errors = errorData
                }
            }
        }
        updateSubmitButton()
    }

    /**
     * Runs validateForm in error-raising mode and stops if any field fails. editShipping and
     * editBilling both build ShippingAddressData and differ only in the flag passed to
     * performAddressUpdate; any other flow value is treated as a new address.
     */
    fun submitAddress() {

        if (!validateForm(true)) return

        val binding = dataBinding as? AddressFormBinding ?: return

        val flow = viewModel.flow

        if (flow == "editShipping") {

            // Kept on screen until the event collector sees a non-loading event.
            progressDialog = DialogUtils.showProgressDialog(
                requireActivity(),
                "Please wait...",
                progressDialog
            )

            // The region id is looked up by the displayed state name; a name missing from
            // regionIdMap, or a null map, gives null.
            val shipping = ShippingAddressData(
                binding.etFirstName.text?.toString()?.trim(),
                binding.etLastName.text?.toString()?.trim(),
                binding.etStreet.text?.toString()?.trim(),
                binding.etAdditional.text?.toString()?.trim(),
                binding.etPin.text?.toString()?.trim(),
                binding.etCity.text?.toString()?.trim(),
                viewModel.regionIdMap?.get(binding.acState.text?.toString()?.trim()),
                binding.acState.text?.toString()?.trim(),
                binding.etCountry.text?.toString()?.trim()
            )

            viewModel.performAddressUpdate(shipping, true)

        } else if (flow == "editBilling") {

            progressDialog = DialogUtils.showProgressDialog(
                requireActivity(),
                "Please wait...",
                progressDialog
            )

            val shipping = ShippingAddressData(
                binding.etFirstName.text?.toString()?.trim(),
                binding.etLastName.text?.toString()?.trim(),
                binding.etStreet.text?.toString()?.trim(),
                binding.etAdditional.text?.toString()?.trim(),
                binding.etPin.text?.toString()?.trim(),
                binding.etCity.text?.toString()?.trim(),
                viewModel.regionIdMap?.get(binding.acState.text?.toString()?.trim()),
                binding.acState.text?.toString()?.trim(),
                binding.etCountry.text?.toString()?.trim()
            )

            viewModel.performAddressUpdate(shipping, false)

        } else {

            val address = AddressData(
                firstName = binding.etFirstName.text?.toString()?.trim(),
                lastName = binding.etLastName.text?.toString()?.trim(),
                street = binding.etStreet.text?.toString()?.trim(),
                additionalInfo = binding.etAdditional.text?.toString()?.trim(),
                pinCode = binding.etPin.text?.toString()?.trim(),
                city = binding.etCity.text?.toString()?.trim(),
                countryName = binding.etCountry.text?.toString()?.trim(),
                state = binding.acState.text?.toString()?.trim()
            )

            // A new address is handed off and the screen is left at once, with no progress dialog
            // and no wait for a result.
            viewModel.routeNewAddress(address)

            addressLiveData.value = address

            activity?.onBackPressed()
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        setUseDataBinding(true)

        initObservers()

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Dismissed and released here so the dialog does not outlive the view it was shown over.
        progressDialog?.dismiss()
        progressDialog = null
        super.onDestroyView()
    }

    /**
     * Asks either known container parent to drop this screen's title, choosing the edit or new
     * title by isEdit; any other parent is left alone.
     */
    override fun onDestroy() {
        super.onDestroy()

        val parent = parentFragment

        when (parent) {

            is MyOrdersContainerFragment -> {
                parent.removeScreenTitle(
                    if (viewModel.isEdit) {
                        viewModel.commonData?.editAddressTitle
                    } else {
                        viewModel.commonData?.newAddressTitle
                    }
                )
            }

            is MyAccountContainerFragment -> {
                parent.removeScreenTitle(
                    if (viewModel.isEdit) {
                        viewModel.commonData?.editAddressTitle
                    } else {
                        viewModel.commonData?.newAddressTitle
                    }
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The elvis return exits onPause entirely when the binding is not an AddressFormBinding.
        with(dataBinding as? AddressFormBinding ?: return) {

            // The unsaved form is handed to the view model only in the item-detail case and only
            // while nothing is loading.
            if (viewModel.isItemDetail && !viewModel.loading) {

                val address = AddressData(
                    firstName = etFirstName.text?.toString()?.trim(),
                    lastName = etLastName.text?.toString()?.trim(),
                    street = etStreet.text?.toString()?.trim(),
                    additionalInfo = etAdditional.text?.toString()?.trim(),
                    pinCode = etPin.text?.toString()?.trim(),
                    city = etCity.text?.toString()?.trim(),
                    countryName = etCountry.text?.toString()?.trim(),
                    state = acState.text?.toString()?.trim()
                )

                viewModel.sendCurrentAddress(address)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTextListeners()

        viewModel.init(arguments)

        val binding = dataBinding as? AddressFormBinding ?: return

        binding.acState.apply {
            // TYPE_NULL stops typing and the soft keyboard, so the state can only be chosen from
            // the dropdown.
            inputType = InputType.TYPE_NULL
            setOnTouchListener { v, event ->
                onStateTouch(v, event)
            }

            onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                onStateFocusChange(v, hasFocus)
            }

            setOnItemClickListener { parent, v, position, id ->
                onStateItemClick(binding, parent, v, position, id)
            }
        }

        binding.listener = this
        // isDefault mirrors isEdit, so it is true only when an existing address is being edited.
        binding.isDefault = viewModel.isEdit
    }

    /**
     * The block restarts each time the view reaches STARTED and is cancelled when it drops below.
     * Region keys load first because collect suspends until cancellation. LoadingState only
     * retints the button; every other event dismisses the progress dialog before prefill or
     * state-list handling.
     */
    private fun initObservers() {

        viewLifecycleOwner.lifecycleScope.launch {

            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.regionIdMap?.let { state ->
                    setStateAdapter(state.keys.toList())
                }

                viewModel.eventFlow.collect { state ->

                    if (state is AccountViewState.LoadingState) updateSubmitButton()

                    if (state !is AccountViewState.LoadingState) progressDialog?.dismiss()

                    if (state is AccountViewState.PrefillInfoState) bindAddressData(state.data)
                    if (state is AccountViewState.StateListUpdate) setStateAdapter(state.list)

                }

            }

        }

    }

    /**
     * A silent validation that raises no errors and only tints the save button. With no activity,
     * the tint becomes null.
     */
    private fun updateSubmitButton() {

        val isFormValid = validateForm(false)

        val binding = dataBinding as? AddressFormBinding ?: return

        binding.saveButton.backgroundTintList =
            activity?.let {
                ContextCompat.getColorStateList(
                    it,
                    if (isFormValid) R.color.app_rate_color else R.color.errorGray
                )
            }
    }

    override fun getLayoutId() = R.layout.fragment_add_address

    /**
     * Public; it is also what the state field's touch and focus handlers call.
     */
    fun showStateDropdown() {
        val binding = dataBinding as? AddressFormBinding
        binding?.acState?.showDropDown()
    }

    override fun getAnalyticsScreen(): AnalyticsPage {
        return AnalyticsPage.AddAddressFragment
    }
}
