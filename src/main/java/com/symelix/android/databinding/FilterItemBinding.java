/*
 * Gives a list row with two images, a title and a container layout typed access to its views, and
 * holds the row's FirstLevelData and selected flag. Concrete subclasses implement the abstract
 * setters and store the values in the protected fields that the getters read.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.model.FirstLevelData;
import com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel;

public abstract class FilterItemBinding extends ViewDataBinding {

    public final AppCompatImageView firstImage;
    public final AppCompatImageView secondImage;
    public final ConstraintLayout layout;
    public final AppCompatTextView titleView;
    protected FirstLevelData firstLevelData;
    /**
     * This class has no setter or getter for viewModel, so any assignment to it happens in a
     * subclass.
     */
    protected SideMenuParentViewModel viewModel;
    protected boolean selected;

    protected FilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstImage, AppCompatImageView secondImage, ConstraintLayout layout, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.layout = layout;
        this.titleView = titleView;
    }

    public abstract void setFirstLevelData(FirstLevelData firstLevelData);

    public FirstLevelData getFirstLevelData() {
        return firstLevelData;
    }

    /**
     * getSelected returns the selected field, which stays false until an implementation of this
     * setter assigns it.
     */
    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return selected;
    }

}
