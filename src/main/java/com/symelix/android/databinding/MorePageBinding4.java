/*
 * Binds one row of a "more" page: a container layout and a title text, driven by a page index, a
 * page size and a MorePageViewModel. Each setter stores its value, sets a dirty bit, notifies
 * observers and requests a rebind. executeBindings then asks the view model for the row's label
 * and writes it to the title. The binding is also its own click handler, so a tap on the container
 * is forwarded to the view model with the current index and size.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;

public class MorePageBinding4 extends MorePageBinding3 implements ClickCallback.ClickHandler {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1L;
	/**
	 * Built once in the constructor with this binding as its handler and id 1. It is attached to
	 * the container only when executeBindings sees bit 0x8.
	 */
	private final View.OnClickListener mCallback;

	public MorePageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Two slots: the container at index 0 and the title at index 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	private MorePageBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (LinearLayout) bindings[0]
			, (TextView) bindings[1]
			);
		this.container.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		// listeners
		mCallback = new ClickCallback(this, 1);
		// Sets the refresh bit so the first executeBindings attaches mCallback and fills the
		// title.
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 is the whole-refresh bit. Only invalidateAll sets it, and it is the only bit
				// that reattaches the click listener.
				mDirtyFlags = 0x8L;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Variable ids are matched to setters. An unknown id returns false so the caller learns
		// the variable does not belong here, and a value of the wrong type throws
		// ClassCastException at the cast.
		if (119 == variableId) {
			setPageSize((java.lang.Integer) variable);
		}
		else if (80 == variableId) {
			setPageIndex((java.lang.Integer) variable);
		}
		else if (163 == variableId) {
			setViewModel((com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setPageSize(Integer PageSize) {
		this.mPageIndex = PageSize;
		synchronized(this) {
			// Bit 0x1. Any of the four bits makes executeBindings recompute the title.
			mDirtyFlags |= 0x1L;
		}
		// notifyPropertyChanged lets observers of id 119 react. requestRebind then schedules
		// executeBindings rather than running it immediately.
		notifyPropertyChanged(119);
		super.requestRebind();
	}
	@Override
	public void setPageIndex(Integer PageIndex) {
		this.mPageSize = PageIndex;
		synchronized(this) {
			// Bit 0x2, which falls within the same 0xf mask that refreshes the title.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(80);
		super.requestRebind();
	}
	@Override
	public void setViewModel(com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x4. Replacing the view model also changes where later clicks are sent, because
			// handleClick reads the field directly.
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
	public final void handleClick(int index, android.view.View callbackArg) {
		// pageIndex
		java.lang.Integer pageIndex = this.mPageIndex;
		// pageSize
		java.lang.Integer pageSize = this.mPageSize;
		// viewModel
		com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel viewModel = this.mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;



		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {


			viewModel.selectSecondSection(pageIndex, pageSize);
		}
	}
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking the snapshot and clearing the flags under the lock means a setter that runs
			// during this pass sets a fresh bit and schedules another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		// localize variables for thread safety
		// pageIndex
		java.lang.Integer pageIndex = this.mPageIndex;
		// pageSize
		java.lang.Integer pageSize = this.mPageSize;
		// viewModel
		com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel viewModel = this.mViewModel;
		// viewModel.getItemLabel(safeUnboxPageIndex, safeUnboxPageSize)
		java.lang.String viewModelGetItemLabelSafeUnboxPageIndexSafeUnboxPageSize = null;
		// safeUnboxPageIndex
		int safeUnboxPageIndex = 0;
		// safeUnboxPageSize
		int safeUnboxPageSize = 0;



		// The mask 0xf covers all four bits, so a change to any variable recomputes the label.
		// safeUnbox turns null into 0; for example, pageIndex null with pageSize 3 calls
		// getItemLabel(0, 3).
		if ((dirtyFlags & 0xfL) != 0) {
				safeUnboxPageIndex = safeUnbox(pageIndex);
				safeUnboxPageSize = safeUnbox(pageSize);

				// With no view model the label stays null, and the title is then set to null text.
				if (viewModel != null) {
					// read viewModel.getItemLabel(safeUnboxPageIndex, safeUnboxPageSize)
					viewModelGetItemLabelSafeUnboxPageIndexSafeUnboxPageSize = viewModel.getItemLabel(safeUnboxPageIndex, safeUnboxPageSize);
				}
		}
		if ((dirtyFlags & 0x8L) != 0) {
			// Runs only after invalidateAll, because no setter sets bit 0x8.
			this.container.setOnClickListener(mCallback);
		}
		if ((dirtyFlags & 0xfL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetItemLabelSafeUnboxPageIndexSafeUnboxPageSize);
		}
	}
	/* flag mapping
		flag 0 (0x1L): pageSize
        flag 1 (0x2L): pageIndex
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
	flag mapping end*/
}
