/*
 * Drives an address form for adding or editing an address, with state kept in an activity-scoped
 * AddressViewModel and this fragment's views. onCreate obtains the view model and passes it the
 * arguments; onViewCreated binds the views, starts the address-type config load, and observes the
 * address model and the error-code LiveData. Each emitted address model sets the title, prefills
 * fields and sets the pincode and mobile limits; each error-code list marks fields, shows toasts,
 * or leaves the screen on a successful save. A country change loads regions for that country, and
 * in shipping mode it also loads cart info before the country and region lists are set. When focus
 * leaves the pincode field, a city and state lookup runs, and the save button runs its checks
 * before calling saveAddress.
 */
package com.symelix.android.mvvm.cart.address.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.symelix.android.Fragments.BaseFragment;
import com.symelix.android.R;
import com.symelix.android.Utils.AppUtils;
import com.symelix.android.activity.CLBaseActivity;
import com.symelix.android.models.MenuModel.MenuModel;
import com.symelix.android.models.UserModel.AddressCountryModel;
import com.symelix.android.models.UserModel.AutoPopulateContactDetailFieldsModel;
import com.symelix.android.models.UserModel.NewAddressBookModel;
import com.symelix.android.models.cartModel.CartInfoModel;
import com.symelix.android.mvvm.cart.address.model.AddNewAddressStatus;
import com.symelix.android.mvvm.cart.address.model.AddressModel;
import com.symelix.android.mvvm.cart.address.viewmodel.AddressViewModel;
import com.symelix.android.mvvm.common.models.AddressTypeConfig;
import com.symelix.android.mvvm.util.ExtensionsKt;
import com.symelix.android.mvvm.util.adapter.FilterableArrayAdapter;
import com.symelix.android.mvvm.util.helpers.AppPreferences;
import com.symelix.android.mvvm.util.network.Resource;
import com.symelix.android.analytics.AnalyticsPage;
import com.symelix.android.mvvm.internationationalisation.view.CountrySelectionSheet;
import com.symelix.android.performance.PerformanceMonitor;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One instance is the click, focus and touch listener for all registered fields, so each handler
 * picks its action from the view id; setOnClickListener(this) only compiles because the base type
 * supplies a click listener.
 */
