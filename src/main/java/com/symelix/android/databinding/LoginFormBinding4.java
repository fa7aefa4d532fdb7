/*
 * Binds a sign-up form layout to a LoginViewModel. It finds 45 views, passes most of them to the
 * parent class, and fills hints and labels from the signup texts in the view model's login
 * response. It observes one string LiveData from the view model and mirrors it into
 * passwordEditText, and an inverse listener writes edits back. Clicks on three images go through
 * ClickCallback objects to handleClick, which forwards them to the view model. Setters and
 * LiveData changes set bits in mDirtyFlags, and executeBindings clears those bits and updates only
 * the views they select.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText;
import com.symelix.android.mvvm.loginFeature.model.LoginResponseModel;
import com.symelix.android.mvvm.loginFeature.model.apimodel.CommonConfig;
import com.symelix.android.mvvm.loginFeature.model.apimodel.SignupData;
import com.symelix.android.mvvm.loginFeature.view.fragments.SignupFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public class LoginFormBinding4 extends LoginFragmentBinding3 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps ids of views with no bound expression to slots 17 to 44. Slots 0 to 16 are filled from
     * the layout's binding tags instead of from this table.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSymelix, 17);
        sViewsWithIds.put(R.id.barrierMid, 18);
        sViewsWithIds.put(R.id.start_icon, 19);
        sViewsWithIds.put(R.id.end_icon, 20);
        sViewsWithIds.put(R.id.input_lyt, 21);
        sViewsWithIds.put(R.id.input_lyt_flag, 22);
        sViewsWithIds.put(R.id.tvIsdFlag, 23);
        sViewsWithIds.put(R.id.tvIsdCode, 24);
        sViewsWithIds.put(R.id.drop_down, 25);
        sViewsWithIds.put(R.id.line_seperator, 26);
        sViewsWithIds.put(R.id.tvInputError, 27);
        sViewsWithIds.put(R.id.ivMobileValid, 28);
        sViewsWithIds.put(R.id.midBarrier, 29);
        sViewsWithIds.put(R.id.llPasswordValidations, 30);
        sViewsWithIds.put(R.id.tvValidationMinChars, 31);
        sViewsWithIds.put(R.id.tvValidationUppercase, 32);
        sViewsWithIds.put(R.id.tvValidationLowercase, 33);
        sViewsWithIds.put(R.id.tvValidationSymbol, 34);
        sViewsWithIds.put(R.id.tvValidationNumber, 35);
        sViewsWithIds.put(R.id.rgGender, 36);
        sViewsWithIds.put(R.id.rbFemale, 37);
        sViewsWithIds.put(R.id.rbMale, 38);
        sViewsWithIds.put(R.id.rbSpecify, 39);
        sViewsWithIds.put(R.id.clOptIn, 40);
        sViewsWithIds.put(R.id.cbOptIn, 41);
        sViewsWithIds.put(R.id.tvGenderError, 42);
        sViewsWithIds.put(R.id.llLogin, 43);
        sViewsWithIds.put(R.id.tvLogin, 44);
    }

    /**
     * The number given to each ClickCallback is the sourceId that handleClick switches on:
     * mCallback9 is 1, mCallback11 is 2 and mCallback10 is 3.
     */
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback9;
    /**
     * Attached to passwordEditText as its text watcher only on a full rebind, so every edit of
     * that field runs onChange.
     */
    private InverseBindingListener mboundViewInverseBindingListener;
    private long mDirtyFlags;
    private final TextView mboundView14;

    private final TextView mboundView16;

    private final ScrollView mboundView2;

    public LoginFormBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }

    private LoginFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes views in its own parameter order, not slot order, so each cast index
        // must stay with its view. Slots 0, 14 and 16 are not passed up; they are kept as this
        // class's fields below.
        super(bindingComponent, root, 1, (View) bindings[18], (AppCompatButton) bindings[15],
                (AppCompatCheckBox) bindings[41], (ConstraintLayout) bindings[40],
                (AppCompatImageView) bindings[25], (AppCompatImageView) bindings[20],
                (AppCompatEditText) bindings[7], (LinearLayout) bindings[21],
                (LinearLayout) bindings[22], (ImageView) bindings[1], (ImageView) bindings[17],
                (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[4],
                (ImageView) bindings[28], (View) bindings[26], (LinearLayout) bindings[43],
                (LinearLayout) bindings[30], (View) bindings[29], (AppCompatRadioButton) bindings[37],
                (AppCompatRadioButton) bindings[38], (AppCompatRadioButton) bindings[39],
                (RadioGroup) bindings[36], (AppCompatImageView) bindings[19],
                (SymelixTextInputEditText) bindings[12], (SymelixTextInputEditText) bindings[8],
                (SymelixTextInputEditText) bindings[9], (SymelixTextInputEditText) bindings[10],
                (SymelixTextInputEditText) bindings[11], (TextView) bindings[6],
                (AppCompatTextView) bindings[42], (AppCompatTextView) bindings[27],
                (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[23],
                (TextView) bindings[44], (TextView) bindings[13], (TextView) bindings[3],
                (TextView) bindings[2], (TextView) bindings[33], (TextView) bindings[31],
                (TextView) bindings[35], (TextView) bindings[34], (TextView) bindings[32]);
        // Two-way binding: writes the edited text back into the view model's live data
        this.mboundViewInverseBindingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // With no view model or no LiveData, the edited text is dropped. setValue must run
                // on the main thread, which is where text change callbacks arrive.
                String passwordValue = TextViewBindingAdapter.getTextString(LoginFormBinding4.this.passwordEditText);
                LoginViewModel viewModel = LoginFormBinding4.this.viewModel;
                boolean viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    androidx.lifecycle.MutableLiveData<String> errorMessage2 = viewModel.getErrorMessage2();

                    boolean errorMessage2JavaLangObjectNull = errorMessage2 != null;
                    if (errorMessage2JavaLangObjectNull) {
                        errorMessage2.setValue(passwordValue);
                    }
                }
            }
        };
        this.mDirtyFlags = -1;
        this.submitButton.setTag(null);
        this.passwordEditText.setTag(null);
        this.showPasswordImage.setTag(null);
        this.clearEmailImage.setTag(null);
        this.clearPasswordImage.setTag(null);
        this.mboundView2 = (ScrollView) bindings[0];
        this.mboundView2.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.otpInput.setTag(null);
        this.passwordInput.setTag(null);
        this.confirmInput.setTag(null);
        this.titleText.setTag(null);
        this.labelText2.setTag(null);
        this.labelText3.setTag(null);
        this.labelText4.setTag(null);
        setRootTag(root);
        // Created before invalidateAll schedules the first pass, which is where the listeners get
        // attached.
        this.mCallback10 = new ClickCallback(this, 3);
        this.mCallback9 = new ClickCallback(this, 1);
        this.mCallback11 = new ClickCallback(this, 2);
        invalidateAll();
    }

    /**
     * Stores the fragment without setting a dirty bit or requesting a rebind; executeBindings
     * never reads it.
     */
    public void setFragment(SignupFragment signupFragment) {
        this.fragment = signupFragment;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 (value 8) is the full-rebind bit. It passes every mask in executeBindings (13,
            // 12 and 8), which includes the one-time listener setup.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object: the errorMessage2 LiveData registered in
        // executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeLiveData(
                        (androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> liveData,
                                     int fieldId) {
        // Field id 0 is a change of the LiveData's value. It sets bit 0, and returning true lets
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set;
        set = true;
        // Ids 162 and 163 select the fragment and view model setters. Any other id returns false,
        // telling the caller this layout has no such variable.
        if (162 == variableId) {
            setFragment((SignupFragment) variable);
        } else if (163 == variableId) {
            setViewModel((LoginViewModel) variable);
        } else set = false;
        return set;
    }

    @Override
    public void setViewModel(LoginViewModel viewModel) {
        // Bit 2 makes the next pass re-read every text and re-register the LiveData.
        // notifyPropertyChanged(163) informs observers of this binding that viewModel changed.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginViewModel viewModel = this.viewModel;
        String hint = null;
        String HintPassword = null;
        String signupTitle = null;
        String hintEmail = null;
        String hintconfirPass = null;
        String loginBtnTitle = null;
        String hintfirstName = null;
        String signUpAccount = null;
        String signupButton = null;
        String hintMobileNo = null;

        String notMobile = null;
        String signUpTitle2 = null;
        String signupOptIn = null;
        String errorMessage = null;
        // bit 0: live data changed, bit 2: view model set, bit 3: full rebind
        boolean dirtyFlagsJavaLangLong = (dirtyFlags & 13) != 0;
        if (dirtyFlagsJavaLangLong) {
            // Texts are read only when the view model changed or on a full rebind (mask 12).
            // Example: flags of 1 (LiveData only) give 1 & 12 = 0, so this block and the label
            // block below are both skipped, and only the password text is refreshed.
            long model10 = dirtyFlags & 12;
            if (model10 != 0) {
                LoginResponseModel loginResponse;
                // Any null along the chain from view model to login response to common config to
                // signup data leaves every string null. The setters below then receive null.
                loginResponse = viewModel != null ? viewModel.getLoginResponse() : null;
                CommonConfig mCommon = loginResponse != null ? loginResponse.getCommonConfig() : null;
                SignupData signupData = mCommon != null ? mCommon.getSignupData() : null;
                if (signupData != null) {
                    // The getter decides which view each text reaches, not the local's name. For
                    // example, getSignupScreenSubtitle goes through loginBtnTitle to submitButton,
                    // and getSignupHintFirstname goes through HintPassword to passwordInput.
                    notMobile            = signupData.getSignupWhatsappOptDescription();
                    signUpTitle2         = signupData.getSignupWhatsappOptTitle();
                    signupButton         = signupData.getSignupLabelContinueWith();
                    hintMobileNo         = signupData.getSignupHintMobile();
                    hint                 = signupData.getSignupHintConfirmPassword();
                    hintconfirPass       = signupData.getSignupHintEmail();
                    signUpAccount        = signupData.getSignupLableAlreadyAcccount();
                    signupTitle          = signupData.getSignupHintPassword();
                    hintfirstName        = signupData.getSignupHintLastname();
                    loginBtnTitle        = signupData.getSignupScreenSubtitle();
                    HintPassword         = signupData.getSignupHintFirstname();
                    hintEmail            = signupData.getSignupTitle();
                    signupOptIn          = signupData.getSignupBtn();
                }
            }
            LiveData<String> error2 = null;
            if (viewModel != null) {
                error2 = viewModel.getErrorMessage2();
            }
            // Registers the current LiveData as local field 0, or drops the registration when it
            // is null, so a replaced view model no longer drives this binding. Changes arrive only
            // once a lifecycle owner has been set on the binding.
            updateLiveDataRegistration(0, error2);
            if (error2 != null) {
                // getValue is null until a value is set, and that null reaches passwordEditText as
                // empty text.
                errorMessage = error2.getValue();
            }
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.submitButton, loginBtnTitle);
            this.passwordEditText.setHint(signUpAccount);
            TextViewBindingAdapter.setText(this.mboundView14, notMobile);
            TextViewBindingAdapter.setText(this.mboundView16, signupOptIn);
            this.emailInput.setSymelixTextInputEditTextHintText(signupButton);
            this.phoneInput.setSymelixTextInputEditTextHintText(hintconfirPass);
            this.otpInput.setSymelixTextInputEditTextHintText(hintfirstName);
            this.passwordInput.setSymelixTextInputEditTextHintText(HintPassword);
            this.confirmInput.setSymelixTextInputEditTextHintText(signupTitle);
            TextViewBindingAdapter.setText(this.titleText, hint);
            TextViewBindingAdapter.setText(this.labelText2, signUpTitle2);
            TextViewBindingAdapter.setText(this.labelText3, hintEmail);
            TextViewBindingAdapter.setText(this.labelText4, hintMobileNo);
        }
        if (dirtyFlagsJavaLangLong) {
            // Runs when any of bits 0, 2 or 3 is set. TextViewBindingAdapter.setText skips the
            // write when the text already matches, which ends the loop that starts when an edit is
            // pushed back through the inverse listener.
            TextViewBindingAdapter.setText(this.passwordEditText, errorMessage);
        }
        if ((dirtyFlags & 8) != 0) {
            // Bit 8 is set only by invalidateAll, so the watcher and the three click listeners are
            // attached on the first pass and are not reattached when the view model or LiveData
            // changes.
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, null, null, null,
                    this.mboundViewInverseBindingListener);
            this.showPasswordImage.setOnClickListener(this.mCallback9);
            this.clearEmailImage.setOnClickListener(this.mCallback10);
            this.clearPasswordImage.setOnClickListener(this.mCallback11);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        LoginViewModel viewModel;
        boolean viewModelJavaLangObjectNull = false;
        switch (sourceId) {

            case 1:
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onBackPressed();
                }
                return;
            case 2:
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onGoogleLogin(true);
                }

                return;
            case 3:
                viewModel = this.viewModel;
                viewModelJavaLangObjectNull = viewModel != null;
                if (viewModelJavaLangObjectNull) {
                    viewModel.onFacebookLogin(true);
                }

                return;
        }
    }
}
