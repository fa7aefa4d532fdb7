/*
 * Abstract binding for a list row that exposes a RecyclerView and an item-count TextView and holds
 * three nullable variables: a position, an EmiViewModel and a ProcessStepsSubItemAdapter. The
 * setters are abstract, so the subclass decides how each value reaches the views; the getters only
 * return the protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.mvvm.emi.view.adapters.ProcessStepsSubItemAdapter;
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public abstract class EmiListBinding2
					extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@NonNull
	public final android.widget.TextView itemCountText;

	// variables
	@Nullable
	protected Integer position;
	@Nullable
	protected EmiViewModel viewModel;
	@Nullable
	protected ProcessStepsSubItemAdapter adapter;


	protected EmiListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
				androidx.recyclerview.widget.RecyclerView recyclerView,
				android.widget.TextView itemCountText
				) {
		super(_bindingComponent, _root,  _localFieldCount);
		this.recyclerView = recyclerView;
		this.itemCountText = itemCountText;
	}

	// setters
	public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return position;
    }

	public abstract void setViewModel(@Nullable EmiViewModel viewModel);

    public EmiViewModel getViewModel() {
        return viewModel;
    }

	public abstract void setAdapter(@Nullable ProcessStepsSubItemAdapter adapter);

    public ProcessStepsSubItemAdapter getAdapter() {
        return adapter;
    }


}
