/*
 * Declares the binding for a reviews screen. Inside a root layout it holds two RecyclerViews
 * (reviews and photos), a close icon, and rating and count texts. It also keeps two bindable
 * values: mViewModel of type AllReviewFragment and a ReviewConfigModel config. Subclasses
 * implement both setters, and each getter returns the value last stored.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewConfigModel;
import com.symelix.android.mvvm.reviewsratings.view.AllReviewFragment;

public abstract class ReviewsRatingsBinding2 extends ViewDataBinding {
    @Bindable
    protected AllReviewFragment mViewModel;
    @Bindable
    protected ReviewConfigModel mConfig;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatImageView closeIcon;
    @NonNull
    public final RecyclerView reviewsList;
    @NonNull
    public final RecyclerView photosList;
    @NonNull
    public final AppCompatTextView ratingText;
    @NonNull
    public final AppCompatTextView countText;

    /**
     * A subclass must pass the two RecyclerViews as reviews then photos, and the two text views as
     * rating then count, since same-typed arguments in the wrong order still compile.
     */
    protected ReviewsRatingsBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout, AppCompatImageView closeIcon, RecyclerView reviewsList
            , RecyclerView photosList, AppCompatTextView ratingText, AppCompatTextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.closeIcon = closeIcon;
        this.reviewsList = reviewsList;
        this.photosList = photosList;
        this.ratingText = ratingText;
        this.countText = countText;
    }

    public abstract void setViewModel(@Nullable AllReviewFragment ViewModel);

    public AllReviewFragment getViewModel() {
        return mViewModel;
    }

    public abstract void setConfig(@Nullable ReviewConfigModel Config);

    public ReviewConfigModel getConfig() {
        return mConfig;
    }
}
