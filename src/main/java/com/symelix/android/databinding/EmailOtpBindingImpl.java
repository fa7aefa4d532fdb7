/*
 * Binds an email OTP bottom-sheet layout to a LoginEmailVM and a
 * LoginEmailOtpVerifyBottomSheetFragment. Each of the two setters stores its object, raises a bit
 * in mDirtyFlags under the instance lock and asks for a rebind. executeBindings later takes and
 * clears those bits in one step, then writes four strings from the view model's EmailOtpData into
 * four text views. One click callback is attached on a full rebind and forwards to the fragment
 * when it fires. Bit 0x1 stands for the fragment, 0x2 for the view model and 0x4 for a full
 * rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.symelix.android.mvvm.loginFeature.model.apimodel.EmailOtpData;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginEmailVM;

/**
 * Implements ClickHandler so that the ClickCallback built in the constructor can call handleClick
 * on this binding.
 */
public class EmailOtpBindingImpl extends PinLoginBinding
        implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots in the array that mapBindings fills, covering slots 5 to 11.
     * Slots 0 to 4 are not listed here.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.symelix.android.R.id.line_view, 5);
        sViewsWithIds.put(com.symelix.android.R.id.image_view, 6);
        sViewsWithIds.put(com.symelix.android.R.id.title, 7);
        sViewsWithIds.put(com.symelix.android.R.id.ll_Mobile, 8);
        sViewsWithIds.put(com.symelix.android.R.id.fl_Otp, 9);
        sViewsWithIds.put(com.symelix.android.R.id.et_Otp, 10);
        sViewsWithIds.put(com.symelix.android.R.id.btn_layout, 11);
    }

    // views
    private final ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public EmailOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 12 slots, indices 0 to 11, which covers every index the private constructor
        // casts; the highest is 11.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private EmailOtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[11],
                (AppCompatTextView) bindings[4],
                (PinEntryEditText) bindings[10],
                (FrameLayout) bindings[9],
                (AppCompatImageView) bindings[6],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[8],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1]);
        // Clears the binding tag that mapBindings read from each bound view before the views are
        // used.
        this.timerText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rootLayout.setTag(null);
        this.timerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.symelix.android.generated.callback.ClickCallback(this, 1);
        // Leaves only the full-rebind bit 0x4, replacing the all-ones start value, so the first
        // executeBindings writes all four texts and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flags, and true
            // again after any setter runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 162 goes to the fragment and 163 to the view model. Any other id returns
        // false, and a value of the wrong type fails the cast.
        if (162 == variableId) {
            setFragment((LoginEmailOtpVerifyBottomSheetFragment) variable);
        } else if (163 == variableId) {
            setViewModel((LoginEmailVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // getters and setters

    @Override
    public void setFragment(LoginEmailOtpVerifyBottomSheetFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // No binding expression reads the fragment, and handleClick reads EmailOtpBindingImpl.this.fragment at click
            // time, so this bit alone changes no view.
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public void setViewModel(LoginEmailVM ViewModel) {
        this.viewModel = ViewModel;
        // Bit 0x2 is inside the 0x6 mask, so the next pass re-reads emailOtpData and rewrites all
        // four texts.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // sets its bit for the next pass and the change is not lost.
            mDirtyFlags = 0;
        }
        LoginEmailVM viewModel = EmailOtpBindingImpl.this.viewModel;
        String viewModelEmailOtpDataChangeEmail = null;
        String viewModelEmailOtpDataOtpResendButton = null;
        String viewModelEmailOtpDataOtpSheetSubtitle = null;
        String viewModelEmailOtpDataOtpVerifyButton = null;
        EmailOtpData viewModelEmailOtpData = null;

        // Mask 0x6 is the view-model bit 0x2 or the full-rebind bit 0x4, so a fragment-only change
        // (0x1) skips both blocks. If the view model or its emailOtpData is null, all four strings
        // stay null and the texts are set to null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (viewModel != null) {
                // read viewModel.emailOtpData
                viewModelEmailOtpData = viewModel.getEmailOtpData();
            }


            if (viewModelEmailOtpData != null) {
                // read viewModel.emailOtpData.changeEmail
                viewModelEmailOtpDataChangeEmail = viewModelEmailOtpData.getChangeEmail();
                // read viewModel.emailOtpData.otpResendButton
                viewModelEmailOtpDataOtpResendButton = viewModelEmailOtpData.getOtpResendButton();
                // read viewModel.emailOtpData.otpSheetSubtitle
                viewModelEmailOtpDataOtpSheetSubtitle = viewModelEmailOtpData.getOtpSheetSubtitle();
                // read viewModel.emailOtpData.otpVerifyButton
                viewModelEmailOtpDataOtpVerifyButton = viewModelEmailOtpData.getOtpVerifyButton();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerText, viewModelEmailOtpDataOtpVerifyButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rootLayout, viewModelEmailOtpDataChangeEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timerLayout, viewModelEmailOtpDataOtpResendButton);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelEmailOtpDataOtpSheetSubtitle);
        }
        // Only bit 0x4 attaches the listener, so it is set once after construction or
        // invalidateAll and not on every view-model change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback);
        }
    }

    // callback impls
    @Override
    public final void handleClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        LoginEmailOtpVerifyBottomSheetFragment fragment = EmailOtpBindingImpl.this.fragment;

        // A click before setFragment, or after the fragment was set to null, does nothing.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onChangeEmailClicked();
        }
    }

    // listeners
    private final View.OnClickListener mCallback;
}
