/*
 * Binds a refund form to a ManageRefundViewModel. The view model's UPI id and registered name flow
 * two ways into an edit text and a text view. A bank-updated flag shows or hides a layout, and a
 * validator's error LiveData goes onto the input layout. Each view-model LiveData is observed in
 * its own local field slot, and a change in any of them, or a new view model, sets one bit in
 * dirtyFlags and requests a rebind. executeBindings then takes the bits under the lock and
 * refreshes only the views whose mask overlaps them, while typed text flows back through two
 * inverse listeners.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.symelix.android.mvvm.managerefund.view.utils.FieldValidator;
import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ManageRefundBinding5 extends ManageRefundBinding4 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Copies the text of mboundView4 back into the view model's registered-name LiveData.
     */
    private InverseBindingListener amountTextListener;
    /**
     * Pending-update bits: 1 UPI id, 2 validator error, 4 bank-updated flag, 8 registered name
     * (one per LiveData slot 0 to 3), 16 view model, 32 full refresh; read and written only while
     * synchronized on this.
     */
    private long dirtyFlags;
    /**
     * Copies the edit text's contents back into the view model's UPI id LiveData.
     */
    private InverseBindingListener emailTextListener;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView3;
    private final TextView mboundView4;

    public ManageRefundBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Handles LiveData slot 2, which executeBindings registers for the bank-updated flag; only
     * fieldId 0, a whole-value change, marks bit 4, and returning true makes the base class
     * schedule a rebind.
     */
    private boolean onChangeEnabled(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Handles LiveData slot 3, the registered name, marking bit 8 so mboundView4 is refreshed.
     */
    private boolean onChangeErrorText(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Handles LiveData slot 1, the validator's error LiveData, marking bit 2 so the input layout's
     * error is applied again.
     */
    private boolean onChangeHint(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Handles LiveData slot 0, the UPI id, marking bit 1 so the edit text is refreshed.
     */
    private boolean onChangeInput(MutableLiveData<String> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setViewModel(ManageRefundViewModel manageRefundViewModel) {
        this.mRefundViewModel = manageRefundViewModel;
        synchronized (this) {
            // Bit 16 lies in every view mask (49, 50, 52, 56), so a new view model refreshes all
            // four bound views and registers each of its LiveData again.
            this.dirtyFlags |= 16;
        }
        // 163 is the same variable id that setVariable accepts for the view model.
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        MutableLiveData<Boolean> bankUpdated;
        MutableLiveData<String> registeredName;
        MutableLiveData<String> errorLiveData;
        String registeredNameText;
        String upiIdText;
        int visibility;
        MutableLiveData<String> upiId;
        synchronized (this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and gets its own later pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ManageRefundViewModel manageRefundViewModel = this.mRefundViewModel;
        // 63 is the union of all six bits; when none is set, every value stays null or zero and no
        // view is touched below.
        if ((63 & flags) != 0) {
            // Mask 49 is bits 32, 16 and 1. Example: flags 1 gives 1 & 49 = 1, so the id is read
            // again, while 1 & 52 = 0 leaves visibility alone.
            if ((flags & 49) != 0) {
                if (manageRefundViewModel != null) {
                    upiId = manageRefundViewModel.getUpiId();
                } else {
                    upiId = null;
                }
                // Registering slot 0 again keeps the observer on whichever LiveData the current
                // view model returns; LiveData changes are only observed once a lifecycle owner is
                // set on the binding.
                updateLiveDataRegistration(0, upiId);
                if (upiId != null) {
                    upiIdText = (String) upiId.getValue();
                } else {
                    upiIdText = null;
                }
            } else {
                upiIdText = null;
            }
            long enabledFlags = flags & 52;
            if (enabledFlags != 0) {
                if (manageRefundViewModel != null) {
                    bankUpdated = manageRefundViewModel.getBankUpdated();
                } else {
                    bankUpdated = null;
                }
                updateLiveDataRegistration(2, bankUpdated);
                // safeUnbox turns a missing view model, a null LiveData or a null value into
                // false.
                boolean isBankUpdated = ViewDataBinding.safeUnbox(bankUpdated != null ? bankUpdated.getValue() : null);
                if (enabledFlags != 0) {
                    if (isBankUpdated) {
                        flags |= 128;
                    } else {
                        flags |= 64;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE, so the layout shows only when the
                // bank-updated value is true.
                visibility = !isBankUpdated ? 8 : 0;
            } else {
                visibility = 0;
            }
            if ((flags & 50) != 0) {
                // With no view model or no validator the error LiveData is null, and that null is
                // what reaches setErrorText.
                FieldValidator upiValidator = manageRefundViewModel != null ? manageRefundViewModel.getUpiValidator() : null;
                errorLiveData = upiValidator != null ? upiValidator.getError() : null;
                updateLiveDataRegistration(1, errorLiveData);
                if (errorLiveData != null) {
                    String errorText = errorLiveData.getValue();
                }
            } else {
                errorLiveData = null;
            }
            if ((flags & 56) != 0) {
                if (manageRefundViewModel != null) {
                    registeredName = manageRefundViewModel.getRegisteredName();
                } else {
                    registeredName = null;
                }
                updateLiveDataRegistration(3, registeredName);
                if (registeredName != null) {
                    registeredNameText = (String) registeredName.getValue();
                } else {
                    registeredNameText = null;
                }
            } else {
                registeredNameText = null;
            }
        } else {
            registeredNameText = null;
            upiIdText = null;
            errorLiveData = null;
            visibility = 0;
        }
        // Also runs when the value is null, so a view model without a UPI id clears the edit text.
        if ((flags & 49) != 0) {
            TextViewBindingAdapter.setText(this.editText, upiIdText);
        }
        // Bit 32 is only set by invalidateAll, so the watchers are attached once.
        if ((32 & flags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, this.emailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, this.amountTextListener);
        }
        // Visibility is 0 on the paths that skip the bank-updated read, but those paths never pass
        // this mask check.
        if ((flags & 52) != 0) {
            this.mboundView3.setVisibility(visibility);
        }
        if ((flags & 56) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, registeredNameText);
        }
        if ((flags & 50) != 0) {
            // The LiveData object itself, not its value, is handed to the binding adapter.
            BindingAdaptersKt.setErrorText(this.inputLayout, errorLiveData);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by a setter, a LiveData change or invalidateAll has not been
            // consumed by executeBindings.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; since bit 32 lies in every mask, one pass refreshes every
            // view whatever else was pending.
            this.dirtyFlags = 32;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId == 0) {
            return onChangeInput((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeHint((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeEnabled((MutableLiveData) obj, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeErrorText((MutableLiveData) obj, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        // Any id other than the view model's returns false, telling the caller this layout has no
        // such variable.
        if (163 != variableId) {
            return false;
        }
        setViewModel((ManageRefundViewModel) obj);
        return true;
    }

    private ManageRefundBinding5(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 4 is the number of LiveData slots; bindings[2] becomes editText and bindings[1]
        // inputLayout, from the five-view array mapBindings filled.
        super(bindingComponent, view, 4, (TextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
        this.emailTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ManageRefundBinding5.this.editText);
                ManageRefundViewModel manageRefundViewModel = ManageRefundBinding5.this.mRefundViewModel;
                boolean hasLiveData = true;
                // With no view model or no UPI id LiveData, the typed text stays only in the view.
                if (manageRefundViewModel != null) {
                    MutableLiveData<String> upiId = manageRefundViewModel.getUpiId();
                    if (upiId == null) {
                        hasLiveData = false;
                    }
                    if (hasLiveData) {
                        // The new value comes back through the slot-0 observer as bit 1, and the
                        // rebind writes the same text, which the adapter skips when it already
                        // matches.
                        upiId.setValue(text);
                    }
                }
            }
        };
        this.amountTextListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String text = TextViewBindingAdapter.getTextString(ManageRefundBinding5.this.mboundView4);
                ManageRefundViewModel manageRefundViewModel = ManageRefundBinding5.this.mRefundViewModel;
                boolean hasLiveData = true;
                if (manageRefundViewModel != null) {
                    MutableLiveData<String> registeredName = manageRefundViewModel.getRegisteredName();
                    if (registeredName == null) {
                        hasLiveData = false;
                    }
                    if (hasLiveData) {
                        // Same round trip as the UPI id, through slot 3 and bit 8.
                        registeredName.setValue(text);
                    }
                }
            }
        };
        // Marks everything stale until invalidateAll below replaces the value with 32.
        this.dirtyFlags = -1;
        this.editText.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag((Object) null);
        LinearLayout visibilityLayout = (LinearLayout) bindings[3];
        this.mboundView3 = visibilityLayout;
        visibilityLayout.setTag((Object) null);
        TextView textView = (TextView) bindings[4];
        this.mboundView4 = textView;
        textView.setTag((Object) null);
        this.inputLayout.setTag((Object) null);
        // Links the root view to this binding so a later lookup on that view finds it.
        setRootTag(view);
        invalidateAll();
    }
}
