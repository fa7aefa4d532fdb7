/*
 * Binds a review card. The pager adapter and the landing view model are stored by their setters
 * with bits 0x1 and 0x2. executeBindings applies each one only where its own bit or the
 * full-invalidation bit 0x4 is set. The review title comes from the view model, the adapter goes
 * into the pager, and the page indicator is linked to the pager only on a full invalidation. All
 * four views are found through binding tags, with the card view as root.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TahLandingBinding6 extends TahLandingBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    /**
     * Bits: 0x1 is the adapter, 0x2 the view model and 0x4 a full invalidation; -1 makes a bind
     * pending before the first pass.
     */
    private long dirtyFlags = -1L;

    public TahLandingBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The four slots are the card at 0, the title at 1, the pager at 2 and the indicator at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes,
                sViewsWithIds));
    }

    private TahLandingBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The superclass receives the slots in the order 3, 2, 1, and each cast must match the
        // view at that slot.
        super(bindingComponent, root, 0,
                (com.symelix.android.mvvm.util.view.CustomCirclePageIndicator) bindings[3],
                (androidx.viewpager.widget.ViewPager) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.pageIndicator.setTag(null);
        this.viewPager.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAdapter(
            @Nullable com.symelix.android.mvvm.tah.landing.view.adapters.ReviewPagerAdapter reviewAdapter) {
        this.adapter = reviewAdapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Id 109 is the id setVariable routes to this setter; the view model uses 163.
        notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Override
    public void setViewModel(
            @Nullable com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel landingViewModel) {
        this.viewModel = landingViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // adapter
        com.symelix.android.mvvm.tah.landing.view.adapters.ReviewPagerAdapter reviewAdapter = adapter;
        // viewModel
        com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel landingViewModel = viewModel;
        // viewModel.getTitle()
        java.lang.String reviewTitle = null;

        // The title is read only when the view model changed or everything was invalidated; with a
        // null view model it stays null.
        if ((dirtyFlags & 0x6L) != 0) {

            if (landingViewModel != null) {
                // read viewModel.getTitle()
                reviewTitle = landingViewModel.getReviewTitle();
            }
        }
        // Only bit 0x4 matches here, so the indicator is linked on the first pass and after
        // invalidateAll, but not when a setter alone runs, since 0x1 and 0x2 both miss this mask.
        if ((dirtyFlags & 0x4L) != 0) {
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt
                    .setIndicatorPager(this.pageIndicator, this.viewPager);
        }
        // After setViewModel alone the flags are 0x2: 0x2 & 0x5 is zero, so the pager keeps its
        // adapter, while 0x2 & 0x6 is non-zero, so the title updates.
        if ((dirtyFlags & 0x5L) != 0) {
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt
                    .setPagerAdapter(this.viewPager, reviewAdapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, reviewTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches all three masks, so a full invalidation re-links the indicator, sets the
            // adapter and rewrites the title.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Other ids return false; a value of the wrong type for 109 or 163 throws
        // ClassCastException.
        if (109 == variableId) {
            setAdapter((com.symelix.android.mvvm.tah.landing.view.adapters.ReviewPagerAdapter) variable);
        } else if (163 == variableId) {
            setViewModel((com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
