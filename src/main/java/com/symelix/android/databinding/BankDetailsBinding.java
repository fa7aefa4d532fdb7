/*
 * Binds a bank-details row to a ManageRefundViewModel. The selected-bank LiveData fills the title,
 * subtitle and amount text views, and edits to the subtitle flow back through a two-way listener.
 * Setting the view model or a LiveData change sets bits in mDirtyFlags and requests a rebind.
 * executeBindings then copies and clears the flags, re-registers the LiveData observer and
 * rewrites the texts. Bit 0x1 tracks the LiveData value, 0x2 the view model and 0x4 a full rebind,
 * and only the full rebind attaches the text watcher.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.managerefund.view.modals.CustomerBankData;
import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel;

public class BankDetailsBinding extends ManageRefundBinding6 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = null;
        // Lists views that carry ids but no binding expressions, each with its slot in the array
        // that mapBindings fills. Slots 4, 5 and 6 feed the title holder, divider and delete
        // button passed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.cl_title_holder, 4);
        sViewsWithIds.put(ViewIds.v_divider, 5);
        sViewsWithIds.put(ViewIds.btn_delete, 6);
    }

    /**
     * Starts with every bit set, so a check for pending bindings reports true before invalidateAll
     * narrows the flags to 0x4.
     */
    private long mDirtyFlags = -1;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Two-way binding: copies the edited text back into the view model's bank data
    private InverseBindingListener accountNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the subtitle view's current text and stores it with setBankName on the
            // selected bank data. The view model, the LiveData and its value are each
            // null-checked, so the edit is dropped if any of them is missing.
            String accNumber = TextViewBindingAdapter.getTextString(subtitleText);
            boolean viewModelNotNull = false;
            ManageRefundViewModel manageRefundViewModel = BankDetailsBinding.this.manageRefundViewModel;
            viewModelNotNull = (manageRefundViewModel) != (null);
            if (viewModelNotNull) {
                LiveData<CustomerBankData> symelixAccountNumberGet = manageRefundViewModel.getSelectedBankLive();
                boolean manageRefundViewModelNotNull1 = false;
                manageRefundViewModelNotNull1 = (symelixAccountNumberGet) != (null);
                if (manageRefundViewModelNotNull1) {
                    CustomerBankData customerBankData = symelixAccountNumberGet.getValue();
                    boolean customerBankDataNotNull2 = false;
                    customerBankDataNotNull2 = (customerBankData) != (null);
                    if (customerBankDataNotNull2) {
                        customerBankData.setBankName(accNumber);
                    }
                }
            }
        }
    };

    public BankDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Uses seven slots: the root at 0, the three bound text views at 1 to 3, and the id-only
        // views at 4 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BankDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the single LiveData slot that
        // executeBindings later registers with updateLiveDataRegistration(0, ...).
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatButton) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[5]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding marker tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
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
            // Replaces the flags rather than ORing them, leaving only the full-rebind bit, so
            // executeBindings both refreshes the texts and attaches the text watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the selected-bank LiveData registered in executeBindings; any
                // other id is ignored.
                return onChangeBankData((androidx.lifecycle.MutableLiveData<com.symelix.android.mvvm.managerefund.view.modals.CustomerBankData>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBankData(androidx.lifecycle.MutableLiveData<com.symelix.android.mvvm.managerefund.view.modals.CustomerBankData> BankData, int fieldId) {
        // Only field id 0, meaning the whole value changed, sets bit 0x1 and returns true so that
        // a rebind is scheduled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 163 is the variable id for the view model; any other id returns false to tell the caller
        // it was not accepted.
        if (163 == variableId) {
            setManageRefundViewModel((com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setManageRefundViewModel(com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel ManageRefundViewModel) {
        this.manageRefundViewModel = ManageRefundViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // at once.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String maskedAccNumber = null;
        java.lang.String ifsc = null;
        LiveData<CustomerBankData> bankLiveData = null;
        java.lang.String customerBankDataGetBankName = null;
        ManageRefundViewModel manageRefundViewModel = this.manageRefundViewModel;
        java.lang.String amountTextAndroidStringIfscAs = null;
        java.lang.String titleTextAndroidStringAccountNoAs = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (manageRefundViewModel != null) {
                bankLiveData = manageRefundViewModel.getSelectedBankLive();
            }
            // Registering even a null LiveData drops any earlier observer, so swapping view models
            // stops updates from the old one.
            updateLiveDataRegistration(0, bankLiveData);

            CustomerBankData customerBankData = null;
            if (bankLiveData != null) {
                customerBankData = bankLiveData.getValue();
            }

            if (customerBankData != null) {
                ifsc = customerBankData.getIfsc();
                maskedAccNumber = customerBankData.getMaskedAccNumber();
                customerBankDataGetBankName = customerBankData.getBankName();
            }

            // When no bank data exists, ifsc and maskedAccNumber stay null and are still formatted
            // into the string resources.
            amountTextAndroidStringIfscAs = amountText.getResources().getString(R.string.ifsc, ifsc);
            titleTextAndroidStringAccountNoAs = titleText.getResources().getString(R.string.account_no, maskedAccNumber);
        }
        // Mask 0x7 covers all three bits, so a LiveData change, a new view model or a full rebind
        // each rewrites all three texts.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, titleTextAndroidStringAccountNoAs);
            TextViewBindingAdapter.setText(this.subtitleText, customerBankDataGetBankName);
            TextViewBindingAdapter.setText(this.amountText, amountTextAndroidStringIfscAs);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full rebind, so the watcher is installed once rather than on
            // every data change.
            TextViewBindingAdapter.setTextWatcher(this.subtitleText, null, null, null, accountNumberListener);
        }
    }
}
