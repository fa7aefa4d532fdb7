/*
 * Binds a landing section's title text and list to three variables: a selected index, a
 * collections adapter and a landing view model. Each setter stores its value, sets its own bit in
 * mDirtyFlags, notifies its property id and asks for a rebind. executeBindings later reads and
 * clears the bits and pushes only the affected values into the views. The title comes from
 * viewModel.getWidgetTitle(selectedIndex), so it is refreshed when either of those changes, while
 * the adapter is applied to the RecyclerView on its own.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.mvvm.shaya.view.adapter.landing.CollectionsAdapter;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class LandingItemBinding extends ShayaLandingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the view with id ViewIds.view in slot 3 of the bindings array; the constructor's casts
     * show that slots 0 to 2 hold the root, the title and the list.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.view, 3);
    }

    private final ConstraintLayout mRoot;
    /**
     * Bits: 0x1 selectedIndex, 0x2 adapter, 0x4 viewModel, 0x8 full refresh. The field starts with
     * every bit set, but the constructor's invalidateAll replaces that with 0x8 before the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public LandingItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        // Four slots: the root, the title, the list and the ViewIds.view view.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LandingItemBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
                               final Object[] bindings) {
        // The 0 means no observable fields are registered, which matches onFieldChange always
        // returning false.
        super(bindingComponent, view, 0,
                (RecyclerView) bindings[2], (TextView) bindings[1], (View) bindings[3]);
        this.mRoot = (ConstraintLayout) bindings[0];
        // Only views that receive bound values have their tags cleared; the view in slot 3 is left
        // untouched.
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setSelectedIndex(final Integer SelectedIndex) {
        this.selectedIndex = SelectedIndex;
        synchronized (this) {
            // The lock keeps this bit from being lost if executeBindings is swapping the flags out
            // at the same moment.
            mDirtyFlags |= 0x1L;
        }
        // This is the same id that setVariable routes back to setSelectedIndex.
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setAdapter(final CollectionsAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final ShayaLandingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock means a setter that runs during this pass leaves its
        // bit for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Integer selectedIndex = this.selectedIndex;
        final CollectionsAdapter adapter = this.adapter;
        final ShayaLandingViewModel viewModel = this.viewModel;
        int SelectedIndexInt = 0;
        java.lang.String viewModelWidgetTitleSelectedIndexInt = null;

        // 0xd covers selectedIndex, viewModel and full refresh, so the adapter bit alone skips the
        // title. Example: after only setAdapter the flags are 0x2; 0x2 & 0xd is 0, so the title is
        // kept, and 0x2 & 0xa is 2, so the adapter is reapplied.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                // read SelectedIndex.int
                SelectedIndexInt = ViewDataBinding.safeUnbox(selectedIndex);
            }
            // A null view model leaves the title null, so the TextView is cleared rather than left
            // holding old text; a null index unboxes to 0.
            if (viewModel != null) {
                // read viewModel.getWidgetTitle(SelectedIndexInt)
                viewModelWidgetTitleSelectedIndexInt = viewModel.getWidgetTitle(SelectedIndexInt);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText,
                    viewModelWidgetTitleSelectedIndexInt);
        }
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (119 == variableId) {
            setSelectedIndex((Integer) variable);
        } else if (1 == variableId) {
            setAdapter((CollectionsAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((ShayaLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including a lone 0x8, counts as pending.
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
            // This assigns rather than ORs: 0x8 sits inside both 0xd and 0xa, so on its own it
            // forces every view to be rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
