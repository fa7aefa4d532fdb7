/*
 * Gives access to one radio option row, a radio button with a title and a subtitle text, along
 * with a login view model and an index variable. Concrete subclasses implement setViewModel and
 * setIndex, and the getters return the stored protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractRadioOptionBinding extends ViewDataBinding {
	protected com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel mViewModel;
	/**
	 * A boxed Integer, so an index that was never set reads as null rather than 0.
	 */
	protected Integer mSelectedIndex;
	public final AppCompatRadioButton radioButton;
	public final AppCompatTextView titleView;
	public final AppCompatTextView subtitleView;
	protected AbstractRadioOptionBinding(Object bindingComponent, View root, int localFieldCount
		, AppCompatRadioButton radioButton
		, AppCompatTextView titleView
		, AppCompatTextView subtitleView
	) {
		super(bindingComponent, root, localFieldCount);
		this.radioButton = radioButton;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
	}
	public abstract void setViewModel(com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel viewModel);

    public com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel getViewModel() {
        return mViewModel;
    }
	public abstract void setIndex(Integer selectedIndex);

    public Integer getIndex() {
        return mSelectedIndex;
    }
}
