/*
 * Binds the engraving form layout. It looks up 27 views by resource id and passes them, typed, to
 * the CheckoutFormBinding constructor, keeping only the root ConstraintLayout in its own field. It
 * has no bound variables and no expressions, so its dirty state holds a single bit: invalidateAll
 * sets it, hasPendingBindings reports it and executeBindings clears it without touching any view.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class EngraveSectionBinding extends CheckoutFormBinding {

	/**
	 * There are no included layouts, so mapBindings resolves every view directly from this layout.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the ids
	 * fill slots 1 to 27.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.lyt_engrave_section, 1);
		sViewsWithIds.put(R.id.tv_engrave_jewellery_header, 2);
		sViewsWithIds.put(R.id.lyt_name_engrave_section, 3);
		sViewsWithIds.put(R.id.til_name_engrave_text, 4);
		sViewsWithIds.put(R.id.et_name_engrave_txt, 5);
		sViewsWithIds.put(R.id.tv_name_engrave_max_txt_count, 6);
		sViewsWithIds.put(R.id.lyt_initial_engrave_section, 7);
		sViewsWithIds.put(R.id.lyt_first_initial_engrave, 8);
		sViewsWithIds.put(R.id.til_first_initial_engrave, 9);
		sViewsWithIds.put(R.id.et_first_initial_engrave, 10);
		sViewsWithIds.put(R.id.til_last_initial_engrave_text, 11);
		sViewsWithIds.put(R.id.et_last_initial_engrave, 12);
		sViewsWithIds.put(R.id.lyt_pre_defind_engrave_section, 13);
		sViewsWithIds.put(R.id.lyt_select_text, 14);
		sViewsWithIds.put(R.id.tv_select_font2, 15);
		sViewsWithIds.put(R.id.iv_down_arrow_select_font2, 16);
		sViewsWithIds.put(R.id.lyt_fonts, 17);
		sViewsWithIds.put(R.id.event_text_layout, 18);
		sViewsWithIds.put(R.id.et_preview_font, 19);
		sViewsWithIds.put(R.id.tv_select_font, 20);
		sViewsWithIds.put(R.id.tv_preview_not_available, 21);
		sViewsWithIds.put(R.id.iv_down_arrow_select_font, 22);
		sViewsWithIds.put(R.id.button_engrave_submit, 23);
		sViewsWithIds.put(R.id.tv_edit_engrave_title, 24);
		sViewsWithIds.put(R.id.lyt_engrave_edit_section, 25);
		sViewsWithIds.put(R.id.tv_customized_details, 26);
		sViewsWithIds.put(R.id.tv_edit_customize, 27);
	}
	private long mDirtyFlags = -1L;
	private final ConstraintLayout rootLayout;

	public EngraveSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		// The array has 28 slots: the root at index 0 plus the 27 ids listed above. Each cast
		// below depends on the slot numbers in that table, not on the order of the arguments.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
	}
	private EngraveSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (AppCompatTextView) bindings[23]
			, (TextInputEditText) bindings[10]
			, (TextInputEditText) bindings[12]
			, (TextInputEditText) bindings[5]
			, (AutoCompleteTextView) bindings[19]
			, (TextInputLayout) bindings[18]
			, (AppCompatImageView) bindings[22]
			, (AppCompatImageView) bindings[16]
			, (RelativeLayout) bindings[25]
			, (ConstraintLayout) bindings[1]
			, (LinearLayoutCompat) bindings[8]
			, (RelativeLayout) bindings[17]
			, (ConstraintLayout) bindings[7]
			, (ConstraintLayout) bindings[3]
			, (ConstraintLayout) bindings[13]
			, (RelativeLayout) bindings[14]
			, (TextInputLayout) bindings[9]
			, (TextInputLayout) bindings[11]
			, (TextInputLayout) bindings[4]
			, (AppCompatTextView) bindings[26]
			, (AppCompatTextView) bindings[27]
			, (AppCompatTextView) bindings[24]
			, (AppCompatTextView) bindings[2]
			, (AppCompatTextView) bindings[6]
			, (AppCompatTextView) bindings[21]
			, (AppCompatTextView) bindings[20]
			, (AppCompatTextView) bindings[15]
			);
		// Index 0 is the root view, which this class keeps in its own field.
		this.rootLayout = (ConstraintLayout) bindings[0];
		// Clears the root view's tag after mapping; setRootTag then associates the root with this
		// binding.
		this.rootLayout.setTag(null);
		// Ties this binding to root, so DataBindingUtil.getBinding can return it later.
		setRootTag(root);
		// Sets the single dirty bit and schedules the first binding pass.
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 0x1 is the only flag this binding uses.
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable)  {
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
		// Clearing the flags is the whole pass, and it is what makes hasPendingBindings return
		// false afterwards.
		synchronized(this) {
			mDirtyFlags = 0L;
		}
	}
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
