/*
 * Binds one review section of the landing view model to an icon, an arrow and two text views,
 * selected by a section index. Setters store the index or the model, set a dirty bit and request a
 * rebind. executeBindings copies and clears the bits; on any bit it unboxes the index and pulls
 * the rating, reviewer name, date, positive flag and review text from the model. The results reach
 * the views through shared binding adapters, with the rating used as the arrow's rotation and the
 * positive flag as its visibility.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class LandingBinding extends LandingSectionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Dirty bits: 0x1 sectionIndex, 0x2 landingViewModel, and 0x4 set only by invalidateAll. Starting at -1
     * marks all bits for the first N.
     */
    private long mDirtyFlags = -1L;

    public LandingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's 5 views, indexes 0 to 4, which the private constructor
        // casts in the superclass's argument order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LandingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            // The value is 4, not 8: with two variables the invalidateAll bit is the third one, and it lies
            // inside the 0x7 mask.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // variable ids as generated in the BR class
        boolean variableSet = true;
        // Only ids 119 and 163 are accepted. Any other id returns false and changes nothing.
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
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    @Override
    public void setLandingViewModel(com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel LandingViewModel) {
        this.landingViewModel = LandingViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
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

        if ((dirtyFlags & 0x7L) != 0) {
            // A null index unboxes to 0, so an unset index reads section 0 from the model. For
            // example, sectionIndex null gives getReviewRating(0) and 0 for every other getter.
            sectionIndexViewDataBindingSafeUnboxUSectionIndex = ViewDataBinding.safeUnbox(sectionIndex);

            if (landingViewModel != null) {
                // All five getters receive the same unboxed index, so every value in one pass
                // describes the same section.
                landingViewModelImageRotation = landingViewModel.getReviewRating(sectionIndexViewDataBindingSafeUnboxUSectionIndex);
                landingViewModelSubtitle = landingViewModel.getReviewerName(sectionIndexViewDataBindingSafeUnboxUSectionIndex);
                landingViewModelTitle = landingViewModel.getReviewDate(sectionIndexViewDataBindingSafeUnboxUSectionIndex);
                landingViewModelArrowVisible = landingViewModel.isPositiveReview(sectionIndexViewDataBindingSafeUnboxUSectionIndex);
                landingViewModelIconUrl = landingViewModel.getReviewText(sectionIndexViewDataBindingSafeUnboxUSectionIndex);
            }

            // Runs even without a view model, in which case safeUnbox receives null.
            landingViewModelImageRotationValue = ViewDataBinding.safeUnbox(landingViewModelImageRotation);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Mapping: the review text goes to loadImage for iconView, the positive flag sets the
            // arrow's visibility, the rating sets its rotation, the date goes to titleText and the
            // reviewer name goes to subtitleText.
            com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.loadImage(this.iconView, landingViewModelIconUrl);
            com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.arrowView, landingViewModelArrowVisible);
            // A null rating arrives here as rotation 0 through the safeUnbox above.
            com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters.setImageRotation(this.arrowView, landingViewModelImageRotationValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, landingViewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, landingViewModelSubtitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so false is always returned and field changes never
        // cause a rebind.
        return false;
    }
}
