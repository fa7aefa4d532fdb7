/*
 * Abstract data-binding base for a banner item: it keeps three nullable variables, a BannerModel,
 * a BannerListener and a position, and exposes getters for them, while a concrete subclass
 * implements each setter.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.symelix.android.mvvm.home.models.BannerModel;
import com.symelix.android.mvvm.home.view.BannerListener;

public abstract class BannerBinding
					extends androidx.databinding.ViewDataBinding {

	// variables
	@Nullable
	protected BannerModel bannerModel;
	@Nullable
	protected BannerListener bannerAdapter;
	@Nullable
	protected Integer position;


	/**
	 * Passes the binding component, root view and observed-field count straight to
	 * ViewDataBinding; no views are kept here.
	 */
	protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount
				) {
		super(_bindingComponent, _root,  _localFieldCount);
	}

	// setters
	public abstract void setBannerModel(@Nullable BannerModel bannerModel);

    public BannerModel getBannerModel() {
        return bannerModel;
    }

	public abstract void setBannerAdapter(@Nullable BannerListener bannerAdapter);

    public BannerListener getBannerAdapter() {
        return bannerAdapter;
    }

	public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return position;
    }


}
