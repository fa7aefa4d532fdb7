/*
 * Holds an arrow icon and two constraint layouts, top and bottom, plus a MoreItemModel field. No
 * setter or getter for that field is declared here, so it can be reached only from subclasses or
 * from code in the same package.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.model.uimodel.MoreItemModel;

public abstract class MoreItemBinding extends ViewDataBinding {

    public final AppCompatImageView arrowIcon;
    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    protected MoreItemModel moreItem;

    protected MoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView arrowIcon, ConstraintLayout topLayout, ConstraintLayout bottomLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowIcon = arrowIcon;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
    }
}
