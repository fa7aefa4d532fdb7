/*
 * setInputText stores the text, sets bit 0x1 and asks for a rebind, while invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock and applies the hint when either bit
 * is set. The edit text itself is only located by ID and handed to TextInputBinding; nothing is
 * written into it.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

/**
 * Binds one text-input layout. Its only variable is the input text, which is shown as the hint of
 * inputLayout.
 */
public class OccasionEditBinding extends TextInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the edit text lacks a binding expression, so it goes to slot 2; slots 0 and 1 hold the
     * container and the input layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.occasion_edit_text, 2);
    }

    /**
     * Bit 0x1 marks inputText as changed and 0x2 a full rebind. Starting at -1 means every bit is
     * set before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public OccasionEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots, indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private OccasionEditBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (RelativeLayout) bindings[0]
        );
        this.inputContainer.setTag(null);
        this.inputLayout.setTag(null);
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
            // 0x2 on its own matches the 0x3 mask, so the hint is reapplied.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setInputText(String InputText) {
        this.inputText = InputText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 45 is the generated ID of inputText, the same ID setVariable checks.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the inherited inputText field once, so the whole pass uses one value.
        java.lang.String inputText = OccasionEditBinding.this.inputText;
        if ((dirtyFlags & 0x3L) != 0) {
            // Before setInputText is called, null is passed as the hint.
            this.inputLayout.setHint(inputText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (45 == variableId) {
            setInputText((java.lang.String) variable);
        } else {
            // Any other ID returns false.
            variableSet = false;
        }
        return variableSet;
    }

}
