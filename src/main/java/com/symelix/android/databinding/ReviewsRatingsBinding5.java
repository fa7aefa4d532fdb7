/*
 * Holds the views of a review detail layout (navigation arrows, a close icon, header and content
 * layouts, a scroll view, title and subtitle, a ReadMoreTextView and a ViewPager) plus five
 * variables. Setters are abstract and left to a subclass, and getters return the protected fields.
 * Setter and getter names do not pair up: setPosition and setCount have no getter of the same
 * name, while getCurrentPosition and getTotalCount read currentPosition and totalCount, and this
 * class does not connect those fields to those setters. The viewModel field has neither a setter
 * nor a getter here.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel;
import com.symelix.android.mvvm.reviewsratings.utils.ReadMoreTextView;
import com.symelix.android.mvvm.reviewsratings.view.NestedImagePagerAdapter;
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel;

public abstract class ReviewsRatingsBinding5 extends ViewDataBinding {
    public final AppCompatImageView leftArrow;
    public final AppCompatImageView rightArrow;
    public final AppCompatImageView closeIcon;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final ScrollView scrollView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final ReadMoreTextView readMoreText;
    public final ViewPager viewPager;
    protected ReviewModel review;
    /**
     * Boxed Integers, so totalCount and currentPosition read as null until a subclass stores
     * values, and unboxing them before then would throw.
     */
    protected Integer totalCount;
    protected Integer currentPosition;
    /**
     * reviewView holds a NestedImagePagerAdapter, not a view. setReviewView and getReviewView both
     * work with that adapter type.
     */
    protected NestedImagePagerAdapter reviewView;
    protected CustomerReviewsViewModel viewModel;

    protected ReviewsRatingsBinding5(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView leftArrow, AppCompatImageView rightArrow, AppCompatImageView closeIcon, ConstraintLayout headerLayout, ConstraintLayout contentLayout, ScrollView scrollView, AppCompatTextView titleText, AppCompatTextView subtitleText, ReadMoreTextView readMoreText, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftArrow = leftArrow;
        this.rightArrow = rightArrow;
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.readMoreText = readMoreText;
        this.viewPager = viewPager;
    }

    public Integer getCurrentPosition() {
        return currentPosition;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public abstract void setReviewView(NestedImagePagerAdapter reviewView);

    public NestedImagePagerAdapter getReviewView() {
        return reviewView;
    }

    public abstract void setPosition(Integer position);

    public abstract void setReview(ReviewModel review);

    public ReviewModel getReview() {
        return review;
    }

    public abstract void setCount(Integer count);
}
