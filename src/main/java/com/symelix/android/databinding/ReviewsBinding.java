/*
 * Abstract binding for a review item. It exposes ten views: an avatar, a rating bar, two
 * RecyclerViews, a ReadMoreTextView description and five text views (name, date, title, likes and
 * comments). It also holds one bindable ReviewModel variable. A subclass implements setReviewModel
 * and decides how the model fills these views. Unlike the other bindings here, it has no static
 * bind method.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel;
import com.symelix.android.mvvm.reviewsratings.utils.ReadMoreTextView;

public abstract class ReviewsBinding extends ViewDataBinding {

    @NonNull
    public final ReadMoreTextView descriptionView;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final AppCompatTextView dateView;
    @NonNull
    public final RecyclerView photosList;
    @NonNull
    public final RecyclerView reviewsList;
    @NonNull
    public final AppCompatTextView likesView;
    @NonNull
    public final AppCompatTextView commentsView;
    @NonNull
    public final AppCompatImageView avatarView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView nameView;
    @Bindable
    protected ReviewModel mReviewModel;

    /**
     * Views are assigned by parameter name. Arguments must follow this parameter order (avatar
     * first, comments last), not the field order above.
     */
    protected ReviewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView avatarView, AppCompatRatingBar ratingBar, RecyclerView photosList, RecyclerView reviewsList, ReadMoreTextView descriptionView, AppCompatTextView nameView, AppCompatTextView dateView, AppCompatTextView titleView, AppCompatTextView likesView, AppCompatTextView commentsView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descriptionView = descriptionView;
        this.ratingBar = ratingBar;
        this.dateView = dateView;
        this.photosList = photosList;
        this.reviewsList = reviewsList;
        this.likesView = likesView;
        this.commentsView = commentsView;
        this.avatarView = avatarView;
        this.titleView = titleView;
        this.nameView = nameView;
    }
    /**
     * Abstract: the subclass stores the model in mReviewModel. getReviewModel only returns what
     * was last stored.
     */
    public abstract void setReviewModel(@Nullable ReviewModel ReviewModel);

    public ReviewModel getReviewModel() {
        return mReviewModel;
    }
}
