/*
 * Keeps a refund form's five entry views and a CLPopRefundViewModel in sync in both directions.
 * When a view-model holder changes, onFieldChange sets that holder's bit in mDirtyFlags and the
 * base class schedules a rebind. executeBindings then takes and clears the flags, re-reads only
 * the holders whose bits are set, re-registers observers on them, and pushes texts and error
 * holders into the views. User edits travel back through the four inverse listeners and through
 * onAfterTextChanged, and both write the same holders. The text watchers are attached only on the
 * full pass that invalidateAll requests, and every flag access after construction goes through
 * synchronized(this).
 */
package com.symelix.android.databinding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.generated.callback.AfterTextChangedCallback;
import com.symelix.android.mvvm.managerefund.view.utils.FieldValidator;
import com.symelix.android.mvvm.pop.viewmodel.CLPopRefundViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Bits of mDirtyFlags: 1 confirm-account error, 2 full name, 4 bank-name error, 8 IFSC code, 16
 * IFSC error, 32 name error, 64 confirm account number, 128 account-number error, 256 account
 * number, 512 view model, 1024 full rebind. Each mask in executeBindings is 1024|512 plus one
 * holder bit. For example, 1544 is 1024+512+8.
 */
public class PopInputBinding extends PopFormBinding implements AfterTextChangedCallback.AfterTextChangedHandler {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no id-to-index table for
     * this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final TextViewBindingAdapter.AfterTextChanged mAfterTextListener1;
    private final TextViewBindingAdapter.AfterTextChanged mAfterTextListener2;
    private final TextViewBindingAdapter.AfterTextChanged mAfterTextListener3;
    private final TextViewBindingAdapter.AfterTextChanged mAfterTextListener4;
    private final TextViewBindingAdapter.AfterTextChanged mAfterTextListener5;
    /**
     * Root view at bindings[0]. mTextInputLayout at bindings[3] is the only target of the
     * bank-name validator's error.
     */
    private final LinearLayout mRootLayout;
    private final TextInputLayout mTextInputLayout;
    /**
     * Each edit of nameInput passes its text to the holder from getAccountNumber(). The edit is dropped
     * while the view model or that holder is null. viewModel is read when the listener fires, so
     * it follows the latest setViewModel.
     */
    private InverseBindingListener mFirstTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String nameInputGetName = TextViewBindingAdapter.getTextString(nameInput);

            CLPopRefundViewModel viewModel = PopInputBinding.this.viewModel;

            boolean viewModelNull = viewModel != null;

