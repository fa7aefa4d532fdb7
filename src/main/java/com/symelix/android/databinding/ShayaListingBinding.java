/*
 * Abstract binding holding an image view, a LinearLayout container and a label TextView, plus a
 * nullable ShayaListingFilterViewModel and position. A subclass implements both setters, and the
 * getters return the protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel;

public abstract class ShayaListingBinding
					extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final androidx.appcompat.widget.AppCompatImageView imageView;
	@NonNull
	public final android.widget.LinearLayout container;
	@NonNull
	public final android.widget.TextView label;

	// variables
	@Nullable
	protected ShayaListingFilterViewModel viewModel;
	/**
	 * Boxed, so it is null until setPosition stores a value, which keeps it distinct from index 0.
	 */
	@Nullable
	protected Integer position;


	protected ShayaListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
				androidx.appcompat.widget.AppCompatImageView imageView,
				android.widget.LinearLayout container,
				android.widget.TextView label
				) {
		super(_bindingComponent, _root,  _localFieldCount);
		this.imageView = imageView;
		this.container = container;
		this.label = label;
	}

	// setters
	public abstract void setViewModel(@Nullable ShayaListingFilterViewModel viewModel);

    public ShayaListingFilterViewModel getViewModel() {
        return viewModel;
    }

	/**
	 * The implementation must also assign the protected field, or getPosition keeps returning
	 * null.
	 */
	public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return position;
    }


}
