package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.view.adapter.HomeAdapter;
import com.symelix.android.mvvm.home.view.adapter.HomeCouponAdapter;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;

/**
 * Abstract binding for a home section: a recycler view and a shimmer progress inside a relative
 * layout.
 */
public abstract class HomeSectionBinding5 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ShimmerProgress shimmerProgress;
    @Nullable
    @Bindable
    protected HomeCouponAdapter productAdapter;
    @Nullable
    @Bindable
    protected HomeAdapter sectionAdapter;

    /**
     * Views are taken in the order rootLayout, recyclerView, shimmerProgress.
     */
    protected HomeSectionBinding5(Object _bindingComponent, View _root, int _localFieldCount,
                                  RelativeLayout rootLayout,
                                  RecyclerView recyclerView,
                                  ShimmerProgress shimmerProgress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.shimmerProgress = shimmerProgress;
    }

    /**
     * Setter for the HomeAdapter variable. A null adapter is accepted.
     */
    public abstract void setSectionAdapter(@Nullable HomeAdapter value);

    public HomeAdapter getSectionAdapter() {
        return sectionAdapter;
    }
}
