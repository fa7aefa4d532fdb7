/*
 * Binds one selectable option row from a login view model. The index picks which profile's name,
 * label and purchase-history flag fill the row. The radio button is checked when the view model's
 * getMaxAttempts LiveData holds the same index. Bit 1 marks a LiveData change, bit 2 a new index,
 * bit 4 a new view model and bit 8 a full refresh. Any of bits 2, 4 or 8 rereads the profile data,
 * and every bit rechecks the button.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class RadioOptionBinding extends AbstractRadioOptionBinding
{
	private static final ViewDataBinding.IncludedLayouts includes = null;
	private static final SparseIntArray viewsWithIds = null;
	private long dirtyFlags = -1L;
	/**
	 * The root layout and the divider are held only in this class. The divider is kept so that its
	 * top margin can be set.
	 */
	private final ConstraintLayout containerLayout;
	private final View divider;

	public RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
	}

	/**
	 * Runs for observer slot 0, which holds the getMaxAttempts LiveData. Bit 1 alone makes the
	 * next pass recompute only the checked state.
	 */
	private boolean onChangeSelectedIndex(androidx.lifecycle.MutableLiveData<Integer> observable, int fieldId)
	{
		// field id 0 stands for a change of any property
		if (fieldId == 0)
		{
			synchronized (this)
			{
				this.dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setIndex(Integer index)
	{
		this.mSelectedIndex = index;
		synchronized (this)
		{
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(119);
		super.requestRebind();
	}

	@Override
	public void setViewModel(LoginViewModel loginViewModel)
	{
		this.mViewModel = loginViewModel;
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
		Integer selected = null;
		String title = null;
		String subtitle = null;
		boolean isCreateAccount = false;
		boolean isChecked = false;
		int dividerTop = 0;
		int titleTop = 0;
		synchronized (this)
		{
			flags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}

		Integer index = this.mSelectedIndex;
		LoginViewModel loginViewModel = this.mViewModel;
		if ((flags & 15L) != 0L)
		{
			if ((flags & 14L) != 0L)
			{
				if (loginViewModel != null)
				{
					isCreateAccount = loginViewModel.hasPurchaseHistory(index);
					subtitle = loginViewModel.getProfileLabel(index);
					title = loginViewModel.getProfileName(index);
				}
				if ((flags & 14L) != 0L)
				{
					if (isCreateAccount)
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
				// Example: a row with purchase history gets a title top margin of 16 and a divider
				// margin of 18, and a row without gets 24 and 25. Both values go to
				// setTopMarginDp.
				titleTop = isCreateAccount ? 16 : 24;
				dividerTop = isCreateAccount ? 18 : 25;
			}
			androidx.lifecycle.LiveData<Integer> conditionLiveData = (loginViewModel != null) ? loginViewModel.getMaxAttempts() : null;
			// Re-registers slot 0 on each pass that reaches here, so that after a view model swap
			// its new LiveData is the one observed.
			updateLiveDataRegistration(0, conditionLiveData);
			boolean isOtp = false;
			selected = conditionLiveData != null ? conditionLiveData.getValue() : null;
			// Integer.equals compares values. So a null or different LiveData value leaves the
			// button unchecked, and a null index never matches.
			if (selected != null && selected.equals(index))
			{
				isOtp = true;
			}
			isChecked = isOtp;
		}

		// Mask 15 covers every bit, so the checked state is written on any change, including a
		// bare LiveData emission (flags 1).
		if ((flags & 15L) != 0L)
		{
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioButton, isChecked);
		}
		if ((flags & 14L) != 0L)
		{
			BindingAdaptersKt.setTopMarginDp(this.titleView, titleTop);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
			BindingAdaptersKt.setTopMarginDp(this.divider, dividerTop);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);

			com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.subtitleView, isCreateAccount);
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
			// Unlike the setters, this replaces all bits with 8, the full-refresh bit that both
			// masks include.
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
	{
		boolean variableSet = true;
		switch (variableId)
		{
			case 119:
			setIndex((Integer) variable);
			break;
			case 163:
			setViewModel((LoginViewModel) variable);
			break;
			default:
			variableSet = false;
		}
		return variableSet;
	}

	private RadioOptionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 1, (AppCompatRadioButton) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3]);
		this.radioButton.setTag(null);
		this.titleView.setTag(null);
		this.containerLayout = (ConstraintLayout) bindings[0];
		this.containerLayout.setTag(null);
		this.divider = (View) bindings[4];
		this.divider.setTag(null);
		this.subtitleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object observable, int fieldId)
	{
		switch (localFieldId)
		{
			case 0:
			return onChangeSelectedIndex((androidx.lifecycle.MutableLiveData<Integer>) observable, fieldId);
		}
		return false;
	}
}
