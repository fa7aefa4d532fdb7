/*
 * Binds a layout whose four texts come from forgotPasswordData inside a LoginViewModel's login
 * response, and whose three buttons route clicks to the view model or to a CheckEmailFragment.
 * Setting the view model marks bit 0x2 and refreshes the texts. Setting the fragment marks bit
 * 0x1, which no block in executeBindings tests, because the fragment is read only when its button
 * is clicked. invalidateAll sets 0x4, which rewrites the texts and attaches the three listeners;
 * each is a ClickCallback whose id selects a case in handleClick.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.loginFeature.view.fragments.CheckEmailFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public class LoginEmailSentBinding extends LoginFragmentBinding2 implements ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These views are found by id and take slots 6 to 8, after the root and the five tagged
        // views, which is why mapBindings is asked for 9 slots.
        sViewsWithIds.put(R.id.ivEmailSent, 6);
        sViewsWithIds.put(R.id.tvSubTitle, 7);
        sViewsWithIds.put(R.id.llLogin, 8);
    }

    // views
    private final ConstraintLayout mRootLayout;
    /**
     * Slot 4 is held here instead of in the superclass, and it shows the labelSpam text.
     */
    private final TextView mSubtitleView;
    //Callback
    private final View.OnClickListener mCallbackTwo;
    /**
     * The ids 2, 3 and 1 given at construction route clicks on submitButton, termsText and
     * backButton to the matching cases in handleClick.
     */
    private final View.OnClickListener mCallbackThree;
    private final View.OnClickListener mCallbackOne;

    public LoginEmailSentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LoginEmailSentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[2]
        );
        this.submitButton.setTag(null);
        this.backButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mSubtitleView = (TextView) bindings[4];
        this.mSubtitleView.setTag(null);
        this.termsText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackTwo = new ClickCallback(this, 2);
        mCallbackThree = new ClickCallback(this, 3);
        mCallbackOne = new ClickCallback(this, 1);
        invalidateAll();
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

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 alone matches both masks in executeBindings, 0x6 and 0x4, so a full
            // refresh rewrites the texts and reattaches all listeners.
            mDirtyFlags = 4;
        }
        this.requestRebind();
    }

    private long mDirtyFlags = -1;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (162 == variableId) {
            // Id 162 takes the fragment and 163 the view model. A value of the wrong type throws
            // ClassCastException, and any other id returns false.
            setLoginFragment((CheckEmailFragment) variable);
        } else if (163 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginFragment(CheckEmailFragment loginFragment) {
        this.loginFragment = loginFragment;
        // Set dirty flag
        synchronized (this) {
            // No mask in executeBindings includes bit 0x1, so setting only the fragment gives an
            // empty pass. handleClick reads the field when the button is clicked.
            mDirtyFlags |= 0x1L;
        }
        // Notify
        notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setLoginViewModel(LoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
        // Set dirty flag
        synchronized (this) {
            // Bit 0x2 triggers the 0x6 block, so all four texts are read again from the new view
            // model.
            mDirtyFlags |= 0x2L;
        }
        // Notify
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Bits are snapshotted and cleared under the lock, so a bit set by a setter during the
            // pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginViewModel loginViewModel = this.loginViewModel;
        java.lang.String loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataGetSendEmailBtnLoginViewModelGe = null;
        java.lang.String loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataGetLoginResponseGetCommonConfigG = null;
        java.lang.String loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataLoginBtn = null;
        com.symelix.android.mvvm.loginFeature.model.LoginResponseModel loginViewModelGetLoginResponseModel = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.CommonConfig loginViewModelGetLoginResponseGetCommonConfigModel = null;
        java.lang.String loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataLabelSpan = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.ForgotPasswordData loginViewModelGetLoginResponseGetCommonConfigGetForgotPaData = null;

        // Walks loginResponse, commonConfig and forgotPasswordData with one null check per link.
        // Any null link leaves all four strings null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (loginViewModel != null) {
                // read loginViewModel.loginResponse
                loginViewModelGetLoginResponseModel = loginViewModel.getLoginResponse();
            }


            if (loginViewModelGetLoginResponseModel != null) {
                // read loginViewModel.loginResponse.commonConfig
                loginViewModelGetLoginResponseGetCommonConfigModel = loginViewModelGetLoginResponseModel.getCommonConfig();
            }


            if (loginViewModelGetLoginResponseGetCommonConfigModel != null) {
                // read loginViewModel.loginResponse.commonConfig.forgotPasswordData
                loginViewModelGetLoginResponseGetCommonConfigGetForgotPaData = loginViewModelGetLoginResponseGetCommonConfigModel.getForgotPasswordData();
            }


            if (loginViewModelGetLoginResponseGetCommonConfigGetForgotPaData != null) {
                // read loginViewModel.loginResponse.commonConfig.forgotPasswordData.sendEmailBtn
                loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataGetSendEmailBtnLoginViewModelGe = loginViewModelGetLoginResponseGetCommonConfigGetForgotPaData.getSendEmailBtn();
                // read loginViewModel.loginResponse.commonConfig.forgotPasswordData.title
                loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataGetLoginResponseGetCommonConfigG = loginViewModelGetLoginResponseGetCommonConfigGetForgotPaData.getTitle();
                // read loginViewModel.loginResponse.commonConfig.forgotPasswordData.labelSpam
                loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataLabelSpan = loginViewModelGetLoginResponseGetCommonConfigGetForgotPaData.getLabelSpam();
                // read loginViewModel.loginResponse.commonConfig.forgotPasswordData.loginBtn
                loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataLoginBtn = loginViewModelGetLoginResponseGetCommonConfigGetForgotPaData.getLoginBtn();
            }
        }
        // The texts are written even when they stayed null, so a view model without
        // forgotPasswordData blanks what the views showed before.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton,
                    loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataGetSendEmailBtnLoginViewModelGe);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitleView,
                    loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataLabelSpan);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.termsText,
                    loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataLoginBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText,
                    loginViewModelGetLoginResponseGetCommonConfigGetForgotPaDataGetLoginResponseGetCommonConfigG);
        }
        // Listeners are attached only on a full refresh. The callbacks read the current fields
        // when clicked, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.submitButton.setOnClickListener(mCallbackTwo);
            this.termsText.setOnClickListener(mCallbackThree);
            this.backButton.setOnClickListener(mCallbackOne);
        }
    }


    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        LoginViewModel loginViewModel = null;
        CheckEmailFragment loginFragment1 = null;

        // Cases follow the ids passed at construction, and an unknown sourceId matches no case and
        // does nothing.
        switch (sourceId) {
            case 2: {
                // localize variables for thread safety
                // loginFragment != null
                boolean loginFragmentJavaLangObjectNull = false;
                // The field is read once into a local, so the null check and the call see the same
                // fragment.
                CheckEmailFragment loginFragment = this.loginFragment;



                loginFragment1 = loginFragment;


                loginFragmentJavaLangObjectNull = (loginFragment1) != (null);
                if (loginFragmentJavaLangObjectNull) {


                    // The submit button's click goes to the fragment, not to the view model.
                    loginFragment1.popChildBackStack();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                LoginViewModel loginViewModel1 = this.loginViewModel;


                loginViewModel = loginViewModel1;


                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    // The termsText click goes to the view model's forgot-password handler.
                    loginViewModel.onForgotPasswordClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // loginViewModel != null
                boolean loginViewModelJavaLangObjectNull = false;
                // loginViewModel
                LoginViewModel loginViewModel1 = this.loginViewModel;


                loginViewModel = loginViewModel1;


                loginViewModelJavaLangObjectNull = (loginViewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {


                    // The backButton click calls onBackPressed on the view model, unlike the
                    // submit button, which uses the fragment.
                    loginViewModel.onBackPressed();
                }
                break;
            }
        }
    }
}
