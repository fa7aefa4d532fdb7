/*
 * Binds one ReviewModel into a scrolling review layout: reviewer name, rating and comments go to
 * three text views, the verified-purchase flag goes to HtoDetailFragment.setVisible for
 * headingText, and a NestedImagePagerAdapter is set on the ViewPager. setReview and setReviewView
 * set dirty bits and request a rebind; executeBindings takes and clears the bits and refreshes
 * only the matching group of views. setPosition, setCount and setViewModel only store their
 * values. The constructor maps eleven views, five of them by id, clears tags on the rest, and
 * calls invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment;
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel;
import com.symelix.android.mvvm.reviewsratings.utils.ReadMoreTextView;
import com.symelix.android.mvvm.reviewsratings.view.NestedImagePagerAdapter;
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel;

public class ReviewsRatingsBinding6 extends ReviewsRatingsBinding5 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includesSpec = null;
    @Nullable
    private static final SparseIntArray viewsWithIdsSpec;
    static {
        viewsWithIdsSpec = new SparseIntArray();
        // Views found by id take slots 6 to 10 of the eleven-slot array; slots 0 to 5 hold the
        // views the constructor clears tags on.
        viewsWithIdsSpec.put(com.symelix.android.R.id.btn_prev, 6);
        viewsWithIdsSpec.put(com.symelix.android.R.id.btn_next, 7);
        viewsWithIdsSpec.put(com.symelix.android.R.id.iv_close, 8);
        viewsWithIdsSpec.put(com.symelix.android.R.id.lyt_review, 9);
        viewsWithIdsSpec.put(com.symelix.android.R.id.lyt_ratings, 10);
    }
    /**
     * Bits: 0x1 review, 0x8 pager adapter, 0x20 full invalidate; the other setters set none.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final AppCompatTextView headingText;

    public ReviewsRatingsBinding6(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includesSpec, viewsWithIdsSpec));
    }

    @Override
    public void setReviewView(@Nullable NestedImagePagerAdapter ReviewView) {
        this.reviewView = ReviewView;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setReview(@Nullable ReviewModel Review) {
        this.review = Review;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All results start as null or false, so with a null review the three texts are set to
        // null and false goes to setVisible.
        String reviewComments = null;
        Boolean reviewIsVerifiedPurchase1 = null;
        String reviewerName = null;
        Integer reviewRatings0 = null;
        ReviewModel review = this.review;
        NestedImagePagerAdapter reviewView = this.reviewView;
        boolean androidDatabindingViewDataBindingSafeUnboxReviewIsVerifiedPurchase6 = false;
        String reviewRatingsToString8 = null;

        // 0x21 is the review bit plus the full-invalidate bit. After setReview alone the flags are
        // 0x1: 0x1 & 0x21 is nonzero, so all four review views refresh, while 0x1 & 0x28 is zero,
        // so the pager keeps its adapter.
        if ((dirtyFlags & 0x21L) != 0) {

                if (review != null) {
                    reviewIsVerifiedPurchase1 = review.isVerifiedPurchase();
                    reviewRatings0 = review.getRatings();
                    reviewComments = review.getComments();
                    reviewerName = review.getReviewerName();
                }
                // safeUnbox turns a null Boolean into false, so a missing review or flag cannot
                // throw on unboxing.
                androidDatabindingViewDataBindingSafeUnboxReviewIsVerifiedPurchase6 = ViewDataBinding.safeUnbox(reviewIsVerifiedPurchase1);

                // A rating of 4 becomes the text "4"; a null rating leaves the subtitle text null.
                if (reviewRatings0 != null) {
                    reviewRatingsToString8 = reviewRatings0.toString();
                }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            HtoDetailFragment.setVisible(this.headingText, androidDatabindingViewDataBindingSafeUnboxReviewIsVerifiedPurchase6);
            TextViewBindingAdapter.setText(this.titleText, reviewerName);
            TextViewBindingAdapter.setText(this.subtitleText, reviewRatingsToString8);
            TextViewBindingAdapter.setText(this.readMoreText, reviewComments);
        }
        // 0x28 is the pager-adapter bit plus the full-invalidate bit.
        if ((dirtyFlags & 0x28L) != 0) {
            this.viewPager.setAdapter(reviewView);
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
                mDirtyFlags = 0x20L;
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
            // Ids 90 and 1 reach the setters that set dirty bits; 134, 49 and 163 reach setters
            // that only store a value.
            if (90 == variableId) {
                setReview((ReviewModel) variable);
            }
            else if (134 == variableId) {
                setCount((Integer) variable);
            }
            else if (49 == variableId) {
                setPosition((Integer) variable);
            }
            else if (1 == variableId) {
                setReviewView((NestedImagePagerAdapter) variable);
            }
            else if (163 == variableId) {
                setViewModel((CustomerReviewsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    private ReviewsRatingsBinding6(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The mapped array is passed by index, not in slot order: 7, 6 and 8 first, then 10, 9,
        // the root at 0, the text views and the pager; the superclass takes them positionally.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (ConstraintLayout) bindings[9]
            , (ScrollView) bindings[0]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[5]
            , (ReadMoreTextView) bindings[4]
            , (ViewPager) bindings[1]
            );
        this.headingText = (AppCompatTextView) bindings[3];
        this.headingText.setTag(null);
        this.scrollView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.readMoreText.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Stores into currentPosition without a dirty bit or rebind, so no view changes; setCount
     * below works the same way.
     */
    @Override
    public void setPosition(@Nullable Integer Position) {
        this.currentPosition = Position;
    }
    @Override
    public void setCount(@Nullable Integer Count) {
        this.totalCount = Count;
    }

    /**
     * Declared here rather than overridden, and reached through setVariable with id 163.
     */
    public void setViewModel(@Nullable CustomerReviewsViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
