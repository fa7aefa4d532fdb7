package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.view.SortListener;
import com.symelix.android.mvvm.home.view.adapter.InstructionsAdapter;
import com.symelix.android.mvvm.home.view.adapter.ProductGridAdapter;

/**
 * Abstract holder for the home layout. The protected fields are written only by the subclass's
 * setters.
 */
public abstract class HomeBinding
extends ViewDataBinding {
    public final ConstraintLayout bannerList;
    public final RecyclerView categoriesList;
    public final TextView viewAllButton;
    public final LinearLayout linearLayoutCompat;
    protected InstructionsAdapter mBannerAdapter;
    protected ProductGridAdapter mCategoryAdapter;
    protected String mHeading;
    protected SortListener mHomeViewModel;
    protected Integer mPosition;
    protected Integer mSortOrder;
    public final LinearLayout pricePanel;
    public final RecyclerView productList;
    public final TextView tvDate;
    public final TextView tvPrice;
    public final TextView tvRate;

    /**
     * The order is view-all button, banner list, categories list, product list, linear layout, price
     * panel, date, price, rate. Both RecyclerViews, both LinearLayouts and the four TextViews
     * share types, so a swapped pair compiles but binds the wrong view.
     */
    protected HomeBinding(Object object, View view, int localFieldCount, TextView textView, ConstraintLayout constraintLayout, RecyclerView recyclerView, RecyclerView recyclerView2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4) {
        super(object, view, localFieldCount);
        this.viewAllButton = textView;
        this.bannerList = constraintLayout;
        this.categoriesList = recyclerView;
        this.productList = recyclerView2;
        this.linearLayoutCompat = linearLayout;
        this.pricePanel = linearLayout2;
        this.tvDate = textView2;
        this.tvPrice = textView3;
        this.tvRate = textView4;
    }

    public abstract void setBannerAdapter(InstructionsAdapter bannerAdapter);

    public InstructionsAdapter getBannerAdapter() {
        return mBannerAdapter;
    }

    public abstract void setCategoryAdapter(ProductGridAdapter categoryAdapter);

    public ProductGridAdapter getCategoryAdapter() {
        return mCategoryAdapter;
    }

    public abstract void setHeading(String heading);

    public String getHeading() {
        return mHeading;
    }

    public abstract void setHomeViewModel(SortListener homeViewModel);

    public SortListener getHomeViewModel() {
        return mHomeViewModel;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }

    public abstract void setSortOrder(Integer sortOrder);

    public Integer getSortOrder() {
        return mSortOrder;
    }
}
