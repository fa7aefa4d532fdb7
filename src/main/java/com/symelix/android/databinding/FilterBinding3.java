/*
 * Abstract base binding for a layout with one icon image view, holding three variables: a sort
 * index, a filter index and a SideMenuViewModel. Subclasses implement the three setters and store
 * values in the protected fields that the getters return; the Integer fields are boxed and stay
 * null until set.
 */
package com.symelix.android.databinding;

import android.view.View;

public abstract class FilterBinding3 extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    // variables
    @androidx.annotation.Nullable
    protected java.lang.Integer mSortIndex;
    @androidx.annotation.Nullable
    protected java.lang.Integer mFilterIndex;
    @androidx.annotation.Nullable
    protected com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel mViewModel;

    /**
     * The local field count comes from the subclass and sizes the base class's observer slots;
     * ivIcon is stored as located by the subclass.
     */
    protected FilterBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    /**
     * Abstract; getSortIndex returns only what a subclass has stored in mSortIndex.
     */
    public abstract void setSortIndex(@androidx.annotation.Nullable java.lang.Integer SortIndex);

    public java.lang.Integer getSortIndex() {
        return mSortIndex;
    }

    public abstract void setFilterIndex(@androidx.annotation.Nullable java.lang.Integer FilterIndex);

    public java.lang.Integer getFilterIndex() {
        return mFilterIndex;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel ViewModel);

    public com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel getViewModel() {
        return mViewModel;
    }


}
