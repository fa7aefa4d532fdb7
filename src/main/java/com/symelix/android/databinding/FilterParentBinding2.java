/*
 * Abstract binding exposing a ConstraintLayout root, a RecyclerView and a title AppCompatTextView,
 * plus one nullable FilterParentData variable whose setter a subclass implements and whose getter
 * returns the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.symelix.android.mvvm.filter.model.FilterParentData;

public abstract class FilterParentBinding2
					extends androidx.databinding.ViewDataBinding {

	// views
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@NonNull
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	@NonNull
	public final androidx.appcompat.widget.AppCompatTextView titleView;

	// variables
	@Nullable
	protected FilterParentData filterParent;


	/**
	 * The three views are assigned once after super and stay final for the binding's lifetime.
	 */
	protected FilterParentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
				androidx.constraintlayout.widget.ConstraintLayout rootLayout,
				androidx.recyclerview.widget.RecyclerView recyclerView,
				androidx.appcompat.widget.AppCompatTextView titleView
				) {
		super(_bindingComponent, _root,  _localFieldCount);
		this.rootLayout = rootLayout;
		this.recyclerView = recyclerView;
		this.titleView = titleView;
	}

	// setters
	public abstract void setFilterParent(@Nullable FilterParentData filterParent);

    /**
     * Returns null until a subclass setter has stored a value in filterParent.
     */
    public FilterParentData getFilterParent() {
        return filterParent;
    }


}
