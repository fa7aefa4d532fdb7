/*
 * Holds the views of a second-level filter panel, plus three bound values: back and close buttons,
 * a list, and a segmented group with two buttons. setData and setSelected are abstract. getData
 * returns secondLevel and getSelected returns selected, and only a subclass assigns either field.
 * viewModel has no accessor at this level.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.symelix.android.mvvm.filter.model.SecondLevelData;
import com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel;

public abstract class FilterSecondLevelBinding extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final AppCompatImageView backButton;
    public final AppCompatImageView closeButton;
    public final RecyclerView list;
    public final SegmentedButton firstSegment;
    public final SegmentedButtonGroup segmentGroup;
    public final SegmentedButton secondSegment;

    protected SideMenuParentViewModel viewModel;
    protected SecondLevelData secondLevel;
    /**
     * This is a primitive boolean, so getSelected() returns false until a subclass sets it.
     */
    protected boolean selected;

    protected FilterSecondLevelBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layout, AppCompatImageView backButton, AppCompatImageView closeButton, RecyclerView list, SegmentedButton firstSegment, SegmentedButtonGroup segmentGroup, SegmentedButton secondSegment) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.list = list;
        this.firstSegment = firstSegment;
        this.segmentGroup = segmentGroup;
        this.secondSegment = secondSegment;
    }

    /**
     * The setter is named setData, but getData reads the value back from secondLevel.
     */
    public abstract void setData(@Nullable SecondLevelData secondLevel);

    public SecondLevelData getData() {
        return secondLevel;
    }

    public abstract void setSelected(boolean selected);

    public boolean getSelected() {
        return selected;
    }
}
