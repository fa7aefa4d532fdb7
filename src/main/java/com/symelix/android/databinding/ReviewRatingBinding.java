/*
 * Abstract binding that pairs one rating icon with three bindable inputs: a rating value, a review
 * count and a CustomerReviewsViewModel. Each input has an abstract setter left to the concrete
 * binding and a getter that returns the stored field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel;

public abstract class ReviewRatingBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ratingIcon;

  /**
   * Rating and count are boxed Integers, so both read as null until set. Unboxing them from the
   * getters without a check would throw NullPointerException.
   */
  @Bindable
  protected Integer ratingValue;

  @Bindable
  protected Integer reviewCount;

  @Bindable
  protected CustomerReviewsViewModel reviewsRatingsViewModel;

  protected ReviewRatingBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull AppCompatImageView ratingIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ratingIcon = ratingIcon;
  }

  public abstract void setRatingValue(@Nullable Integer ratingValue);

    public Integer getRatingValue() {
        return ratingValue;
    }

  public abstract void setReviewCount(@Nullable Integer reviewCount);

    public Integer getReviewCount() {
        return reviewCount;
    }

  /**
   * The parameter is nullable, so the concrete binding decides how a null model is handled.
   */
  public abstract void setReviewsRatingsViewModel(@Nullable CustomerReviewsViewModel reviewsRatingsViewModel);

    public CustomerReviewsViewModel getReviewsRatingsViewModel() {
        return reviewsRatingsViewModel;
    }
}
