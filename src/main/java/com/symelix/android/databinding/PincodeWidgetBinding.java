/*
 * Holds three image views, a container, and title and subtitle texts, plus three bound values: a
 * position, a listener named fragment and a model. Every setter is abstract. Each getter returns
 * its protected field, which stays null until a subclass assigns it.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.PincodeWidgetModel;
import com.symelix.android.mvvm.home.view.PincodeBottomSheetListener;

public abstract class PincodeWidgetBinding extends ViewDataBinding {
    public final AppCompatImageView imageView1;
    public final AppCompatImageView imageView2;
    public final AppCompatImageView imageView3;
    public final ConstraintLayout container;

    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * A nullable Integer, so getPosition() can return null, and using that result as an int
     * throws.
     */
    protected Integer position;
    protected PincodeBottomSheetListener fragment;
    protected PincodeWidgetModel pincodeModel;

    /**
     * The three image views share one type, so swapping two of those arguments still compiles but
     * stores the views under the wrong fields.
     */
    protected PincodeWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView1, AppCompatImageView imageView2, AppCompatImageView imageView3, ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return position;
    }

    public abstract void setFragment(@Nullable PincodeBottomSheetListener fragment);

    public PincodeBottomSheetListener getFragment() {
        return fragment;
    }

    /**
     * setModel and getModel use the field pincodeModel; there is no field named model.
     */
    public abstract void setModel(@Nullable PincodeWidgetModel model);

    public PincodeWidgetModel getModel() {
        return pincodeModel;
    }
}
