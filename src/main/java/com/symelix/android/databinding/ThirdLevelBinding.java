/*
 * Binds a third-level filter row whose only view, the root AppCompatTextView, shows the display
 * name of the data object. setThirdLevelData stores the object under variable id 28, sets bit 0x1
 * and schedules a rebind. executeBindings then writes the name when either that bit or the
 * invalidate bit 0x2 is set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ThirdLevelBinding extends FilterThirdLevelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public ThirdLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There is one slot, because the root view is itself the text view passed to the parent.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ThirdLevelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.textView.setTag(null);
        setRootTag(root);
        // Bit 0x2 is set so the first pass writes the text, which is null if no data has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted, and the cast fails on any object that is not ThirdLevelData.
        if (28 == variableId) {
            setThirdLevelData((com.symelix.android.mvvm.filter.model.ThirdLevelData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThirdLevelData(com.symelix.android.mvvm.filter.model.ThirdLevelData thirdLevelData) {
        this.thirdLevelData = thirdLevelData;
        synchronized(this) {
            // ORing keeps bit 0x1 set until the next pass clears all flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the data object appear only after
        // setThirdLevelData is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.filter.model.ThirdLevelData thirdLevelData = this.thirdLevelData;
        java.lang.String thirdLevelDataTitle = null;
        // 0x3 is data or invalidate. For example, flags 0x1 alone still reach setText.
        if ((dirtyFlags & 0x3L) != 0) {



                // The display name goes into thirdLevelDataTitle, and a null data object passes
                // null to setText.
                if (thirdLevelData != null) {
                    // read thirdLevelData.getDisplayName()
                    thirdLevelDataTitle = thirdLevelData.getDisplayName();
                }


                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, thirdLevelDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): thirdLevelData
        flag 1 (0x2L): null
    flag mapping end*/
}
