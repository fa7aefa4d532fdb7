/*
 * Declares a container and a title view plus two bindable values, a view model and a position,
 * which a subclass binds by implementing the setters. The getters return the protected fields as
 * stored. Because position is an Integer, it can be null.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel;

public abstract class MorePageBinding5 extends ViewDataBinding
{
	public final FrameLayout container;
	public final TextView titleText;
	protected MorePageViewModel morePageViewModel;
	protected Integer position;
	
	protected MorePageBinding5(Object obj, View view, int localFieldCount, FrameLayout container, TextView titleText)
	{
		super(obj, view, localFieldCount);
		this.container = container;
		this.titleText = titleText;
	}
	
	public abstract void setViewModel(MorePageViewModel morePageViewModel);

    public MorePageViewModel getViewModel() {
        return morePageViewModel;
    }
	
	public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }
}
