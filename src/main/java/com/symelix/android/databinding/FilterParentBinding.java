/*
 * Shows a filter parent's title and links a page indicator to its view pager. setData stores the
 * data and sets bit 0x1, and invalidateAll sets the full-rebind bit 0x2. On each binding pass the
 * title is rewritten whenever either bit is set. The indicator is linked to the pager only when
 * the full-rebind bit is set, which happens at construction and on later invalidateAll calls but
 * not on setData.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.filter.model.FilterParentData;

public class FilterParentBinding extends FilterParentBinding6 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the view pager is found by id, in slot 3. The root, title and indicator take slots
        // 0 to 2 and have their tags cleared in the constructor; the pager's tag is not touched.
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FilterParentBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FilterParentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (com.symelix.android.mvvm.util.view.CustomCirclePageIndicator) bindings[2]
                , (com.symelix.android.mvvm.util.view.CustomViewPager) bindings[3]
        );
        this.titleView.setTag(null);
        this.pageIndicator.setTag(null);

        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 28 is handled. Any other id returns false and leaves data unchanged.
        if (28 == variableId) {
            setData((FilterParentData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable FilterParentData Data) {
        this.data = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTitle = null;
        com.symelix.android.mvvm.filter.model.FilterParentData data = this.data;

        // Mask 0x3 covers both a data change and a full rebind. With null data the title stays
        // null, and setText receives null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.title
                dataTitle = data.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataTitle);
        }
        // Example: after construction the flags are 0x2, so the first pass sets the title and
        // links indicator and pager. A later setData leaves only 0x1 set, which updates the title
        // and skips this step.
        if ((dirtyFlags & 0x2L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setIndicatorPager(this.pageIndicator, this.viewPager);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
