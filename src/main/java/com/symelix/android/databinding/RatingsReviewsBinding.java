/*
 * Abstract binding for the ratings and reviews screen. It keeps final references to filter and
 * sort controls, a rating bar, star breakdown texts, a review list and the screen containers, plus
 * one RatingsReviewsViewModel variable. inflate resolves the layout through the default binding
 * component and returns the binding that data binding builds for it. setViewModel is left to
 * subclasses, and getViewModel returns the stored field.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.custom_components.materialRatingBar.MaterialRatingBar;
import com.symelix.android.mvvm.ratingsreviews.viewmodel.RatingsReviewsViewModel;

public abstract class RatingsReviewsBinding extends ViewDataBinding {
    public final ImageView filterIcon;
    public final LinearLayoutCompat ratingFilterLayout;
    public final LinearLayoutCompat sortLayout;
    public final LinearLayoutCompat photoLayout;
    public final LinearLayoutCompat verifiedLayout;
    public final HorizontalScrollView imageScroll;
    public final HorizontalScrollView tagScroll;
    public final ProgressBar loadingBar;
    public final MaterialRatingBar ratingBar;
    public final EditText reviewInput;
    public final RecyclerView reviewsList;
    public final TextView averageText;
    public final TextView countText;
    public final TextView fiveStarText;
    public final TextView fourStarText;
    public final TextView threeStarText;
    public final TextView twoStarText;
    public final TextView oneStarText;
    public final TextView recommendText;
    public final TextView verifiedText;
    public final TextView sortText;
    public final TextView emptyText;
    public final ScrollView contentScroll;
    public final LinearLayoutCompat footerLayout;
    public final ConstraintLayout rootLayout;
    /**
     * The single bound variable; no other variable field is declared here.
     */
    protected RatingsReviewsViewModel viewModel;

    protected RatingsReviewsBinding(Object bindingComponent, View root, int localFieldCount,
                                    ImageView filter, LinearLayoutCompat ratingFilter,
                                    LinearLayoutCompat sort, LinearLayoutCompat photo,
                                    LinearLayoutCompat verified, HorizontalScrollView imageScroll,
                                    HorizontalScrollView tagScroll, ProgressBar loading,
                                    MaterialRatingBar ratingBar, EditText input,
                                    RecyclerView reviews, TextView average, TextView count,
                                    TextView fiveStar, TextView fourStar, TextView threeStar,
                                    TextView twoStar, TextView oneStar, TextView recommend,
                                    TextView verifiedTitle, TextView sortTitle, TextView emptyTitle,
                                    ScrollView contentScroll, LinearLayoutCompat footer,
                                    ConstraintLayout mainLayout) {
        // localFieldCount sizes ViewDataBinding's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        filterIcon = filter;
        ratingFilterLayout = ratingFilter;
        sortLayout = sort;
        photoLayout = photo;
        verifiedLayout = verified;
        // this. is needed where a parameter shares its field's name. Without it the parameter
        // would be assigned to itself and the final field left unset, which Java rejects at
        // compile time.
        this.imageScroll = imageScroll;
        this.tagScroll = tagScroll;
        loadingBar = loading;
        this.ratingBar = ratingBar;
        reviewInput = input;
        reviewsList = reviews;
        averageText = average;
        countText = count;
        fiveStarText = fiveStar;
        fourStarText = fourStar;
        threeStarText = threeStar;
        twoStarText = twoStar;
        oneStarText = oneStar;
        recommendText = recommend;
        verifiedText = verifiedTitle;
        sortText = sortTitle;
        emptyText = emptyTitle;
        this.contentScroll = contentScroll;
        footerLayout = footer;
        rootLayout = mainLayout;
    }

    /**
     * attachToParent follows LayoutInflater: true adds the inflated root to parent, while false
     * only uses parent for layout parameters. The default component is read at each call, so it
     * must be set before this call if one is needed.
     */
    public static RatingsReviewsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The component is typed Object. inflateInternal inflates ratings_reviews_fragment and the
     * result is cast, so the layout's binding must be this type or a subclass, or a
     * ClassCastException follows.
     */
    @Deprecated
    public static RatingsReviewsBinding inflateWithComponent(LayoutInflater inflater,
                                                             ViewGroup parent, boolean attachToParent,
                                                             Object bindingComponent) {
        return (RatingsReviewsBinding) ViewDataBinding.inflateInternal(inflater,
                com.symelix.android.R.layout.ratings_reviews_fragment, parent, attachToParent,
                bindingComponent);
    }

    public abstract void setViewModel(RatingsReviewsViewModel viewModel);

    /**
     * Returns null until a view model is stored.
     */
    public RatingsReviewsViewModel getViewModel() {
        return viewModel;
    }
}
