/*
 * Binds a landing banner card: a pager with its adapter, a circle page indicator, and a title
 * taken from the view model. Setters mark bit 0 for the adapter or bit 1 for the view model and
 * request a rebind. executeBindings clears the flags under the lock and applies only the matching
 * updates. The indicator is linked to the pager only on a full rebind, so this happens once after
 * each invalidateAll, not when a new adapter arrives.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.mvvm.tah.landing.view.adapters.StepsPagerAdapter;
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;
import com.symelix.android.mvvm.util.view.CustomCirclePageIndicator;
import com.symelix.android.mvvm.util.view.CustomViewPager;

public class LandingBannerBinding extends LandingPagerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // No view is located by id; all four slots come from binding tags.
        sViewsWithIds = null;
    }

    private final CardView root;
    // bit 0: adapter, bit 1: view model, bit 2: full rebind
    private long dirtyFlags = -1;

    public LandingBannerBinding(DataBindingComponent bindingComponent,
                                View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private LandingBannerBinding(DataBindingComponent bindingComponent, View view,
                                 Object[] bindings) {
        // Slots 2, 3 and 1 go to the superclass as the pager, the indicator and the title text;
        // slot 0 is the card root kept here.
        super(bindingComponent, view, 0
                , (CustomViewPager) bindings[2]
                , (CustomCirclePageIndicator) bindings[3]
                , (TextView) bindings[1]
        );

        this.viewPager.setTag(null);
        this.pageIndicator.setTag(null);

        this.root = (CardView) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 109 routes to the adapter and 163 to the view model; unknown ids return false.
        if (109 == variableId) {
            setLandingAdapter((StepsPagerAdapter) variable);
        } else if (163 == variableId) {
            setLandingViewModel((TahLandingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
                                    int fieldId) {
        return false;
    }


    @Override
    public void setLandingAdapter(StepsPagerAdapter LandingAdapter) {
        this.mLandingAdapter = LandingAdapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }


    @Override
    public void setLandingViewModel(TahLandingViewModel LandingViewModel) {
        this.mLandingViewModel = LandingViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step keeps a bit set during the updates
            // below for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        com.symelix.android.mvvm.tah.landing.view.adapters.StepsPagerAdapter landingAdapter = this.mLandingAdapter;
        com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel landingViewModel = this.mLandingViewModel;
        String landingViewModelTitle = null;
        // Example: setLandingViewModel alone gives 0x2, so 0x2 & 0x5 = 0 keeps the pager adapter
        // and 0x2 & 0x6 = 0x2 refreshes the title. The full-rebind value 0x4 passes both masks and
        // the indicator check.
        long branch_0 = (dirtyFlags & 0x5L);
        long branch_1 = (dirtyFlags & 0x6L);
        if (branch_1 != 0) {
            // A null view model leaves the title null, which clears the text.
            if (landingViewModel != null) {
                landingViewModelTitle = landingViewModel.getStepsTitle();
            }
        }

        if (branch_0 != 0) {
            BindingAdaptersKt.setPagerAdapter(this.viewPager, landingAdapter);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Comes after the adapter line, so on a full rebind the pager already has the current
            // adapter when the indicator is linked to it.
            BindingAdaptersKt.setIndicatorPager(this.pageIndicator, this.viewPager);
        }
        if (branch_1 != 0) {
            TextViewBindingAdapter.setText(this.titleText, landingViewModelTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
