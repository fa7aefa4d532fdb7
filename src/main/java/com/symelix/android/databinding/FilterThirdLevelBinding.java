/*
 * Abstract binding that keeps one AppCompatTextView and a nullable ThirdLevelData variable; the
 * setter is left to a subclass, and the getter returns the stored field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.mvvm.filter.model.ThirdLevelData;

public abstract class FilterThirdLevelBinding
					extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView textView;

	// variables
	@Nullable
	protected ThirdLevelData thirdLevelData;


	protected FilterThirdLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
				androidx.appcompat.widget.AppCompatTextView textView
				) {
		super(_bindingComponent, _root,  _localFieldCount);
		this.textView = textView;
	}

	// setters
	public abstract void setThirdLevelData(@Nullable ThirdLevelData thirdLevelData);

    /**
     * Null until the subclass's setThirdLevelData assigns the protected field.
     */
    public ThirdLevelData getThirdLevelData() {
        return thirdLevelData;
    }


}
