/*
 * Binds a bottom-sheet header title and a list adapter to their views. setViewModel sets dirty bit
 * 1 and setTitle sets bit 2, and each requests a rebind. executeBindings copies and clears the
 * bits and pushes only the changed value, and bit 4 from invalidateAll refreshes both. Nothing
 * here is observed, so onFieldChange always returns false.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.newpd.view.adapter.productdetailbottomsheet.BottomsheetAdapter;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class ProductDetailBottomSheetBinding extends AbstractProductDetailBottomSheetBinding
{
	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Lists the two views reached by id, placed in slots 3 and 4 of the five-slot array that
	 * mapBindings fills.
	 */
	private static final SparseIntArray viewsWithIds = new SparseIntArray();
	private long dirtyFlags = -1L;

	static
	{
		viewsWithIds.put(R.id.border_view, 3);
		viewsWithIds.put(R.id.line_view, 4);
	}

	public ProductDetailBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}

	
	@Override
	public void setViewModel(BottomsheetAdapter adapter)
	{
		// Stores the adapter in mAdapter and sets bit 1, which the pass tests with mask 5.
		this.mAdapter = adapter;
		synchronized (this)
		{
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setTitle(String title)
	{
		this.mTitle = title;
		synchronized (this)
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(124);
		super.requestRebind();
	}

	@Override
	protected void executeBindings()
	{
		long flags = 0L;
		synchronized (this)
		{
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		BottomsheetAdapter adapter = this.mAdapter;
		String title1 = this.mTitle;
		// Mask 5 means bit 1 or 4, and mask 6 means bit 2 or 4. Example: after only setTitle,
		// flags is 2. Then 2 & 5 is 0, so the adapter is left alone, while 2 & 6 is 2, so the
		// header text updates.
		if ((flags & 5L) != 0L)
		{
			BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter);
		}
		if ((flags & 6L) != 0L)
		{
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, title1);
		}
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized (this)
		{
			return dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll()
	{
		synchronized (this)
		{
			this.dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		if (1 == variableId)
		{
			setViewModel((BottomsheetAdapter) variable);
		}
		else if (124 == variableId)
		{
			setTitle((String) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	private ProductDetailBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// localFieldCount is 0 because no observable is registered. Slot 0 is the root
		// coordinator, and slots 1 and 2 are the header text and the list.
		super(bindingComponent, root, 0, (LinearLayout) bindings[3], (ConstraintLayout) bindings[4], (CoordinatorLayout) bindings[0], (RecyclerView) bindings[2], (AppCompatTextView) bindings[1]);
		this.coordinatorLayout.setTag(null);
		this.recyclerView.setTag(null);
		this.headerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object observable, int fieldId)
	{
		return false;
	}
}
