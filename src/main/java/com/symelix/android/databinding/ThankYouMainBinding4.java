/*
 * Abstract base for a thank-you rating binding. It holds the title, subtitle and list views and
 * three bindable values: a RatingValueAdapter, a position and a ThankYouFeedbackViewModel.
 * Subclasses implement the setters for these values.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.thankyou.main.view.adapter.RatingValueAdapter;
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel;

public abstract class ThankYouMainBinding4 extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    @Bindable
    protected RatingValueAdapter mAdapter;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected ThankYouFeedbackViewModel mViewModel;

    /**
     * Views arrive in the order title, subtitle, list, and a subclass must pass them in that
     * order.
     */
    protected ThankYouMainBinding4(Object obj, View view, int localFieldCount, TextView textView, TextView subtitleView, RecyclerView recyclerView) {
        super(obj, view, localFieldCount);
        this.title = textView;
        this.subtitle = subtitleView;
        this.list = recyclerView;
    }

    public abstract void setAdapter(@Nullable RatingValueAdapter ratingValueAdapter);

    /**
     * Returns whatever the subclass setter last stored, which is null until a setter runs.
     */
    public RatingValueAdapter getAdapter() {
        return mAdapter;
    }

    public abstract void setPosition(@Nullable Integer num);

    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(@Nullable ThankYouFeedbackViewModel thankYouFeedbackViewModel);

    public ThankYouFeedbackViewModel getViewModel() {
        return mViewModel;
    }
}
