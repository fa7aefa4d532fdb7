/*
 * Abstract binding that holds only the layout's ProgressBar, assigned once in the constructor
 * after the base ViewDataBinding setup.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ProgressBinding
					extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final android.widget.ProgressBar progressBar;


	protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
				android.widget.ProgressBar progressBar
				) {
		super(_bindingComponent, _root,  _localFieldCount);
		this.progressBar = progressBar;
	}

}
