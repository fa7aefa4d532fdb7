/*
 * Binds a drop-down form whose only bound behaviour is enabling its drop-down text view on each
 * full rebind. The public constructor scans the root into three slots: the two tagged views at 0
 * and 1, and the text input layout listed in the id table at 2. The private constructor passes
 * these to the superclass, clears the tags and requests the first rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

public class GenderDropdownBinding extends SizeGuideDropDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gender_text_layout, 2);
    }
    private long mDirtyFlags = -1;

    public GenderDropdownBinding(@NonNull DataBindingComponent compileTImeBindingComponent, @NonNull View r) {
        this(compileTImeBindingComponent, r, mapBindings(compileTImeBindingComponent, r, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 0x1, so the drop-down is enabled after construction and
        // after each later full invalidation. A variable change never enables it.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindingAdapters.setDropDownEnabled(this.dropDownText, true);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
            return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variableObj) {
        // Ignores the id and value and always reports the variable as set, so no variable can mark
        // this binding dirty.
        return true;
    }

    private GenderDropdownBinding(@NonNull DataBindingComponent compileTImeBindingComponent, @NonNull View r, @NonNull Object[] o) {
        super(compileTImeBindingComponent, r, 0
                , (android.widget.LinearLayout) o[0]
                , (android.widget.AutoCompleteTextView) o[1]
                , (com.google.android.material.textfield.TextInputLayout) o[2]
        );
        this.formLayout.setTag(null);
        this.dropDownText.setTag(null);
        setRootTag(r);
        invalidateAll();
    }
}
