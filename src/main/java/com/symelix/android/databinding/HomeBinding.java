/*
 * Abstract binding base for a home-screen layout. The constructor stores each view reference once
 * in a public final field, and six bound variables live in protected fields that a concrete
 * subclass fills through the abstract setters. The getters only return those fields, so each reads
 * null until its setter has run. Two adapters, a SortListener, and heading, position and
 * sort-order values arrive this way.
 */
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

public abstract class HomeBinding
extends ViewDataBinding {
    public final ConstraintLayout productGridCommonLyt;
    public final RecyclerView rvTahInstructions;
    public final TextView heading;
    public final LinearLayout rvTahInstructionsLyt;
    /**
     * Written only by the subclass setters; nothing in this class assigns them.
     */
    protected InstructionsAdapter mBannerAdapter;
    protected ProductGridAdapter mCategoryAdapter;
    protected String mHeading;
    protected SortListener mHomeViewModel;
    /**
     * Boxed Integer, so null is a possible value for position and sort order, unlike a primitive
     * int.
     */
    protected Integer mPosition;
    protected Integer mSortOrder;
    public final LinearLayout tahButtonsLyt;
    public final RecyclerView banners;
    public final TextView addMoreTv;
    public final TextView footer;
    public final TextView viewAllButton;

    /**
     * The order is heading, product grid layout, instructions list, banners list, instructions
     * layout, buttons layout, add-more text, footer, view-all button. Both RecyclerViews, both LinearLayouts and the four TextViews
     * share types, so a swapped pair compiles but binds the wrong view.
     */
    protected HomeBinding(Object object, View view, int localFieldCount, TextView textView, ConstraintLayout constraintLayout, RecyclerView recyclerView, RecyclerView recyclerView2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView2, TextView textView3, TextView textView4) {
        // localFieldCount is handed straight to ViewDataBinding, which sizes its observable-field
        // tracking by it.
        super(object, view, localFieldCount);
        this.heading = textView;
        this.productGridCommonLyt = constraintLayout;
        this.rvTahInstructions = recyclerView;
        this.banners = recyclerView2;
        this.rvTahInstructionsLyt = linearLayout;
        this.tahButtonsLyt = linearLayout2;
        this.addMoreTv = textView2;
        this.footer = textView3;
        this.viewAllButton = textView4;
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
