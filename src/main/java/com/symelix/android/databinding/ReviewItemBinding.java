/*
 * Binds one review row to a ReviewModel: rating bar, reviewer name, comment text, rating number
 * and the visibility of four views. setReviewModel and invalidateAll each set a dirty bit and
 * request a rebind, and executeBindings recomputes the whole row when either bit is set. Inside
 * that pass, extra bits from 4 to 2048 record which way each condition went. Only bit 4 is read
 * again, to decide whether the image list is shown.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewImageModel;
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel;
import com.symelix.android.mvvm.reviewsratings.utils.ReadMoreTextView;
import com.symelix.android.mvvm.util.bindingadapter.TextBindingAdapters;

import java.util.ArrayList;

public class ReviewItemBinding extends ReviewsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Views with ids but no binding expression get slots 8 to 10.
     */
    private static final SparseIntArray SPARSE_VIEWS;


    static {
        SPARSE_VIEWS = new SparseIntArray();
        SPARSE_VIEWS.put(R.id.ivProfile, 8);
        SPARSE_VIEWS.put(R.id.tvTime, 9);
        SPARSE_VIEWS.put(R.id.rvFilter, 10);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags;

    public ReviewItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, SPARSE_VIEWS));
    }

    private ReviewItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 1 to 10 in its constructor order; slot 0, the root
        // ConstraintLayout, is kept here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[8], (AppCompatRatingBar) bindings[3], (RecyclerView) bindings[10], (RecyclerView) bindings[7], (ReadMoreTextView) bindings[6], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[2]);
        mDirtyFlags = -1;

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        ratingBar.setTag(null);
        reviewsList.setTag(null);
        descriptionView.setTag(null);
        nameView.setTag(null);
        dateView.setTag(null);
        titleView.setTag(null);
        commentsView.setTag(null);
        setRootTag(root);
        // Sets the flags to 2, so the first pass binds every view even before any model is set.
        invalidateAll();
    }

    @Override
    public void setReviewModel(ReviewModel reviewModel) {
        this.mReviewModel = reviewModel;
        synchronized (this) {
            // Setting the same model again still refreshes the whole row, because bits 1 and 2 are
            // treated alike.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String str = null;
        String rating = null;
        String name = null;
        boolean isEmpty2 = false;
        int ratint = 0;
        int reviewVisibility = 0;
        int positiveVisibility = 0;
        int verifiedVisibility = 0;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        ReviewModel reviewModel = this.mReviewModel;
        ArrayList<ReviewImageModel> list = null;

        // Bit 1: review model changed, bit 2: full invalidation
        if ((dirtyFlags & 3) != 0) {
            Integer rat = null;
            Boolean verify = null;
            boolean isEmpty;
            boolean cond;
            boolean limbs;

            // With a null model all values stay null, and the unboxing below turns the rating into
            // 0 and the verified flag into false.
            if (reviewModel != null) {
                str = reviewModel.getComments();
                list = reviewModel.getImageUrl();
                rat = reviewModel.getRatings();
                name = reviewModel.getReviewerName();
                verify = reviewModel.isVerifiedPurchase();
            }

            // A null comment counts as not empty, so its view stays visible with null text; only
            // an empty string hides it.
            isEmpty = str != null ? str.isEmpty() : false;
            if ((dirtyFlags & 3) != 0) {
                if (isEmpty) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }

            // Example: a null list gives false here and sets bit 4, an empty list sets bit 8, and
            // a non-empty list sets bit 4.
            isEmpty2 = list != null ? list.isEmpty() : false;
            if ((dirtyFlags & 3) != 0) {
                if (isEmpty2) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }

            // safeUnbox maps null to 0 and to false, so a missing rating or verified flag hides
            // the views that depend on them.
            ratint = ViewDataBinding.safeUnbox(rat);
            cond = ViewDataBinding.safeUnbox(verify);

            if ((dirtyFlags & 3) != 0) {
                if (cond) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }

            // 8 and 0 are View.GONE and View.VISIBLE.
            reviewVisibility = isEmpty ? 8 : 0;
            // Ratings below 3 hide dateView: rating 2 gives GONE, 3 gives VISIBLE, and a null
            // rating, unboxed to 0, gives GONE.
            limbs = ratint < 3;
            // titleView shows the rating number as text, so 4 becomes the string 4.
            rating = String.valueOf(ratint);
            verifiedVisibility = cond ? 0 : 8;

            if ((dirtyFlags & 3) != 0) {
                if (limbs) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }

            positiveVisibility = limbs ? 8 : 0;
        }

        int imageVisibility = 0;
        // Bit 4 is set for both null and non-empty lists; here a null list gets GONE and a
        // non-empty list stays VISIBLE.
        if ((dirtyFlags & 4) != 0) {
            boolean noImages = list == null;
            if ((dirtyFlags & 4) != 0) {
                if (noImages) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            imageVisibility = noImages ? 8 : 0;
        }

        int mediaVisibility = 0;
        if ((dirtyFlags & 3) != 0) {
            // Together the checks make the list visible only for a non-null list with at least one
            // item: null gives 8 through imageVisibility, and empty gives 8 directly.
            mediaVisibility = isEmpty2 ? 8 : imageVisibility;
        }

        if ((dirtyFlags & 3) != 0) {
            // The rating bar gets the unboxed value, which is 0 when the model or the rating is
            // null.
            TextBindingAdapters.setRating(ratingBar, ratint);
            reviewsList.setVisibility(mediaVisibility);
            TextViewBindingAdapter.setText(descriptionView, str);
            descriptionView.setVisibility(reviewVisibility);
            TextViewBindingAdapter.setText(nameView, name);
            dateView.setVisibility(positiveVisibility);
            TextViewBindingAdapter.setText(titleView, rating);
            // commentsView's visibility follows the verified-purchase flag, not the comment text.
            commentsView.setVisibility(verifiedVisibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwriting pending bits with 2 loses nothing, since every check also tests bit 2.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        boolean handled = true;
        // Only id 28, the id setReviewModel notifies, is accepted; any other id returns false.
        if (28 == variableId) {
            setReviewModel((ReviewModel) obj);
        } else {
            handled = false;
        }
        return handled;
    }

}
