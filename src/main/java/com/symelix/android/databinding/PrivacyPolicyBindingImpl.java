/*
 * Binds a privacy policy layout made of a header TextView and a RecyclerView. Three setters store
 * a position, a DetailsAdapter and a PrivacyPolicyViewModel; each raises its own bit in
 * mDirtyFlags under the instance lock and requests a rebind. executeBindings takes and clears the
 * bits, asks the view model for the header at that position, and hands the adapter to the
 * RecyclerView through a binding adapter. The bits are 0x1 position, 0x2 adapter, 0x4 view model
 * and 0x8 full rebind.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class PrivacyPolicyBindingImpl extends PrivacyPolicyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public PrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, as the private constructor casts them: 0 is the root LinearLayout, 1 the
        // header TextView and 2 the RecyclerView.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2]);
        this.recyclerView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets only the full-rebind bit 0x8, so the first pass both writes the header text and
        // installs the adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids are 119 for position, 1 for adapter and 163 for view model; any other id
        // returns false.
        if (119 == variableId) {
            setPosition((Integer) variable);
        } else if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.privacypolicypage.view.adapters.DetailsAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // getters and setters

    @Override
    public void setPosition(Integer Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setAdapter(com.symelix.android.mvvm.privacypolicypage.view.adapters.DetailsAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        super.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        super.notifyPropertyChanged(163);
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
            // Copy-and-clear under the lock means a setter running during this pass sets its bit
            // for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        Integer position = PrivacyPolicyBindingImpl.this.position;
        com.symelix.android.mvvm.privacypolicypage.view.adapters.DetailsAdapter adapter = PrivacyPolicyBindingImpl.this.adapter;
        com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel viewModel = PrivacyPolicyBindingImpl.this.viewModel;
        int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
        String viewModelGetContentHeaderAndroidxDatabindingViewDataBindingSafeUnboxPosition = null;

        // Mask 0xd is 0x8, 0x4 and 0x1, because the header depends on the position and the view
        // model but not on the adapter. A null position unboxes to 0, so setting only the view
        // model asks for getContentHeader(0). A null view model leaves the header text null.
        if ((dirtyFlags & 0xdL) != 0) {


            // read androidx.databinding.ViewDataBinding.safeUnbox(position)
            androidxDatabindingViewDataBindingSafeUnboxPosition = ViewDataBinding.safeUnbox(position);

            if (viewModel != null) {
                // read viewModel.getContentHeader(androidx.databinding.ViewDataBinding.safeUnbox(position))
                viewModelGetContentHeaderAndroidxDatabindingViewDataBindingSafeUnboxPosition = viewModel.getContentHeader(androidxDatabindingViewDataBindingSafeUnboxPosition);
            }
        }
        // Mask 0xa is 0x8 and 0x2, so a new adapter replaces the RecyclerView's adapter without
        // re-querying the header. A position change alone (0x1) leaves the adapter untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            com.symelix.android.mvvm.util.bindingadapter.RecyclerViewBindingAdapter.setAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelGetContentHeaderAndroidxDatabindingViewDataBindingSafeUnboxPosition);
        }
    }

}
