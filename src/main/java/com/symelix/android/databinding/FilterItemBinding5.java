/*
 * Abstract data-binding base that keeps a ConstraintLayout, a RecyclerView and a title text view,
 * and holds an expanded flag, a FilterParentData and a SideMenuViewModel as bindable variables
 * that subclasses set and apply to those views.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.filter.model.FilterParentData;
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel;

public abstract class FilterItemBinding5 extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;

    // variables
    protected boolean expanded;
    protected FilterParentData parentData;
    protected SideMenuViewModel viewModel;

    /**
     * The views arrive already located by the subclass, and localFieldCount tells ViewDataBinding
     * how many observable fields it will track.
     */
    protected FilterItemBinding5(Object bindingComponent, View root, int localFieldCount,
                                 ConstraintLayout rootLayout, RecyclerView recyclerView,
                                 AppCompatTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    public abstract void setParentData(FilterParentData parentData);

    /**
     * Returns the protected parentData field, which has no initializer and so stays null until
     * something assigns it, such as an implementation of setParentData.
     */
    public FilterParentData getParentData() {
        return parentData;
    }


}
