/*
 * Binds a layout whose one variable, a string, is written into the label view. setText stores the
 * value, sets dirty bit 1 and schedules a rebind, and invalidateAll sets bit 2. executeBindings
 * copies and clears the flags under the lock, then pushes the string to the label when either bit
 * was set. The button and image are mapped by id only and receive no values here.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class ContinueShoppingBinding extends TextEditBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(ViewIds.image_view, 2);
        sparseIntArray.put(ViewIds.continue_shopping, 3);
    }

    public ContinueShoppingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ContinueShoppingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1], (AppCompatButton) bindings[3], (AppCompatImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        // The label carried a binding tag for mapBindings; the tag is cleared once the view is
        // captured.
        this.label.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and reset inside the lock, so a setter that runs during this rebind
            // marks bits that the next pass will see.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String str = this.text;
        // Mask 3 covers bit 1 (text changed) and bit 2 (invalidateAll). For example, after
        // invalidateAll the flags are 2, and 2 & 3 = 2, so a null text is still applied to the
        // label.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.label, str);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the all-dirty bit, one above the text bit.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // com.symelix.android.databinding.TextEditBaseBinding
    public void setText(@Nullable String str) {
        this.text = str;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Reports id 155 as changed, the same id setVariable accepts, before scheduling the
        // rebind.
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Only id 155 is handled; any other id returns false so the caller knows the id is not
        // bound here. A non-String value fails the cast.
        if (155 != variableId) {
            return false;
        }
        setText((String) obj);
        return true;
    }
}
