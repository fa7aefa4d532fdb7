/*
 * Abstract binding holding a RecyclerView and a nullable SizeGuideAdapter, with static helpers
 * that bind an existing view inflated from gender_wise_data_view. bind uses the default component,
 * and bindWithComponent casts what ViewDataBinding.bind returns to this type.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.sizeguide.view.adapters.SizeGuideAdapter;

public abstract class GenderWiseDataBinding
					extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;

	// variables
	@Nullable
	protected SizeGuideAdapter adapter;


	protected GenderWiseDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
				androidx.recyclerview.widget.RecyclerView recyclerView
				) {
		super(_bindingComponent, _root,  _localFieldCount);
		this.recyclerView = recyclerView;
	}

	// setters
	public abstract void setAdapter(@Nullable SizeGuideAdapter adapter);

    public SizeGuideAdapter getAdapter() {
        return adapter;
    }

	@NonNull
	public static GenderWiseDataBinding bind(@NonNull View view) {
		// Delegates with DataBindingUtil's default component, so callers need not supply one.
		return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static GenderWiseDataBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from gender_wise_data_view; a binding of another
		// type would throw ClassCastException.
		return (GenderWiseDataBinding)ViewDataBinding.bind(component, view, R.layout.gender_wise_data_view);
	}


}
