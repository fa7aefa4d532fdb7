/*
 * Binds a size-guide row whose single heading shows the label that a SizeGuideViewModel returns
 * for a DataModel. setData and setViewModel set their dirty bits and schedule a rebind, after
 * which executeBindings fetches the label and writes it to the heading. setPosition only records
 * its value.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class SizeGuideItemBinding2 extends SizeGuideHeadingBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	public SizeGuideItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Two slots: the root ConstraintLayout at 0 and the heading at 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private SizeGuideItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[1]
			);
		this.heading.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x8 forces the heading to refresh on the next pass. Bit 0x2 is never set by
				// this class.
				mDirtyFlags = 0x8L;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Unknown ids return false, and a value of the wrong type throws ClassCastException at the
		// cast.
		if (29 == variableId) {
			setData((com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel) variable);
		}
		else if (2 == variableId) {
			setPosition((java.lang.Integer) variable);
		}
		else if (163 == variableId) {
			setViewModel((com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setData(com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel Data) {
		this.mData = Data;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(29);
		super.requestRebind();
	}
	/**
	 * Stores the position without setting a dirty bit or requesting a rebind, so this call alone
	 * does not schedule executeBindings.
	 */
	public void setPosition(Integer Position) {
		this.mPosition = Position;
	}
	@Override
	public void setViewModel(com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(163);
		super.requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The snapshot is taken and cleared under the lock, so a concurrent setter's bit
			// survives for the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// localize variables for thread safety
		// data
		com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel data = this.mData;
		// viewModel
		com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel viewModel = this.mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel.getDataLabel(data)
		java.lang.String viewModelGetDataLabelData = null;



		viewModelJavaLangObjectNull = (viewModel) != (null);
		// 0xd is data (0x1), viewModel (0x4) and the refresh bit (0x8). getDataLabel is called
		// even when data is null; only a null view model skips the call.
		if ((dirtyFlags & 0xdL) != 0 && viewModelJavaLangObjectNull) {


			viewModelGetDataLabelData = viewModel.getDataLabel(data);
		}
		// Uses the same mask, so with a null view model the heading is set to null text.
		if ((dirtyFlags & 0xdL) != 0) {
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heading, viewModelGetDataLabelData);
		}
	}
	/* flag mapping
		flag 0 (0x1L): data
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
	flag mapping end*/
}
