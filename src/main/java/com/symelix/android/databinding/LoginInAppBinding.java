/*
 * Binds a sign-in form to two objects. The first is an InAppLoginViewModel: its phone
 * ObservableField is kept in two-way sync with the input field, and its message LiveData drives
 * the input layout's error text. The second is an InAppSignUpViewModel that only a click uses.
 * Setters and observed fields mark bits in mDirtyFlags (0x1 message, 0x2 phone, 0x4 presenter, 0x8
 * view model, 0x10 full invalidation) and request a rebind, and executeBindings clears the bits
 * under the lock and redoes only the parts their masks touch. Typing flows back through one text
 * watcher that both clears the message and writes the text into phone.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.generated.callback.TextChangedCallback;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppLoginViewModel;
import com.symelix.android.mvvm.login.inapp.viewmodel.InAppSignUpViewModel;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class LoginInAppBinding extends InAppLoginBinding3 implements ClickCallback.ClickHandler, TextChangedCallback.TextChangedHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener mCallbackClick;
    /**
     * Receives each onTextChanged from the input field through handleTextChanged, with source id
     * 1.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mInverseListener;
    private final View.OnClickListener mCallbackSubmit;
    /**
     * Pushes the field's current text into loginViewModel.phone on every edit; when the view model
     * or its phone field is null, the edit is dropped and only the view keeps the text.
     */
    private InverseBindingListener mAccountTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of loginViewModel.phone
            // is loginViewModel.getPhone().set((java.lang.String) callbackArg_0)
            java.lang.String accountTextInputEditTextGetValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputField);
            // inputViewModel
            InAppLoginViewModel inputViewModel = mLoginViewModel;
            // inputViewModel.phone != null
            boolean inputViewModelPhoneJavaLangObjectNull = false;
            // inputViewModel.phone
            ObservableField<String> inputViewModelPhone = null;


            // inputViewModel.phone.set(((java.lang.String) callbackArg_0))
            if (inputViewModel != null) {
                // inputViewModel.phone
                inputViewModelPhone = inputViewModel.getPhone();


                inputViewModelPhoneJavaLangObjectNull = (inputViewModelPhone) != (null);
                if (inputViewModelPhoneJavaLangObjectNull) {



                    inputViewModelPhone.set(((accountTextInputEditTextGetValue)));
                }
            }
        }
    };
    private long mDirtyFlags = -1L;

    static {
        // Maps the info text view's id to slot 5, where the superclass constructor call below
        // reads it.
        sViewsWithIds.put(R.id.tv_fp_info, 5);
    }

    public LoginInAppBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6,
                sIncludes, sViewsWithIds));
    }

    private LoginInAppBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observed field slots: slot 0 for the message LiveData and slot 1
        // for the phone field, matching the cases in onFieldChange.
        super(bindingComponent, view, 2
                , (AppCompatButton) bindings[3]
                , (TextInputEditText) bindings[2]
                , (LinearLayout) bindings[0]
                , (TextInputLayout) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
        );
        this.submitButton.setTag(null);
        this.inputField.setTag(null);
        this.formLayout.setTag(null);
        this.inputLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        // Click ids 2 and 3 choose the branch in handleClick; id 1 belongs to the text-changed
        // callback.
        this.mCallbackClick = new ClickCallback(this, 3);
        this.mInverseListener = new TextChangedCallback(this, 1);
        this.mCallbackSubmit = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when a registered LiveData or ObservableField reports a change; the local id picks
        // the dirty bit, and returning true asks for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelObservable((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelText(androidx.lifecycle.MutableLiveData<String> ViewModelText, int fieldId) {
        // fieldId 0 is the whole-value change; any other property id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelObservable(ObservableField<String> ViewModelObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the sign-up object that only handleClick reads; its bit 0x4 is in none of the masks
     * in executeBindings, so setting it changes nothing on screen.
     */
    public void setPresenter(InAppSignUpViewModel presenter) {
        this.mInputViewModel = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public void setViewModel(InAppLoginViewModel viewModel) {
        this.mLoginViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InAppLoginViewModel viewModel = this.mLoginViewModel;
        java.lang.String viewModelMessage = null;
        java.lang.String viewModelPhoneT = null;

        // 0x1b is the union of the message mask 0x19 and the phone mask 0x1a. For example, a new
        // view model sets 0x8 and both values are reread, while a phone change sets only 0x2 and
        // just the field text is rewritten.
        if ((dirtyFlags & 0x1bL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                // read viewModel.getMessage()
                LiveData<java.lang.String> viewModelMessageAndroidArchLifecycleLiveData = null;
                if (viewModel != null) {
                    // read viewModel.getMessage()
                    viewModelMessageAndroidArchLifecycleLiveData = viewModel.getMessage();
                }
                // Moves the slot-0 observer to the current message LiveData, or removes it when
                // the view model is null, so a replaced view model's messages no longer mark this
                // binding dirty.
                updateLiveDataRegistration(0, viewModelMessageAndroidArchLifecycleLiveData);


                // read viewModel.getMessage().getValue()
                if (viewModelMessageAndroidArchLifecycleLiveData != null) {
                    // read viewModel.getMessage().getValue()
                    viewModelMessage = viewModelMessageAndroidArchLifecycleLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                // read viewModel.phone
                ObservableField<String> viewModelPhone = null;
                if (viewModel != null) {
                    // read viewModel.phone
                    viewModelPhone = viewModel.getPhone();
                }
                // Does the same for slot 1 and the phone field; without it, later phone changes
                // would not reach the input field.
                updateRegistration(1, viewModelPhone);


                if (viewModelPhone != null) {
                    // read viewModel.phone.get()
                    viewModelPhoneT = viewModelPhone.get();
                }
            }
        }
        // Listeners and the text watcher are attached only on a full invalidation, which the
        // constructor triggers, so they are not replaced on each rebind.
        if ((dirtyFlags & 0x10L) != 0) {

            this.submitButton.setOnClickListener(this.mCallbackSubmit);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputField, null, this.mInverseListener, null, mAccountTextAttrChanged);
            this.titleText.setOnClickListener(this.mCallbackClick);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Writing phone back into the field after the watcher pushed it there does not loop,
            // because TextViewBindingAdapter.setText returns early when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, viewModelPhoneT);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null message, from a missing view model or a LiveData with no value yet, is passed
            // through unchanged.
            TextBindingAdapters.setErrorMessage(this.inputLayout, viewModelMessage);
        }
    }

    @Override
    public final void handleTextChanged(int sourceId, java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // loginViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // loginViewModel
        InAppLoginViewModel viewModel = mLoginViewModel;


        viewModelJavaLangObjectNull = (viewModel != null);
        // Any edit to the field clears the current error message when a view model is bound.
        if (viewModelJavaLangObjectNull) {


            viewModel.clearMessage();
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        // Source 2 comes from the submit button and calls openSignUp on the login view model.
        // Source 3 comes from the title text and calls onNextClicked on the sign-up object. Each
        // does nothing when its object is null.
        switch (sourceId) {
            case 2: {
                // loginViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // loginViewModel
                InAppLoginViewModel viewModel = mLoginViewModel;


                viewModelJavaLangObjectNull = (viewModel != null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.openSignUp();
                }
                break;
            }
            case 3: {
                // inputViewModel != null
                boolean inputViewModelJavaLangObjectNull = false;
                // inputViewModel
                InAppSignUpViewModel inputViewModel = this.mInputViewModel;


                inputViewModelJavaLangObjectNull = (inputViewModel != null);
                if (inputViewModelJavaLangObjectNull) {


                    inputViewModel.onNextClicked();
                }
                break;
            }
        }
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
            // Sets only the full-invalidation bit, which every mask in executeBindings includes,
            // so the next pass recomputes everything.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 111 and 163 are the ones the two setters report through notifyPropertyChanged.
        if (111 == variableId) {
            setPresenter((InAppSignUpViewModel) variable);
        } else if (163 == variableId) {
            setViewModel((InAppLoginViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
