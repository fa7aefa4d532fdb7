/*
 * Wraps a size-guide section made of a card and a recycler list, with a view model, a position and
 * an adapter as bound variables. The static bind methods attach an already inflated view to this
 * type. The one-argument form delegates to the two-argument form using the default binding
 * component.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

public abstract class AbstractSizeGuideBinding extends ViewDataBinding {
	protected com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel mViewModel;
	/**
	 * Boxed, so it stays null until a subclass's setPosition stores a value.
	 */
	protected Integer mPosition;
	protected com.symelix.android.mvvm.sizeguide.view.adapters.SizeGuideAdapter mAdapter;
	public final CardView cardView;
	public final RecyclerView recyclerView;
	protected AbstractSizeGuideBinding(Object bindingComponent, View root, int localFieldCount
		, CardView cardView
		, RecyclerView recyclerView
	) {
		super(bindingComponent, root, localFieldCount);
		this.cardView = cardView;
		this.recyclerView = recyclerView;
	}
	public abstract void setViewModel(com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel viewModel);

    public com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel getViewModel() {
        return mViewModel;
    }
	public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }
	public abstract void setAdapter(com.symelix.android.mvvm.sizeguide.view.adapters.SizeGuideAdapter adapter);

    public com.symelix.android.mvvm.sizeguide.view.adapters.SizeGuideAdapter getAdapter() {
        return mAdapter;
    }
	public static AbstractSizeGuideBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	/**
	 * ViewDataBinding.bind resolves the binding for the sections_layout layout. The cast succeeds
	 * only when the binding produced for that layout is of this type; otherwise it throws
	 * ClassCastException.
	 */
	@Deprecated
	public static AbstractSizeGuideBinding bind(View view, Object bindingComponent) {
		return (AbstractSizeGuideBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.sections_layout);
	}
}
