/*
 * Declares the binding for a section with ten text views, three recycler views, three
 * ConstraintLayout groups and two plain views. It exposes four bindable inputs: an image adapter,
 * a config model, a view model and a WriteReviewListener held in mView. Every setter is abstract
 * and every getter reads its protected field, so values stay null until an implementing class
 * stores them.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.reviewsratings.adapter.ReviewImageAdapter;
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewConfigModel;
import com.symelix.android.mvvm.reviewsratings.view.WriteReviewListener;
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel;

public abstract class ReviewsRatingsBinding4 extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final RecyclerView recyclerView1;
    @Bindable
    protected ReviewImageAdapter mAdapter;
    @Bindable
    protected ReviewConfigModel mConfigModel;
    /**
     * A ConstraintLayout Group applies its visibility to every view it references. Toggling
     * group1, group2 or group3 therefore shows or hides a whole set of views at once.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final Group group3;
    @Bindable
    protected CustomerReviewsViewModel mViewModel;
    @NonNull

    public final RecyclerView recyclerView2;
    @NonNull

    public final RecyclerView recyclerView3;
    @NonNull

    public final AppCompatTextView textView10;
    @NonNull
    public final AppCompatTextView textView2;
    /**
     * Holds a WriteReviewListener. getView returns this listener, not an android.view.View.
     */
    @Bindable
    protected WriteReviewListener mView;
    @NonNull

    public final AppCompatTextView textView3;
    @NonNull

    public final AppCompatTextView textView4;
    @NonNull

    public final AppCompatTextView textView5;
    @NonNull

    public final AppCompatTextView textView6;
    @NonNull

    public final AppCompatTextView textView7;
    @NonNull

    public final AppCompatTextView textView8;
    @NonNull

    public final AppCompatTextView textView9;
    @NonNull

    public final View view1;

    @NonNull

    public final View view2;

    /**
     * Takes eighteen view arguments after the three base ones, in this order: textView1,
     * recyclerView1, the three groups, recyclerView2 and recyclerView3, textView2 to textView10,
     * then view1 and view2. Same-typed neighbours must be passed in exactly this sequence.
     */
    protected ReviewsRatingsBinding4(Object _bindingComponent, View _root, int _localFieldCount,
                                     AppCompatTextView textView1, RecyclerView recyclerView1, Group group1,
                                     Group group2, Group group3, RecyclerView recyclerView2, RecyclerView recyclerView3,
                                     AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4,
                                     AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7,
                                     AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10,
                                     View view1, View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.recyclerView1 = recyclerView1;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.view1 = view1;
        this.view2 = view2;
    }

    /**
     * Abstract; null handling is left to the implementation.
     */
    public abstract void setView(@Nullable WriteReviewListener view);

    public WriteReviewListener getView() {
        return mView;
    }

    public abstract void setConfigModel(@Nullable ReviewConfigModel configModel);

    public ReviewConfigModel getConfigModel() {
        return mConfigModel;
    }

    /**
     * Setting the view model goes through the implementation; getViewModel returns only the last
     * value stored in mViewModel.
     */
    public abstract void setViewModel(@Nullable CustomerReviewsViewModel viewModel);

    public CustomerReviewsViewModel getViewModel() {
        return mViewModel;
    }
}