            if (viewModelNull) {
                androidx.lifecycle.MutableLiveData<String> bankName = viewModel.getAccountNumber();
                boolean bankNameNull = bankName != null;
                if (bankNameNull) {
                    bankName.setValue(nameInputGetName);
                }
            }
        }
    };

    /**
     * Same pattern as mFirstTextListener: messageInput text goes to the holder from
     * getConfirmAccountNumber(), and the edit is skipped when the view model or that holder is
     * null.
     */
    private InverseBindingListener mFourthTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String messageInputGetName = TextViewBindingAdapter.getTextString(messageInput);

            CLPopRefundViewModel viewModel = PopInputBinding.this.viewModel;

            boolean viewModelNull = viewModel != null;

            if (viewModelNull) {
                androidx.lifecycle.MutableLiveData<String> confirmAccount = viewModel.getConfirmAccountNumber();
                boolean confirmAccountNull = confirmAccount != null;
                if (confirmAccountNull) {
                    confirmAccount.setValue(messageInputGetName);
                }
            }
        }
    };
    /**
     * Same pattern: emailInput text goes to the holder from getFullName().
     */
    private InverseBindingListener mSecondTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String emailInputGetName = TextViewBindingAdapter.getTextString(emailInput);

            CLPopRefundViewModel viewModel = PopInputBinding.this.viewModel;

            boolean viewModelNull = viewModel != null;

            if (viewModelNull) {
                androidx.lifecycle.MutableLiveData<String> name = viewModel.getFullName();
                boolean nameNull = name != null;
                if (nameNull) {
                    name.setValue(emailInputGetName);
                }
            }
        }
    };
    /**
     * Same pattern: phoneInput text goes to the holder from getIfscCode(). Because viewModel is
     * read at fire time, a view model swapped in by setViewModel takes effect without re-attaching
     * the watcher.
     */
    private InverseBindingListener mThirdTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            String phoneInputGetName = TextViewBindingAdapter.getTextString(phoneInput);

            CLPopRefundViewModel viewModel = PopInputBinding.this.viewModel;

            boolean viewModelNull = viewModel != null;

            if (viewModelNull) {
                androidx.lifecycle.MutableLiveData<String> ifscCode = viewModel.getIfscCode();
                boolean ifscCodeNull = ifscCode != null;
                if (ifscCodeNull) {
                    ifscCode.setValue(phoneInputGetName);
                }
            }
        }
    };
    /**
     * Starts at -1 and is replaced by 1024 in invalidateAll before the constructor returns. A
     * nonzero value means a rebind is pending.
     */
    private long mDirtyFlags;

    public PopInputBinding(DataBindingComponent component, View root) {
        // 11 is the size of the bindings array, indices 0 to 10. Each index is cast to a specific
        // view type in the private constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 11, sIncludes, sViewsWithIds));
    }

    private PopInputBinding(DataBindingComponent component, View root, Object[] bindings) {
        // 9 is the count of local field ids, 0 to 8, which match the cases in onFieldChange and
        // the ids given to updateLiveDataRegistration.
        super(component, root, 9,
                (TextInputEditText) bindings[6],
                (TextInputEditText) bindings[2],
                (TextInputEditText) bindings[10],
                (TextInputEditText) bindings[8],
                (AutoCompleteTextView) bindings[4],
                (TextInputLayout) bindings[5],
                (TextInputLayout) bindings[1],
                (TextInputLayout) bindings[9],
                (TextInputLayout) bindings[7]);
        this.mDirtyFlags = -1;
        // Clears the tags that mapBindings used to find each view.
        this.nameInput.setTag(null);
        this.emailInput.setTag(null);
        this.phoneInput.setTag(null);
        this.messageInput.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mTextInputLayout = (TextInputLayout) bindings[3];
        this.mTextInputLayout.setTag(null);
        this.cityDropdown.setTag(null);
        this.nameLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.messageLayout.setTag(null);
        setRootTag(root);
        // Source ids do not follow the field numbers. Listener1 is id 4 (messageInput), 2 is id 3
        // (nameInput), 3 is id 2 (cityDropdown), 4 is id 5 (phoneInput) and 5 is id 1
        // (emailInput). onAfterTextChanged switches on these ids.
        this.mAfterTextListener1 = new AfterTextChangedCallback(this, 4);
        this.mAfterTextListener2 = new AfterTextChangedCallback(this, 3);
        this.mAfterTextListener3 = new AfterTextChangedCallback(this, 2);
        this.mAfterTextListener4 = new AfterTextChangedCallback(this, 5);
        this.mAfterTextListener5 = new AfterTextChangedCallback(this, 1);
        // Runs after every field is assigned, because the rebind it requests reads the listener
        // fields and views.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id the holder was registered under in executeBindings. Returning
        // true tells the base class to request a rebind. An unknown id returns false, and no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeCityError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeIfscCode((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangePhoneError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 5 :
                return onChangeNameError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeConfirmAccount((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 7 :
                return onChangeEmailError((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 8 :
                return onChangeBankName((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Id 8 is registered on the getAccountNumber() holder, so this sets bit 256. Only fieldId 0
     * marks the binding dirty, and the same holds for each onChange method below.
     */
    private boolean onChangeBankName(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32: the nameValidator error holder, id 5. Only the 1568 block reads it.
     */
    private boolean onChangeNameError(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCityError(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 64: the getConfirmAccountNumber() holder, id 6. Only the 1600 block re-reads it.
     */
    private boolean onChangeConfirmAccount(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1: the confirm-account validator's error holder, id 0. Only the 1537 block re-reads it.
     */
    private boolean onChangeMessageError(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeName(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmailError(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIfscCode(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePhoneError(androidx.lifecycle.MutableLiveData<String> liveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CLPopRefundViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 512;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        androidx.lifecycle.MutableLiveData<String> nameErrorText = null;
        String emailInputGetName = null;
        androidx.lifecycle.MutableLiveData<String> emailErrorText = null;
        String phoneInputGetName = null;
        androidx.lifecycle.MutableLiveData<String> phoneErrorText = null;
        androidx.lifecycle.MutableLiveData<String> messageErrorText = null;
        androidx.lifecycle.MutableLiveData<String> cityErrorText = null;
        String messageInputGetName = null;
        String nameInputGetName = null;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A holder that changes while the
            // pass runs sets its bit again and gets the next pass, so its change is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once after the snapshot, so the whole pass uses a single view model even if
        // setViewModel runs meanwhile.
        CLPopRefundViewModel viewModel = this.viewModel;

        // 2047 covers bits 0 to 10, so any pending flag enters the read phase.
        if ((2047 & dirtyFlags) != 0) {
            if ((1568 & dirtyFlags) != 0) {
                FieldValidator nameValidator = null;
                if (viewModel != null) {
                    nameValidator = viewModel.getNameValidator();
                }
                if (nameValidator != null) {
                    nameErrorText = nameValidator.getError();
                }
                // Passing null drops the previous observer for id 5. A removed view model or
                // validator then stops triggering rebinds.
                updateLiveDataRegistration(5, nameErrorText);
                if (nameErrorText != null) {
                    String nameError = nameErrorText.getValue();
                }
            }
            if ((1538 & dirtyFlags) != 0) {
                androidx.lifecycle.MutableLiveData<String> name = null;
                if (viewModel != null) {
                    name = viewModel.getFullName();
                }
                updateLiveDataRegistration(1, name);
                if (name != null) {
                    // emailInput shows the value from getFullName(), the same holder that
                    // mSecondTextListener writes to.
                    emailInputGetName = name.getValue();
                }
            }
            if ((1664 & dirtyFlags) != 0) {
                FieldValidator emailValidator = null;
                if (viewModel != null) {
                    emailValidator = viewModel.getAccountNumberValidator();
                }
                if (emailValidator != null) {
                    emailErrorText = emailValidator.getError();
                }
                updateLiveDataRegistration(7, emailErrorText);
                if (emailErrorText != null) {
                    String emailError = emailErrorText.getValue();
                }
            }
            // Trace: the IFSC holder changes, onFieldChange(3) sets bit 8, and here 1544 & 8 is
            // nonzero, so only this block and the setText at 423 run. Every other mask lacks bit
            // 8.
            if ((1544 & dirtyFlags) != 0) {
                androidx.lifecycle.MutableLiveData<String> ifscCode = null;
                if (viewModel != null) {
                    ifscCode = viewModel.getIfscCode();
                }
                updateLiveDataRegistration(3, ifscCode);
                if (ifscCode != null) {
                    phoneInputGetName = ifscCode.getValue();
                }
            }
            if ((1552 & dirtyFlags) != 0) {
                FieldValidator phoneValidator = null;
                if (viewModel != null) {
                    phoneValidator = viewModel.getIfscValidator();
                }
                if (phoneValidator != null) {
                    phoneErrorText = phoneValidator.getError();
                }
                updateLiveDataRegistration(4, phoneErrorText);
                if (phoneErrorText != null) {
                    String phoneError = phoneErrorText.getValue();
                }
            }
            if ((1537 & dirtyFlags) != 0) {
                FieldValidator submitValidationResult = null;
                if (viewModel != null) {
                    submitValidationResult = viewModel.getConfirmAccountValidator();
                }
                if (submitValidationResult != null) {
                    messageErrorText = submitValidationResult.getError();
                }
                updateLiveDataRegistration(0, messageErrorText);
                if (messageErrorText != null) {
                    String messageError = messageErrorText.getValue();
                }
            }
            if ((1540 & dirtyFlags) != 0) {
                FieldValidator cityValidator = null;
                if (viewModel != null) {
                    cityValidator = viewModel.getBankNameValidator();
                }
                if (cityValidator != null) {
                    cityErrorText = cityValidator.getError();
                }
                updateLiveDataRegistration(2, cityErrorText);
                if (cityErrorText != null) {
                    String cityError = cityErrorText.getValue();
                }
            }
            if ((1600 & dirtyFlags) != 0) {
                androidx.lifecycle.MutableLiveData<String> confirmAccount = null;
                if (viewModel != null) {
                    confirmAccount = viewModel.getConfirmAccountNumber();
                }
                updateLiveDataRegistration(6, confirmAccount);
                if (confirmAccount != null) {
                    messageInputGetName = confirmAccount.getValue();
                }
            }
            // 1792 is 1024|512|256. nameInput shows the account-number holder, the same holder
            // that mFirstTextListener and callback id 3 write.
            if ((1792 & dirtyFlags) != 0) {
                androidx.lifecycle.MutableLiveData<String> bankName = null;
                if (viewModel != null) {
                    bankName = viewModel.getAccountNumber();
                }
                updateLiveDataRegistration(8, bankName);
                if (bankName != null) {
                    nameInputGetName = bankName.getValue();
                }
            }
        }
        // A null holder or view model leaves nameInputGetName null, and setText is then called
        // with null.
        if ((1792 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.nameInput, nameInputGetName);
        }
        // Only the full-rebind bit attaches the watchers, so setViewModel and holder changes never
        // stack extra watchers on a view.
        if ((1024 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, this.mAfterTextListener2, this.mFirstTextListener);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, this.mAfterTextListener5, this.mSecondTextListener);
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, this.mAfterTextListener4, this.mThirdTextListener);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, this.mAfterTextListener1, this.mFourthTextListener);
            // cityDropdown has no inverse listener and no setText. Its text reaches getBankName()
            // only through callback id 2, and this pass never reads getBankName().
            TextViewBindingAdapter.setTextWatcher(this.cityDropdown, null, null, this.mAfterTextListener3, null);
        }
        if ((1538 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.emailInput, emailInputGetName);
        }
        if ((1544 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.phoneInput, phoneInputGetName);
        }
        if ((1600 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, messageInputGetName);
        }
        if ((1540 & dirtyFlags) != 0) {
            // The error holder itself is passed, not its value. Its observer was registered above,
            // so a later error change reruns this line.
            BindingAdaptersKt.setErrorText(this.mTextInputLayout, cityErrorText);
        }
        if ((1568 & dirtyFlags) != 0) {
            // emailLayout gets the nameValidator error, matching emailInput showing the full-name
            // holder.
            BindingAdaptersKt.setErrorText(this.emailLayout, nameErrorText);
        }
        if ((1664 & dirtyFlags) != 0) {
            // nameLayout gets the account-number validator error, matching nameInput showing the
            // account-number holder.
            BindingAdaptersKt.setErrorText(this.nameLayout, emailErrorText);
        }
        if ((1552 & dirtyFlags) != 0) {
            BindingAdaptersKt.setErrorText(this.phoneLayout, phoneErrorText);
        }
        if ((1537 & dirtyFlags) != 0) {
            BindingAdaptersKt.setErrorText(this.messageLayout, messageErrorText);
        }
    }

    @Override
    public final void onAfterTextChanged(int sourceId, Editable callbackArg_1) {
        // sourceId picks the holder, as listed beside the constructor's callbacks. Each of the
        // four text inputs thus writes its holder twice per edit, once here and once from its
        // inverse listener, with the same text. A null Editable or view model skips the write, and
        // an unknown id does nothing.
        switch (sourceId) {
            case 1: {

                CLPopRefundViewModel viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = viewModel != null;

                if (viewModelJavaLangObjectNull) {
                    if (callbackArg_1 != null) {
                        viewModel.getFullName().setValue(callbackArg_1.toString());
                    }
                }
                break;
            }
            case 2: {

                CLPopRefundViewModel viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = viewModel != null;

                if (viewModelJavaLangObjectNull) {
                    if (callbackArg_1 != null) {
                        viewModel.getBankName().setValue(callbackArg_1.toString());
                    }
                }
                break;
            }
            case 3: {

                CLPopRefundViewModel viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = viewModel != null;

                if (viewModelJavaLangObjectNull) {
                    if (callbackArg_1 != null) {
                        viewModel.getAccountNumber().setValue(callbackArg_1.toString());
                    }
                }
                break;
            }
            case 4: {

                CLPopRefundViewModel viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = viewModel != null;

                if (viewModelJavaLangObjectNull) {
                    if (callbackArg_1 != null) {
                        viewModel.getConfirmAccountNumber().setValue(callbackArg_1.toString());
                    }
                }
                break;
            }
            case 5: {

                CLPopRefundViewModel viewModel = this.viewModel;

                boolean viewModelJavaLangObjectNull = viewModel != null;

                if (viewModelJavaLangObjectNull) {
                    if (callbackArg_1 != null) {
                        viewModel.getIfscCode().setValue(callbackArg_1.toString());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1024, which every mask contains. The next pass reads everything and
            // also attaches the watchers.
            this.mDirtyFlags = 1024;
        }
        requestRebind();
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
    public boolean setVariable(int viewId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and stores nothing. An object that is not a
        // CLPopRefundViewModel fails at the cast.
        if (163 == viewId) {
            setViewModel((CLPopRefundViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
