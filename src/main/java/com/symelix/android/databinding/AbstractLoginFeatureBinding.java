/*
 * Holds typed references to the views of a login screen and a slot for its login view model, so
 * screen code can reach each widget through a field instead of searching the view tree. A concrete
 * subclass passes the views in through the constructor and implements setLoginViewModel. The
 * getter only returns whatever is in mLoginViewModel.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractLoginFeatureBinding extends ViewDataBinding {
	/**
	 * Null until a subclass's setter assigns it, and getLoginViewModel returns null until then.
	 */
	protected com.symelix.android.mvvm.loginFeature.viewmodel.LoginOtpViewModel mLoginViewModel;
	public final LinearLayout layoutOne;
	public final AppCompatTextView titleView;
	public final AppCompatImageView iconOne;
	public final AppCompatImageView iconTwo;
	public final LinearLayout layoutTwo;
	public final LinearLayout layoutThree;
	public final View dividerView;
	public final LinearLayout layoutFour;
	public final ConstraintLayout containerLayout;
	public final AppCompatEditText inputField;
	public final TextView labelOne;
	public final TextView labelTwo;
	public final AppCompatTextView textViewOne;
	public final AppCompatTextView textViewTwo;
	public final AppCompatTextView textViewThree;
	/**
	 * The fields are final, so each view reference is assigned once here and cannot be replaced
	 * later. The first three arguments go unchanged to ViewDataBinding.
	 */
	protected AbstractLoginFeatureBinding(Object bindingComponent, View root, int localFieldCount
		, LinearLayout layoutOne
		, AppCompatTextView titleView
		, AppCompatImageView iconOne
		, AppCompatImageView iconTwo
		, LinearLayout layoutTwo
		, LinearLayout layoutThree
		, View dividerView
		, LinearLayout layoutFour
		, ConstraintLayout containerLayout
		, AppCompatEditText inputField
		, TextView labelOne
		, TextView labelTwo
		, AppCompatTextView textViewOne
		, AppCompatTextView textViewTwo
		, AppCompatTextView textViewThree
	) {
		super(bindingComponent, root, localFieldCount);
		this.layoutOne = layoutOne;
		this.titleView = titleView;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.layoutTwo = layoutTwo;
		this.layoutThree = layoutThree;
		this.dividerView = dividerView;
		this.layoutFour = layoutFour;
		this.containerLayout = containerLayout;
		this.inputField = inputField;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.textViewOne = textViewOne;
		this.textViewTwo = textViewTwo;
		this.textViewThree = textViewThree;
	}
	/**
	 * getLoginViewModel reads only mLoginViewModel, so an implementation that does not assign that
	 * field leaves the getter returning null.
	 */
	public abstract void setLoginViewModel(com.symelix.android.mvvm.loginFeature.viewmodel.LoginOtpViewModel loginViewModel);

    public com.symelix.android.mvvm.loginFeature.viewmodel.LoginOtpViewModel getLoginViewModel() {
        return mLoginViewModel;
    }
}
