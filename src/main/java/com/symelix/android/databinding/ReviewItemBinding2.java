/*
 * Binds one rating image whose click asks a CustomerReviewsViewModel to open the review popup with
 * the stored index, value and review model. Four setters store values in the parent's protected
 * fields and each sets its own dirty bit. executeBindings acts only on the full-rebind bit, where
 * it attaches the click listener, so the values are read in handleClick when the click happens and
 * never pushed into views.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel;
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel;

public class ReviewItemBinding2 extends ReviewRatingBinding3 implements
    ClickCallback.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no id table and a single slot, mapBindings puts the root into slot 0, and the root is the
   * rating image.
   */
  private static final SparseIntArray sViewsWithIds = null;
  private final View.OnClickListener mCallback25;
  /**
   * Bits: 1 review model, 2 rating value, 4 view model, 8 rating index, 16 full rebind. The start
   * value of -1 is replaced with 16 by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1;

  public ReviewItemBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ReviewItemBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatImageView) bindings[0]);
    this.ratingImage.setTag(null);
    setRootTag(root);
    this.mCallback25 = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void setRatingValue(Integer RatingValue) {
    this.mRatingValue = RatingValue;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(50);
    super.requestRebind();
  }

  @Override
  public void setReviewModel(ReviewModel RatingModel) {
    this.mReviewModel = RatingModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(133);
    super.requestRebind();
  }

  @Override
  public void setRatingIndex(Integer RatingIndex) {
    this.mRatingIndex = RatingIndex;
    synchronized (this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }

  @Override
  public void setReviewViewModel(CustomerReviewsViewModel ReviewsViewModel) {
    this.mReviewViewModel = ReviewsViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the click listener is attached only on a full rebind
    if ((dirtyFlags & 0x10L) != 0) {
      this.ratingImage.setOnClickListener(mCallback25);
    }
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // All four fields are read when the click happens, so the latest setter values are used even
    // if no rebind has run since. A null view model drops the click, and nulls in the other three
    // are passed through as they are.
    ReviewModel RatingModel = this.mReviewModel;
    Integer RatingValue = this.mRatingValue;
    CustomerReviewsViewModel ReviewsViewModel = this.mReviewViewModel;
    Integer RatingIndex = this.mRatingIndex;
    boolean ReviewsViewModelNot = ReviewsViewModel != null;
    if (ReviewsViewModelNot) {
      ReviewsViewModel.openPopupFragmentForReview(RatingIndex, RatingValue, true, RatingModel);
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // True from construction until the first executeBindings, and true again after any setter
    // call.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean z = true;
    // Ids 133, 50, 163 and 134 are the same ids each setter passes to notifyPropertyChanged. Any
    // other id returns false.
    if (133 == variableId) {
      setReviewModel((ReviewModel) variable);
    } else if (50 == variableId) {
      setRatingValue((Integer) variable);
    } else if (163 == variableId) {
      setReviewViewModel((CustomerReviewsViewModel) variable);
    } else if (134 == variableId) {
      setRatingIndex((Integer) variable);
    } else {
      z = false;
    }
    return z;
  }

}
