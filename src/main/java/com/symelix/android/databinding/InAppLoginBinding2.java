/*
 * Keeps a sign-up form's views in step with an InAppRegisterViewModel and forwards some button
 * taps to an InAppSignUpViewModel, on top of the InAppLoginBinding base. Changes flow inward
 * through seventeen observed slots, which are the ObservableField and LiveData getters of the
 * register model. Each slot sets one bit in mDirtyFlags, and executeBindings later reads and
 * clears those bits and pushes only the affected values into views. Edits flow outward through
 * InverseBindingListeners that write view text or checkbox state back into the model's fields,
 * while numbered Click, TextChanged and AfterTextChanged callbacks dispatch to model methods by
 * id. Setting either model marks flags and requests a rebind, and listeners are attached only on a
 * full invalidation, which the constructor triggers.
 */
package com.symelix.android.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.AfterTextChangedCallback;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.generated.callback.TextChangedCallback;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppRegisterViewModel;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppSignUpViewModel;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

/**
 * One instance handles all three callback kinds; the int each handler receives is the id given
 * when that callback was built in the constructor, and the switch cases must use the same ids.
 */
public class InAppLoginBinding2 extends InAppLoginBinding implements AfterTextChangedCallback.AfterTextChangedHandler, ClickCallback.ClickHandler, TextChangedCallback.TextChangedHandler {
    /**
     * Null because this layout passes no included layouts to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the ids of views that carry no binding expression, mapped to their indices 24 to 29 in
     * the bindings array, so that mapBindings can still find and return them.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Click listeners, each a ClickCallback whose id selects a branch in handleClick; they are
     * attached once, in the full-invalidation block of executeBindings.
     */
    private final View.OnClickListener mCallbackCheckClick;
    private final View.OnClickListener mCallbackEditClick;
    private final View.OnClickListener mCallbackFifteenClick;
    private final View.OnClickListener mCallbackFourteenClick;
    private final View.OnClickListener mCallbackNineClick;
    private final View.OnClickListener mCallbackTenClick;
    private final View.OnClickListener mCallbackThirteenClick;
    /**
     * Writes the checkbox state back into getTermsAccepted(). If either the view model or that
     * field is null, the click is not stored, and the box keeps whatever state the view shows.
     */
    private InverseBindingListener mCheckBoxListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            final boolean checked = InAppLoginBinding2.this.termsCheckBox.isChecked();
            final InAppRegisterViewModel inAppLoginViewModel = InAppLoginBinding2.this.mInAppLoginViewModel;
            if (inAppLoginViewModel != null) {
                final ObservableField<Boolean> field = inAppLoginViewModel.getTermsAccepted();
                if (field != null) {
                    field.set(checked);
                }
            }
        }
    };
    /**
     * Pending-work bits, guarded by synchronized(this): bits 0 to 16 mirror the observed slots of
     * the same number, 0x20000 marks a new form view model, 0x40000 a new register view model and
     * 0x80000 a full invalidation. The start value of all ones is replaced by invalidateAll at the
     * end of the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Text-change callbacks, each a TextChangedCallback whose id selects a model method in
     * handleTextChanged; each letter suffix matches the mTextWatcher listener attached to the same
     * view.
     */
    private final TextViewBindingAdapter.OnTextChanged mInverseBindingE;
    private final TextViewBindingAdapter.OnTextChanged mInverseBindingF;
    private final TextViewBindingAdapter.OnTextChanged mInverseBindingG;
    private final TextViewBindingAdapter.AfterTextChanged mInverseBindingHcheckAutoFillUpdatesListener;
    private final TextViewBindingAdapter.OnTextChanged mInverseBindingHcityEtSelected;
    private final TextViewBindingAdapter.OnTextChanged mInverseBindingI;
    private final TextViewBindingAdapter.OnTextChanged mInverseBindingJ;
    private final TextViewBindingAdapter.OnTextChanged mInverseBindingK;
    /**
     * Copies nameInput's current text into getNameInput(). Setting the field reports on slot 0,
     * which sets bit 0x1 and schedules setText on nameInput; TextViewBindingAdapter.setText
     * returns early when the text is unchanged, so the round trip stops there.
     */
    private InverseBindingListener mTextWatcherE = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(InAppLoginBinding2.this.nameInput);
            final InAppRegisterViewModel inAppLoginViewModel = InAppLoginBinding2.this.mInAppLoginViewModel;
            if (inAppLoginViewModel != null) {
                final ObservableField<String> field = inAppLoginViewModel.getNameInput();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same write-back for emailInput into getEmailInput(), observed through slot 13 (bit 0x2000).
     */
    private InverseBindingListener mTextWatcherF = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(InAppLoginBinding2.this.emailInput);
            final InAppRegisterViewModel inAppLoginViewModel = InAppLoginBinding2.this.mInAppLoginViewModel;
            if (inAppLoginViewModel != null) {
                final ObservableField<String> field = inAppLoginViewModel.getEmailInput();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same write-back for phoneInput into getMobileInput(), observed through slot 15 (bit 0x8000).
     */
    private InverseBindingListener mTextWatcherG = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(InAppLoginBinding2.this.phoneInput);
            final InAppRegisterViewModel inAppLoginViewModel = InAppLoginBinding2.this.mInAppLoginViewModel;
            if (inAppLoginViewModel != null) {
                final ObservableField<String> field = inAppLoginViewModel.getMobileInput();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same write-back for passwordInput into getPasswordInput(), observed through slot 7 (bit
     * 0x80).
     */
    private InverseBindingListener mTextWatcherH = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(InAppLoginBinding2.this.passwordInput);
            final InAppRegisterViewModel inAppLoginViewModel = InAppLoginBinding2.this.mInAppLoginViewModel;
            if (inAppLoginViewModel != null) {
                final ObservableField<String> field = inAppLoginViewModel.getPasswordInput();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same write-back for confirmPasswordInput into getConfirmPassword(), observed through slot 1
     * (bit 0x2).
     */
    private InverseBindingListener mTextWatcherI = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(InAppLoginBinding2.this.confirmPasswordInput);
            final InAppRegisterViewModel inAppLoginViewModel = InAppLoginBinding2.this.mInAppLoginViewModel;
            if (inAppLoginViewModel != null) {
                final ObservableField<String> field = inAppLoginViewModel.getConfirmPassword();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same write-back for addressInput into getAddressInput(), observed through slot 14 (bit
     * 0x4000).
     */
    private InverseBindingListener mTextWatcherJ = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(InAppLoginBinding2.this.addressInput);
            final InAppRegisterViewModel inAppLoginViewModel = InAppLoginBinding2.this.mInAppLoginViewModel;
            if (inAppLoginViewModel != null) {
                final ObservableField<String> field = inAppLoginViewModel.getAddressInput();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };
    /**
     * Same write-back for cityDropdown into getCityInput(), observed through slot 12 (bit 0x1000).
     */
    private InverseBindingListener mTextWatcherK = new InverseBindingListener() {
        @Override
        public void onChange() {
            final String text = TextViewBindingAdapter.getTextString(InAppLoginBinding2.this.cityDropdown);
            final InAppRegisterViewModel inAppLoginViewModel = InAppLoginBinding2.this.mInAppLoginViewModel;
            if (inAppLoginViewModel != null) {
                final ObservableField<String> field = inAppLoginViewModel.getCityInput();
                if (field != null) {
                    field.set(text);
                }
            }
        }
    };

    static {
        final SparseIntArray sparseIntArray;
        sparseIntArray = (sViewsWithIds = new SparseIntArray());
        // Indices 24 to 29 follow the 24 tagged views at 0 to 23, giving the total of 30 passed to
        // mapBindings.
        sparseIntArray.put(R.id.name_layout, 24);
        sparseIntArray.put(R.id.tv_su_gender_info, 25);
        sparseIntArray.put(R.id.rg_gender, 26);
        sparseIntArray.put(R.id.view_line_1, 27);
        sparseIntArray.put(R.id.ll_su_redirect_login, 28);
        sparseIntArray.put(R.id.tv_su_redirect_login_info, 29);
    }

    /**
     * mapBindings walks root once and fills a 30-entry array with the tagged views and the id-only
     * views from sViewsWithIds; the private constructor then casts each entry into the base
     * class's view fields.
     */
    public InAppLoginBinding2(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private InAppLoginBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 17 is the number of observed slots, matching slot ids 0 to 16 in updateRegistration and
        // onFieldChange. Each index must match the position mapBindings assigned, or the cast
        // fails with ClassCastException or binds the wrong view.
        super(bindingComponent, root, 17, (AppCompatButton) bindings[21], (AppCompatButton) bindings[22], (AppCompatButton) bindings[20],
                (AppCompatCheckBox) bindings[19], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[10], (TextInputEditText) bindings[2], (TextInputEditText) bindings[14],
                (TextInputEditText) bindings[4], (AutoCompleteTextView) bindings[12], (LinearLayout) bindings[0], (LinearLayout) bindings[28],
                (TextInputLayout) bindings[11], (LinearLayout) bindings[18], (LinearLayout) bindings[24], (AppCompatRadioButton) bindings[16],
                (AppCompatRadioButton) bindings[15], (RadioGroup) bindings[26], (TextInputLayout) bindings[5], (TextInputLayout) bindings[7],
                (TextInputLayout) bindings[9], (TextInputLayout) bindings[1], (TextInputLayout) bindings[13], (TextInputLayout) bindings[3],
                (TextView) bindings[17], (TextView) bindings[25], (TextView) bindings[23], (TextView) bindings[29], (View) bindings[27]);
        // Clears the tags that mapBindings used to locate these views, once they are held in
        // fields.
        this.loginButton.setTag(null);
        this.signupButton.setTag(null);
        this.forgotPasswordButton.setTag(null);
        this.termsCheckBox.setTag(null);
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmPasswordInput.setTag(null);
        this.addressInput.setTag(null);
        this.cityDropdown.setTag(null);
        this.formContainer.setTag(null);
        this.phoneLayout.setTag(null);
        this.genderContainer.setTag(null);
        this.maleRadio.setTag(null);
        this.femaleRadio.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.passwordLayout.setTag(null);
        this.confirmPasswordLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.cityLayout.setTag(null);
        this.titleText.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        this.setRootTag(root);
        // Callback ids here must match the case labels in handleClick, handleTextChanged and
        // onAfterTextChanged. All these final fields are assigned before invalidateAll, so they
        // exist when the first executeBindings attaches them.
        this.mInverseBindingHcheckAutoFillUpdatesListener = new AfterTextChangedCallback(this, 7);
        this.mCallbackEditClick = new ClickCallback(this, 11);
        this.mCallbackCheckClick = new ClickCallback(this, 12);
        this.mInverseBindingI = new TextChangedCallback(this, 8);
        this.mInverseBindingG = new TextChangedCallback(this, 5);
        this.mInverseBindingK = new TextChangedCallback(this, 6);
        this.mCallbackTenClick = new ClickCallback(this, 10);
        this.mCallbackFifteenClick = new ClickCallback(this, 15);
        this.mInverseBindingE = new TextChangedCallback(this, 3);
        this.mInverseBindingF = new TextChangedCallback(this, 4);
        this.mCallbackThirteenClick = new ClickCallback(this, 13);
        this.mInverseBindingHcityEtSelected = new TextChangedCallback(this, 1);
        this.mCallbackNineClick = new ClickCallback(this, 9);
        this.mInverseBindingJ = new TextChangedCallback(this, 2);
        this.mCallbackFourteenClick = new ClickCallback(this, 14);
        // Schedules the first pass; 0x80000 is in every mask of executeBindings, so that pass
        // reads every slot and attaches every listener.
        this.invalidateAll();
    }

    /**
     * Slot 8, getNameError(). Only a change with property id 0 marks bit 0x100 and returns true;
     * any other id returns false, so no rebind is requested. Every onChange helper here sets bit 1
     * shifted left by its slot number.
     */
    private boolean onChangeThirdInputError(final MutableLiveData<String> q, final int n) {
        if (n != 0) {
            return false;
        }
        // Same lock as the snapshot in executeBindings, so a bit set here lands either in the
        // current snapshot or in the next pass.
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
            return true;
        }
    }

    /**
     * Slot 6, getConfirmPasswordError(); bit 0x40 refreshes confirmPasswordLayout.
     */
    private boolean onChangeFirstInputError(final MutableLiveData<String> q, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Slot 9, getEmailError(); bit 0x200 refreshes emailLayout.
     */
    private boolean onChangeFourthInputError(final MutableLiveData<String> q, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x200L;
            return true;
        }
    }

    /**
     * Slot 5, getInfoVisible(); bit 0x20 refreshes titleText.
     */
    private boolean onChangeInfoVisible(final MutableLiveData<Boolean> q, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Slot 4, getPhoneError(); bit 0x10 refreshes phoneLayout.
     */
    private boolean onChangeSixthInputError(final MutableLiveData<String> q, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Slot 11, getSuggestions(); bit 0x800 replaces the cityDropdown items without rewriting its
     * text.
     */
    private boolean onChangeSixthInputSuggestions(final MutableLiveData<ArrayList<String>> q, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x800L;
            return true;
        }
    }

    /**
     * Slot 10, getPasswordError(); bit 0x400 refreshes passwordLayout.
     */
    private boolean onChangeFifthInputError(final MutableLiveData<String> q, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x400L;
            return true;
        }
    }

    /**
     * Slot 2, getAddressError(); bit 0x4 refreshes addressLayout.
     */
    private boolean onChangeSeventhInputError(final MutableLiveData<String> q, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Slot 3, getTermsAccepted(). A tap stores the state through mCheckBoxListener and comes back
     * here; the rebind then calls setChecked with the value the box already shows, which the
     * adapter leaves unchanged.
     */
    private boolean onChangeCheckBoxChecked(final ObservableField<Boolean> k, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Slot 0, getNameInput(); bit 0x1 rewrites nameInput.
     */
    private boolean onChangeThirdInput(final ObservableField<String> k, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Slot 7, getPasswordInput(); bit 0x80 rewrites passwordInput.
     */
    private boolean onChangeFirstInput(final ObservableField<String> k, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    /**
     * Slot 13, getEmailInput(); bit 0x2000 rewrites emailInput.
     */
    private boolean onChangeFourthInput(final ObservableField<String> k, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2000L;
            return true;
        }
    }

    /**
     * Slot 12, getCityInput(); bit 0x1000 rewrites cityDropdown's text.
     */
    private boolean onChangeSixthInput(final ObservableField<String> k, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1000L;
            return true;
        }
    }

    /**
     * Slot 15, getMobileInput(); bit 0x8000 rewrites phoneInput.
     */
    private boolean onChangeFifthInput(final ObservableField<String> k, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8000L;
            return true;
        }
    }

    /**
     * Slot 1, getConfirmPassword(); bit 0x2 rewrites confirmPasswordInput.
     */
    private boolean onChangeSeventhInput(final ObservableField<String> k, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
            return true;
        }
    }

    /**
     * Slot 14, getAddressInput(); bit 0x4000 rewrites addressInput.
     */
    private boolean onChangeSecondInput(final ObservableField<String> k, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4000L;
            return true;
        }
    }

    /**
     * Slot 16, getCityError(); bit 0x10000 refreshes cityLayout.
     */
    private boolean onChangeSecondInputError(final MutableLiveData<String> q, final int n) {
        if (n != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10000L;
            return true;
        }
    }

    /**
     * Id 7 is the only after-text-changed callback, so n is not checked. Any call goes to
     * onCityChanged.
     */
    @Override
    public final void onAfterTextChanged(final int n, final Editable text) {
        final InAppRegisterViewModel inAppLoginViewModel = this.mInAppLoginViewModel;
        if (inAppLoginViewModel != null) {
            inAppLoginViewModel.onCityChanged();
        }
    }

    /**
     * Routes taps by id. Ids 13 (loginButton), 14 (signupButton) and 15 (footerText) go to the
     * form model. Ids 9 (femaleRadio), 10 (maleRadio), 11 (genderContainer) and 12
     * (forgotPasswordButton) go to the register model. The model is read at tap time, so a swapped
     * model needs no re-attached listener, and a null model or unknown id does nothing.
     */
    @Override
    public final void handleClick(final int n, final View view) {
        switch (n) {
            case 15: {
                final InAppSignUpViewModel inAppLoginHandler = super.mInAppLoginHandler;
                if (inAppLoginHandler != null) {
                    inAppLoginHandler.openTerms();
                    break;
                }
                break;
            }
            case 14: {
                final InAppSignUpViewModel inAppLoginHandler2 = super.mInAppLoginHandler;
                if (inAppLoginHandler2 != null) {
                    inAppLoginHandler2.onSkipClicked();
                    break;
                }
                break;
            }
            case 13: {
                final InAppSignUpViewModel inAppLoginHandler3 = super.mInAppLoginHandler;
                if (inAppLoginHandler3 != null) {
                    inAppLoginHandler3.onNextClicked();
                    break;
                }
                break;
            }
            case 12: {
                final InAppRegisterViewModel inAppLoginViewModel = super.mInAppLoginViewModel;
                if (inAppLoginViewModel != null) {
                    inAppLoginViewModel.submitRegistration();
                    break;
                }
                break;
            }
            case 11: {
                final InAppRegisterViewModel inAppLoginViewModel2 = super.mInAppLoginViewModel;
                if (inAppLoginViewModel2 != null) {
                    inAppLoginViewModel2.onGenderClick();
                    break;
                }
                break;
            }
            case 10: {
                final InAppRegisterViewModel inAppLoginViewModel3 = super.mInAppLoginViewModel;
                if (inAppLoginViewModel3 != null) {
                    inAppLoginViewModel3.selectMale();
                    break;
                }
                break;
            }
            case 9: {
                final InAppRegisterViewModel inAppLoginViewModel4 = super.mInAppLoginViewModel;
                if (inAppLoginViewModel4 != null) {
                    inAppLoginViewModel4.selectFemale();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Maps text-change ids to register-model methods: 1 passwordInput, 2 addressInput, 3
     * nameInput, 4 emailInput, 5 phoneInput, 6 cityDropdown, 8 confirmPasswordInput. The text and
     * position arguments are not passed on, and id 7 never arrives here because it is an
     * after-text callback.
     */
    @Override
    public final void handleTextChanged(final int n, final CharSequence charSequence, final int n2, final int n3, final int n4) {
        switch (n) {
            case 8: {
                final InAppRegisterViewModel inAppLoginViewModel = super.mInAppLoginViewModel;
                if (inAppLoginViewModel != null) {
                    inAppLoginViewModel.onConfirmPasswordChanged();
                    break;
                }
                break;
            }
            // A text change in sixthInput calls onCityChanged.
            case 6: {
                final InAppRegisterViewModel inAppLoginViewModel2 = super.mInAppLoginViewModel;
                if (inAppLoginViewModel2 != null) {
                    inAppLoginViewModel2.onCityChanged();
                    break;
                }
                break;
            }
            case 5: {
                final InAppRegisterViewModel inAppLoginViewModel3 = super.mInAppLoginViewModel;
                if (inAppLoginViewModel3 != null) {
                    inAppLoginViewModel3.onMobileChanged();
                    break;
                }
                break;
            }
            case 4: {
                final InAppRegisterViewModel inAppLoginViewModel4 = super.mInAppLoginViewModel;
                if (inAppLoginViewModel4 != null) {
                    inAppLoginViewModel4.onEmailChanged();
                    break;
                }
                break;
            }
            case 3: {
                final InAppRegisterViewModel inAppLoginViewModel5 = super.mInAppLoginViewModel;
                if (inAppLoginViewModel5 != null) {
                    inAppLoginViewModel5.onNameChanged();
                    break;
                }
                break;
            }
            case 2: {
                final InAppRegisterViewModel inAppLoginViewModel6 = super.mInAppLoginViewModel;
                if (inAppLoginViewModel6 != null) {
                    inAppLoginViewModel6.onAddressChanged();
                    break;
                }
                break;
            }
            case 1: {
                final InAppRegisterViewModel inAppLoginViewModel7 = super.mInAppLoginViewModel;
                if (inAppLoginViewModel7 != null) {
                    inAppLoginViewModel7.onPasswordChanged();
                    break;
                }
                break;
            }
        }
    }

    /**
     * Pushes model values into views for the pending bits. A value block runs when its slot bit,
     * 0x40000 or 0x80000 is set. For example, 0xC0001 is 0x80000 | 0x40000 | 0x1, so nameInput is
     * reread after a name change, a model swap or invalidateAll. Each block also re-registers its
     * slot on the current model's field, so a swap moves observation to the new fields.
     */
    @Override
    protected void executeBindings() {
        final long mDirtyFlags;
        // Snapshot and clear under the lock: a change that lands while views are being updated
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final InAppRegisterViewModel inAppLoginViewModel = super.mInAppLoginViewModel;
        String seventhInputText;
        boolean infoVisible;
        String thirdInputText;
        String secondInputText;
        String secondInputError;
        String firstInputText;
        boolean checkBoxChecked;
        String fifthInputText;
        String fourthInputText;
        String firstInputError;
        String sixthInputText;
        String seventhInputError;
        String fifthInputError;
        String fourthInputError;
        String thirdInputError;
        String sixthInputError;
        ArrayList<String> sixthInputSuggestions;
        // 0xDFFFF covers bits 0 to 16, 18 and 19 but not 0x20000, so setting only the form model
        // reads nothing here.
        if ((mDirtyFlags & 0xDFFFFL) != 0L) {
            if ((mDirtyFlags & 0xC0001L) != 0x0L) {
                ObservableField<String> field = null;
                if (inAppLoginViewModel != null) {
                    field = inAppLoginViewModel.getNameInput();
                }
                // With no model or no field this registers null on slot 0, which drops the
                // observer, so an old model's field stops marking this binding dirty.
                this.updateRegistration(0, field);
                // Null when the model or field is missing; setText then shows an empty field.
                thirdInputText = field != null ? field.get() : null;
            } else {
                thirdInputText = null;
            }
            if ((mDirtyFlags & 0xC0002L) != 0x0L) {
                ObservableField<String> field = null;
                if (inAppLoginViewModel != null) {
                    field = inAppLoginViewModel.getConfirmPassword();
                }
                this.updateRegistration(1, field);
                seventhInputText = field != null ? field.get() : null;
            } else {
                seventhInputText = null;
            }
            if ((mDirtyFlags & 0xC0004L) != 0x0L) {
                LiveData<String> data = null;
                if (inAppLoginViewModel != null) {
                    data = inAppLoginViewModel.getAddressError();
                }
                // LiveData slots are observed only while a lifecycle owner is set on the binding;
                // without one, only the value read here at bind time reaches the view.
                this.updateLiveDataRegistration(2, data);
                seventhInputError = data != null ? data.getValue() : null;
            } else {
                seventhInputError = null;
            }
            if ((mDirtyFlags & 0xC0008L) != 0x0L) {
                ObservableField<Boolean> field = null;
                if (inAppLoginViewModel != null) {
                    field = inAppLoginViewModel.getTermsAccepted();
                }
                this.updateRegistration(3, field);
                // safeUnbox turns a null Boolean into false, so a missing field or value leaves
                // the box unchecked.
                checkBoxChecked = ViewDataBinding.safeUnbox(field != null ? field.get() : null);
            } else {
                checkBoxChecked = false;
            }
            if ((mDirtyFlags & 0xC0010L) != 0x0L) {
                LiveData<String> data = null;
                if (inAppLoginViewModel != null) {
                    data = inAppLoginViewModel.getPhoneError();
                }
                this.updateLiveDataRegistration(4, data);
                sixthInputError = data != null ? data.getValue() : null;
            } else {
                sixthInputError = null;
            }
            if ((mDirtyFlags & 0xC0020L) != 0x0L) {
                LiveData<Boolean> data = null;
                if (inAppLoginViewModel != null) {
                    data = inAppLoginViewModel.getInfoVisible();
                }
                this.updateLiveDataRegistration(5, data);
                // A null model, LiveData or value gives false here.
                infoVisible = ViewDataBinding.safeUnbox(data != null ? data.getValue() : null);
            } else {
                infoVisible = false;
            }
            if ((mDirtyFlags & 0xC0040L) != 0x0L) {
                LiveData<String> data = null;
                if (inAppLoginViewModel != null) {
                    data = inAppLoginViewModel.getConfirmPasswordError();
                }
                this.updateLiveDataRegistration(6, data);
                firstInputError = data != null ? data.getValue() : null;
            } else {
                firstInputError = null;
            }
            if ((mDirtyFlags & 0xC0080L) != 0x0L) {
                ObservableField<String> field = null;
                if (inAppLoginViewModel != null) {
                    field = inAppLoginViewModel.getPasswordInput();
                }
                this.updateRegistration(7, field);
                firstInputText = field != null ? field.get() : null;
            } else {
                firstInputText = null;
            }
            if ((mDirtyFlags & 0xC0100L) != 0x0L) {
                LiveData<String> data = null;
                if (inAppLoginViewModel != null) {
                    data = inAppLoginViewModel.getNameError();
                }
                this.updateLiveDataRegistration(8, data);
                thirdInputError = data != null ? data.getValue() : null;
            } else {
                thirdInputError = null;
            }
            if ((mDirtyFlags & 0xC0200L) != 0x0L) {
                LiveData<String> data = null;
                if (inAppLoginViewModel != null) {
                    data = inAppLoginViewModel.getEmailError();
                }
                this.updateLiveDataRegistration(9, data);
                fourthInputError = data != null ? data.getValue() : null;
            } else {
                fourthInputError = null;
            }
            if ((mDirtyFlags & 0xC0400L) != 0x0L) {
                LiveData<String> data = null;
                if (inAppLoginViewModel != null) {
                    data = inAppLoginViewModel.getPasswordError();
                }
                this.updateLiveDataRegistration(10, data);
                fifthInputError = data != null ? data.getValue() : null;
            } else {
                fifthInputError = null;
            }
            if ((mDirtyFlags & 0xC0800L) != 0x0L) {
                LiveData<ArrayList<String>> data = null;
                if (inAppLoginViewModel != null) {
                    data = inAppLoginViewModel.getSuggestions();
                }
                this.updateLiveDataRegistration(11, data);
                // Null when the model or LiveData is missing; this list goes to cityDropdown
                // further down.
                sixthInputSuggestions = data != null ? data.getValue() : null;
            } else {
                sixthInputSuggestions = null;
            }
            if ((mDirtyFlags & 0xC1000L) != 0x0L) {
                ObservableField<String> field = null;
                if (inAppLoginViewModel != null) {
                    field = inAppLoginViewModel.getCityInput();
                }
                this.updateRegistration(12, field);
                sixthInputText = field != null ? field.get() : null;
            } else {
                sixthInputText = null;
            }
            if ((mDirtyFlags & 0xC2000L) != 0x0L) {
                ObservableField<String> field = null;
                if (inAppLoginViewModel != null) {
                    field = inAppLoginViewModel.getEmailInput();
                }
                this.updateRegistration(13, field);
                fourthInputText = field != null ? field.get() : null;
            } else {
                fourthInputText = null;
            }
            if ((mDirtyFlags & 0xC4000L) != 0x0L) {
                ObservableField<String> field = null;
                if (inAppLoginViewModel != null) {
                    field = inAppLoginViewModel.getAddressInput();
                }
                this.updateRegistration(14, field);
                secondInputText = field != null ? field.get() : null;
            } else {
                secondInputText = null;
            }
            if ((mDirtyFlags & 0xC8000L) != 0x0L) {
                ObservableField<String> field = null;
                if (inAppLoginViewModel != null) {
                    field = inAppLoginViewModel.getMobileInput();
                }
                this.updateRegistration(15, field);
                fifthInputText = field != null ? field.get() : null;
            } else {
                fifthInputText = null;
            }
            // Slot 16's mask: 0xD0000 is 0x10000 plus the two shared bits 0x40000 and 0x80000.
            if ((mDirtyFlags & 0xD0000L) != 0x0L) {
                LiveData<String> data = null;
                if (inAppLoginViewModel != null) {
                    data = inAppLoginViewModel.getCityError();
                }
                this.updateLiveDataRegistration(16, data);
                secondInputError = data != null ? data.getValue() : null;
            } else {
                secondInputError = null;
            }
        }
        else {
            // These defaults are never shown: every write below is guarded by a mask inside
            // 0xDFFFF, which the outer test found clear.
            firstInputText = null;
            fourthInputText = null;
            fifthInputText = null;
            secondInputText = null;
            sixthInputText = null;
            fifthInputError = null;
            sixthInputSuggestions = null;
            thirdInputText = null;
            fourthInputError = null;
            checkBoxChecked = false;
            thirdInputError = null;
            seventhInputText = null;
            sixthInputError = null;
            infoVisible = false;
            secondInputError = null;
            seventhInputError = null;
            firstInputError = null;
        }
        // Only invalidateAll sets 0x80000, so listeners are attached on the first pass and after
        // any later invalidateAll. They look up the models when an event fires, so setViewModel
        // alone does not need to re-attach them.
        if ((mDirtyFlags & 0x80000L) != 0x0L) {
            this.loginButton.setOnClickListener(this.mCallbackThirteenClick);
            this.signupButton.setOnClickListener(this.mCallbackFourteenClick);
            // forgotPasswordButton carries id 12, which handleClick sends to submitRegistration on
            // the register model.
            this.forgotPasswordButton.setOnClickListener(this.mCallbackCheckClick);
            // No plain check-change listener is passed; mCheckBoxListener writes each new state to
            // getTermsAccepted().
            CompoundButtonBindingAdapter.setListeners(this.termsCheckBox, null, this.mCheckBoxListener);
            BindingAdaptersKt.setAsciiOnlyFilter(this.nameInput, Boolean.FALSE);
            // The arguments are before, on, after and the inverse listener. Each edit calls the
            // numbered callback and then copies the text to the model field.
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, this.mInverseBindingE, null, this.mTextWatcherE);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, this.mInverseBindingF, null, this.mTextWatcherF);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, this.mInverseBindingG, null, this.mTextWatcherG);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, this.mInverseBindingHcityEtSelected, null, this.mTextWatcherH);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, this.mInverseBindingI, null, this.mTextWatcherI);
            BindingAdaptersKt.setAsciiOnlyFilter(this.addressInput, Boolean.FALSE);
            TextViewBindingAdapter.setTextWatcher(this.addressInput, null, this.mInverseBindingJ, null, this.mTextWatcherJ);
            BindingAdaptersKt.setDropDownOnTouch(this.cityDropdown, true);
            // cityDropdown is the only view given an after-text callback (id 7), so each edit of
            // it reaches onCityChanged through both id 6 and id 7.
            TextViewBindingAdapter.setTextWatcher(this.cityDropdown, null, this.mInverseBindingK, this.mInverseBindingHcheckAutoFillUpdatesListener, this.mTextWatcherK);
            this.genderContainer.setOnClickListener(this.mCallbackEditClick);
            this.maleRadio.setOnClickListener(this.mCallbackTenClick);
            this.femaleRadio.setOnClickListener(this.mCallbackNineClick);
            this.footerText.setOnClickListener(this.mCallbackFifteenClick);
        }
        // The listeners above are already attached, so a setText below that changes a view's text
        // also fires that view's numbered callback and writes the text back to its field. Each
        // write is guarded by the same mask that read its value.
        if ((mDirtyFlags & 0xC0008L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.termsCheckBox, checkBoxChecked);
        }
        if ((mDirtyFlags & 0xC0001L) != 0x0L) {
            TextViewBindingAdapter.setText(this.nameInput, thirdInputText);
        }
        if ((mDirtyFlags & 0xC2000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.emailInput, fourthInputText);
        }
        if ((mDirtyFlags & 0xC8000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.phoneInput, fifthInputText);
        }
        if ((mDirtyFlags & 0xC0080L) != 0x0L) {
            TextViewBindingAdapter.setText(this.passwordInput, firstInputText);
        }
        if ((mDirtyFlags & 0xC0002L) != 0x0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, seventhInputText);
        }
        if ((mDirtyFlags & 0xC4000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.addressInput, secondInputText);
        }
        if ((mDirtyFlags & 0xC1000L) != 0x0L) {
            TextViewBindingAdapter.setText(this.cityDropdown, sixthInputText);
        }
        if ((mDirtyFlags & 0xC0800L) != 0x0L) {
            // Guarded apart from the city text, so a change in suggestions alone (bit 0x800) does
            // not touch what the user has typed.
            BindingAdaptersKt.setAutoCompleteItems(this.cityDropdown, sixthInputSuggestions);
        }
        if ((mDirtyFlags & 0xC0010L) != 0x0L) {
            // Error strings go to the TextInputLayout wrappers, not the edit texts; each is null
            // when the model, LiveData or value is missing.
            TextBindingAdapters.setTextValue(this.phoneLayout, sixthInputError);
        }
        if ((mDirtyFlags & 0xC0100L) != 0x0L) {
            TextBindingAdapters.setTextValue(this.nameLayout, thirdInputError);
        }
        if ((mDirtyFlags & 0xC0200L) != 0x0L) {
            TextBindingAdapters.setTextValue(this.emailLayout, fourthInputError);
        }
        if ((mDirtyFlags & 0xC0400L) != 0x0L) {
            TextBindingAdapters.setTextValue(this.passwordLayout, fifthInputError);
        }
        if ((mDirtyFlags & 0xC0040L) != 0x0L) {
            TextBindingAdapters.setTextValue(this.confirmPasswordLayout, firstInputError);
        }
        if ((mDirtyFlags & 0xC0004L) != 0x0L) {
            TextBindingAdapters.setTextValue(this.addressLayout, seventhInputError);
        }
        if ((mDirtyFlags & 0xD0000L) != 0x0L) {
            TextBindingAdapters.setTextValue(this.cityLayout, secondInputError);
        }
        if ((mDirtyFlags & 0xC0020L) != 0x0L) {
            // infoVisible is false whenever the LiveData or its value is null.
            HtoDetailFragment.setVisible(this.titleText, infoVisible);
        }
    }

    /**
     * True while any bit is set, including 0x20000 from setFormViewModel, even though that bit
     * alone updates no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns 0x80000 instead of adding it, yet no pending work is lost: every mask in
     * executeBindings includes that bit, so the pass rereads every slot and reattaches every
     * listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 524288L;
        }
        this.requestRebind();
    }

    /**
     * Called when an observed slot reports a change. n is the slot number used in
     * updateRegistration and n2 is the property id; true asks for a rebind. An unknown slot
     * returns false. Each cast matches the type registered on that slot in executeBindings.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 16: {
                return this.onChangeSecondInputError((MutableLiveData<String>)o, n2);
            }
            case 15: {
                return this.onChangeFifthInput((ObservableField<String>)o, n2);
            }
            case 14: {
                return this.onChangeSecondInput((ObservableField<String>)o, n2);
            }
            case 13: {
                return this.onChangeFourthInput((ObservableField<String>)o, n2);
            }
            case 12: {
                return this.onChangeSixthInput((ObservableField<String>)o, n2);
            }
            case 11: {
                return this.onChangeSixthInputSuggestions((MutableLiveData<ArrayList<String>>)o, n2);
            }
            case 10: {
                return this.onChangeFifthInputError((MutableLiveData<String>)o, n2);
            }
            case 9: {
                return this.onChangeFourthInputError((MutableLiveData<String>)o, n2);
            }
            case 8: {
                return this.onChangeThirdInputError((MutableLiveData<String>)o, n2);
            }
            case 7: {
                return this.onChangeFirstInput((ObservableField<String>)o, n2);
            }
            case 6: {
                return this.onChangeFirstInputError((MutableLiveData<String>)o, n2);
            }
            case 5: {
                return this.onChangeInfoVisible((MutableLiveData<Boolean>)o, n2);
            }
            case 4: {
                return this.onChangeSixthInputError((MutableLiveData<String>)o, n2);
            }
            case 3: {
                return this.onChangeCheckBoxChecked((ObservableField<Boolean>)o, n2);
            }
            case 2: {
                return this.onChangeSeventhInputError((MutableLiveData<String>)o, n2);
            }
            case 1: {
                return this.onChangeSeventhInput((ObservableField<String>)o, n2);
            }
            case 0: {
                return this.onChangeThirdInput((ObservableField<String>)o, n2);
            }
        }
    }

    /**
     * Stores the model used by taps with ids 13, 14 and 15. Bit 0x20000 is outside every value
     * mask, so the rebind requested here changes no view; notifyPropertyChanged(111) reports the
     * new value to observers of this binding.
     */
    public void setFormViewModel(final InAppSignUpViewModel inAppLoginHandler) {
        super.mInAppLoginHandler = inAppLoginHandler;
        synchronized (this) {
            this.mDirtyFlags |= 0x20000L;
        }
        this.notifyPropertyChanged(111);
        super.requestRebind();
    }

    /**
     * Bit 0x40000 is in every value mask, so the next pass rereads all 17 slots from the new model
     * and moves each registration to its fields. A null model unregisters them all and feeds null,
     * false or an empty value to every view setter.
     */
    public void setViewModel(final InAppRegisterViewModel inAppLoginViewModel) {
        super.mInAppLoginViewModel = inAppLoginViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40000L;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    /**
     * Id 111 goes to setFormViewModel, 163 to setViewModel, and any other id returns false, so the
     * caller learns the variable is not held here. A value of the wrong type throws
     * ClassCastException, while null is passed through.
     */
    @Override
    public boolean setVariable(final int n, final Object o) {
        if (111 == n) {
            this.setFormViewModel((InAppSignUpViewModel)o);
        }
        else {
            if (163 != n) {
                return false;
            }
            this.setViewModel((InAppRegisterViewModel)o);
        }
        return true;
    }
}
