/*
 * Binds an OTP login layout to an OtpFragment and a LoginViewModel and routes its clicks back to
 * them. The public constructor has mapBindings collect 18 views. The private constructor passes
 * them to LoginPinBinding, gives each click target a numbered ClickCallback, and calls
 * invalidateAll to schedule the first pass. The setters record a dirty bit (1 fragment, 2 view
 * model, 4 full invalidate) and request a rebind, and executeBindings later copies labels from the
 * view model's login response onto the views. handleClick reads the fragment and view model at
 * click time, so a click before they are set does nothing.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OtpLoginFragmentBinding extends LoginPinBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    /**
     * There are no included layouts, so only plain view lookups are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root scroll view comes from bindings[0] and is kept only in this class; it is not among
     * the views passed to LoginPinBinding.
     */
    @NonNull
    private final ScrollView scrollRoot;
    private final View.OnClickListener onClickListener1;
    private final View.OnClickListener onClickListener7;
    private final View.OnClickListener onClickListener5;
    private final View.OnClickListener onClickListener3;
    private final View.OnClickListener onClickListener2;
    private final View.OnClickListener onClickListener6;
    private final View.OnClickListener onClickListener4;
    /**
     * Bit 1 marks the fragment as changed, bit 2 the view model and bit 4 a full invalidate; every
     * read and write is synchronized on this binding.
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.symelix.android.R.id.llMobile, 11);
        sViewsWithIds.put(com.symelix.android.R.id.tvMobileorEmailMasked, 12);
        sViewsWithIds.put(com.symelix.android.R.id.tvEmailOrMobileMasked, 13);
        sViewsWithIds.put(com.symelix.android.R.id.flOtp, 14);
        sViewsWithIds.put(com.symelix.android.R.id.etOtp, 15);
        sViewsWithIds.put(com.symelix.android.R.id.bottom_lyt, 16);
        sViewsWithIds.put(com.symelix.android.R.id.guideline_center, 17);
    }

    public OtpLoginFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 18 is the size of the bindings array, slots 0 to 17, from the root through the last view
        // mapped by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 18, sIncludes, sViewsWithIds));
    }

    private OtpLoginFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view, @Nullable Object[] bindings) {
        // Slots 1 to 10 come from binding tags in the layout and 11 to 17 from sViewsWithIds; each
        // cast must match the inflated view's type or construction fails with a
        // ClassCastException.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[16]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatButton) bindings[4]
                , (com.alimuzaffar.lib.pin.PinEntryEditText) bindings[15]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (android.widget.FrameLayout) bindings[14]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
        );
        // Every bit is set while the views are tagged; invalidateAll at the end resets the mask to
        // 4.
        this.mDirtyFlags = -1L;
        // Clears the tag that mapBindings used to find this view.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.hintView.setTag(null);
        this.submitButton.setTag(null);
        this.clearIcon.setTag(null);
        this.backIcon.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.errorView.setTag(null);
        this.toolbar.setTag(null);
        this.textOne.setTag(null);
        this.textFour.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view.
        setRootTag(view);
        // The number given to each ClickCallback is the viewId that handleClick receives when that
        // view is clicked.
        this.onClickListener1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        this.onClickListener7 = new com.symelix.android.generated.callback.ClickCallback(this, 7);
        this.onClickListener5 = new com.symelix.android.generated.callback.ClickCallback(this, 5);
        this.onClickListener3 = new com.symelix.android.generated.callback.ClickCallback(this, 3);
        this.onClickListener2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        this.onClickListener6 = new com.symelix.android.generated.callback.ClickCallback(this, 6);
        this.onClickListener4 = new com.symelix.android.generated.callback.ClickCallback(this, 4);
        // Sets bit 4 and schedules the first executeBindings, which attaches the listeners created
        // just above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so bits 1 and 2 set earlier are dropped; bit 4 alone
            // already makes executeBindings reload every label (4 & 6 = 4) and attach the
            // listeners.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter call until executeBindings clears the mask.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // 162 and 163 are the ids that the two setters also pass to notifyPropertyChanged; any
        // other id is refused with false and nothing is stored.
        if (162 == variableId) {
            setFragment((com.symelix.android.mvvm.loginFeature.view.fragments.OtpFragment) variable);
        } else if (163 != variableId) {
            return false;
        } else {
            setViewModel((com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel) variable);
        }
        return true;
    }

    @Override
    public void setFragment(@Nullable com.symelix.android.mvvm.loginFeature.view.fragments.OtpFragment Fragment) {
        // The fragment is read only in handleClick, so bit 1 alone changes no view: both 1 & 6 and
        // 1 & 4 are 0 in executeBindings.
        this.fragment = Fragment;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel ViewModel) {
        // After a finished pass this leaves a mask of 2; 2 & 6 = 2 reloads every label, while 2 &
        // 4 = 0 keeps the listeners already attached.
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll cause a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the mask under one lock means a setter that runs during this pass
        // leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel viewModel = this.viewModel;
        java.lang.String passwordEnterOtp = null;
        java.lang.String otpDataEnterOtpTitle = null;
        java.lang.String otpDataLoginBtn = null;
        java.lang.String otpDataLabelResendIn = null;
        java.lang.String passwordDataPasswordBtn = null;
        java.lang.String passwordDataMobileOtpBtn = null;
        java.lang.String passwordDataMailOtpBtn = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.CommonConfig commonConfig = null;
        com.symelix.android.mvvm.loginFeature.model.LoginResponseModel loginResponse = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.OtpData otpData = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.PasswordData passwordData = null;
        // Mask 6 covers the view model bit and the full-invalidate bit; despite the name, it does
        // not test the view model for null.
        long dirtyFlagsAndViewModelNotNull = dirtyFlags & 6L;
        if (dirtyFlagsAndViewModelNotNull != 0) {
            // Each link (view model, login response, common config, then OTP data and password
            // data) is null-checked, so a missing link leaves every label below it null, and those
            // views get null text.
            if (viewModel != null) {
                loginResponse = viewModel.getLoginResponse();
            }
            if (loginResponse != null) {
                commonConfig = loginResponse.getCommonConfig();
            }
            if (commonConfig != null) {
                otpData = commonConfig.getOtpData();
                passwordData = commonConfig.getPasswordData();
            }
            if (otpData != null) {
                otpDataEnterOtpTitle = otpData.getEnterOtpTitle();
                otpDataLoginBtn = otpData.getLoginBtn();
                otpDataLabelResendIn = otpData.getLabelResendIn();
            }
            if (passwordData != null) {
                passwordDataPasswordBtn = passwordData.getPasswordBtn();
                passwordDataMobileOtpBtn = passwordData.getMobileOtpBtn();
                passwordDataMailOtpBtn = passwordData.getMailOtpBtn();
            }
            // The subtitle view therefore shows the password button text from the password data.
            passwordEnterOtp = passwordDataPasswordBtn;
        }
        // Click listeners are attached only on the first binding pass
        if ((dirtyFlags & 4) != 0) {
            this.titleView.setOnClickListener(this.onClickListener4);
            this.subtitleView.setOnClickListener(this.onClickListener5);
            this.submitButton.setOnClickListener(this.onClickListener3);
            this.clearIcon.setOnClickListener(this.onClickListener7);
            this.backIcon.setOnClickListener(this.onClickListener6);
            this.toolbar.setOnClickListener(this.onClickListener1);
            this.textOne.setOnClickListener(this.onClickListener2);
        }
        // This runs under the same mask as the lookup above, so a null view model clears these six
        // views rather than leaving old text.
        if (dirtyFlagsAndViewModelNotNull != 0) {
            TextViewBindingAdapter.setText(this.titleView, passwordDataMailOtpBtn);
            TextViewBindingAdapter.setText(this.subtitleView, passwordEnterOtp);
            TextViewBindingAdapter.setText(this.hintView, passwordDataMobileOtpBtn);
            TextViewBindingAdapter.setText(this.submitButton, otpDataLoginBtn);
            TextViewBindingAdapter.setText(this.errorView, otpDataEnterOtpTitle);
            TextViewBindingAdapter.setText(this.textFour, otpDataLabelResendIn);
        }
    }

    @Override
    public final void handleClick(int viewId, View view) {
        com.symelix.android.mvvm.loginFeature.view.fragments.OtpFragment otpFragment;
        com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel loginViewModel;
        // Callback numbers map to views as set up in executeBindings: 1 toolbar, 2 textOne, 3
        // submitButton, 4 titleView, 5 subtitleView, 6 backIcon, 7 clearIcon.
        switch (viewId) {
            case 1 :
                loginViewModel = this.viewModel;
                if ((loginViewModel != null ? 1 : 0) != 0) {
                    loginViewModel.onBackPressed();
                    return;
                }
                return;
            case 2 :
                otpFragment = this.fragment;
                if ((otpFragment != null ? 1 : 0) != 0) {
                    otpFragment.handleBack();
                    return;
                }
                return;
            case 3 :
                loginViewModel = this.viewModel;
                // The OTP is submitted only when the view model, pinEntry and its text are all
                // non-null; the entered text goes to verifyOTPForMobileOrEmail as a String.
                if ((loginViewModel != null ? 1 : 0) != 0 && this.pinEntry != null) {
                    this.pinEntry.getText();
                    if (this.pinEntry.getText() != null) {
                        this.pinEntry.getText().toString();
                        loginViewModel.verifyOTPForMobileOrEmail(this.pinEntry.getText().toString());
                        return;
                    }
                    return;
                }
                return;
            case 4 :
                // Case 4 does the same as case 2 and calls handleBack on the fragment.
                otpFragment = this.fragment;
                if ((otpFragment != null ? 1 : 0) != 0) {
                    otpFragment.handleBack();
                    return;
                }
                return;
            case 5 :
                otpFragment = this.fragment;
                if ((otpFragment != null ? 1 : 0) != 0) {
                    otpFragment.popChildFragment();
                    return;
                }
                return;
            case 6 :
                loginViewModel = this.viewModel;
                if ((loginViewModel != null ? 1 : 0) != 0) {
                    // Cases 6 and 7 both pass false, to onGoogleLogin and onFacebookLogin
                    // respectively.
                    loginViewModel.onGoogleLogin(false);
                    return;
                }
                return;
            case 7 :
                loginViewModel = this.viewModel;
                if ((loginViewModel != null ? 1 : 0) != 0) {
                    loginViewModel.onFacebookLogin(false);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
