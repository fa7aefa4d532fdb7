/*
 * Binds an OTP login layout to an InAppPasswordViewModel. setViewModel stores the model and marks
 * a dirty bit. executeBindings later reads the model's subtitle LiveData into the heading and, on
 * a full invalidation, attaches two click listeners. The subtitle is observed through local field
 * slot 0, so a new value arrives via onFieldChange, sets another dirty bit and leads to a rebind.
 * Clicks return through handleClick with source id 1 or 2 and are forwarded to onContinue or
 * onResend when a model is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class OtpLoginBinding extends LoginInAppBinding2 implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with ids take slots 4 to 16 of the bindings array. Slots 0 to 3 go to views
        // without an id entry, among them the root, the heading and the sub-heading, so the array
        // size passed to mapBindings is 17.
        sViewsWithIds.put(com.symelix.android.ViewIds.title, 4);
        sViewsWithIds.put(com.symelix.android.ViewIds.mobile_layout, 5);
        sViewsWithIds.put(com.symelix.android.ViewIds.line_view, 6);
        sViewsWithIds.put(com.symelix.android.ViewIds.otp_header, 7);
        sViewsWithIds.put(com.symelix.android.ViewIds.otp_layout, 8);
        sViewsWithIds.put(com.symelix.android.ViewIds.edit_text_1, 9);
        sViewsWithIds.put(com.symelix.android.ViewIds.edit_text_2, 10);
        sViewsWithIds.put(com.symelix.android.ViewIds.edit_text_3, 11);
        sViewsWithIds.put(com.symelix.android.ViewIds.edit_text_4, 12);
        sViewsWithIds.put(com.symelix.android.ViewIds.edit_text_5, 13);
        sViewsWithIds.put(com.symelix.android.ViewIds.edit_text_6, 14);
        sViewsWithIds.put(com.symelix.android.ViewIds.login_btn, 15);
        sViewsWithIds.put(com.symelix.android.ViewIds.call_back_dummy_view, 16);
    }

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll narrows it to bit 4.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView tvHeading;
    private final TextView tvSubHeading;
    private final View.OnClickListener clickListener2;
    private final View.OnClickListener clickListener1;

    public OtpLoginBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OtpLoginBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, used for the subtitle LiveData.
        super(bindingComponent, root, 1
                , (View) bindings[16]
                , (EditText) bindings[9]
                , (EditText) bindings[10]
                , (EditText) bindings[11]
                , (EditText) bindings[12]
                , (EditText) bindings[13]
                , (EditText) bindings[14]
                , (View) bindings[6]
                , (TextView) bindings[15]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHeading = (TextView) bindings[1];
        this.tvHeading.setTag(null);
        this.tvSubHeading = (TextView) bindings[2];
        this.tvSubHeading.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        // listeners
        clickListener2 = new com.symelix.android.generated.callback.ClickCallback(this, 2);
        clickListener1 = new com.symelix.android.generated.callback.ClickCallback(this, 1);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is full invalidation and the only bit that re-attaches the click listeners.
            // Bit 1 is the subtitle value and bit 2 is the view model, and mask 7 covers all
            // three.
            mDirtyFlags = 4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 163 is accepted; any other id returns false and leaves the binding unchanged.
        if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.login.inapp.viewmodel.InAppPasswordViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.symelix.android.mvvm.login.inapp.viewmodel.InAppPasswordViewModel ViewModel) {
        this.mLoginViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the subtitle LiveData registered in executeBindings, and the unchecked
                // cast relies on that registration.
                return onTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSubtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        LiveData<java.lang.String> viewModelSubtitle = null;
        java.lang.String ViewModelSubtitleGet = null;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a flag set while the views are being
            // updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.login.inapp.viewmodel.InAppPasswordViewModel viewModel = mLoginViewModel;

        if ((dirtyFlags & 7) != 0) {


            if (viewModel != null) {
                // read viewModel.subtitle
                viewModelSubtitle = viewModel.getSubtitle();
            }
            // Runs even when the model or its subtitle is null. Registering null drops the
            // observer on any previous LiveData, so after swapping models, updates from the old
            // one stop.
            updateLiveDataRegistration(0, viewModelSubtitle);


            if (viewModelSubtitle != null) {
                // read viewModel.subtitle.getValue()
                ViewModelSubtitleGet = viewModelSubtitle.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {

            // Example: setViewModel alone leaves the flags at 2. Since 2 & 7 is non-zero, the
            // heading gets the new subtitle (or null); since 2 & 4 is zero, the listeners stay as
            // they were.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvHeading, ViewModelSubtitleGet);
        }
        if ((dirtyFlags & 4) != 0) {

            this.tvSubHeading.setOnClickListener(clickListener1);
            this.primaryText.setOnClickListener(clickListener2);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        com.symelix.android.mvvm.login.inapp.viewmodel.InAppPasswordViewModel viewModel;
        boolean loginViewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                viewModel = mLoginViewModel;
                // A click that arrives before a view model is set does nothing.
                loginViewModelJavaLangObjectNull = (viewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    viewModel.onContinue();
                }
                break;
            }
            case 2: {

                viewModel = mLoginViewModel;
                loginViewModelJavaLangObjectNull = (viewModel) != (null);
                if (loginViewModelJavaLangObjectNull) {



                    viewModel.onResend();
                }
                break;
            }
        }
    }

}
