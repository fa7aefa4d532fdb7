/*
 * Holds a title text view and a content container for a list form, along with a form view model
 * and a selected position; a concrete subclass implements the two setters, and the getters return
 * what those setters stored.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.PopFormViewModel;

public abstract class PopListBinding3 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout contentLayout;
    @Bindable
    protected PopFormViewModel popListViewModel;
    /**
     * Null means no position has been set, so a caller unboxing getSelectedPosition into an int
     * must handle null first.
     */
    @Bindable
    protected Integer selectedPosition;

    protected PopListBinding3(Object component, View root, int index,
                              TextView titleText,
                              LinearLayout contentLayout) {
        super(component, root, index);
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    public abstract void setPopListViewModel(@Nullable PopFormViewModel value);

    public PopFormViewModel getPopListViewModel() {
        return popListViewModel;
    }

    public abstract void setSelectedPosition(@Nullable Integer value);

    public Integer getSelectedPosition() {
        return selectedPosition;
    }
}
