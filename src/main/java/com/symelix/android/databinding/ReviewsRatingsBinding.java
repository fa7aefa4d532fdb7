/*
 * Binds a single rating icon that, when tapped, asks the reviews view model to open a popup. Three
 * setters store the rating value, the view model and the review count, each with its own dirty bit
 * and a rebind request. executeBindings acts only on the full-rebind bit 0x8, where it attaches
 * the click listener, and the stored values are read only when the click fires.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel;

public class ReviewsRatingsBinding extends ReviewRatingBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // pending rebind flags; the highest bit requests a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ReviewsRatingsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is mapped: the root view itself is the icon at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ReviewsRatingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[0]
            );
        this.ratingIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickCallback(this, 1);
        // Replaces the all-ones initial flags with 0x8, so the first pass attaches the click
        // listener.
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setRatingValue(@Nullable java.lang.Integer RatingValue) {
        this.ratingValue = RatingValue;
        synchronized(this) {
            // Bits 0x1, 0x2 and 0x4 appear in no mask of executeBindings. Setting them makes
            // hasPendingBindings true until the next pass, which then changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setReviewsRatingsViewModel(@Nullable CustomerReviewsViewModel ReviewsRatingsViewModel) {
        this.reviewsRatingsViewModel = ReviewsRatingsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }

    @Override
    public void setReviewCount(@Nullable java.lang.Integer ReviewCount) {
        this.reviewCount = ReviewCount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each ID matches the one its setter passes to notifyPropertyChanged; any other ID returns
        // false.
        if (50 == variableId) {
            setRatingValue((java.lang.Integer) variable);
        }
        else if (163 == variableId) {
            setReviewsRatingsViewModel((CustomerReviewsViewModel) variable);
        }
        else if (134 == variableId) {
            setReviewCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock keeps a bit set during this pass for a
        // later one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind (re)attaches the listener, since it is the only bit checked.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ratingIcon.setOnClickListener(mCallback);
        }
    }
    @Override
    public final void handleClick(int sourceId, android.view.View callbackArg) {
        // localize variables for thread safety

        java.lang.Integer ratingValue = this.ratingValue;
        CustomerReviewsViewModel reviewsRatingsViewModel = this.reviewsRatingsViewModel;
                // reviewsRatingsViewModel != null
                boolean reviewsRatingsViewModelJavaLangObjectNull = false;
        // Holds the reviewCount field, which is passed first to openPopupFragment, ahead of the
        // rating value.
        java.lang.Integer reviewsRatingsViewModelRatingValue = this.reviewCount;
        

        reviewsRatingsViewModelJavaLangObjectNull = (reviewsRatingsViewModel) != (null);
        // With no view model the tap does nothing. The count and rating are passed boxed and may
        // be null, and the final argument is always false here.
        if (reviewsRatingsViewModelJavaLangObjectNull) {



            reviewsRatingsViewModel.openPopupFragment(reviewsRatingsViewModelRatingValue, ratingValue, false);
        }
    }
    
    /**
     * Returns {@code true} if any field in this object has a new value that needs to be applied to
     * the views or any other callbacks.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return (mDirtyFlags != 0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
          mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

}
