/*
 * Binds a layout to a LoginViewModel and an EnterPasswordFragment. Setters and LiveData observers
 * set bits in dirtyFlags. executeBindings snapshots those bits and runs only the blocks whose
 * masks match, taking texts and visibility flags from the view model and from the PasswordData in
 * its login response. Text typed into emailInput flows back to the view model through
 * textInverseListener. Taps on seven views reach handleClick through ClickCallback ids, and it
 * forwards each tap to the view model or, for one view, to the fragment.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText;
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.CommonConfig;
import com.symelix.android.mvvm.loginFeature.model.apimodel.PasswordData;
import com.symelix.android.mvvm.loginFeature.view.fragments.EnterPasswordFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;
import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;

/**
 * Implements ClickHandler so that every ClickCallback created in the constructor routes taps back
 * into handleClick.
 */
public class PasswordLoginBindingImpl extends LoginFormBinding3 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * There is one listener per tappable view, each built with a distinct source id in the
     * constructor.
     */
    @Nullable
    private final View.OnClickListener clickListener2;
    @Nullable
    private final View.OnClickListener clickListener6;
    @Nullable
    private final View.OnClickListener clickListener3;
    @Nullable
    private final View.OnClickListener clickListener7;
    @Nullable
    private final View.OnClickListener clickListener4;
    @Nullable
    private final View.OnClickListener clickListener1;
    @Nullable
    private final View.OnClickListener clickListener5;
    /**
     * The superclass does not hold these three views, so this class keeps them itself from slots
     * 0, 4 and 7.
     */
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final TextView secondaryText;
    @NonNull
    private final AppCompatTextView titleText4;
    // Pushes the edited input text back into the view model.
    private InverseBindingListener textInverseListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Read first, so the field text is captured even if the view model turns out to be
            // null and the value is then dropped.
            String localViewModelEmailInputTextValue = emailInput.getSymelixTextInputEditTextText();
            LoginViewModel viewModel = PasswordLoginBindingImpl.this.viewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                viewModelJavaLangObjectNull = true;
            }
            if (viewModelJavaLangObjectNull) {
                MutableLiveData<String> viewModelEmailInputText = viewModel.getPasswordInputText();
                boolean viewModelEmailInputTextJavaLangObjectNull = false;
                if (viewModelEmailInputText != null) {
                    viewModelEmailInputTextJavaLangObjectNull = true;
                }
                if (viewModelEmailInputTextJavaLangObjectNull) {
                    // Setting the value notifies local field 3, which marks bit 8, so the next
                    // pass writes this text back into emailInput.
                    viewModelEmailInputText.setValue(localViewModelEmailInputTextValue);
                }
            }
        }
    };
    /**
     * Bit map: 0x1 to 0x8 are local fields 0 to 3, 0x10 is the fragment, 0x20 the view model and
     * 0x40 a full rebind. Starting at -1 sets every bit, so the first pass runs all blocks.
     */
    private long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 14 to 16 are views found by id; slots 0 to 13 come from the layout's binding tags.
        // The 17 passed to mapBindings is one past slot 16.
        PasswordLoginBindingImpl.sViewsWithIds.put(R.id.mail_lyt, 14);
        PasswordLoginBindingImpl.sViewsWithIds.put(R.id.continue_btn, 15);
        PasswordLoginBindingImpl.sViewsWithIds.put(R.id.guideline_center, 16);
    }

    public PasswordLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private PasswordLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot order is not argument order: the superclass takes slot 9 first and the toolbar from
        // slot 1 last. The local field count of 4 covers ids 0 to 3, which
        // updateLiveDataRegistration and onFieldChange use.
        super(bindingComponent, root, 4, (ConstraintLayout) bindings[9], (LinearLayout) bindings[15], (AppCompatImageView) bindings[13], (TextView) bindings[8], (AppCompatImageView) bindings[12], (Guideline) bindings[16], (TextView) bindings[3], (LinearLayout) bindings[14], (TextView) bindings[5], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (SymelixTextInputEditText) bindings[6], (TextView) bindings[2], (Toolbar) bindings[1]);
        // Tags are cleared only after super has stored the views, which is why inherited fields
        // are used here.
        this.rootLayout.setTag(null);
        this.logoView.setTag(null);
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.subtitleText.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.secondaryText = (TextView) bindings[4];
        this.secondaryText.setTag(null);
        this.titleText4 = (AppCompatTextView) bindings[7];
        this.titleText4.setTag(null);
        this.linkText.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.emailInput.setTag(null);
        this.errorText.setTag(null);
        this.toolbar.setTag(null);
        this.setRootTag(root);
        // Each callback carries the source id that handleClick switches on. These ids and the cases
        // there must stay in step.
        this.clickListener2 = new ClickCallback(this, 2);
        this.clickListener6 = new ClickCallback(this, 6);
        this.clickListener3 = new ClickCallback(this, 3);
        this.clickListener7 = new ClickCallback(this, 7);
        this.clickListener4 = new ClickCallback(this, 4);
        this.clickListener1 = new ClickCallback(this, 1);
        this.clickListener5 = new ClickCallback(this, 5);
        // Runs last, so the first pass finds every listener field assigned before the 0x40 block
        // attaches them.
        this.invalidateAll();
    }

    @Override
    public void setFragment(@Nullable EnterPasswordFragment _fragment) {
        // No mask in executeBindings tests 0x10, so the new fragment is read only when case 2 of
        // handleClick runs.
        this.fragment = _fragment;
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        this.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel _viewModel) {
        // Bit 0x20 is in every mask of executeBindings except the 0x40 listener block. A new model
        // therefore re-fetches all four LiveData, re-registers them and rebinds every text and
        // visibility.
        this.viewModel = _viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        this.notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero while any bit awaits a pass, including the -1 set at construction.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 64 rather than OR-ing it in drops the other bits, but nothing is lost
            // because 0x40 is in every mask that executeBindings tests.
            this.dirtyFlags = 64;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the updateLiveDataRegistration calls: 0 is errorMessage4, 1 ctaLabel, 2
        // messageLiveData and 3 passwordInputText. Returning true makes ViewDataBinding request a
        // rebind.
        switch (localFieldId) {
            case 0:
                return onTextChanged((MutableLiveData<String>) object, fieldId);
            case 1:
                return onErrorTextChanged((MutableLiveData<String>) object, fieldId);
            case 2:
                return onErrorFlagChanged((MutableLiveData<String>) object, fieldId);
            case 3:
                return onFlagChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onErrorTextChanged(MutableLiveData<String> viewModelSecondaryText, int fieldId) {
        // fieldId 0 is what a LiveData change reports. Any other id returns false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 2 selects only the 0x62 blocks, so secondaryText is re-read and rewritten.
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onTextChanged(MutableLiveData<String> viewModelErrorMessage4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 1 selects only the 0x61 blocks, so subtitleText alone is rewritten.
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onFlagChanged(MutableLiveData<String> viewModelEmailInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 8 selects only the 0x68 blocks, which re-read passwordInputText and set the
                // text of emailInput.
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorFlagChanged(MutableLiveData<String> viewModelEmailInputError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 4 selects only the 0x64 blocks, which update the error text of emailInput.
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshotting and clearing under the lock means a change that arrives mid-pass sets
            // fresh bits and schedules another pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once. When viewModel is null, every local below keeps its null or false default, so
        // texts are set to null and the visibility calls receive false.
        LoginViewModel viewModel = this.viewModel;
        MutableLiveData<String> viewModelErrorMessage4 = null;
        String viewModelErrorMessage4Value = null;
        MutableLiveData<String> viewModelSecondaryText = null;
        String viewModelSecondaryTextValue = null;
        MutableLiveData<String> viewModelEmailInputError = null;
        String viewModelEmailInputErrorValue = null;
        MutableLiveData<String> viewModelEmailInputText = null;
        String viewModelEmailInputTextValue = null;
        Boolean viewModelPhoneVerified2 = null;
        LoginResponseModel viewModelLoginResponse = null;
        Boolean viewModelEmailVerified = null;
        boolean viewModelRegisterPending = false;
        String viewModelGetDisplayMobileValue = null;
        boolean phoneVerified2 = false;
        boolean emailVerified = false;
        CommonConfig commonConfig = null;
        PasswordData passwordData = null;
        String passwordTitle = null;
        String passwordSubtitle = null;
        String passwordPrimaryButtonText = null;
        String passwordSecondaryButtonText = null;
        String passwordHint = null;
        String passwordErrorText = null;

        // 0x61 covers a full rebind, a new view model or local field 0. The LiveData is
        // re-registered in slot 0 even when it is null, which drops any earlier observation.
        if ((dirtyFlags & 0x61) != (long) 0) {
            if (viewModel != null) {
                viewModelErrorMessage4 = viewModel.getErrorMessage4();
            }
            updateLiveDataRegistration(0, viewModelErrorMessage4);
            viewModelErrorMessage4Value = viewModelErrorMessage4 != null ? viewModelErrorMessage4.getValue() : null;
        }

        // These getters return plain values, not LiveData, so they are not observed; a change in
        // them shows only after setViewModel or invalidateAll.
        if ((dirtyFlags & 0x60) != (long) 0) {
            if (viewModel != null) {
                viewModelPhoneVerified2 = viewModel.getPhoneVerified2();
                viewModelLoginResponse = viewModel.getLoginResponse();
                viewModelRegisterPending = viewModel.isRegisterPending();
                viewModelGetDisplayMobileValue = viewModel.getDisplayMobile();
                viewModelEmailVerified = viewModel.getEmailVerified();
            }
            // safeUnbox turns a null Boolean into false; for example, a null from getEmailVerified
            // passes false to setVisible for primaryButton.
            phoneVerified2 = ViewDataBinding.safeUnbox(viewModelPhoneVerified2);
            emailVerified = ViewDataBinding.safeUnbox(viewModelEmailVerified);
            // A null anywhere along loginResponse, commonConfig, passwordData leaves the
            // password strings null, and null is what gets bound. PasswordData has no subtitle:
            // titleText4 stays empty. Each button reads the login its tap opens.
            commonConfig = viewModelLoginResponse != null ? viewModelLoginResponse.getCommonConfig() : null;
            if (commonConfig != null) {
                passwordData = commonConfig.getPasswordData();
            }
            if (passwordData != null) {
                passwordPrimaryButtonText = passwordData.getMailOtpBtn();
                passwordHint = passwordData.getPwdHint();
                passwordErrorText = passwordData.getPasswordErrorEmpty();
                passwordTitle = passwordData.getTitle();
                passwordSecondaryButtonText = passwordData.getMobileOtpBtn();
            }
        }

        if ((dirtyFlags & 0x62) != (long) 0) {
            if (viewModel != null) {
                viewModelSecondaryText = viewModel.getCtaLabel();
            }
            updateLiveDataRegistration(1, viewModelSecondaryText);
            viewModelSecondaryTextValue = viewModelSecondaryText != null ? viewModelSecondaryText.getValue() : null;
        }

        if ((dirtyFlags & 0x64) != (long) 0) {
            if (viewModel != null) {
                viewModelEmailInputError = viewModel.getMessageLiveData();
            }
            updateLiveDataRegistration(2, viewModelEmailInputError);
            viewModelEmailInputErrorValue = viewModelEmailInputError != null ? viewModelEmailInputError.getValue() : null;
        }

        if ((dirtyFlags & 0x68) != (long) 0) {
            if (viewModel != null) {
                viewModelEmailInputText = viewModel.getPasswordInputText();
            }
            updateLiveDataRegistration(3, viewModelEmailInputText);
            viewModelEmailInputTextValue = viewModelEmailInputText != null ? viewModelEmailInputText.getValue() : null;
        }

        if ((dirtyFlags & 0x60) != (long) 0) {
            // rootLayout follows isRegisterPending, while each button follows its own verified
            // flag.
            HtoDetailFragment.setVisible(this.rootLayout, viewModelRegisterPending);
            TextViewBindingAdapter.setText(this.titleText, passwordTitle);
            TextViewBindingAdapter.setText(this.titleText4, passwordSubtitle);
            TextViewBindingAdapter.setText(this.linkText, viewModelGetDisplayMobileValue);
            TextViewBindingAdapter.setText(this.primaryButton, passwordPrimaryButtonText);
            HtoDetailFragment.setVisible(this.primaryButton, emailVerified);
            TextViewBindingAdapter.setText(this.secondaryButton, passwordSecondaryButtonText);
            HtoDetailFragment.setVisible(this.secondaryButton, phoneVerified2);
            this.emailInput.setSymelixTextInputEditTextHintText(passwordHint);
            // errorText gets the configured empty-password message from PasswordData, while the
            // LiveData error goes to emailInput in the 0x64 block.
            TextViewBindingAdapter.setText(this.errorText, passwordErrorText);
        }

        // Listeners are wired only on the initial full bind.
        if ((dirtyFlags & 0x40) != (long) 0) {
            this.logoView.setOnClickListener(this.clickListener7);
            this.titleText.setOnClickListener(this.clickListener3);
            this.closeIcon.setOnClickListener(this.clickListener6);
            this.secondaryText.setOnClickListener(this.clickListener2);
            this.primaryButton.setOnClickListener(this.clickListener5);
            this.secondaryButton.setOnClickListener(this.clickListener4);
            // Attaches the inverse listener, so edits in emailInput flow back to
            // passwordInputText.
            this.emailInput.setBindingListener(this.textInverseListener);
            this.toolbar.setOnClickListener(this.clickListener1);
        }

        if ((dirtyFlags & 0x61) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelErrorMessage4Value);
        }

        if ((dirtyFlags & 0x62) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, viewModelSecondaryTextValue);
        }

        if ((dirtyFlags & 0x64) != 0) {
            this.emailInput.setSymelixTextInputEditTextErrorText(viewModelEmailInputErrorValue);
        }

        if ((dirtyFlags & 0x68) != 0) {
            this.emailInput.setSymelixTextInputEditTextText(viewModelEmailInputTextValue);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source ids map to views through the 0x40 block: 1 is toolbar, 2 secondaryText, 3
        // titleText, 4 secondaryButton, 5 primaryButton, 6 closeIcon and 7 logoView. Each case
        // reads its field at tap time, so a model or fragment set after wiring is used, and a null
        // one makes the tap do nothing. Any other id matches no case.
        switch (sourceId) {
            case 1: {
                final LoginViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackPressed();
                }
                break;
            }
            case 2: {
                final EnterPasswordFragment fragment = this.fragment;
                final boolean fragmentJavaLangObjectNull = fragment != null;
                if (fragmentJavaLangObjectNull) {
                    // Only this case goes to the fragment rather than the view model.
                    fragment.onBackFromPasswordPage();
                }
                break;
            }
            case 3: {
                final LoginViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onShoppingCartContinue();
                }
                break;
            }
            case 4: {
                final LoginViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickOTPUsingPhone();
                }
                break;
            }
            case 5: {
                final LoginViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onClickOtpUsingMail();
                }
                break;
            }
            case 6: {
                final LoginViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGoogleLogin(false);
                }
                break;
            }
            case 7: {
                final LoginViewModel viewModel = this.viewModel;
                final boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFacebookLogin(false);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // Stays true only when the id matches one of the two setters.
        boolean variableSet = true;
        // 162 and 163 must match the ids passed to notifyPropertyChanged in setFragment and
        // setViewModel.
        final int fragment = 162;
        final int viewmodel = 163;
        if (fragment == variableId) {
            // A value of the wrong type throws ClassCastException here, before anything is stored.
            this.setFragment((EnterPasswordFragment) value);
        } else if (viewmodel == variableId) {
            this.setViewModel((LoginViewModel) value);
        } else {
            // Any other id returns false, so the caller can tell the variable was not accepted.
            variableSet = false;
        }
        return variableSet;
    }
}
