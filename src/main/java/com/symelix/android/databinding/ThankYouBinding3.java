/*
 * Binds a feedback question row: a title and a subtitle filled from a ThankYouFeedbackViewModel
 * for the row's position, and a list given a RatingValueAdapter. Each setter stores its value,
 * sets its own dirty bit, notifies observers and schedules a rebind. executeBindings then updates
 * only the views whose inputs changed: the texts on position or view-model changes, and the list
 * on adapter changes.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ThankYouBinding3 extends ThankYouMainBinding4 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	private long mDirtyFlags = -1L;
	private final LinearLayout rootLayout;

	public ThankYouBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// Four slots: the root LinearLayout at 0, two text views at 1 and 2, and the list at 3.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ThankYouBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			, (RecyclerView) bindings[3]
			);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.title.setTag(null);
		this.subtitle.setTag(null);
		this.list.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x8 appears in both masks in executeBindings, so a full invalidate refreshes
				// both the texts and the list.
				mDirtyFlags = 0x8L;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Ids are matched to setters, and any other id returns false. A value of the wrong type
		// throws ClassCastException.
		if (119 == variableId) {
			setPosition((java.lang.Integer) variable);
		}
		else if (1 == variableId) {
			setAdapter((com.symelix.android.mvvm.thankyou.main.view.adapter.RatingValueAdapter) variable);
		}
		else if (163 == variableId) {
			setViewModel((com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setPosition(Integer Position) {
		this.mPosition = Position;
		synchronized(this) {
			// Bit 0x1 affects only the two texts, not the list.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(119);
		super.requestRebind();
	}
	@Override
	public void setAdapter(com.symelix.android.mvvm.thankyou.main.view.adapter.RatingValueAdapter Adapter) {
		this.mAdapter = Adapter;
		synchronized(this) {
			// Bit 0x2 affects only the list adapter.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	@Override
	public void setViewModel(com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel ViewModel) {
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
			dirtyFlags = mDirtyFlags;
			// The flags are read and reset together, so a setter running during this pass triggers
			// another pass.
			mDirtyFlags = 0L;
		}
		// localize variables for thread safety
		// position
		java.lang.Integer position = this.mPosition;
		// adapter
		com.symelix.android.mvvm.thankyou.main.view.adapter.RatingValueAdapter adapter = this.mAdapter;
		// viewModel
		com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouFeedbackViewModel viewModel = this.mViewModel;
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel.getQuestionText(safeUnboxPosition)
		java.lang.String viewModelGetQuestionTextSafeUnboxPosition = null;
		// viewModel.getQuestionNumberLabel(safeUnboxPosition)
		java.lang.String viewModelGetQuestionNumberLabelSafeUnboxPosition = null;
		// safeUnboxPosition
		int safeUnboxPosition = 0;



		// 0xd is position (0x1), viewModel (0x4) and the refresh bit (0x8). A null position
		// unboxes to 0, so question 0 is requested; position 2 calls getQuestionText(2) and
		// getQuestionNumberLabel(2).
		if ((dirtyFlags & 0xdL) != 0) {
				safeUnboxPosition = safeUnbox(position);
				viewModelJavaLangObjectNull = (viewModel) != (null);
				// Without a view model both strings stay null, so both texts are cleared below.
				if (viewModelJavaLangObjectNull) {


					viewModelGetQuestionTextSafeUnboxPosition = viewModel.getQuestionText(safeUnboxPosition);
					viewModelGetQuestionNumberLabelSafeUnboxPosition = viewModel.getQuestionNumberLabel(safeUnboxPosition);
				}
		}
		if ((dirtyFlags & 0xdL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, viewModelGetQuestionTextSafeUnboxPosition);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, viewModelGetQuestionNumberLabelSafeUnboxPosition);
		}
		// 0xa is adapter (0x2) plus the refresh bit, so setting only the position does not run
		// setRecyclerAdapter again. A null adapter is passed through unchanged.
		if ((dirtyFlags & 0xaL) != 0) {
			com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt.setRecyclerAdapter(this.list, adapter);
		}
	}
	/* flag mapping
		flag 0 (0x1L): position
        flag 1 (0x2L): adapter
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
	flag mapping end*/
}
