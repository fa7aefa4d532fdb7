/*
 * Keeps a refund form in sync with a refund view model. The input field and a status text view are
 * two-way bound to the UPI id and registered name LiveData, the input layout shows the validator's
 * error, and an error layout is shown or hidden by the bank updated flag. Each of the four
 * LiveData sources sits in its own observable slot, and executeBindings refreshes only the views
 * whose mask contains a set bit. Edits flow back through two InverseBindingListeners, which write
 * into the same LiveData that the bindings read.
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
import com.symelix.android.mvvm.pop.viewmodel.CLPopRefundViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds the refund form to CLPopRefundViewModel with two-way text. Bits 0x1, 0x2, 0x4 and 0x8 mark
 * the UPI id, validator input, loading flag and registered name (LiveData slots 0 to 3). Bit 0x10
 * marks a replaced view model and 0x20 a full rebind.
 */
public class PopFormBinding4 extends TextInputBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means every bound view is located by its binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * These views have no public field on the base binding; statusView is bound in both
     * directions.
     */
    private final LinearLayout container;
    private final LinearLayout errorLayout;
    private final TextView statusView;
    // Writes the edited UPI id back into the view model
    private InverseBindingListener firstFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit text after a change; a null view model or a null UPI id LiveData
            // drops the value.
            String upiIdEditTextAndroidTextAttrChanged = TextViewBindingAdapter.getTextString(editText);
            MutableLiveData<String> viewModelUpiId = null;
            boolean viewModelUpiIdJavaLangObjectNull = false;
            CLPopRefundViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUpiId = viewModel.getUpiId();

                viewModelUpiIdJavaLangObjectNull = (viewModelUpiId) != (null);
                if (viewModelUpiIdJavaLangObjectNull) {
                    // setValue needs the main thread, which is where text watchers fire; the new
                    // value raises slot 0 and bit 0x1.
                    viewModelUpiId.setValue(upiIdEditTextAndroidTextAttrChanged);
                }
            }
        }
    };
    // Writes the edited registered name back into the view model
    private InverseBindingListener secondFieldWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the status view text, and drops it when the view model or its registered name
            // LiveData is null.
            String textViewTextAttrChanged = TextViewBindingAdapter.getTextString(statusView);
            MutableLiveData<String> viewModelRegisteredName = null;
            boolean viewModelJavaLangObjectNull = false;
            CLPopRefundViewModel viewModel = mViewModel;
            boolean viewModelRegisteredNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelRegisteredName = viewModel.getRegisteredName();

                viewModelRegisteredNameJavaLangObjectNull = (viewModelRegisteredName) != (null);
                if (viewModelRegisteredNameJavaLangObjectNull) {
                    viewModelRegisteredName.setValue(textViewTextAttrChanged);
                }
            }
        }
    };
    private long dirtyFlags = -1L;

    public PopFormBinding4(DataBindingComponent bindingComponent, View root) {
        // Five slots: the container at 0, the input layout at 1, the edit text at 2, the error
        // layout at 3 and the status view at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PopFormBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves observable slots 0 to 3 for the four LiveData sources.
        super(bindingComponent, root, 4
                , (TextInputEditText) bindings[2]
                , (TextInputLayout) bindings[1]
        );
        this.editText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.errorLayout = (LinearLayout) bindings[3];
        this.errorLayout.setTag(null);
        this.statusView = (TextView) bindings[4];
        this.statusView.setTag(null);

        this.inputLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void setViewModel(CLPopRefundViewModel viewModel) {
        // The model is stored before bit 0x10 is set, so the next pass re-reads all four sources
        // from it.
        this.mViewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // 163 is the variable id of the view model
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the UPI id, 1 the validator error, 2 the bank updated flag and 3 the
        // registered name; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUpiId((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeViewModelInput((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeViewModelVisible((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelStatus((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelUpiId(MutableLiveData<String> ViewModelUpiId, int fieldId) {
        switch (fieldId) {
            // Field id 0 means a new LiveData value; returning true makes the base class request a
            // rebind.
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelInput(MutableLiveData<String> ViewModelInput, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelVisible(MutableLiveData<Boolean> ViewModelVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelStatus(MutableLiveData<String> ViewModelStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so bits set during binding trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CLPopRefundViewModel viewModel = this.mViewModel;
        String viewModelInputGet = null;
        Boolean viewModelVisibleGet = false;
        int viewModelVisibleViewVISIBLEViewGONE = 0;
        String viewModelStatusGet = null;
        LiveData<Boolean> viewModelVisible = null;
        LiveData<String> viewModelStatus = null;
        FieldValidator viewModelUpiValidator = null;
        MutableLiveData<String> viewModelInput = null;
        MutableLiveData<String> viewModelUpiId = null;
        String viewModelUpiIdGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 = 0x1|0x10|0x20: a UPI id change, a new view model or a full rebind.
            if ((dirtyFlags & 0x31L) != 0) {

                if (viewModel != null) {
                    viewModelUpiId = viewModel.getUpiId();
                }
                // Re-registering moves slot 0 to the current model's LiveData; null unregisters
                // it.
                updateLiveDataRegistration(0, viewModelUpiId);

                viewModelUpiIdGet = (viewModelUpiId != null) ? viewModelUpiId.getValue() : null;
            }
            // 0x34 = 0x4|0x10|0x20 selects the error layout visibility.
            if ((dirtyFlags & 0x34L) != 0) {

                if (viewModel != null) {
                    viewModelVisible = viewModel.getBankUpdated();
                }
                updateLiveDataRegistration(2, viewModelVisible);
                // A null LiveData or a null value unboxes to false. For example, true gives
                // View.VISIBLE and null gives View.GONE.
                viewModelVisibleGet = ViewDataBinding.safeUnbox((viewModelVisible != null) ? viewModelVisible.getValue() : null);

                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelVisibleGet) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }

                viewModelVisibleViewVISIBLEViewGONE = ((viewModelVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x32 = 0x2|0x10|0x20 selects the input layout's error.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    viewModelUpiValidator = viewModel.getUpiValidator();
                }
                if (viewModelUpiValidator != null) {
                    // The error LiveData comes from the validator, so a null validator unregisters
                    // slot 1 and leaves the error null.
                    viewModelInput = viewModelUpiValidator.getError();
                }
                updateLiveDataRegistration(1, viewModelInput);

                if (viewModelInput != null) {
                    viewModelInputGet = viewModelInput.getValue();
                }
            }
            // 0x38 = 0x8|0x10|0x20 selects the status view text.
            if ((dirtyFlags & 0x38L) != 0) {

                if (viewModel != null) {
                    viewModelStatus = viewModel.getRegisteredName();
                }
                updateLiveDataRegistration(3, viewModelStatus);

                if (viewModelStatus != null) {
                    viewModelStatusGet = viewModelStatus.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.editText, viewModelUpiIdGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only a full rebind attaches the watchers; the null arguments mean there are no
            // before, on or after text listeners.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, firstFieldWatcher);
            TextViewBindingAdapter.setTextWatcher(this.statusView, null, null, null, secondFieldWatcher);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.errorLayout.setVisibility(viewModelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.statusView, viewModelStatusGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // Passes the LiveData itself, not its current value, to the adapter.
            BindingAdaptersKt.setErrorText(this.inputLayout, viewModelInput);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 163 is the only accepted variable id; any other id returns false.
        if (163 == variableId) {
            setViewModel((CLPopRefundViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x20 still satisfies all four masks, so every view is refreshed.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
