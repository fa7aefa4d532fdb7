package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.pop.view.model.PopFormState;
import com.symelix.android.mvvm.pop.viewmodel.CLPopContactDetViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;
import com.symelix.android.mvvm.util.bindingadapter.ViewModelEdittextBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the personal details form to a CLPopContactDetViewModel. Nine form LiveData fields each have
 * their own dirty bit and observer slot (0-8). The text watchers push each edit back into the form
 * state.
 */
public class PersonalDetailsFormBinding extends PopupFormBinding implements ClickCallback.ClickHandler {

    /**
     * The layout has no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the seven TextInputLayout view ids to their slots in the bindings array (13-19).
     * Together with the tagged views, this fills the 20-entry array built in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.symelix.android.R.id.til_name, 13);
        sViewsWithIds.put(com.symelix.android.R.id.til_email, 14);
        sViewsWithIds.put(com.symelix.android.R.id.til_mobile, 15);
        sViewsWithIds.put(com.symelix.android.R.id.til_address, 16);
        sViewsWithIds.put(com.symelix.android.R.id.til_pincode, 17);
        sViewsWithIds.put(com.symelix.android.R.id.til_city, 18);
        sViewsWithIds.put(com.symelix.android.R.id.til_state, 19);
    }

    private final ScrollView scrollView;
    private final TextView titleView;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener1;
    /**
     * Copies the cityDropdown text into formState.getFooterText(). Attached only on a full rebind.
     */
    private InverseBindingListener autoCompleteTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String autoCompleteTextViewState = TextViewBindingAdapter.getTextString(cityDropdown);
            // localize variables for thread safety
            final CLPopContactDetViewModel viewModel = PersonalDetailsFormBinding.this.mViewModel;
            boolean viewModelNotNull = false;
            PopFormState formState = null;
            boolean formStateNotNull = false;
            MutableLiveData<String> cityLiveData = null;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                formState = viewModel.getContactDetails();