public class AddNewAddressFragment extends BaseFragment implements View.OnFocusChangeListener,
        View.OnTouchListener {

    /**
     * Name of the performance trace that starts in onCreate and stops at the end of onViewCreated,
     * so the trace covers creation up to view binding.
     */
    private final String screenTag = "AddNewAddress_Fragment";
    private AppCompatTextView titleText;
    private TextInputEditText firstNameEdit;
    private TextInputEditText lastNameEdit;
    private TextInputEditText mobileEdit;
    private TextInputEditText addressEdit;
    private TextInputEditText pincodeEdit;
    private TextInputEditText cityEdit;
    private TextInputEditText zipTitleEdit;
    private TextInputLayout firstNameLayout;
    private TextInputLayout lastNameLayout;
    private TextInputLayout mobileLayout;
    private TextInputLayout addressLayout;
    private TextInputLayout pincodeLayout;
    private TextInputLayout cityLayout;
    private TextInputLayout stateLayout;
    private TextInputLayout countryLayout;
    private AutoCompleteTextView stateAutoComplete;
    private LinearLayout addressTypeLayout;

    /**
     * On each LOADING state the stored dialog is passed to AppUtils.showProgressDialog and is
     * replaced by the dialog it returns. The SUCCESS and ERROR branches dismiss the stored dialog,
     * so they rely on a LOADING emission having set this field first.
     */
    Dialog progressDialog;
    /**
     * Holds the last alert built by showAlert, and onBackPressed closes it while it is showing
     * instead of leaving the screen.
     */
    private AlertDialog alertDialog;
    private AutoCompleteTextView countryAutoComplete;
    private View addressTypeView;
    private ConstraintLayout homeContainer;
    private ConstraintLayout officeContainer;
    private TextView addressTypeLabel;
    private TextView homeLabel;
    private TextView addressTypeDescText;
    private TextView officeTimeText;
    private TextView officeLabel;
    private TextView homeTimeText;
    private TextView errorText;
    /**
     * Only ever 0 or 1. showAlert sets it to 1, and both the dismiss listener and the Okay button
     * set it back to 0.
     */
    private int alertOpen = 0;
    /**
     * Set when the pincode field itself reports a focus change while it holds text. The next focus
     * gain on another registered field clears it and starts the city and state lookup for that
     * pincode.
     */
    private boolean pincodeFocusPending = false;

    /**
     * Because the view model is scoped to the activity, it outlives this fragment's view. Handlers
     * read and write its public fields directly (isDataLoaded, localeItem, selected countries,
     * addressFormModel, addressBookModel), so those fields are the state shared between callbacks.
     */
    private AddressViewModel addressViewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The trace starts before super.onCreate so the base class setup is counted as part of
        // this screen's start time.
        PerformanceMonitor.PerformanceTracker.startTrace(screenTag);
        super.onCreate(savedInstanceState);
        // The view model must exist before bindViews runs, because bindViews reads
        // missingDataPosition from it.
        addressViewModel = obtainViewModel(getActivity());
        // getArguments() returns null when no Bundle was set, and that null is passed on
        // unchanged.
        addressViewModel.initFromBundle(getArguments());
    }

    /**
     * Adds nothing to the base class view creation. All view lookups and wiring happen later in
     * bindViews, called from onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    /**
     * ViewModelProviders.of(activity) returns the same AddressViewModel for every caller in one
     * activity, so other screens hosted there share this state.
     */
    private static AddressViewModel obtainViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity).get(AddressViewModel.class);

    }

    /**
     * Requires the inflated root view and an existing addressViewModel. It stores every field
     * view, registers this fragment as listener, attaches the text watchers, and shows the initial
     * missing-data marker.
     */
    private void bindViews(View rootView) {
        titleText = rootView.findViewById(R.id.txt_title);
        firstNameEdit = rootView.findViewById(R.id.et_first_name);
        lastNameEdit = rootView.findViewById(R.id.et_last_name);
        mobileEdit = rootView.findViewById(R.id.et_mobile);
        addressEdit = rootView.findViewById(R.id.et_address);
        pincodeEdit = rootView.findViewById(R.id.et_pincode);
        cityEdit = rootView.findViewById(R.id.et_city);
        stateAutoComplete = rootView.findViewById(R.id.actv_state);
        countryAutoComplete = rootView.findViewById(R.id.actv_country);
        zipTitleEdit = rootView.findViewById(R.id.zip_title);

        addressTypeLayout = rootView.findViewById(R.id.lyt_address_type);
        addressTypeView = rootView.findViewById(R.id.include_address_type);
        // The address-type controls live inside the included layout, so they are looked up from
        // addressTypeView and not from the root view.
        homeContainer = addressTypeView.findViewById(R.id.clHome);
        officeContainer = addressTypeView.findViewById(R.id.clOffice);
        addressTypeLabel = addressTypeView.findViewById(R.id.tvAddressType);
        homeLabel = addressTypeView.findViewById(R.id.tvHome);
        homeTimeText = addressTypeView.findViewById(R.id.tvHomeTime);
        officeLabel = addressTypeView.findViewById(R.id.tvOffice);
        officeTimeText = addressTypeView.findViewById(R.id.tvOfficeTime);
        addressTypeDescText = addressTypeView.findViewById(R.id.tvDesc);
        errorText = addressTypeView.findViewById(R.id.tvError);

        TextInputLayout titleTextInputLayout = rootView.findViewById(R.id.title_text_layout);
        firstNameLayout = rootView.findViewById(R.id.first_name_text_layout);
        lastNameLayout = rootView.findViewById(R.id.last_name_text_layout);
        mobileLayout = rootView.findViewById(R.id.mobile_txt_lyt);
        addressLayout = rootView.findViewById(R.id.address_txt_lyt);
        pincodeLayout = rootView.findViewById(R.id.til_pincode);
        cityLayout = rootView.findViewById(R.id.til_city);
        stateLayout = rootView.findViewById(R.id.state_text_layout);
        countryLayout = rootView.findViewById(R.id.country_text_layout);
        TextInputLayout zipInputLayout = rootView.findViewById(R.id.zip_text_layout);

        // A tap on the save button reaches onClick, which acts only on this id.
        rootView.findViewById(R.id.btn_save_address).setOnClickListener(this);
        pincodeEdit.setOnFocusChangeListener(this);
        firstNameEdit.setOnFocusChangeListener(this);
        lastNameEdit.setOnFocusChangeListener(this);
        mobileEdit.setOnFocusChangeListener(this);
        addressEdit.setOnFocusChangeListener(this);
        cityEdit.setOnFocusChangeListener(this);
        // The state and country fields are registered for focus too. Moving focus to them after
        // editing the pincode also triggers the pincode lookup in onFocusChange.
        stateAutoComplete.setOnFocusChangeListener(this);
        countryAutoComplete.setOnFocusChangeListener(this);
        // Touch listeners open the dropdowns on finger lift. See onTouch for the empty-list cases.
        stateAutoComplete.setOnTouchListener(this);
        countryAutoComplete.setOnTouchListener(this);
        stateAutoComplete.setOnClickListener(this);

        // TYPE_NULL stops the soft keyboard from editing these fields, so their text changes only
        // through setText calls and dropdown or sheet selection.
        countryAutoComplete.setInputType(InputType.TYPE_NULL);
        stateAutoComplete.setInputType(InputType.TYPE_NULL);
        // The watchers are attached before any prefill, so the later setText calls from
        // bindAddressModel and prefillFields fire them too. The country watcher uses isDataLoaded
        // to tell these calls apart from user choices.
        attachValidationWatchers();
        // setError(" ") marks a field with a blank message. Position 0 marks mobile only when it
        // is empty, 1 marks the title layout, and 2 marks state; for example, position 0 with a
        // filled mobile field marks nothing.
        if (addressViewModel.missingDataPosition == 0 && !AppUtils.hasText(mobileEdit)) {
            mobileLayout.setError(" ");
        } else {
            if (addressViewModel.missingDataPosition == 1) {
                titleTextInputLayout.setError(" ");
            } else if (addressViewModel.missingDataPosition == 2) {
                stateLayout.setError(" ");
            }
        }
        // The containers do nothing until the address-type config has loaded, because both select
        // methods check getAddressTypeData first.
        officeContainer.setOnClickListener(view -> selectOfficeType(view));
        homeContainer.setOnClickListener(this::selectHomeType);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before any observer is added, because observe can deliver a value
        // already held by the LiveData at once, and the handlers write to these views.
        bindViews(view);
        observeAddressData();
        // Observers use the view lifecycle owner, so they detach when the view is destroyed and
        // are added again on the next onViewCreated without piling up.
        addressViewModel.getAddressLiveData().observe(getViewLifecycleOwner(), this::onAddressModel);
        addressViewModel.getErrorCodesLiveData().observe(getViewLifecycleOwner(), this::onValidationErrors);
        PerformanceMonitor.PerformanceTracker.stopTrace(screenTag);
    }

    /**
     * Starts the address-type config request and then observes its LiveData. If the getter returns
     * null, no observer is added and the type labels keep their layout text.
     */
    private void observeAddressData() {
        addressViewModel.loadAddressTypeConfig();
        // The getter's value is cast to MutableLiveData. Only observe is called on it here.
        final MutableLiveData<Resource<AddressTypeConfig>> liveData =
                (MutableLiveData<Resource<AddressTypeConfig>>) addressViewModel.getAddressTypeConfigLiveData();
        if (liveData != null) {
            liveData.observe(getViewLifecycleOwner(), this::handleAddressTypeResult);
        }
    }

    /**
     * Called on each emitted address model. It forwards to bindAddressModel, which applies the
     * model to the form.
     */
    private void onAddressModel(final AddressModel model) {
        bindAddressModel(model);
    }

    /**
     * Called on each emitted error-code list. It forwards to showValidationErrors.
     */
    private void onValidationErrors(List<Integer> errors) {
        showValidationErrors(errors);
    }

    /**
     * Each code marks its layout with a blank error and shakes it for 300 ms. A field-specific
     * toast appears only when the list holds exactly one code; with more codes, one generic toast
     * is shown after the loop. For example, [ERROR_INVALID_NAME_FIRST, ERROR_INVALID_MOBILE] marks
     * and shakes both fields and shows one "details" toast.
     */
    private void showValidationErrors(List<Integer> errors) {
        // A null list means no result has been posted yet, so nothing is marked.
        if (errors == null) {
            return;
        }
        for (Integer code : errors) {
            switch (code) {
                // This code marks no field. On its own it gives the generic toast, and with other
                // codes the toast after the loop covers it.
                case AddNewAddressStatus.ERROR_INVALID_FIELDS:
                    if (errors.size() == 1) {
                        AppUtils.showToast("Oops! We need your details to proceed.", getContext());
                    }
                    break;
                case AddNewAddressStatus.ERROR_INVALID_NAME_FIRST:
                    firstNameLayout.setError(" ");
                    if (errors.size() == 1) {
                        AppUtils.showToast("Oops! We need your first name to proceed.", getContext());
                    }
                    YoYo.with(Techniques.Shake).duration(300L).playOn(firstNameLayout);
                    break;
                case AddNewAddressStatus.ERROR_INVALID_NAME_LAST:
                    lastNameLayout.setError(" ");
                    if (errors.size() == 1) {
                        AppUtils.showToast("Oops! We need your last name to proceed.", getContext());
                    }
                    YoYo.with(Techniques.Shake).duration(300L).playOn(lastNameLayout);
                    break;
                case AddNewAddressStatus.ERROR_INVALID_MOBILE:
                    mobileLayout.setError(" ");
                    if (errors.size() == 1) {
                        AppUtils.showToast("Oops! We need your mobile number to proceed.", getContext());
                    }
                    YoYo.with(Techniques.Shake).duration(300L).playOn(mobileLayout);
                    break;
                case AddNewAddressStatus.ERROR_INVALID_PINCODE:
                    pincodeLayout.setError(" ");
                    if (errors.size() == 1) {
                        // This toast picks PO Box or pincode wording from the view model's
                        // localeItem, while the focus case below uses the app locale from
                        // AppUtils.getLocale. The two sources can differ.
                        if (addressViewModel.localeItem != null && addressViewModel.localeItem.getLocale().equalsIgnoreCase("en_AE")) {
                            AppUtils.showToast("Oops! We need your valid PO Box to proceed.", getContext());
                        } else {
                            AppUtils.showToast("Oops! We need your valid pincode to proceed.", getContext());
                        }
                    }
                    YoYo.with(Techniques.Shake).duration(300L).playOn(pincodeLayout);
                    break;
                case AddNewAddressStatus.ERROR_INVALID_ADDRESS:
                    addressLayout.setError(" ");
                    if (errors.size() == 1) {
                        AppUtils.showToast("Oops! We need your address to proceed.", getContext());
                    }
                    YoYo.with(Techniques.Shake).duration(300L).playOn(addressLayout);
                    break;
                case AddNewAddressStatus.ERROR_INVALID_CITY:
                    cityLayout.setError(" ");
                    if (errors.size() == 1) {
                        AppUtils.showToast("Oops! We need your city to proceed.", getContext());
                    }
                    YoYo.with(Techniques.Shake).duration(300L).playOn(cityLayout);
                    break;
                case AddNewAddressStatus.ERROR_INVALID_STATE:
                    stateLayout.setError(" ");
                    if (errors.size() == 1) {
                        AppUtils.showToast("Oops! We need your state to proceed.", getContext());
                    }
                    YoYo.with(Techniques.Shake).duration(300L).playOn(stateLayout);
                    break;
                case AddNewAddressStatus.ERROR_INVALID_COUNTRY:
                    countryLayout.setError(" ");
                    if (errors.size() == 1) {
                        AppUtils.showToast("Oops! We need your country to proceed.", getContext());
                    }
                    YoYo.with(Techniques.Shake).duration(300L).playOn(countryLayout);
                    break;
                // Instead of a field mark and shake, this shows a modal alert whose Okay button
                // puts focus back in the pincode field.
                case AddNewAddressStatus.ERROR_INVALID_PINCODE_FOCUS:
                    if (AppUtils.getLocale(getContext()).equalsIgnoreCase("en_AE")) {
                        showAlert("Oops! We need your PO Box to proceed.", pincodeEdit);
                    } else {
                        showAlert("Oops! We need your pincode to proceed.", pincodeEdit);
                    }
                    break;
                // The save succeeded. The fragment pops itself off the back stack, but only if the
                // activity is still alive, since a finished activity has no usable fragment
                // manager.
                case AddNewAddressStatus.SAVE_SUCCESSFUL: {
                    FragmentActivity activity = getActivity();
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.getSupportFragmentManager().popBackStack();
                    }
                    break;
                }
            }
        }
        // Any list longer than one code reaches this toast, even one that includes
        // SAVE_SUCCESSFUL.
        if (errors.size() > 1) {
            AppUtils.showToast("Oops! We need your details to proceed.", getContext());
        }
    }

    /**
     * Runs on every emitted model. The address-type picker is shown only when shipping is
     * selected. The country text and the full prefill are applied only while isDataLoaded is true;
     * once the user opens the country list, onTouch clears it and later emissions stop overwriting
     * the user's input.
     */
    private void bindAddressModel(AddressModel model) {
        if (addressViewModel.getShippingSelected()){
            addressTypeLayout.setVisibility(View.VISIBLE);
        } else {
            addressTypeLayout.setVisibility(View.GONE);
        }

        if (AppUtils.isNotEmpty(model.getCountry()) && addressViewModel.isDataLoaded) {
            countryAutoComplete.setText(model.getCountry());
        }
        // Each non-null list replaces the field's adapter with a new one, so the dropdown always
        // shows the latest list.
        if (model.getStateList() != null) {
            setDropdownItems(getActivity(), model.getStateList(), stateAutoComplete);

        }
        if (model.getCountryList() != null) {
            setDropdownItems(getActivity(), model.getCountryList(), countryAutoComplete);
        }

        // Sources 1 and 3 get the add title, and 2, 4 and 6 get the edit title. Source 5 only
        // reconciles state and city. Any other value changes nothing after the dropdown step.
        switch (model.getSource()) {
            case 1:
                titleText.setText("Add new Address");
                // Cases 1 and 2 call equals on the model's input type directly, so they need it
                // non-null. Case 3 checks isNotEmpty first.
                if (model.getInputType().equals("text")) {
                    pincodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    pincodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if (addressViewModel.isDataLoaded) {
                    prefillFields(model);
                }
                // setFilters replaces every filter on the field. With a pincode length of 6, a
                // seventh character is rejected, and a length of 0 would reject all input.
                pincodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getPincodeLength())});
                mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getPhoneLength())});
                break;
            case 2:
                titleText.setText("Edit Address");
                if (model.getInputType().equals("text")) {
                    pincodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    pincodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if (addressViewModel.isDataLoaded) {
                    prefillFields(model);
                }
                pincodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getPincodeLength())});
                mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getPhoneLength())});
                break;
            case 3:
                titleText.setText("Add new Address");
                if (AppUtils.isNotEmpty(model.getInputType())) {
                    if (model.getInputType().equals("text")) {
                        pincodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        pincodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                }
                if (addressViewModel.isDataLoaded) {
                    prefillFields(model);
                }
                // Case 3 applies a length limit only when the length is positive, so a 0 from the
                // model leaves the current filter in place instead of blocking all input.
                if (model.getPincodeLength() > 0) {
                    pincodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getPincodeLength())});
                }
                if (model.getPhoneLength() > 0) {
                    mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getPhoneLength())});
                }
                break;
            case 4:
                titleText.setText("Edit Address");
                // Cases 4 and 6 take the input type from the billing validation in
                // addressBookModel and not from the model. That object and its
                // general_address_info must already be loaded.
                if (addressViewModel.addressBookModel.general_address_info.billing_code_validation.input_type.equals("text")) {
                    pincodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    pincodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if (addressViewModel.isDataLoaded) {
                    prefillFields(model);
                }
                pincodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getPincodeLength())});
                mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getPhoneLength())});
                break;
            case 5:
                // Source 5 sets no title, input type or filters. It only merges state and city
                // into the form.
                prefillStateAndCity(model);
                break;
            case 6:

                titleText.setText("Edit Address");
                if (addressViewModel.addressBookModel.general_address_info.billing_code_validation.input_type.equals("text")) {
                    pincodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    pincodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                }
                if (addressViewModel.isDataLoaded) {
                    prefillFields(model);
                }

                pincodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getPincodeLength())});
                mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(model.getPhoneLength())});
                break;

        }
    }

    /**
     * On SUCCESS with a commonConfig present, the config is stored in the view model, any address
     * type already chosen is re-highlighted, and the labels are filled from the config. On SUCCESS
     * with no config, or on ERROR, the dialog is closed and the labels keep their layout text.
     */
    private void handleAddressTypeResult(Resource<AddressTypeConfig> resource) {
        switch (resource.status) {
            case LOADING:
                progressDialog = AppUtils.showProgressDialog(getActivity(), "please, wait loading", progressDialog);
                break;
            case SUCCESS:
                progressDialog.dismiss();
                if (resource.data != null && resource.data.getCommonConfig() != null) {
                    // The config must be stored before highlightAddressType runs, because that
                    // method reads its home and office keys back from the view model.
                    addressViewModel.setAddressTypeData(resource.data.getCommonConfig());
                    if (AppUtils.isNotEmpty(addressViewModel.getAddressType())) {
                        highlightAddressType(addressViewModel.getAddressType());
                    }
                    addressTypeLabel.setText(resource.data.getCommonConfig().getTitle());
                    homeLabel.setText(resource.data.getCommonConfig().getHome_text());
                    homeTimeText.setText(resource.data.getCommonConfig().getHome_time_text());
                    officeLabel.setText(resource.data.getCommonConfig().getOffice_text());
                    officeTimeText.setText(resource.data.getCommonConfig().getOffice_time_time());
                    addressTypeDescText.setText(resource.data.getCommonConfig().getPreferences_text());

                }
                break;
            case ERROR:
                progressDialog.dismiss();
                break;
        }

    }

    /**
     * Stores the office key as the chosen type and highlights it. requireNonNull throws if the
     * config has no office key.
     */
    private void selectOfficeType(View view) {
        if (addressViewModel.getAddressTypeData() != null) {
            addressViewModel.setAddressType(addressViewModel.getAddressTypeData().getOffice_api_key());
            highlightAddressType(Objects.requireNonNull(addressViewModel.getAddressTypeData().getOffice_api_key()));
        }
    }

    /**
     * Same as the office case, but with the home key.
     */
    private void selectHomeType(View view) {
        if (addressViewModel.getAddressTypeData() != null) {
            addressViewModel.setAddressType(addressViewModel.getAddressTypeData().getHome_api_key());
            highlightAddressType(Objects.requireNonNull(addressViewModel.getAddressTypeData().getHome_api_key()));
        }
    }

    /**
     * Checks run in this order: the state must be in the state list, then for sources 1 and 2 the
     * country must be a localisation entry, then in shipping mode an address type must be chosen.
     * Only after all three does saveAddress run. The first failed check stops with a toast or, for
     * the address type, the inline error text.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_save_address) {
            // This is an exact match of the field text against the state list, so a state typed or
            // set outside the list blocks the save.
            if (isStateAvailable(addressViewModel.addressFormModel)) {
                if (addressViewModel.addressFormModel.getSource() == 1 || addressViewModel.addressFormModel.getSource() == 2) {
                    MenuModel menuModel = AppUtils.getMenuModel(getActivity().getApplication());
                    boolean shippingCountries = false;
                    if (menuModel != null && menuModel.getLocalisation() != null) {
                        // Country names are compared case-insensitively, and one match anywhere in
                        // the localisation list is enough. With a null menu or localisation list,
                        // shipping is treated as unavailable.
                        for (int i = 0; i < menuModel.getLocalisation().size(); i++) {
                            if (countryAutoComplete.getText().toString().equalsIgnoreCase(menuModel.getLocalisation().get(i).getName())) {
                                shippingCountries = true;
                            }
                        }
                    }

                    if (!shippingCountries) {
                        AppUtils.showToast("We are not Shipping to " + countryAutoComplete.getText().toString(), getContext());
                        return;
                    }
                }
                // A missing address type shows the inline error under the picker instead of a
                // toast. highlightAddressType hides that error again once a type is chosen.
                if (addressViewModel.getShippingSelected() && !AppUtils.isNotEmpty(addressViewModel.getAddressType())) {
                    errorText.setVisibility(View.VISIBLE);
                    return;
                }
                // Only the first and last names pass through capitalizeFirst; every other value is
                // sent as typed. Nothing is read back from this call, and the fragment reacts to
                // the result only through its LiveData observers.
                addressViewModel.saveAddress(
                        ExtensionsKt.capitalizeFirst(firstNameEdit.getText().toString()),
                        ExtensionsKt.capitalizeFirst(lastNameEdit.getText().toString()),
                        mobileEdit.getText().toString(),
                        addressEdit.getText().toString(),
                        pincodeEdit.getText().toString(),
                        cityEdit.getText().toString(),
                        stateAutoComplete.getText().toString(),
                        countryAutoComplete.getText().toString(),
                        zipTitleEdit.getText().toString());
            } else {
                AppUtils.showToast("Please, Select the state from the List", getContext());
            }
        }
    }

    /**
     * Opens the country sheet with the current country text as its preselected name and registers
     * this fragment as its callback. The sheet is shown through the activity's fragment manager,
     * so the activity must be attached.
     */
    private void showCountryPicker(Editable s) {
        CountrySelectionSheet fragment = new CountrySelectionSheet();
        fragment.setAddressSelectCallback(this);
        Bundle bundle = new Bundle();
        bundle.putString("selectedCountryName", String.valueOf(s));
        fragment.setArguments(bundle);
        fragment.show(getActivity().getSupportFragmentManager(), CountrySelectionSheet.class.getSimpleName());
    }

    /**
     * Runs for every focus gain and loss on the registered fields. Non-empty names are first
     * rewritten through capitalizeFirst, and that setText fires the clear-error watchers, so any
     * focus change also clears the marks on non-empty name fields.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (AppUtils.isNotEmpty(firstNameEdit.getText().toString())) {
            firstNameEdit.setText(ExtensionsKt.capitalizeFirst(firstNameEdit.getText().toString()));
        }
        if (AppUtils.isNotEmpty(lastNameEdit.getText().toString())) {
            lastNameEdit.setText(ExtensionsKt.capitalizeFirst(lastNameEdit.getText().toString()));
        }
        // The lookup and the state dropdown are handled only while the pincode field holds text.
        // With an empty pincode, focus changes only touch the names.
        if (AppUtils.isNotEmpty(pincodeEdit.getText().toString())) {
            // Example: typing 123456 and then tapping the city field gives a loss event on the
            // pincode field, which sets the flag. The city field's gain event then clears the flag
            // and looks up 123456.
            if (v.getId() == R.id.et_pincode || v.getId() == R.id.til_pincode) {
                pincodeFocusPending = true;
            } else if (pincodeFocusPending && hasFocus) {
                // Pincode was edited and focus moved on: look up city and state for it
                pincodeFocusPending = false;
                addressViewModel.fetchPincodeInfo(pincodeEdit.getText().toString());
                final LiveData<Resource<AutoPopulateContactDetailFieldsModel>> liveData =
                        addressViewModel.getAutoPopulateLiveData();
                if (liveData != null) {
                    // Old observers are removed before a new one is added, so repeated lookups
                    // don't stack handlers. The owner is the fragment and not its view, so the
                    // observer lives until the fragment is destroyed.
                    liveData.removeObservers(this);
                    liveData.observe(this, this::onAutoPopulateResult);
                }
            }
            // The state dropdown opens on focus only inside the non-empty-pincode branch.
            if (v.getId() == R.id.actv_state) {
                stateAutoComplete.showDropDown();
            }
        }

    }

    /**
     * Forwards each emitted lookup result to handleAutoPopulateResult.
     */
    private void onAutoPopulateResult(Resource<AutoPopulateContactDetailFieldsModel> res) {
        handleAutoPopulateResult(res);
    }

    /**
     * A SUCCESS result with no data or no city_state_info only closes the dialog. Otherwise the
     * view model applies the city and state info. ERROR closes the dialog and reports the server
     * message through trackNegativeToast under the "Address" label.
     */
    private void handleAutoPopulateResult(Resource<AutoPopulateContactDetailFieldsModel> resource) {
        switch (resource.status) {
            case LOADING:
                progressDialog = AppUtils.showProgressDialog(getActivity(), "Please wait loading", progressDialog);
                break;
            case SUCCESS:
                progressDialog.dismiss();
                if (resource.data == null || resource.data.city_state_info == null) {
                    break;
                }
                addressViewModel.applyAutoPopulate(resource.data.city_state_info);
                break;
            case ERROR:
                progressDialog.dismiss();
                AppUtils.trackNegativeToast("", resource.code, getContext(), resource.message, "Address", resource.detail, false, false);
                break;
        }

    }

    /**
     * Returns false for a null model or a null state list, which blocks the save. The check uses
     * List.contains, so it is a case-sensitive equals: "North" in the list does not accept "north"
     * in the field.
     */
    private boolean isStateAvailable(AddressModel addressModel) {
        if (addressModel == null || addressModel.getStateList() == null) {
            return false;
        }
        return addressModel.getStateList().contains(stateAutoComplete.getText().toString());
    }

    /**
     * Acts only on ACTION_UP and always returns false, so the touch still goes on to the view's
     * default handling, such as focus and click.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int id = v.getId();
            if (id == R.id.actv_country) {
                if (countryAutoComplete.getAdapter() != null && countryAutoComplete.getAdapter().getCount() != 0) {
                    // Clearing isDataLoaded marks later country text changes as user-driven.
                    // bindAddressModel then stops prefilling, and the country watcher starts
                    // reacting to changes.
                    addressViewModel.isDataLoaded = false;
                    countryAutoComplete.showDropDown();
                }
            } else if (id == R.id.actv_state) {
                // A state list with no adapter or no items means no country has been resolved yet,
                // so a hint is shown instead of an empty dropdown.
                if (stateAutoComplete.getAdapter() == null || stateAutoComplete.getAdapter().getCount() == 0) {
                    AppUtils.showToast("Please Select the country First", getContext());
                    return false;
                }
                stateAutoComplete.showDropDown();
            }
        }
        return false;
    }

    /**
     * Callers pass the country text as it appears in the field or sheet. The old observer is
     * removed first, so only one handler reacts to each load.
     */
    private void loadRegions(String countryCode) {
        addressViewModel.loadCountryDetails(countryCode);
        final LiveData<Resource<NewAddressBookModel>> liveData =
                addressViewModel.getAddressBookLiveData();
        if (liveData != null) {
            liveData.removeObservers(this);
            liveData.observe(this, this::onNewAddressResult);
        }
    }

    private void onNewAddressResult(Resource<NewAddressBookModel> res) {
        handleNewAddressResult(res);
    }

    /**
     * In both modes a SUCCESS result clears the state in the field and the form, since the old
     * state may not belong to the new country. It then stores the new address book and copies that
     * mode's mobile and pincode regex, lengths and input type into the form model and views. It
     * also sets the extension code text and picks the PO Box or Pincode hint from localeItem.
     */
    private void handleNewAddressResult(Resource<NewAddressBookModel> resource) {
        switch (resource.status) {
            case LOADING:
                progressDialog = AppUtils.showProgressDialog(getActivity(), "Please wait loading", progressDialog);
                break;
            case SUCCESS:
                String locale;
                if (addressViewModel.isShippingMode) {
                    stateAutoComplete.setText("");
                    addressViewModel.addressFormModel.setState("");
                    addressViewModel.addressBookModel = resource.data;
                    // The locale country name is passed to storeShippingValidation only when
                    // localeItem's locale equals the shipping validation's locale; for example,
                    // en_AE on both sides passes the name, and any mismatch passes an empty
                    // string.
                    if (addressViewModel.localeItem != null && addressViewModel.localeItem.getLocale() != null && addressViewModel.localeItem.getLocale().equalsIgnoreCase(addressViewModel.addressBookModel.general_address_info.shipping_code_validation.locale))
                        locale = addressViewModel.localeItem.getCountryName();
                    else
                        locale = "";
                    addressViewModel.storeShippingValidation(addressViewModel.addressBookModel.general_address_info.shipping_code_validation, locale);
                    ((CLBaseActivity) getActivity()).setLocaleChangePending(true);
                    zipTitleEdit.setText(resource.data.general_address_info.shipping_extension_code);
                    addressViewModel.addressFormModel.setPhoneRegex(addressViewModel.addressBookModel.general_address_info.shipping_code_validation.mobile_regex);
                    addressViewModel.addressFormModel.setPincodeRegex(addressViewModel.addressBookModel.general_address_info.shipping_code_validation.pincode_regex);
                    if (addressViewModel.localeItem != null && addressViewModel.localeItem.getLocale() != null && addressViewModel.localeItem.getLocale().equalsIgnoreCase("en_AE")) {
                        pincodeLayout.setHint("PO Box*");
                    } else {
                        pincodeLayout.setHint("Pincode*");
                    }
                    pincodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(addressViewModel.addressBookModel.general_address_info.shipping_code_validation.pincode_length)});
                    mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(addressViewModel.addressBookModel.general_address_info.shipping_code_validation.mobile_length)});
                    addressViewModel.addressFormModel.setPhoneLength(addressViewModel.addressBookModel.general_address_info.shipping_code_validation.mobile_length);
                    addressViewModel.addressFormModel.setPincodeLength(addressViewModel.addressBookModel.general_address_info.shipping_code_validation.pincode_length);
                    if (addressViewModel.addressBookModel.general_address_info.shipping_code_validation.input_type.equals("text")) {
                        pincodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        pincodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    addressViewModel.addressFormModel.setInputType(addressViewModel.addressBookModel.general_address_info.shipping_code_validation.input_type);
                    // In shipping mode the progress dialog stays open, because the cart-info load
                    // continues the flow and handleShippingResult closes the dialog.
                    loadShippingInfo(resource.data);
                } else {
                    stateAutoComplete.setText("");
                    addressViewModel.addressFormModel.setState("");
                    addressViewModel.addressBookModel = resource.data;
                    progressDialog.dismiss();
                    addressViewModel.addressFormModel.setPhoneRegex(addressViewModel.addressBookModel.general_address_info.billing_code_validation.mobile_regex);
                    addressViewModel.addressFormModel.setPincodeRegex(addressViewModel.addressBookModel.general_address_info.billing_code_validation.pincode_regex);
                    addressViewModel.addressFormModel.setPhoneLength(addressViewModel.addressBookModel.general_address_info.billing_code_validation.mobile_length);
                    addressViewModel.addressFormModel.setPincodeLength(addressViewModel.addressBookModel.general_address_info.billing_code_validation.pincode_length);
                    if (addressViewModel.localeItem != null && addressViewModel.localeItem.getLocale() != null && addressViewModel.localeItem.getLocale().equalsIgnoreCase("en_AE")) {
                        pincodeLayout.setHint("PO Box*");
                    } else {
                        pincodeLayout.setHint("Pincode*");
                    }
                    pincodeEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(addressViewModel.addressBookModel.general_address_info.billing_code_validation.pincode_length)});
                    mobileEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(addressViewModel.addressBookModel.general_address_info.billing_code_validation.mobile_length)});
                    addressViewModel.addressFormModel.setInputType(addressViewModel.addressBookModel.general_address_info.billing_code_validation.input_type);
                    if (addressViewModel.addressBookModel.general_address_info.billing_code_validation.input_type.equals("text")) {
                        pincodeEdit.setInputType(InputType.TYPE_CLASS_TEXT);
                    } else {
                        pincodeEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }
                    zipTitleEdit.setText(resource.data.general_address_info.billing_extension_code);
                    // The billing countries and regions come from the first entry of
                    // available_billing_regions, so the list needs at least one entry.
                    addressViewModel.setCountriesAndRegions(resource.data.general_address_info.available_billing_countries, resource.data.general_address_info.available_billing_regions.get(0).regions_list, null);
                }
                break;
            case ERROR:
                progressDialog.dismiss();
                AppUtils.trackNegativeToast("", resource.code, getContext(), resource.message, "Address", resource.detail, false, false);
                break;
        }

    }


    /**
     * Closes an open alert first. Otherwise the fragment pops itself off the back stack, which
     * needs an attached activity.
     */
    public void onBackPressed() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Each call replaces the cart-info observer. The lambda captures the given address book, so
     * the result is always paired with the book that started the load.
     */
    public void loadShippingInfo(NewAddressBookModel addressBookModel) {
        addressViewModel.loadCartInfo();
        addressViewModel.getCartInfoLiveData().removeObservers(this);
        addressViewModel.getCartInfoLiveData().observe(this, (res) ->
                handleShippingResult(res, addressBookModel));
    }

    /**
     * When the cart reports allow_shipping false, its message becomes the view model's
     * regionFilter. A null result or an allowed cart sets the filter to an empty string. The
     * shipping countries and the first region entry's list are then handed to the view model.
     */
    public void handleShippingResult(Resource<CartInfoModel> resource, NewAddressBookModel addressBookModel) {
        switch (resource.status) {
            case LOADING:
                progressDialog = AppUtils.showProgressDialog(getActivity(), "Please wait loading", progressDialog);
                break;
            case SUCCESS:
                if (resource.data != null && !resource.data.cart_info.allow_shipping) {
                    addressViewModel.regionFilter = resource.data.cart_info.allow_shipping_message;
                } else {
                    addressViewModel.regionFilter = "";
                }
                progressDialog.dismiss();
                addressViewModel.setCountriesAndRegions(addressBookModel.general_address_info.available_shipping_countries, addressBookModel.general_address_info.available_shipping_regions.get(0).regions_list, null);
                break;
            case ERROR:
                progressDialog.dismiss();
                AppUtils.trackNegativeToast("", resource.code, getContext(), resource.message, "Address", resource.detail, false, false);
                break;
        }
    }

    /**
     * If the model's state is not in its state list, the field text replaces it. Then a non-empty
     * field wins over the model, and an empty field takes the model's state. Example: list [A, B],
     * model state X, field B gives model state B and leaves the field as B. City is always
     * overwritten, and the cursor moves to its end.
     */
    private void prefillStateAndCity(AddressModel addModel) {
        if (addModel.getStateList() != null) {
            if (!addModel.getStateList().contains(addModel.getState())) {
                addModel.setState(stateAutoComplete.getText().toString());
            }
        }

        if (!AppUtils.isNotEmpty(stateAutoComplete.getText().toString())) {
            stateAutoComplete.setText(addModel.getState());
        } else {
            addModel.setState(stateAutoComplete.getText().toString());
        }
        cityEdit.setText(addModel.getCity());
        cityEdit.setSelection(cityEdit.getText().length());
    }

    /**
     * Finds the localisation entry with the chosen name, ignoring case; with several matches the
     * last one wins, and with none localeItem keeps its old value. The choice is recorded as the
     * shipping country before the regions load. The menu model and its localisation list must be
     * non-null here.
     */
    public void onCountrySelected(String data) {
        MenuModel menuModel = AppUtils.getMenuModel(getActivity().getApplication());
        for (int i = 0; i < menuModel.getLocalisation().size(); i++) {
            if (data.equalsIgnoreCase(menuModel.getLocalisation().get(i).getName())) {
                addressViewModel.localeItem = menuModel.getLocalisation().get(i);
            }
        }
        addressViewModel.selectedShippingCountry = data;
        loadRegions(data);
    }

    /**
     * Resets the country field to the stored shipping country.
     */
    public void refreshCountryText(String data) {
        countryAutoComplete.setText(addressViewModel.selectedShippingCountry);
    }

    /**
     * Sources 1 and 3 fill only the country dropdown from the billing countries, the extension
     * code and the pincode hint. Every other source fills all fields from the model and resolves
     * localeItem from the menu by country name.
     */
    private void prefillFields(AddressModel addModel) {
        if (addModel.getSource() == 1 || addModel.getSource() == 3) {
            ArrayList<String> countries = new ArrayList<>();
            ArrayList<AddressCountryModel> mAddressCountryModels = addressViewModel.addressBookModel.general_address_info.available_billing_countries;
            if (mAddressCountryModels != null) {
                // countryCode is written on every pass, so after the loop it holds the id of the
                // last billing country. With countries X (id a) and Y (id b), it ends as b.
                for (AddressCountryModel countryModel : mAddressCountryModels) {
                    countries.add(countryModel.country_name);
                    addModel.setCountryCode(countryModel.country_id);
                }
            }
            setDropdownItems(getActivity(), countries, countryAutoComplete);
            if (AppUtils.isNotEmpty(addModel.getZipCode())) {
                zipTitleEdit.setText(addModel.getZipCode());
            }
            if (addModel.getSource() == 3 || addModel.getSource() == 1) {
                // For these sources the hint comes from the app locale, because no localeItem has
                // been resolved from the model's country yet.
                if (AppUtils.getLocale(getContext()).equalsIgnoreCase("en_AE")) {
                    pincodeLayout.setHint("PO Box*");
                } else {
                    pincodeLayout.setHint("Pincode*");
                }
            } else {
                if (addressViewModel.localeItem != null) {
                    if (addressViewModel.localeItem.getLocale().equalsIgnoreCase("en_AE")) {
                        pincodeLayout.setHint("PO Box*");
                    } else {
                        pincodeLayout.setHint("Pincode*");
                    }
                } else {
                    if (AppUtils.getLocale(getContext()).equalsIgnoreCase("en_AE")) {
                        pincodeLayout.setHint("PO Box*");
                    } else {
                        pincodeLayout.setHint("Pincode*");
                    }
                }
            }
        } else {
            firstNameEdit.setText(addModel.getFirstname());
            lastNameEdit.setText(addModel.getLastname());
            // A mobile number with a plus sign is split at the first space to drop the dialling
            // code, so "+44 7000000000" shows as 7000000000. With a plus sign but no space, the
            // field is left unchanged.
            if (addModel.getMobile() != null && addModel.getMobile().contains("+")) {
                String[] s = addModel.getMobile().split(" ");
                if (s.length > 1) {
                    mobileEdit.setText(s[1]);
                }
            } else {
                mobileEdit.setText(addModel.getMobile());
            }
            addressEdit.setText(addModel.getAddress());
            cityEdit.setText(addModel.getCity());
            stateAutoComplete.setText(addModel.getState());
            Activity activity = getActivity();
            if (activity != null) {
                MenuModel menuModel = AppUtils.getMenuModel(activity.getApplication());
                // In shipping mode a match also stores its locale in AppPreferences as the address
                // page locale. In billing mode only localeItem is set.
                if (addressViewModel.isShippingMode) {
                    if (menuModel != null && menuModel.getLocalisation() != null) {
                        for (int i = 0; i < menuModel.getLocalisation().size(); i++) {
                            if (addModel.getCountry() != null && addModel.getCountry().equalsIgnoreCase(menuModel.getLocalisation().get(i).getName())) {
                                addressViewModel.localeItem = menuModel.getLocalisation().get(i);
                                AppPreferences.getExistingInstance().setAddressPageLocale(menuModel.getLocalisation().get(i).getLocale());
                            }

                        }
                    }
                } else {
                    if (menuModel != null && menuModel.getLocalisation() != null) {
                        for (int i = 0; i < menuModel.getLocalisation().size(); i++) {
                            // The billing loop skips a null country and localisation entries with
                            // an empty name before comparing names.
                            if (!(addModel.getCountry() == null || menuModel.getLocalisation().isEmpty() || menuModel.getLocalisation().get(i).getName().isEmpty())) {
                                if (addModel.getCountry().equalsIgnoreCase(menuModel.getLocalisation().get(i).getName())) {
                                    addressViewModel.localeItem = menuModel.getLocalisation().get(i);
                                }
                            }
                        }
                    }
                }


            }
            // Setting the country text fires the country watcher, which loads regions only when
            // isDataLoaded is false.
            countryAutoComplete.setText(addModel.getCountry());

            pincodeEdit.setText(addModel.getPincode());
            zipTitleEdit.setText(addModel.getZipCode());
            // The hint uses the localeItem just resolved above, or the one already stored when no
            // name matched.
            if (addressViewModel.localeItem != null && addressViewModel.localeItem.getLocale().equalsIgnoreCase("en_AE")) {
                pincodeLayout.setHint("PO Box*");
            } else {
                pincodeLayout.setHint("Pincode*");
            }
        }
    }

    /**
     * Text fields clear their error on any change. State clears its error the same way, while
     * country also runs its change logic.
     */
    private void attachValidationWatchers() {
        attachClearErrorWatcher(firstNameEdit, firstNameLayout);
        attachClearErrorWatcher(lastNameEdit, lastNameLayout);
        attachClearErrorWatcher(mobileEdit, mobileLayout);
        attachClearErrorWatcher(pincodeEdit, pincodeLayout);
        attachClearErrorWatcher(addressEdit, addressLayout);
        attachClearErrorWatcher(cityEdit, cityLayout);
        attachStateWatcher(stateAutoComplete, stateLayout);
        attachCountryWatcher(countryAutoComplete, countryLayout);
    }

    /**
     * Any edit turns off the layout's error display, so a field marked by showValidationErrors
     * clears as soon as the user types into it.
     */
    private void attachClearErrorWatcher(TextInputEditText inputEdit, final TextInputLayout inputLayout) {
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The logic runs after each text change. In shipping mode, a new name that is a localisation
     * entry opens the country sheet, and any other name is reset to the stored shipping country.
     * In billing mode, a new name clears the state, resolves localeItem, loads regions and is
     * stored as the billing country. Both modes act only while isDataLoaded is false.
     */
    private void attachCountryWatcher(AutoCompleteTextView inputEdit, final TextInputLayout inputLayout) {
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                inputLayout.setErrorEnabled(false);
                // A change to the already selected country does nothing, so the reset setText
                // below fires this watcher again without reopening the sheet in shipping mode.
                if (!s.toString().equals(addressViewModel.selectedShippingCountry) && addressViewModel.isShippingMode) {
                    if (!addressViewModel.isDataLoaded) {
                        boolean shippingCountries = false;
                        MenuModel menuModel = AppUtils.getMenuModel(getActivity().getApplication());
                        for (int i = 0; i < menuModel.getLocalisation().size(); i++) {
                            if (s.toString().equalsIgnoreCase(menuModel.getLocalisation().get(i).getName())) {
                                shippingCountries = true;
                            }
                        }
                        if (shippingCountries) {
                            showCountryPicker(s);
                        } else {
                            countryAutoComplete.setText(addressViewModel.selectedShippingCountry);
                        }
                    }
                } else if (!s.toString().equals(addressViewModel.selectedBillingCountry) && addressViewModel.isBillingMode) {
                    if (!addressViewModel.isDataLoaded) {
                        stateAutoComplete.setText("");
                        addressViewModel.addressFormModel.setState("");
                        MenuModel menuModel = AppUtils.getMenuModel(getActivity().getApplication());
                        for (int i = 0; i < menuModel.getLocalisation().size(); i++) {
                            if (s.toString().equalsIgnoreCase(menuModel.getLocalisation().get(i).getName())) {
                                addressViewModel.localeItem = menuModel.getLocalisation().get(i);
                            }
                        }
                        // selectedBillingCountry is updated only after loadRegions starts, and the
                        // equality test above then ignores repeats of the same name.
                        loadRegions(s.toString());
                        addressViewModel.selectedBillingCountry = s.toString();
                    }
                }
            }
        });
    }

    /**
     * Clears the state error while typing, just like the plain text watcher.
     */
    private void attachStateWatcher(AutoCompleteTextView inputEdit, final TextInputLayout inputLayout) {
        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                inputLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * The target field is whichever view is passed, state or country. Inside, that parameter hides
     * the field of the same name. The field gets a new FilterableArrayAdapter over the list, using
     * the platform spinner dropdown layout.
     */
    private void setDropdownItems(Context context, ArrayList<String> list, AutoCompleteTextView countryAutoComplete) {
        ArrayAdapter adapter = new FilterableArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        countryAutoComplete.setAdapter(adapter);
    }

    private void showAlert(String message, EditText editText) {
        // alertOpen allows only one alert at a time. It is reset when the alert is closed.
        if (alertOpen == 0) {
            alertOpen = 1;
            FragmentActivity activity = getActivity();
            // When the activity is gone, the flag is reset before returning, so a later call can
            // still show an alert.
            if (!AppUtils.isActivityAlive(activity)) {
                alertOpen = 0;
                return;
            }
            alertDialog = new AlertDialog.Builder(activity).create();
            alertDialog.setTitle("Alert");
            alertDialog.setMessage(message);
            // Outside taps can't close the alert, so Okay or the back handling must close it.
            alertDialog.setCanceledOnTouchOutside(false);
            // Resets the flag on any dismissal, including the one from onBackPressed, not only the
            // Okay button.
            alertDialog.setOnDismissListener(dialog -> alertOpen = 0);
            alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Okay", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // When a field was given, Okay moves focus back to it, such as the pincode
                    // field in the focus-error case.
                    if (editText != null) {
                        editText.requestFocus();
                    }
                    alertOpen = 0;
                }
            });
            alertDialog.show();
        }
    }

    /**
     * Layout resource for this screen's form.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_new_address;
    }

    /**
     * This class's simple name, used as the fragment's name.
     */
    protected String getFragmentName() {
        return AddNewAddressFragment.class.getSimpleName();
    }

    /**
     * The base class shows a back button for this screen.
     */
    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    protected boolean isActionBarVisible() {
        return true;
    }

    /**
     * Action bar title for this screen.
     */
    @Override
    protected String getTitle() {
        return "Address";
    }

    /**
     * Analytics page reported for this screen.
     */
    @Override
    protected AnalyticsPage getAnalyticsScreen() {
        return AnalyticsPage.ADD_NEW_ADDRESS_PAGE;
    }

    /**
     * Hides the address-type error, then compares the key case-insensitively with the home key and
     * then the office key. The home key highlights the home card. Any other value, including the
     * office key, highlights the office card. The address-type config must already be stored in
     * the view model.
     */
    private void highlightAddressType(String addressType) {
        errorText.setVisibility(View.GONE);
        if (addressType.equalsIgnoreCase(addressViewModel.getAddressTypeData().getHome_api_key())) {
            homeContainer.setBackgroundResource(R.drawable.bg_light_green_stroke);
            officeContainer.setBackgroundResource(R.drawable.bg_grey_stroke);
        } else if (addressType.equalsIgnoreCase(addressViewModel.getAddressTypeData().getOffice_api_key())) {
            homeContainer.setBackgroundResource(R.drawable.bg_grey_stroke);
            officeContainer.setBackgroundResource(R.drawable.bg_light_green_stroke);
        } else {
            homeContainer.setBackgroundResource(R.drawable.bg_grey_stroke);
            officeContainer.setBackgroundResource(R.drawable.bg_light_green_stroke);
        }
    }


}
