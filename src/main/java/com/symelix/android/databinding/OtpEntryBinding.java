package com.symelix.android.databinding;

import android.view.View;

import com.symelix.android.R;

public class OtpEntryBinding extends com.symelix.android.databinding.OtpBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views fill slots 4 to 11. Slots 0 to 3 come from tagged views.
        sViewsWithIds.put(R.id.line_view, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.llMobile, 7);
        sViewsWithIds.put(R.id.flOtp, 8);
        sViewsWithIds.put(R.id.etOtp, 9);
        sViewsWithIds.put(R.id.tvResendIn, 10);
        sViewsWithIds.put(R.id.btn_layout, 11);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits: 0x1 fragment, 0x2 loginViewModel, 0x4 full rebind. No mask reads 0x1, because the
     * fragment is only read at click time.
     */
    private long mDirtyFlags = -1L;

    public OtpEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the bindings array size, matching the highest slot 11 plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private OtpEntryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (com.alimuzaffar.lib.pin.PinEntryEditText) bindings[9]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[10]
        );
        this.errorText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.verifyLabel.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks, so the first pass fills the texts and attaches the
                // listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (163 == variableId) {
            setLoginViewModel((com.symelix.android.mvvm.loginFeature.viewmodel.LoginOtpViewModel) variable);
        }
        else if (162 == variableId) {
            setFragment((com.symelix.android.mvvm.loginFeature.view.fragments.VerifyOtpBottomSheetFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoginViewModel(com.symelix.android.mvvm.loginFeature.viewmodel.LoginOtpViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Override
    public void setFragment(com.symelix.android.mvvm.loginFeature.view.fragments.VerifyOtpBottomSheetFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.loginFeature.viewmodel.LoginOtpViewModel loginViewModel = this.mLoginViewModel;
        boolean loginViewModelShowOtpVerifyText = false;
        java.lang.String loginViewModelOtpData = null;
        java.lang.String loginViewModelOtpDataNumber = null;
        java.lang.String loginViewModelOtpDataVerifyMobileTitle = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.OtpData loginViewModelOtpData1 = null;

        // The mask 0x6 is loginViewModel (0x2) or full rebind (0x4).
        if ((dirtyFlags & 0x6L) != 0) {

            // A null view model leaves showOtpVerifyText false and all otpData texts null.
            if (loginViewModel != null) {
                // read loginViewModel.isNotFromMergeScreen()
                loginViewModelShowOtpVerifyText = loginViewModel.isNotFromMergeScreen();
                // read loginViewModel.getOtpData()
                loginViewModelOtpData1 = loginViewModel.getOtpData();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                // A null otpData leaves verifyBtn, number and verifyMobileTitle null, which clears
                // those texts.
                if (loginViewModelOtpData1!=null) {
                    // read loginViewModel.otpData.verifyBtn
                    loginViewModelOtpData = loginViewModelOtpData1.getVerifyBtn();
                    // read loginViewModel.otpData.number
                    loginViewModelOtpDataNumber = loginViewModelOtpData1.getNumber();
                    // read loginViewModel.otpData.verifyMobileTitle
                    loginViewModelOtpDataVerifyMobileTitle = loginViewModelOtpData1.getVerifyMobileTitle();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // errorText shows otpData.verifyBtn, label2 shows the number, and label3 shows
            // verifyMobileTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorText, loginViewModelOtpData);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.verifyLabel, loginViewModelShowOtpVerifyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.verifyLabel, loginViewModelOtpDataNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, loginViewModelOtpDataVerifyMobileTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // label2 is the view that carries the close click.
            this.verifyLabel.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        com.symelix.android.mvvm.loginFeature.view.fragments.VerifyOtpBottomSheetFragment fragment = this.mFragment;
        // fragment != null
        fragmentJavaLangObjectNull = (fragment) != (null);

        // A null fragment ignores the click.
        if (fragmentJavaLangObjectNull) {
            // fragment.onCloseClicked
            fragment.onCloseClicked();
        }
    }
}
