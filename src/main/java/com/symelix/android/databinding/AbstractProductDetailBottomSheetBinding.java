/*
 * Exposes the views of a product-detail bottom sheet, a header text and a recycler list inside
 * their enclosing layouts, plus two bound variables: an adapter and a title. Subclasses implement
 * the two setters, and each getter returns the matching protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractProductDetailBottomSheetBinding extends ViewDataBinding {
	/**
	 * Backs the viewModel variable: setViewModel takes a BottomsheetAdapter, and getViewModel
	 * returns this field.
	 */
	protected com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.BottomsheetAdapter mAdapter;
	/**
	 * Null until a subclass's setTitle stores a value here.
	 */
	protected String mTitle;
	public final LinearLayout contentLayout;
	public final ConstraintLayout rootLayout;
	public final CoordinatorLayout coordinatorLayout;
	public final RecyclerView recyclerView;
	public final AppCompatTextView headerView;
	protected AbstractProductDetailBottomSheetBinding(Object bindingComponent, View root, int localFieldCount
		, LinearLayout contentLayout
		, ConstraintLayout rootLayout
		, CoordinatorLayout coordinatorLayout
		, RecyclerView recyclerView
		, AppCompatTextView headerView
	) {
		super(bindingComponent, root, localFieldCount);
		this.contentLayout = contentLayout;
		this.rootLayout = rootLayout;
		this.coordinatorLayout = coordinatorLayout;
		this.recyclerView = recyclerView;
		this.headerView = headerView;
	}
	public abstract void setViewModel(com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.BottomsheetAdapter viewModel);

    public com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.BottomsheetAdapter getViewModel() {
        return mAdapter;
    }
	public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }
}
