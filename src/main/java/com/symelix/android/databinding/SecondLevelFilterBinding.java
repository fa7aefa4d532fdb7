/*
 * Abstract base for a filter row binding with six public view references and three variables: a
 * selected flag, a SideMenuParentViewModel and SBSecondLevelData. A generated subclass implements
 * the two abstract setters, and the getters return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.model.SBSecondLevelData;

public abstract  class SecondLevelFilterBinding extends ViewDataBinding {

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView firstIcon;
    public final androidx.appcompat.widget.AppCompatImageView secondIcon;
    public final androidx.recyclerview.widget.RecyclerView firstList;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.recyclerview.widget.RecyclerView secondList;

    // variables
    protected boolean mSelected;

    /**
     * This class declares no getter or setter for this variable.
     */
    protected com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel mViewModel;

    protected SBSecondLevelData mSecondLevelData;


    protected SecondLevelFilterBinding(Object bindingComponent, View root, int localFieldId
      , androidx.constraintlayout.widget.ConstraintLayout rootLayout
      , androidx.appcompat.widget.AppCompatImageView firstIcon
      , androidx.appcompat.widget.AppCompatImageView secondIcon
      , androidx.recyclerview.widget.RecyclerView firstList
      , androidx.appcompat.widget.AppCompatTextView titleText
      , androidx.recyclerview.widget.RecyclerView secondList
    ) {
        // The third argument tells ViewDataBinding how many observable fields to track.
        super(bindingComponent, root, localFieldId);
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.firstList = firstList;
        this.titleText = titleText;
        this.secondList = secondList;
    }

    /**
     * Abstract, so how the value is stored and bound depends on the generated subclass.
     */
    public abstract void setSecondLevelData(SBSecondLevelData SecondLevelData);

    public SBSecondLevelData getSecondLevelData() {
        return mSecondLevelData;
    }

    public abstract void setSelected(boolean Selected);

    /**
     * Returns mSelected, which is false until it is assigned.
     */
    public boolean getSelected() {
        return mSelected;
    }

}
