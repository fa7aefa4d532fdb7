/*
 * Holds the views of a cart footer banner row, a title, an image and a subtitle, with a
 * TAHCartViewModel and a position as bound variables. Subclasses implement both setters. bind
 * attaches an existing view using either the default component or a supplied one.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public abstract class TahCartFooterBinding extends ViewDataBinding {
	protected com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel mViewModel;
	/**
	 * Boxed position, null until a subclass's setPosition stores a value.
	 */
	protected Integer mPosition;
	public final TextView titleView;
	public final ImageView imageView;
	public final AppCompatTextView subtitleView;
	protected TahCartFooterBinding(Object bindingComponent, View root, int localFieldCount
		, TextView titleView
		, ImageView imageView
		, AppCompatTextView subtitleView
	) {
		super(bindingComponent, root, localFieldCount);
		this.titleView = titleView;
		this.imageView = imageView;
		this.subtitleView = subtitleView;
	}
	public abstract void setViewModel(com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel viewModel);

    public com.symelix.android.mvvm.tah.tahCart.TAHCartViewModel getViewModel() {
        return mViewModel;
    }
	public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }
	public static TahCartFooterBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * The cast holds only if the binding produced for vh_tah_cart_footer_img_banner_view_kt is of
	 * this type; otherwise it throws ClassCastException.
	 */
	@Deprecated
	public static TahCartFooterBinding bind(View view, Object bindingComponent) {
		return (TahCartFooterBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.vh_tah_cart_footer_img_banner_view_kt);
	}
}
