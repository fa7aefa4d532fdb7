/*
 * Binds a LoginViewModel to a form. Text for an input hint, headerText, titleView and subtitleView
 * comes from the chain viewModel.loginResponse.commonConfig.fbEmailData, and a click on the
 * toolbar calls the view model's onBackPressed. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under lock, reads
 * the chain once with a null check at each link, then updates only the views whose mask matches.
 * The constructor maps views, clears their tags, creates the click callback and then calls
 * invalidateAll for the first full pass.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public class LoginFormBinding2 extends LoginBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler    {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Makes mapBindings place the view with id continue_btn at index 6, which the constructor
     * passes to the superclass as a LinearLayout.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.symelix.android.R.id.continue_btn, 6);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;
    private final androidx.appcompat.widget.AppCompatTextView headerText;
    // callbacks
    private final android.view.View.OnClickListener continueClickListener;
    /**
     * Bit 0x1 marks a new viewModel and bit 0x2 a full invalidation; the initial all-ones value is
     * replaced in the constructor.
     */
    private long mDirtyFlags = -1L;

    public LoginFormBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 7, includes, viewIds));

    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Only 0x1 is set, so the next pass refreshes the text but leaves the click listener
            // alone, since attaching it needs 0x2.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLoginResponseCommonConfigFbEmailDataEmailBtn = null;
        java.lang.String viewModelLoginResponseCommonConfigFbEmailDataEmailTitle = null;
        // The field is copied once, so the whole pass reads one view model even if setViewModel
        // runs meanwhile.
        com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel viewModel = this.viewModel;
        java.lang.String viewModelLoginResponseCommonConfigFbEmailDataEmailSubtitle = null;
        com.symelix.android.mvvm.loginFeature.model.LoginResponseModel viewModelLoginResponse = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.CommonConfig viewModelLoginResponseCommonConfig = null;
        java.lang.String viewModelLoginResponseCommonConfigFbEmailDataEmailHint = null;
        com.symelix.android.mvvm.loginFeature.model.apimodel.FbEmailData viewModelLoginResponseCommonConfigFbEmailData = null;

        // Each read below runs only when the previous link is non-null, so a null viewModel,
        // response, commonConfig or fbEmailData leaves all four strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.loginResponse
                    viewModelLoginResponse = viewModel.getLoginResponse();
                }


                if (viewModelLoginResponse != null) {
                    // read viewModel.loginResponse.commonConfig
                    viewModelLoginResponseCommonConfig = viewModelLoginResponse.getCommonConfig();
                }


                if (viewModelLoginResponseCommonConfig != null) {
                    // read viewModel.loginResponse.commonConfig.fbEmailData
                    viewModelLoginResponseCommonConfigFbEmailData = viewModelLoginResponseCommonConfig.getFbEmailData();
                }


                if (viewModelLoginResponseCommonConfigFbEmailData != null) {
                    // read viewModel.loginResponse.commonConfig.fbEmailData.emailBtn
                    viewModelLoginResponseCommonConfigFbEmailDataEmailBtn = viewModelLoginResponseCommonConfigFbEmailData.getEmailBtn();
                    // read viewModel.loginResponse.commonConfig.fbEmailData.emailHint
                    viewModelLoginResponseCommonConfigFbEmailDataEmailHint = viewModelLoginResponseCommonConfigFbEmailData.getEmailHint();
                    // read viewModel.loginResponse.commonConfig.fbEmailData.emailTitle
                    viewModelLoginResponseCommonConfigFbEmailDataEmailTitle = viewModelLoginResponseCommonConfigFbEmailData.getEmailTitle();
                    // read viewModel.loginResponse.commonConfig.fbEmailData.emailSubtitle
                    viewModelLoginResponseCommonConfigFbEmailDataEmailSubtitle = viewModelLoginResponseCommonConfigFbEmailData.getEmailSubtitle();
                }
        }
        // With 0x1 (new viewModel) or 0x2 (invalidateAll), the four views receive the strings,
        // including null ones.
        if ((dirtyFlags & 0x3L) != 0) {

            this.inputField.setSymelixTextInputEditTextHintText(viewModelLoginResponseCommonConfigFbEmailDataEmailHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerText, viewModelLoginResponseCommonConfigFbEmailDataEmailBtn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelLoginResponseCommonConfigFbEmailDataEmailTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, viewModelLoginResponseCommonConfigFbEmailDataEmailSubtitle);
        }
        // Only a full invalidation attaches the listener; for example, flags of 0x1 alone skip it,
        // since the listener object never changes after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toolbar.setOnClickListener(continueClickListener);
        }
    }
    // callback impls
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg_0) {
        // The field is copied so the null check and the call use the same reference; a click
        // before any view model is set does nothing.
        com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel viewModel = this.viewModel;
        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onBackPressed();
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; this is harmless because 0x2
                // already passes both masks in executeBindings.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is never a
        // field change to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids leave the binding untouched and return false, so the caller knows the
        // variable was not applied.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private LoginFormBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is a LinearLayout, 4 the SymelixTextInputEditText, 3 and 2 TextViews and 1 the
        // Toolbar; slots 0 and 5 are kept here as the root and headerText.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (com.symelix.android.mvvm.loginFeature.SymelixTextInputEditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // Clears the tags used during mapping; setRootTag then links the root view to this
        // binding.
        this.inputField.setTag(null);
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.headerText = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.headerText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.continueClickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Called last so the first rebind sees the listener and view references already assigned.
        invalidateAll();
    }

}
