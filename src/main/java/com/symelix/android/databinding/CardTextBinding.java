/*
 * Abstract binding that holds two view references, a CardView and a title AppCompatTextView,
 * assigned once in the constructor and read directly by callers.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class CardTextBinding
					extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final androidx.cardview.widget.CardView cardView;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView titleText;


	/**
	 * Both views come from a subclass and are final, so they cannot be swapped later.
	 */
	protected CardTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
				androidx.cardview.widget.CardView cardView,
				androidx.appcompat.widget.AppCompatTextView titleText
				) {
		super(_bindingComponent, _root,  _localFieldCount);
		this.cardView = cardView;
		this.titleText = titleText;
	}

}
