/*
 * Binds a confirmation-page title section: a title and a subtitle text taken from a
 * TopTitleSectionModel, plus an appointment image. setTopTitle stores the model, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings reads the title and subtitle from the model and
 * writes both texts together.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public class TopTitleSectionBinding2 extends TopTitleSectionBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Only the image is found by id, in slot 3. Slots 1 and 2 hold the bound texts, and slot 0
	 * holds the root.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.iv_book_appointment, 3);
	}
	private long mDirtyFlags = -1L;
	private final ConstraintLayout rootLayout;
	/**
	 * Kept privately, so only this class writes the subtitle text.
	 */
	private final AppCompatTextView subtitleView;

	public TopTitleSectionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private TopTitleSectionBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]
			, (AppCompatTextView) bindings[1]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.subtitleView = (AppCompatTextView) bindings[2];
		this.subtitleView.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the refresh bit. Together with 0x1 it forms the 0x3 mask used in
				// executeBindings.
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only id 90 is accepted; any other id returns false.
		if (90 == variableId) {
			setTopTitle((com.symelix.android.mvvm.tah.confirmationPage.model.TopTitleSectionModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setTopTitle(com.symelix.android.mvvm.tah.confirmationPage.model.TopTitleSectionModel TopTitle) {
		this.topTitleModel = TopTitle;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(90);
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
			// Resetting under the lock means a later setTopTitle sets bit 0x1 again and schedules
			// its own pass.
			mDirtyFlags = 0L;
		}
		// localize variables for thread safety
		// topTitleModel
		com.symelix.android.mvvm.tah.confirmationPage.model.TopTitleSectionModel topTitleModel = this.topTitleModel;
		// topTitleModel != null
		boolean topTitleModelJavaLangObjectNull = false;
		// topTitleModel.getTitle()
		java.lang.String topTitleModelGetTitle = null;
		// topTitleModel.getSubTitle()
		java.lang.String topTitleModelGetSubtitle = null;



		topTitleModelJavaLangObjectNull = (topTitleModel) != (null);
		// Both getters are read only when the model is non-null; otherwise both strings stay null.
		if ((dirtyFlags & 0x3L) != 0 && topTitleModelJavaLangObjectNull) {


			topTitleModelGetTitle = topTitleModel.getTitle();
			topTitleModelGetSubtitle = topTitleModel.getSubTitle();
		}
		// Title and subtitle are always written together, so a null model clears both.
		if ((dirtyFlags & 0x3L) != 0) {
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, topTitleModelGetSubtitle);
				androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, topTitleModelGetTitle);
		}
	}
	/* flag mapping
		flag 0 (0x1L): topTitleModel
		flag 1 (0x2L): null
	flag mapping end*/
}
