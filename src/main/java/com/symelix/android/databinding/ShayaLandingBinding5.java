/*
 * Binds a landing widget: a title from ShayaLandingViewModel for the current position, and an
 * OffersAdapter placed on the recycler view. The dirty bits split the work: bit 1 for position,
 * bit 2 for the adapter, bit 4 for the view model and bit 8 for full invalidation. So the title is
 * recomputed only when position or view model changed, and the adapter is set only when it
 * changed. A plain view found by id is passed to the parent and not bound.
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
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.shaya.view.adapter.landing.OffersAdapter;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class ShayaLandingBinding5 extends ShayaLandingBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // This view fills slot 3.
        sViewsWithIds.put(R.id.view, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;
    // local fields
    private long mDirtyFlags = -1L;

    public ShayaLandingBinding5(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Four slots are mapped: 0 the root, 1 the title, 2 the recycler view and 3 the view found
        // by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public void setLandingAdapter(@Nullable OffersAdapter LandingAdapter) {

        this.landingAdapter = LandingAdapter;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        // The adapter uses id 1 both for the notify call and in setVariable.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable Integer Position) {

        this.position = Position;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    @Override
    public void setShayaViewModel(@Nullable ShayaLandingViewModel ShayaViewModel) {

        this.shayaViewModel = ShayaViewModel;
        synchronized(this) {
            mDirtyFlags |= 4;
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
        int position0 = 0;
        String shayaViewModelGetWidgetTitlePosition = null;
        // Read without the qualifier, but it is the same inherited field the setter writes.
        OffersAdapter landingAdapter1 = landingAdapter;
        Integer position = ShayaLandingBinding5.this.position;
        ShayaLandingViewModel shayaViewModel = ShayaLandingBinding5.this.shayaViewModel;

        // Mask 0xd is bits 1, 4 and 8. For example, setLandingAdapter alone gives flags 2, which
        // fails this test, so getWidgetTitle is not called.
        if ((dirtyFlags & 0xd) != 0) {

            // A null position becomes 0, so the title for widget 0 is requested.
            position0 = ViewDataBinding.safeUnbox(position);
            if (shayaViewModel != null) {
                shayaViewModelGetWidgetTitlePosition = shayaViewModel.getWidgetTitle(position0);
            }
        }
        // Mask 0xa is bits 2 and 8. For example, setPosition(4) alone gives flags 1 and leaves the
        // recycler's adapter untouched.
        if ((dirtyFlags & 0xa) != 0) {

            BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, landingAdapter1);
        }
        if ((dirtyFlags & 0xd) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, shayaViewModelGetWidgetTitlePosition);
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
            // Bit 8 alone passes both masks, so the first pass sets both the title and the
            // adapter.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable final Object variable)  {
        // Returns true for ids 119, 1 and 163; any other id returns false without changing state.
        boolean variableSet = true;
        if (119 == variableId) {
            setPosition((Integer) variable);
        }
        else if (1 == variableId) {
            setLandingAdapter((OffersAdapter) variable);
        }
        else if (163 == variableId) {
            setShayaViewModel((ShayaLandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ShayaLandingBinding5(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slots go to the parent in its parameter order: recycler (2), title (1), then the id-only
        // view (3).
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (View) bindings[3]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.recyclerView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
