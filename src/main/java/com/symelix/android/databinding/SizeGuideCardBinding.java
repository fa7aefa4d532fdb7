/*
 * Binds one size guide card. An adapter drives the card's list, and the view model decides from
 * the position whether the card is white with elevation 5 or uses the background colour with no
 * elevation. The setters mark bit 1 for position, 2 for adapter and 4 for view model, and
 * invalidateAll sets 8. executeBindings restyles the card under mask 13 and re-attaches the
 * adapter under mask 10.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.sizeguide.view.adapters.SizeGuideAdapter;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class SizeGuideCardBinding extends AbstractSizeGuideBinding
{
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = null;
	private long dirtyFlags = -1L;

	public SizeGuideCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
	{
		// There are two view slots: slot 0 is the card and slot 1 is its list.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
	}

	@Override
	public void setAdapter(SizeGuideAdapter adapter)
	{
		this.mAdapter = adapter;
		synchronized (this)
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public void setPosition(Integer position)
	{
		this.mPosition = position;
		synchronized (this)
		{
			// Position uses bit 1, unlike the adapter's bit 2. That is why the style mask 13
			// includes 1 and the adapter mask 10 does not.
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public void setViewModel(SizeGuideViewModel sizeGuideViewModel)
	{
		this.mViewModel = sizeGuideViewModel;
		synchronized (this)
		{
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(163);
		super.requestRebind();
	}

	@Override
	protected void executeBindings()
	{
		long flags = 0L;
		boolean isOdd = false;
		int backgroundColor = 0;
		float elevation = 0f;
		int positionValue = 0;
		synchronized (this)
		{
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		Integer position1 = this.mPosition;
		SizeGuideAdapter adapter1 = this.mAdapter;
		SizeGuideViewModel vm1 = this.mViewModel;
		// Mask 13 is bits 1, 4 and 8, so a new position, a new view model or a full refresh
		// restyles the card. A new adapter alone (flags 2) skips this.
		if ((flags & 13L) != 0L)
		{
			// A null position unboxes to 0, so in that case the view model is asked about position
			// 0.
			positionValue = ViewDataBinding.safeUnbox(position1);
			if (vm1 != null)
			{
				// Without a view model isOdd stays false, and the card gets the plain style.
				isOdd = vm1.isSectionCardShown(positionValue);
			}
			if ((flags & 13L) != 0L)
			{
				if (isOdd)
				{
					flags |= 32L;
					flags |= 128L;
				}
				else
				{
					flags |= 16L;
					flags |= 64L;
				}
			}
			// Example: if isSectionCardShown(3) returns true, the card gets elevation 5 and
			// R.color.white; if it returns false, it gets 0 and R.color.background_color.
			elevation = isOdd ? 5f : 0f;
			backgroundColor = ViewDataBinding.getColorFromResource(this.cardView,
					isOdd ? R.color.white : R.color.background_color);
		}

		if ((flags & 13L) != 0L)
		{
			this.cardView.setCardBackgroundColor(backgroundColor);
			this.cardView.setCardElevation(elevation);
		}
		// Mask 10 is bits 2 and 8, so the list adapter is set only for a new adapter or a full
		// refresh.
		if ((flags & 10L) != 0L)
		{
			BindingAdaptersKt.setRecyclerAdapter(this.recyclerView, adapter1);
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
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		if (3 == variableId)
		{
			setPosition((Integer) variable);
		}
		else if (1 == variableId)
		{
			setAdapter((SizeGuideAdapter) variable);
		}
		else if (163 == variableId)
		{
			setViewModel((SizeGuideViewModel) variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	private SizeGuideCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0, (CardView) bindings[0], (RecyclerView) bindings[1]);
		this.cardView.setTag(null);
		this.recyclerView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object observable, int fieldId)
	{
		// The binding registers no observables (localFieldCount 0), so it has no field change to
		// handle.
		return false;
	}
}
