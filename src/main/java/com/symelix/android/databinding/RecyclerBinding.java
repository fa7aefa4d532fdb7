/*
 * Exposes a single RecyclerView, which the constructor stores in a public final field after the
 * ViewDataBinding setup.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding
{
	public final RecyclerView itemsList;
	
	protected RecyclerBinding(Object obj, View view, int localFieldCount, RecyclerView itemsList)
	{
		super(obj, view, localFieldCount);
		this.itemsList = itemsList;
	}
}
