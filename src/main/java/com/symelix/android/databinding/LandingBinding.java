package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binds one landing section. Icon, arrow, title and subtitle all come from the view model for the
 * same section index.
 */
public class LandingBinding extends LandingSectionBinding {

    private static final androidx.databinding.ViewDataBinding.i sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 sectionIndex, 0x2 landingViewModel, and 0x4 set only by k0. Starting at -1
     * marks all bits for the first N.
     */
    private long mDirtyFlags = -1L;

    public LandingBinding(androidx.databinding.f bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.n0(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LandingBinding(androidx.databinding.f bindingComponent, View root, Object[] bindings) {
        // Slots as cast: 0 container, 1 subtitle, 2 arrow, 3 icon, 4 title.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );

        this.iconView.setTag(null);
        this.containerLayout.setTag(null);
        this.arrowView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        y0(root);

        k0();
    }

    @Override
    public boolean i0() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void k0() {
        synchronized (this) {
            // The value is 4, not 8: with two variables the k0 bit is the third one, and it lies
            // inside the 0x7 mask.
            mDirtyFlags = 4;
        }
        s0();
    }

    @Override
    public boolean z0(int variableId, Object value) {
        // variable ids as generated in the BR class
        boolean variableSet = true;
        if (119 == variableId) {
            setSectionIndex((java.lang.Integer) value);
        } else if (163 == variableId) {
            setLandingViewModel((com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSectionIndex(java.lang.Integer SectionIndex) {
        this.sectionIndex = SectionIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        s(119);
        super.s0();
    }

    @Override
    public void setLandingViewModel(com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel LandingViewModel) {
        this.landingViewModel = LandingViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        s(163);
        super.s0();
    }

    @Override
    protected void N() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String landingViewModelIconUrl = null;
        java.lang.Float landingViewModelImageRotation = null;
        java.lang.String landingViewModelTitle = null;
        boolean landingViewModelArrowVisible = false;
        java.lang.String landingViewModelSubtitle = null;
        float landingViewModelImageRotationValue = 0.0f;
        java.lang.Integer sectionIndex = this.sectionIndex;
        com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel landingViewModel = this.landingViewModel;
        int sectionIndexViewDataBindingSafeUnboxUSectionIndex = 0;

        // Any change refreshes all five values; there is no per-view mask.
        if ((dirtyFlags & 0x7L) != 0) {
            sectionIndexViewDataBindingSafeUnboxUSectionIndex = ViewDataBinding.u0(sectionIndex);

            if (landingViewModel != null) {
                landingViewModelImageRotation = landingViewModel.getImageRotation(sectionIndexViewDataBindingSafeUnboxUSectionIndex);
                landingViewModelSubtitle = landingViewModel.getSubtitle(sectionIndexViewDataBindingSafeUnboxUSectionIndex);
                landingViewModelTitle = landingViewModel.getTitle(sectionIndexViewDataBindingSafeUnboxUSectionIndex);
                landingViewModelArrowVisible = landingViewModel.isArrowVisible(sectionIndexViewDataBindingSafeUnboxUSectionIndex);
                landingViewModelIconUrl = landingViewModel.getIconUrl(sectionIndexViewDataBindingSafeUnboxUSectionIndex);
            }

            // Runs even without a view model, in which case t0 receives null.
            landingViewModelImageRotationValue = ViewDataBinding.t0(landingViewModelImageRotation);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.loadImage(this.iconView, landingViewModelIconUrl);
            // Visibility and rotation both target arrowView.
            com.symelix.android.mvvm.myAccount.view.fragments.AccountFragment.setImageVisibility(this.arrowView, landingViewModelArrowVisible);
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setImageRotation(this.arrowView, landingViewModelImageRotationValue);
            androidx.databinding.adapters.g.d(this.titleText, landingViewModelTitle);
            androidx.databinding.adapters.g.d(this.subtitleText, landingViewModelSubtitle);
        }
    }

    @Override
    protected boolean o0(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