                formStateNotNull = (formState) != (null);
                if (formStateNotNull) {

                    cityLiveData = formState.getFooterText();

                    if (cityLiveData != null) {
                        // MutableLiveData.setValue must run on the main thread. Watchers fire from
                        // text edits, which happen there.
                        cityLiveData.setValue(autoCompleteTextViewState);
                    }
                }
            }
        }
    };
    /**
     * Copies nameInput text into formState.getTitleText(). A null view model, form state or LiveData
     * drops the edit without error.
     */
    private InverseBindingListener emailTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameInputTextViewState = TextViewBindingAdapter.getTextString(nameInput);
            // localize variables for thread safety
            CLPopContactDetViewModel viewModel = PersonalDetailsFormBinding.this.mViewModel;
            boolean viewModelNotNull = false;
            PopFormState formState = null;
            boolean formStateNotNull = false;
            MutableLiveData<String> nameLiveData = null;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                formState = viewModel.getContactDetails();

                formStateNotNull = (formState) != (null);
                if (formStateNotNull) {

                    nameLiveData = formState.getTitleText();

                    if (nameLiveData != null) {
                        nameLiveData.setValue(nameInputTextViewState);
                    }
                }
            }
        }
    };
    /**
     * Copies emailInput text into formState.getSubtitle(). A null at any step drops the edit.
     */
    private InverseBindingListener mobileTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String emailInputTextViewState = TextViewBindingAdapter.getTextString(emailInput);
            // localize variables for thread safety
            CLPopContactDetViewModel viewModel = PersonalDetailsFormBinding.this.mViewModel;
            boolean viewModelNotNull = false;
            PopFormState formState = null;
            boolean formStateNotNull = false;
            MutableLiveData<String> emailLiveData = null;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                formState = viewModel.getContactDetails();

                formStateNotNull = (formState) != (null);
                if (formStateNotNull) {

                    emailLiveData = formState.getSubtitle();

                    if (emailLiveData != null) {
                        emailLiveData.setValue(emailInputTextViewState);
                    }
                }
            }
        }
    };
    /**
     * Copies phoneInput text into formState.getButtonLabel(). A null at any step drops the edit.
     */
    private InverseBindingListener addressTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String mobileInputTextViewState = TextViewBindingAdapter.getTextString(phoneInput);
            // localize variables for thread safety
            CLPopContactDetViewModel viewModel = PersonalDetailsFormBinding.this.mViewModel;
            boolean viewModelNotNull = false;
            PopFormState formState = null;
            boolean formStateNotNull = false;
            MutableLiveData<String> phoneLiveData = null;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                formState = viewModel.getContactDetails();

                formStateNotNull = (formState) != (null);
                if (formStateNotNull) {

                    phoneLiveData = formState.getButtonLabel();

                    if (phoneLiveData != null) {
                        phoneLiveData.setValue(mobileInputTextViewState);
                    }
                }
            }
        }
    };
    /**
     * Copies addressInput text into formState.getHintText(). A single flag is reused for both null
     * checks.
     */
    private InverseBindingListener pincodeTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String addressInputTextViewState = TextViewBindingAdapter.getTextString(addressInput);
            // localize variables for thread safety
            CLPopContactDetViewModel viewModel = PersonalDetailsFormBinding.this.mViewModel;
            PopFormState formState = null;
            boolean notNull = false;
            MutableLiveData<String> addressLiveData = null;

            notNull = (viewModel) != (null);
            if (notNull) {

                formState = viewModel.getContactDetails();

                notNull = (formState) != (null);
                if (notNull) {
                    addressLiveData = formState.getHintText();

                    if (addressLiveData != null) {
                        addressLiveData.setValue(addressInputTextViewState);
                    }
                }
            }
        }
    };
    /**
     * Copies pincodeInput text into formState.getErrorText(). A null at any step drops the edit.
     */
    private InverseBindingListener cityTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String pincodeInputTextViewState = TextViewBindingAdapter.getTextString(pincodeInput);
            // localize variables for thread safety
            CLPopContactDetViewModel viewModel = PersonalDetailsFormBinding.this.mViewModel;
            boolean viewModelNotNull = false;
            PopFormState formState = null;
            boolean formStateNotNull = false;
            MutableLiveData<String> pincodeLiveData = null;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                formState = viewModel.getContactDetails();

                formStateNotNull = (formState) != (null);
                if (formStateNotNull) {

                    pincodeLiveData = formState.getErrorText();

                    if (pincodeLiveData != null) {
                        pincodeLiveData.setValue(pincodeInputTextViewState);
                    }
                }
            }
        }
    };
    /**
     * Copies landmarkInput text into formState.getCountryText(). A null at any step drops the edit.
     */
    private InverseBindingListener stateTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String landmarkInputTextViewState = TextViewBindingAdapter.getTextString(landmarkInput);
            // localize variables for thread safety
            CLPopContactDetViewModel viewModel = PersonalDetailsFormBinding.this.mViewModel;
            boolean viewModelNotNull = false;
            PopFormState formState = null;
            boolean formStateNotNull = false;
            MutableLiveData<String> landmarkLiveData = null;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                formState = viewModel.getContactDetails();

                formStateNotNull = (formState) != (null);
                if (formStateNotNull) {

                    landmarkLiveData = formState.getCountryText();

                    if (landmarkLiveData != null) {
                        landmarkLiveData.setValue(landmarkInputTextViewState);
                    }
                }
            }
        }
    };
    /**
     * Copies altPhoneInput text into formState.getTipText(). A null at any step drops the edit.
     */
    private InverseBindingListener landmarkTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String altPhoneInputTextViewState = TextViewBindingAdapter.getTextString(altPhoneInput);
            // localize variables for thread safety
            CLPopContactDetViewModel viewModel = PersonalDetailsFormBinding.this.mViewModel;
            boolean viewModelNotNull = false;
            PopFormState formState = null;
            boolean formStateNotNull = false;
            MutableLiveData<String> altPhoneLiveData = null;

            viewModelNotNull = (viewModel) != (null);
            if (viewModelNotNull) {

                formState = viewModel.getContactDetails();

                formStateNotNull = (formState) != (null);
                if (formStateNotNull) {

                    altPhoneLiveData = formState.getTipText();

                    if (altPhoneLiveData != null) {
                        altPhoneLiveData.setValue(altPhoneInputTextViewState);
                    }
                }
            }
        }
    };
    // bits 0x1-0x100: form live data, 0x200: view model, 0x400: full rebind
    private long mDirtyFlags = -1L;

    /**
     * The 20 here must equal the number of view slots: indices 0-12 come from tags and 13-19 from
     * sViewsWithIds.
     */
    public PersonalDetailsFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PersonalDetailsFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 reserves one LiveData observer slot per form field. Each slot index must match an
        // updateLiveDataRegistration call and a case in onFieldChange.
        super(bindingComponent, root, 9
                , (AutoCompleteTextView) bindings[10]
                , (TextView) bindings[12]
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[7]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[3]
                , (TextInputEditText) bindings[1]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[8]
                , (ImageView) bindings[4]
                , (TextInputLayout) bindings[16]
                , (TextInputLayout) bindings[18]
                , (TextInputLayout) bindings[14]
                , (TextInputLayout) bindings[15]
                , (TextInputLayout) bindings[13]
                , (TextInputLayout) bindings[17]
                , (TextInputLayout) bindings[19]
                , (TextInputLayout) bindings[9]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.cityDropdown.setTag(null);
        this.titleText.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.addressInput.setTag(null);
        this.pincodeInput.setTag(null);
        this.landmarkInput.setTag(null);
        this.altPhoneInput.setTag(null);
        this.clearIcon.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.titleView = (TextView) bindings[11];
        this.titleView.setTag(null);
        this.cityLayout.setTag(null);


        // Marks the root so this binding can be found from the view later.
        setRootTag(root);
        // Listeners
        this.clickListener1 = new ClickCallback(this, 1);
        this.clickListener2 = new ClickCallback(this, 2);
        // Replaces the initial all-ones flags with 0x400 and schedules the first full bind.
        invalidateAll();
    }

    /**
     * sourceId 1 comes from clearIcon and 2 from titleText. With no view model set, the click is
     * ignored.
     */
    @Override
    public final void handleClick(int sourceId, View callbackArg_1) {
        switch (sourceId) {
            case 1: {
                // viewModel
                final CLPopContactDetViewModel viewModel = PersonalDetailsFormBinding.this.mViewModel;

                boolean viewModelJavalangObjectNull = false;


                viewModelJavalangObjectNull = (viewModel) != (null);
                if (viewModelJavalangObjectNull) {


                    viewModel.onClearIconClick();
                }



                break;
            }
            case 2: {
                // viewModel
                final CLPopContactDetViewModel viewModel = PersonalDetailsFormBinding.this.mViewModel;

                boolean viewModelJavalangObjectNull = false;


                viewModelJavalangObjectNull = (viewModel) != (null);
                if (viewModelJavalangObjectNull) {


                    viewModel.onTitleTextClick();
                }



                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 163 is handled. It is the same id setViewModel notifies. Any other id
        // returns false so the caller knows the variable was not taken.
        if (163 == variableId) {
            setViewModel((CLPopContactDetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x200 makes the next pass re-read the view model flags and re-register every form
     * LiveData against the new form state.
     */
    @Override
    public void setViewModel(CLPopContactDetViewModel viewModel) {
        // The field is written before the dirty bit is set, so the rebind that follows always sees
        // the new value.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs. Any pending bits are dropped, because 0x400 already forces every
     * branch in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. Changes that arrive during binding set fresh bits and
        // get their own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once so every step of this pass sees the same view model, even if setViewModel runs
        // meanwhile.
        CLPopContactDetViewModel viewModel = this.mViewModel;
        boolean contactInputEnabled = false;
        boolean phoneInputEnabled;
        boolean extraFieldVisible;
        String nameValue;
        String cityValue;
        String phoneValue;
        String emailValue;
        String pincodeValue;
        View.OnFocusChangeListener focusChangeListener;
        String addressValue;
        String titleValue;
        String altPhoneValue;
        String landmarkValue;
        // 0x7ff covers all eleven bits. With none set, every value falls to the defaults in the
        // final else and nothing is applied.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            // The enable, visibility and focus values depend only on the view model, so only 0x200
            // or 0x400 re-reads them.
            if ((dirtyFlags & 0x600L) != 0L) {
                if (viewModel != null) {
                    phoneInputEnabled = viewModel.isEditable();
                    focusChangeListener = viewModel.getOnViewFocusChange();
                    extraFieldVisible = viewModel.isTahSelected();
                    contactInputEnabled = viewModel.isEditable();
                } else {
                    phoneInputEnabled = false;
                    extraFieldVisible = false;
                    contactInputEnabled = false;
                    focusChangeListener = null;
                }
            } else {
                phoneInputEnabled = false;
                extraFieldVisible = false;
                contactInputEnabled = false;
                focusChangeListener = null;
            }
            PopFormState formState;
            if (viewModel != null) {
                formState = viewModel.getContactDetails();
            } else {
                formState = null;
            }
            // Each field re-registers when its own bit is set or when 0x600 is set. For example
            // 0x601 means the address changed, the view model changed, or a full rebind is due.
            // Passing a null LiveData drops the old observer.
            if ((dirtyFlags & 0x601L) != 0L) {
                LiveData<String> addressData;
                if (formState != null) {
                    addressData = formState.getHintText();
                } else {
                    addressData = null;
                }
                // Registration slot 0 pairs with onSourceChanged0, which sets bit 0x01. This
                // slot-to-bit pairing holds for all nine fields.
                updateLiveDataRegistration(0, addressData);
                if (addressData != null) {
                    addressValue = addressData.getValue();
                } else {
                    addressValue = null;
                }
            } else {
                addressValue = null;
            }
            if ((dirtyFlags & 0x602L) != 0L) {
                LiveData<String> nameData;
                if (formState != null) {
                    nameData = formState.getTitleText();
                } else {
                    nameData = null;
                }
                updateLiveDataRegistration(1, nameData);
                if (nameData != null) {
                    nameValue = nameData.getValue();
                } else {
                    nameValue = null;
                }
            } else {
                nameValue = null;
            }
            if ((dirtyFlags & 0x604L) != 0L) {
                LiveData<String> altPhoneData;
                if (formState != null) {
                    altPhoneData = formState.getTipText();
                } else {
                    altPhoneData = null;
                }
                updateLiveDataRegistration(2, altPhoneData);
                if (altPhoneData != null) {
                    altPhoneValue = altPhoneData.getValue();
                } else {
                    altPhoneValue = null;
                }
            } else {
                altPhoneValue = null;
            }
            if ((dirtyFlags & 0x608L) != 0L) {
                LiveData<String> landmarkData;
                if (formState != null) {
                    landmarkData = formState.getCountryText();
                } else {
                    landmarkData = null;
                }
                updateLiveDataRegistration(3, landmarkData);
                if (landmarkData != null) {
                    landmarkValue = landmarkData.getValue();
                } else {
                    landmarkValue = null;
                }
            } else {
                landmarkValue = null;
            }
            if ((dirtyFlags & 0x610L) != 0L) {
                LiveData<String> cityData;
                if (formState != null) {
                    cityData = formState.getFooterText();
                } else {
                    cityData = null;
                }
                updateLiveDataRegistration(4, cityData);
                if (cityData != null) {
                    cityValue = cityData.getValue();
                } else {
                    cityValue = null;
                }
            } else {
                cityValue = null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                LiveData<String> phoneData;
                if (formState != null) {
                    phoneData = formState.getButtonLabel();
                } else {
                    phoneData = null;
                }
                updateLiveDataRegistration(5, phoneData);
                if (phoneData != null) {
                    phoneValue = phoneData.getValue();
                } else {
                    phoneValue = null;
                }
            } else {
                phoneValue = null;
            }
            if ((dirtyFlags & 0x640L) != 0L) {
                LiveData<String> emailData;
                if (formState != null) {
                    emailData = formState.getSubtitle();
                } else {
                    emailData = null;
                }
                updateLiveDataRegistration(6, emailData);
                if (emailData != null) {
                    emailValue = emailData.getValue();
                } else {
                    emailValue = null;
                }
            } else {
                emailValue = null;
            }
            if ((dirtyFlags & 0x680L) != 0L) {
                LiveData<String> titleData;
                if (formState != null) {
                    titleData = formState.getConsentLabel();
                } else {
                    titleData = null;
                }
                updateLiveDataRegistration(7, titleData);
                if (titleData != null) {
                    titleValue = titleData.getValue();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            if ((dirtyFlags & 0x700L) != 0L) {
                LiveData<String> pincodeData;
                if (formState != null) {
                    pincodeData = formState.getErrorText();
                } else {
                    pincodeData = null;
                }
                updateLiveDataRegistration(8, pincodeData);
                if (pincodeData != null) {
                    pincodeValue = pincodeData.getValue();
                } else {
                    pincodeValue = null;
                }
            } else {
                pincodeValue = null;
            }
        } else {
            phoneInputEnabled = false;
            extraFieldVisible = false;
            pincodeValue = null;
            emailValue = null;
            titleValue = null;
            addressValue = null;
            nameValue = null;
            cityValue = null;
            phoneValue = null;
            altPhoneValue = null;
            landmarkValue = null;
            focusChangeListener = null;
        }

        // The city text is set before its watcher is attached below, so on a full rebind the
        // initial value is not written back to the LiveData.
        if ((dirtyFlags & 0x610L) != 0) {

            TextViewBindingAdapter.setText(cityDropdown, cityValue);
        }
        // Click listeners, text watchers and input filters do not depend on data, so they are
        // attached only on a full rebind.
        if ((dirtyFlags & 0x400L) != 0) {

            TextViewBindingAdapter.setTextWatcher(cityDropdown, null, null, null, autoCompleteTextWatcher);

            this.titleText.setOnClickListener(clickListener2);

            ViewModelEdittextBindings.setAsciiOnlyFilter(nameInput, false);

            TextViewBindingAdapter.setTextWatcher(nameInput, null, null, null, emailTextWatcher);

            ViewModelEdittextBindings.setAsciiOnlyFilter(emailInput, false);

            TextViewBindingAdapter.setTextWatcher(emailInput, null, null, null, mobileTextWatcher);

            ViewModelEdittextBindings.setAsciiOnlyFilter(phoneInput, false);

            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, addressTextWatcher);

            TextViewBindingAdapter.setTextWatcher(addressInput, null, null, null, pincodeTextWatcher);

            ViewModelEdittextBindings.setAsciiOnlyFilter(pincodeInput, false);

            TextViewBindingAdapter.setTextWatcher(pincodeInput, null, null, null, cityTextWatcher);

            TextViewBindingAdapter.setTextWatcher(landmarkInput, null, null, null, stateTextWatcher);

            ViewModelEdittextBindings.setAsciiOnlyFilter(altPhoneInput, false);

            TextViewBindingAdapter.setTextWatcher(altPhoneInput, null, null, null, landmarkTextWatcher);

            clearIcon.setOnClickListener(clickListener1);

        }
        // With a null view model the inputs are disabled, the focus listeners are cleared and
        // extraFieldVisible is false.
        if ((dirtyFlags & 0x600L) != 0) {

            TextBindingAdapters.setFocusChangeListener(nameInput, focusChangeListener);

            emailInput.setEnabled(contactInputEnabled);

            TextBindingAdapters.setFocusChangeListener(phoneInput, focusChangeListener);

            phoneInput.setEnabled(phoneInputEnabled);

            TextBindingAdapters.setFocusChangeListener(addressInput, focusChangeListener);

            TextBindingAdapters.setFocusChangeListener(pincodeInput, focusChangeListener);

            altPhoneInput.setEnabled(contactInputEnabled);

            // This visibility applies to the whole root view, not to a single field.
            HtoDetailFragment.setVisible(cityLayout, extraFieldVisible);
        }
        // TextViewBindingAdapter.setText skips text that is unchanged. So a value that came from
        // the watcher does not loop back into the field.
        if ((dirtyFlags & 0x602L) != 0) {

            TextViewBindingAdapter.setText(nameInput, nameValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            TextViewBindingAdapter.setText(emailInput, emailValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {

            TextViewBindingAdapter.setText(phoneInput, phoneValue);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            TextViewBindingAdapter.setText(addressInput, addressValue);
        }
        if ((dirtyFlags & 0x700L) != 0) {

            TextViewBindingAdapter.setText(pincodeInput, pincodeValue);
        }
        if ((dirtyFlags & 0x608L) != 0) {

            TextViewBindingAdapter.setText(landmarkInput, landmarkValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            TextViewBindingAdapter.setText(altPhoneInput, altPhoneValue);
        }
        if ((dirtyFlags & 0x680L) != 0) {

            TextViewBindingAdapter.setText(titleView, titleValue);
        }
    }

    /**
     * Each onSourceChangedN sets bit 1<<N for registration slot N. Only fieldId 0 marks the field
     * dirty; any other id returns false and causes no rebind.
     */
    private boolean onSourceChanged6(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSourceChanged5(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSourceChanged1(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x02L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSourceChanged4(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSourceChanged3(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x08L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSourceChanged2(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x04L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSourceChanged8(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSourceChanged7(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onSourceChanged0(MutableLiveData<String> liveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x01L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a LiveData change by registration slot. A slot outside 0-8 is ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onSourceChanged0((MutableLiveData<String>) object, fieldId);
            case 1:
                return onSourceChanged1((MutableLiveData<String>) object, fieldId);
            case 2:
                return onSourceChanged2((MutableLiveData<String>) object, fieldId);
            case 3:
                return onSourceChanged3((MutableLiveData<String>) object, fieldId);
            case 4:
                return onSourceChanged4((MutableLiveData<String>) object, fieldId);
            case 5:
                return onSourceChanged5((MutableLiveData<String>) object, fieldId);
            case 6:
                return onSourceChanged6((MutableLiveData<String>) object, fieldId);
            case 7:
                return onSourceChanged7((MutableLiveData<String>) object, fieldId);
            case 8:
                return onSourceChanged8((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
}
