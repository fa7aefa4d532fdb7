/*
 * Holds a root ConstraintLayout and two image views for one layout, with three variables: a
 * RepairImageData, a ReturnRequestFragment and a position. Subclass setters store them and the
 * getters return them.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.myAccount.model.RepairImageData;
import com.symelix.android.mvvm.myAccount.view.fragments.ReturnRequestFragment;

public abstract class RepairImageBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final AppCompatImageView removeIcon;
    public final ConstraintLayout rootLayout;
    protected RepairImageData repairImageData;
    protected ReturnRequestFragment fragment;
    /**
     * A primitive int, unlike the Integer positions of the other bindings here, so getPosition
     * returns 0 before setPosition runs and can never return null.
     */
    protected int position;

    /**
     * The root comes first among the parameters although it is declared last among the view
     * fields.
     */
    protected RepairImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout,
                                 AppCompatImageView imageView, AppCompatImageView removeIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.removeIcon = removeIcon;
    }

    public abstract void setRepairImageData(RepairImageData data);

    public RepairImageData getRepairImageData() {
        return repairImageData;
    }

    public abstract void setFragment(ReturnRequestFragment data);

    public ReturnRequestFragment getFragment() {
        return fragment;
    }

    public abstract void setPosition(int data);

    public int getPosition() {
        return position;
    }

}
