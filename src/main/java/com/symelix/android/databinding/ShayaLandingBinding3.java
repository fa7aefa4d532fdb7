/*
 * Binds a landing-page section: a GridAdapter goes to the RecyclerView and the title text shows
 * viewModel.getWidgetTitle(position). Setters mark bits in mDirtyFlags, 0x1 for position, 0x2 for
 * adapter, 0x4 for view model, with 0x8 from invalidateAll, and request a rebind; executeBindings
 * takes and clears them. The title is recomputed on a new position, view model or full invalidate;
 * the adapter is reset on its own bit or a full invalidate. The constructor maps four views, one
 * of them by id, then calls invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.shaya.view.adapter.landing.GridAdapter;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class ShayaLandingBinding3 extends ShayaLandingBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includesSpec = null;
    @Nullable
    private static final SparseIntArray viewsWithIdsSpec;
    static {
        viewsWithIdsSpec = new SparseIntArray();
        // R.id.view is found by id into slot 3 and passed to the superclass as a plain View; no
        // binding step writes to it.
        viewsWithIdsSpec.put(R.id.view, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;

    public ShayaLandingBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includesSpec, viewsWithIdsSpec));
    }

    @Override
    public void setAdapter(@Nullable GridAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setPosition(@Nullable Integer Position) {
        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ShayaLandingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer position = this.position;
        int viewModelGetWidgetTitlePosition0 = 0;
        String viewModelGetWidgetTitle1 = null;
        ShayaLandingViewModel viewModel = this.viewModel;
        GridAdapter adapter = this.adapter;

        // 0xd is 0x1 | 0x4 | 0x8. After setPosition alone the flags are 0x1, so the title is
        // recomputed; after setAdapter alone they are 0x2, which 0xd misses and 0xa catches.
        if ((dirtyFlags & 0xdL) != 0) {

                // A null position unboxes to 0, so the title for index 0 is requested.
                viewModelGetWidgetTitlePosition0 = ViewDataBinding.safeUnbox(position);

                // With no view model the title stays null, and that null is still written to
                // titleText.
                if (viewModel != null) {
                    viewModelGetWidgetTitle1 = viewModel.getWidgetTitle(viewModelGetWidgetTitlePosition0);
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelGetWidgetTitle1);
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids match those each setter passes to notifyPropertyChanged; any other id returns
            // false.
            if (119 == variableId) {
                setPosition((Integer) variable);
            }
            else if (1 == variableId) {
                setAdapter((GridAdapter) variable);
            }
            else if (163 == variableId) {
                setViewModel((ShayaLandingViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    private ShayaLandingBinding3(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout kept privately here, 1 the title text, 2 the
        // RecyclerView and 3 the view found by id.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
