/*
 * Abstract binding for fragment_referral whose only view is a ComposeView. The static inflate
 * overloads create it: the three-argument one supplies DataBindingUtil's default component, and
 * the four-argument one inflates the layout through ViewDataBinding.inflateInternal and casts the
 * result.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public abstract class ReferralFragmentBinding
					extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final androidx.compose.ui.platform.ComposeView composeView;


	protected ReferralFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
				androidx.compose.ui.platform.ComposeView composeView
				) {
		super(_bindingComponent, _root,  _localFieldCount);
		this.composeView = composeView;
	}


	@NonNull
	public static ReferralFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static ReferralFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
		// attachToParent follows LayoutInflater, so when it is true the root is added to parent;
		// the cast assumes the layout's binding is this type.
		return (ReferralFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_referral, parent, attachToParent, component);
	}

}
