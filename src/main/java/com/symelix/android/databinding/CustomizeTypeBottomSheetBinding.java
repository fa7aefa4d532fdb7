/*
 * Binds a bottom sheet's title text and options list to a CustomizeType and a
 * CustomizeTypeAdapter. Each setter stores its value in the superclass field, sets one dirty bit
 * under the lock and requests a rebind. executeBindings later takes and clears all the bits in one
 * step, then updates only the views whose bits are set. invalidateAll sets the full-rebind bit,
 * which both masks include, so the first pass after construction fills both the title and the
 * list.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.CustomizeType;
import com.symelix.android.mvvm.newpd.view.adapter.customizebottomsheet.CustomizeTypeAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class CustomizeTypeBottomSheetBinding extends CustomizeSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the view with id line is located by id, into slot 3; slots 0 to 2 are found through
        // the binding tags that mapBindings reads.
        sViewsWithIds.put(R.id.line, 3);
    }

    private final ConstraintLayout root;
    // bit 0: type, bit 1: adapter, bit 2: full rebind
    private long dirtyFlags = -1;

    public CustomizeTypeBottomSheetBinding(DataBindingComponent bindingComponent,
                                           View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private CustomizeTypeBottomSheetBinding(DataBindingComponent bindingComponent, View view,
                                            Object[] bindings) {
        super(bindingComponent, view, 0
                , (View) bindings[3]
                , (RecyclerView) bindings[2]
                , (AppCompatTextView) bindings[1]
        );

        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);

        this.optionsList.setTag(null);
        this.titleView.setTag(null);

        setRootTag(view);
        // Runs last, after every view field is set: it marks the full-rebind bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (78 == variableId) {
            setCustomizeType((CustomizeType) variable);
        } else if (1 == variableId) {
            setCustomizeAdapter((CustomizeTypeAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        // With zero observed local fields there is nothing to react to, so this always reports no
        // change.
        return false;
    }


    @Override
    public void setCustomizeAdapter(CustomizeTypeAdapter CustomizeAdapter) {
        this.mCustomizeAdapter = CustomizeAdapter;
        // executeBindings reads and clears dirtyFlags under the same monitor, so the lock keeps a
        // bit set here from being wiped by a concurrent clear.
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setCustomizeType(CustomizeType CustomizeType) {
        this.mCustomizeType = CustomizeType;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading the flags and zeroing them in one locked step means a setter that runs
            // during the view updates below marks its bit for the next pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        CustomizeType customizeType = this.mCustomizeType;
        CustomizeTypeAdapter customizeAdapter = this.mCustomizeAdapter;
        String title = null;
        // Example: a fresh binding holds 0x4, and setCustomizeType makes it 0x5. Then 0x5 & 0x5
        // rebinds the title and 0x5 & 0x6 = 0x4 rebinds the list. Later, setCustomizeAdapter alone
        // gives 0x2, and 0x2 & 0x5 = 0 leaves the title untouched.
        long branch_0 = (dirtyFlags & 0x5L);
        if (branch_0 != 0) {
            // A null type leaves title null, which clears the title view's text.
            if (customizeType != null) {
                title = customizeType.getType();
            }
        }
        long branch_1 = (dirtyFlags & 0x6L);

        if (branch_1 != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.optionsList, customizeAdapter);
        }
        if (branch_0 != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);

        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings, because invalidateAll
            // leaves 0x4 set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
