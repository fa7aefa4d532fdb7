/*
 * Holds a single rating image together with four bindable values: a rating index, a rating value,
 * the CustomerReviewsViewModel and a ReviewModel. Each value has an abstract setter for a concrete
 * subclass to implement and a getter that returns the matching protected field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel;
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel;

public abstract class ReviewRatingBinding3 extends ViewDataBinding {
  public final AppCompatImageView ratingImage;

  /**
   * Index and value are boxed Integers, so both read null until their setters run, and a subclass
   * comparing them has to handle that case.
   */
  protected Integer mRatingIndex;

  protected Integer mRatingValue;

  protected CustomerReviewsViewModel mReviewViewModel;

  protected ReviewModel mReviewModel;

  protected ReviewRatingBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ratingImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingImage = ratingImage;
  }

  public abstract void setRatingIndex(Integer ratingIndex);

    public Integer getRatingIndex() {
        return mRatingIndex;
    }

  public abstract void setRatingValue(Integer ratingValue);

    public Integer getRatingValue() {
        return mRatingValue;
    }

  public abstract void setReviewViewModel(CustomerReviewsViewModel reviewViewModel);

    public CustomerReviewsViewModel getReviewViewModel() {
        return mReviewViewModel;
    }

  public abstract void setReviewModel(ReviewModel reviewModel);

    public ReviewModel getReviewModel() {
        return mReviewModel;
    }
}
