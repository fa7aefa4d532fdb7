/*
 * Binds a section layout, a LinearLayout holding a title TextView and a RecyclerView, from a text
 * string and a StaggeredGridAdapter. Each setter stores its value, sets its own dirtyFlags bit
 * (text 0x1, adapter 0x2), notifies observers of the property id and schedules a rebind.
 * executeBindings takes and clears the flags under the lock and updates only the views whose bits
 * are set. The 0x4 bit from invalidateAll makes both updates run, which is how the first pass
 * fills the title and the list.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeAdapterBinding extends HomeSectionBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViews = null;
    // views
    @NonNull
    private final LinearLayout container;
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Bits: 0x1 text, 0x2 adapter, 0x4 full refresh; the -1 start value is overwritten by
     * invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;
    public HomeAdapterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 the container, index 1 the title TextView handed to the superclass,
        // index 2 the RecyclerView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViews));
    }
    private HomeAdapterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 43 sets the title text, id 1 the adapter; any other id returns false, and a value of
        // the wrong type fails the cast.
        if (43 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.home.view.adapter.StaggeredGridAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String Text) {
        this.text = Text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Reports the change under property id 43 to observers registered on this binding before
        // the rebind is scheduled.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.home.view.adapter.StaggeredGridAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so a setter called during this pass marks
            // work for the next pass instead of being wiped out.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading both fields once gives the two branches below a consistent pair of values for
        // this pass.
        java.lang.String text = this.text;
        com.symelix.android.mvvm.home.view.adapter.StaggeredGridAdapter adapter = this.adapter;
        // 0x6 is the adapter bit 0x2 plus the refresh bit 0x4; a title-only change (flags 0x1)
        // skips this, so the adapter is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
        }
        // 0x5 is the text bit 0x1 plus the refresh bit 0x4; for example flags 0x2 from setAdapter
        // alone leave the title as it is.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }

    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
