/*
 * Abstract binding exposing a RecyclerView and a TextView and holding three nullable variables: a
 * StorePickUpLandingViewModel, a position and a StorePickUpFaqAdapter. Each setter is left to a
 * subclass, and each getter returns its protected field, which is null until that subclass stores
 * a value.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.mvvm.storepickup.view.adapter.StorePickUpFaqAdapter;
import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel;

public abstract class StorePickupBinding3
					extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@NonNull
	public final android.widget.TextView emptyText;

	// variables
	@Nullable
	protected StorePickUpLandingViewModel viewModel;
	@Nullable
	protected Integer position;
	@Nullable
	protected StorePickUpFaqAdapter adapter;


	/**
	 * The two views are fixed here, while the three variables start null until a setter
	 * implementation assigns them.
	 */
	protected StorePickupBinding3(Object _bindingComponent, View _root, int _localFieldCount,
				androidx.recyclerview.widget.RecyclerView recyclerView,
				android.widget.TextView emptyText
				) {
		super(_bindingComponent, _root,  _localFieldCount);
		this.recyclerView = recyclerView;
		this.emptyText = emptyText;
	}

	// setters
	public abstract void setViewModel(@Nullable StorePickUpLandingViewModel viewModel);

    public StorePickUpLandingViewModel getViewModel() {
        return viewModel;
    }

	public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return position;
    }

	/**
	 * getAdapter sees the adapter only once the implementation of this setter writes the protected
	 * field.
	 */
	public abstract void setAdapter(@Nullable StorePickUpFaqAdapter adapter);

    public StorePickUpFaqAdapter getAdapter() {
        return adapter;
    }


}
