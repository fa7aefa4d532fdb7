/*
 * Binds a page with a recycler view and a second relative layout to an options adapter and to a
 * view model whose observable loading flag drives that layout. Setters set bits in mDirtyFlags
 * (0x2 adapter, 0x4 view model), invalidateAll sets 0x8, and changes to the registered observable
 * field set 0x1 through onFieldChange. executeBindings takes and clears the bits and re-reads the
 * loading flag when the view model or the field changed. It reassigns the adapter only when the
 * adapter changed or on full invalidation.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class MorePageBindingImpl extends RecyclerPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The progress bar is located by its view id rather than a binding tag and stored at index
        // 3 of the bindings array, which is why the constructor does not clear its tag.
        sViewsWithIds.put(R.id.progress_bar, 3);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    private long mDirtyFlags = -1L;

    public MorePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MorePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the view model's loading-state observable.
        // bindings[2] is the layout, bindings[1] the recycler view and bindings[3] the progress
        // bar.
        super(bindingComponent, root, 1
                , (android.widget.RelativeLayout) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.ProgressBar) bindings[3]
                );
        this.layout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 1 sets the adapter and 163 the view model; any other id returns false.
        if (1 == variableId) {
            setAdapter((com.symelix.android.mvvm.morepage.view.adapter.TabMoreOptionsListAdapter) variable);
        }
        else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable com.symelix.android.mvvm.morepage.view.adapter.TabMoreOptionsListAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelLoadingState, int fieldId) {
        // Only fieldId 0 marks the loading bit and returns true; other field ids leave the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.symelix.android.mvvm.morepage.view.adapter.TabMoreOptionsListAdapter adapter = MorePageBindingImpl.this.adapter;
        com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel viewModel = MorePageBindingImpl.this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelLoadingState = null;
        java.lang.Boolean viewModelLoadingStateT = null;
        boolean viewModelLoadingStatet = false;

        // Mask 0xd is the loading field, view model and full invalidation bits. A view model
        // change must fetch the field again because the new model may hold a different observable.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLoadingState3()
                    viewModelLoadingState = viewModel.getLoadingState3();
                }
            // Registering slot 0 with the current observable, or with null when there is no view
            // model, moves the change listener, so updates from a replaced field no longer set bit
            // 0x1.
            updateRegistration(0, viewModelLoadingState);

            if (viewModelLoadingState != null) {
                // read viewModel.getLoadingState3().get()
                viewModelLoadingStateT = viewModelLoadingState.get();
            }

            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.getLoadingState3().get())
            viewModelLoadingStatet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingStateT);
        }
        // safeUnbox turned a missing view model, field or value into false, so the layout receives
        // false in each of those cases.
        if ((dirtyFlags & 0xdL) != 0) {

            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.layout, viewModelLoadingStatet);
        }
        // Mask 0xa is the adapter bit plus full invalidation, so a view model change alone does
        // not reset the adapter.
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerView.setAdapter(adapter);
        }
    }
}
