/*
 * Binds a refund bank-details form to a ManageRefundViewModel in both directions. Four text inputs
 * show LiveData strings from the view model, and the inverse listeners write user edits back into
 * them. Five validator error LiveData values are shown on the input layouts. Each observed
 * LiveData owns one bit of mDirtyFlags, set through onFieldChange when it emits, while
 * setViewModel and invalidateAll set two higher bits that force every value to be re-read.
 * executeBindings then takes the flags, refreshes observer registrations and writes only the dirty
 * values into the views.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.managerefund.view.utils.FieldValidator;
import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BankSelectionBinding extends ManageRefundBinding3 {
    // Includes (for non merge tag)
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the selectBanks view id to slot 10 of the bindings array, so mapBindings finds that
     * dropdown by id even though it carries no binding expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Binding Targets
    private final LinearLayout mboundView0;
    /**
     * Layout taken from bindings slot 3 rather than a named parent field; executeBindings shows
     * the bank validator's error on it.
     */
    private final TextInputLayout mboundView1;
    // Two-way binding: pushes the edited text back into the view model
    private InverseBindingListener inverseTextListenerA = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Copies the current text of amountInput into the view model's getConfirmAccountNumber
            // LiveData; if the view model or that LiveData is null, nothing is written and the
            // edit is not stored anywhere.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(amountInput);
            ManageRefundViewModel viewModel = BankSelectionBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> amount = viewModel.getConfirmAccountNumber();
                if (amount != null) {
                    amount.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inverseTextListenerB = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern as the listener above, but for accountNumberInput into
            // getAccountNumber.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountNumberInput);
            ManageRefundViewModel viewModel = BankSelectionBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> accountNumber = viewModel.getAccountNumber();
                if (accountNumber != null) {
                    accountNumber.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inverseTextListenerC = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, for ifscInput into getIfscCode.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ifscInput);
            ManageRefundViewModel viewModel = BankSelectionBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> ifsc = viewModel.getIfscCode();
                if (ifsc != null) {
                    ifsc.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener inverseTextListenerD = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same pattern, for accountHolderInput into getFullName.
            String callbackArg_0 = TextViewBindingAdapter.getTextString(accountHolderInput);
            ManageRefundViewModel viewModel = BankSelectionBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> accountHolderName = viewModel.getFullName();
                if (accountHolderName != null) {
                    accountHolderName.setValue(callbackArg_0);
                }
            }
        }
    };
    // Values
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.selectBanks, 10);
    }

    public BankSelectionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and fills an 11-slot array: tagged views go to
        // their numbered slots and selectBanks goes to slot 10 through sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private BankSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of LiveData slots, 0 to 8, that this binding observes
        // through updateLiveDataRegistration. The casts below must match the view type found in
        // each slot.
        super(bindingComponent, root, 9
                , (TextInputEditText) bindings[5]
                , (TextInputEditText) bindings[2]
                , (TextInputEditText) bindings[9]
                , (TextInputEditText) bindings[7]
                , (AutoCompleteTextView) bindings[10]
                , (TextInputLayout) bindings[4]
                , (TextInputLayout) bindings[1]
                , (TextInputLayout) bindings[8]
                , (TextInputLayout) bindings[6]
        );
        // initialize components
        this.amountInput.setTag(null);
        // Clearing the tags that mapBindings used to locate the views leaves those tags free for
        // other code.
        this.accountNumberInput.setTag(null);
        this.ifscInput.setTag(null);
        this.accountHolderInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextInputLayout) bindings[3];
        this.mboundView1.setTag(null);
        this.amountLayout.setTag(null);
        this.accountNumberLayout.setTag(null);
        this.ifscLayout.setTag(null);
        this.accountHolderLayout.setTag(null);
        // Links the root view to this binding so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Schedules the first full pass. Until executeBindings runs, the views keep whatever the
        // layout itself set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the 0x400 bit, which replaces any pending bits. Every mask in
            // executeBindings contains 0x400, so all nine values are still re-read. For example,
            // 0x620 is 0x400 | 0x200 | 0x20.
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 163 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout. A value that is not a ManageRefundViewModel
        // throws ClassCastException.
        if (163 == variableId) {
            setViewModel((ManageRefundViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ManageRefundViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x200 is part of every value mask as well. Switching view models therefore
            // re-reads all nine LiveData values and moves every observer to the new instance. It
            // does not re-attach the text watchers, which read this.viewModel each time they fire.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1 <<
        // n. For example, slot 5, the amount error, sets 0x20. An unknown slot returns false, so
        // no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeAccountHolderNameError((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeAccountNumber((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeBankError((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeIfsc((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeIfscError((MutableLiveData<String>) object, fieldId);
            case 5:
                return onChangeAmountError((MutableLiveData<String>) object, fieldId);
            case 6:
                return onChangeAccountHolderName((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeAccountNumberError((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeAmount((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeAccountHolderNameError(MutableLiveData<String> accountHolderNameError, int fieldId) {
        // Only field id 0 marks the slot dirty and returns true, which makes the framework
        // schedule a rebind. Any other field id is ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAccountNumber(MutableLiveData<String> accountNumber, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeBankError(MutableLiveData<String> bankError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIfsc(MutableLiveData<String> ifsc, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeIfscError(MutableLiveData<String> ifscError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAmountError(MutableLiveData<String> amountError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAccountHolderName(MutableLiveData<String> accountHolderName, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeAccountNumberError(MutableLiveData<String> accountNumberError, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }

    /**
     * Slot 8 uses the highest per-field bit, 0x100, just below the view model bit 0x200.
     */
    private boolean onChangeAmount(MutableLiveData<String> amount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A LiveData change that arrives while
            // the views are being updated sets a fresh bit and leads to another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManageRefundViewModel viewModel = this.viewModel;
        MutableLiveData<String> amountError;
        String accountNumber;
        MutableLiveData<String> accountNumberError;
        String ifsc;
        MutableLiveData<String> ifscError;
        MutableLiveData<String> accountHolderNameError;
        MutableLiveData<String> bankError;
        String accountHolderName;
        String amount;
        // 0x7ff is the union of all eleven bits, so this branch runs for any pending change.
        // Otherwise every local is null, and no setter below fires because each tests the same
        // flags.
        if ((dirtyFlags & 0x7ffL) != 0) {
            // Each value block is guarded by its own bit plus 0x600. An amount error emission
            // (0x20) enters only this block, while setViewModel (0x200) enters all nine.
            if ((dirtyFlags & 0x620L) != 0) {
                FieldValidator amountValidator = null;
                if (viewModel != null) {
                    amountValidator = viewModel.getConfirmAccountValidator();
                }
                // With no view model or no validator the error LiveData is null, and that null is
                // what setError receives below.
                amountError = amountValidator != null ? amountValidator.getError() : null;
                // Re-registers slot 5 on the current validator's error LiveData and drops the
                // observer on any earlier one; passing null unregisters the slot.
                updateLiveDataRegistration(5, amountError);
                if (amountError != null) {
                    amountError.getValue();
                }
            } else {
                amountError = null;
            }
            if ((dirtyFlags & 0x602L) != 0) {
                LiveData<String> accountNumberData = null;
                if (viewModel != null) {
                    accountNumberData = viewModel.getAccountNumber();
                }
                updateLiveDataRegistration(1, accountNumberData);
                // The value is read after registration; with no view model or LiveData the input
                // gets null text.
                accountNumber = accountNumberData != null ? accountNumberData.getValue() : null;
            } else {
                accountNumber = null;
            }
            if ((dirtyFlags & 0x680L) != 0) {
                FieldValidator accountNumberValidator = null;
                if (viewModel != null) {
                    accountNumberValidator = viewModel.getAccountNumberValidator();
                }
                accountNumberError = accountNumberValidator != null ? accountNumberValidator.getError() : null;
                updateLiveDataRegistration(7, accountNumberError);
                if (accountNumberError != null) {
                    accountNumberError.getValue();
                }
            } else {
                accountNumberError = null;
            }
            if ((dirtyFlags & 0x608L) != 0) {
                LiveData<String> ifscData = null;
                if (viewModel != null) {
                    ifscData = viewModel.getIfscCode();
                }
                updateLiveDataRegistration(3, ifscData);
                ifsc = ifscData != null ? ifscData.getValue() : null;
            } else {
                ifsc = null;
            }
            if ((dirtyFlags & 0x610L) != 0) {
                FieldValidator ifscValidator = null;
                if (viewModel != null) {
                    ifscValidator = viewModel.getIfscValidator();
                }
                ifscError = ifscValidator != null ? ifscValidator.getError() : null;
                updateLiveDataRegistration(4, ifscError);
                if (ifscError != null) {
                    ifscError.getValue();
                }
            } else {
                ifscError = null;
            }
            if ((dirtyFlags & 0x601L) != 0) {
                FieldValidator accountHolderNameValidator = null;
                if (viewModel != null) {
                    accountHolderNameValidator = viewModel.getNameValidator();
                }
                accountHolderNameError = accountHolderNameValidator != null ? accountHolderNameValidator.getError() : null;
                updateLiveDataRegistration(0, accountHolderNameError);
                if (accountHolderNameError != null) {
                    accountHolderNameError.getValue();
                }
            } else {
                accountHolderNameError = null;
            }
            if ((dirtyFlags & 0x604L) != 0) {
                FieldValidator bankValidator = null;
                if (viewModel != null) {
                    bankValidator = viewModel.getBankNameValidator();
                }
                bankError = bankValidator != null ? bankValidator.getError() : null;
                updateLiveDataRegistration(2, bankError);
                if (bankError != null) {
                    bankError.getValue();
                }
            } else {
                bankError = null;
            }
            if ((dirtyFlags & 0x640L) != 0) {
                LiveData<String> accountHolderNameData = null;
                if (viewModel != null) {
                    accountHolderNameData = viewModel.getFullName();
                }
                updateLiveDataRegistration(6, accountHolderNameData);
                accountHolderName = accountHolderNameData != null ? accountHolderNameData.getValue() : null;
            } else {
                accountHolderName = null;
            }
            // Mask 0x700 pairs slot 8's bit 0x100 with getConfirmAccountNumber, whose value fills
            // amountInput below.
            if ((dirtyFlags & 0x700L) != 0) {
                LiveData<String> amountData = null;
                if (viewModel != null) {
                    amountData = viewModel.getConfirmAccountNumber();
                }
                updateLiveDataRegistration(8, amountData);
                amount = amountData != null ? amountData.getValue() : null;
            } else {
                amount = null;
            }
        } else {
            amount = null;
            amountError = null;
            accountHolderName = null;
            ifsc = null;
            ifscError = null;
            accountHolderNameError = null;
            bankError = null;
            accountNumber = null;
            accountNumberError = null;
        }
        if ((dirtyFlags & 0x700L) != 0) {
            // TextViewBindingAdapter.setText returns early when the text already matches. A value
            // just written back by an inverse listener therefore does not reset the input or feed
            // back into the listener.
            TextViewBindingAdapter.setText(this.amountInput, amount);
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Watchers are attached only on a full invalidation (bit 0x400), the state the
            // constructor sets, so each input gets its listener during that first pass. A later
            // setViewModel does not add them again.
            TextViewBindingAdapter.setTextWatcher(this.amountInput, null, null, null, inverseTextListenerA);
            TextViewBindingAdapter.setTextWatcher(this.accountNumberInput, null, null, null, inverseTextListenerB);
            TextViewBindingAdapter.setTextWatcher(this.ifscInput, null, null, null, inverseTextListenerC);
            TextViewBindingAdapter.setTextWatcher(this.accountHolderInput, null, null, null, inverseTextListenerD);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            TextViewBindingAdapter.setText(this.accountNumberInput, accountNumber);
        }
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.ifscInput, ifsc);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.accountHolderInput, accountHolderName);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            // The bank error goes to the slot-3 layout held in mboundView1, not to one of the
            // parent's named layouts.
            BindingAdaptersKt.setError(this.mboundView1, bankError);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            BindingAdaptersKt.setError(this.amountLayout, amountError);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            BindingAdaptersKt.setError(this.accountNumberLayout, accountNumberError);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            BindingAdaptersKt.setError(this.ifscLayout, ifscError);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            BindingAdaptersKt.setError(this.accountHolderLayout, accountHolderNameError);
        }
    }

}
