/*
 * Binds an exclusive-offer title row, an image and a text inside a ConstraintLayout, all found by
 * resource id and passed to ItemTitleBinding. It has no variables or expressions. Its dirty state
 * is a single bit that invalidateAll sets and executeBindings clears.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class XclusiveBinding extends ItemTitleBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 1 and 2 come from these ids, and slot 0 is the root.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.iv_xclusive, 1);
		sViewsWithIds.put(R.id.tv_xcl_text, 2);
	}
	private long mDirtyFlags = -1L;

	public XclusiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private XclusiveBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatImageView) bindings[1]
			, (ConstraintLayout) bindings[0]
			, (AppCompatTextView) bindings[2]
			);
		// the root layout is held by the parent binding
		((ConstraintLayout) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag, and hasPendingBindings stays true until executeBindings
				// runs.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// There is nothing to store, so every id is reported as set.
		boolean variableSet = true;
		return variableSet;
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
		synchronized(this) {
			// The pass binds no values; clearing the flags is its only effect.
			mDirtyFlags = 0L;
		}
	}
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
