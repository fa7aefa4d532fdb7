/*
 * Holds a title and a subtitle text view and two bindable values, a landing view model and a
 * selected position; a concrete subclass implements both setters, and the getters return the
 * stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public abstract class PopDetailBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected CLPopLandingViewModel popViewModel;
    /**
     * Boxed, so the field is null until it is set, and unboxing the getter's result into an int
     * would then throw.
     */
    @Bindable
    protected Integer selectedPosition;

    protected PopDetailBinding2(Object component, View root, int index,
                                TextView titleText,
                                TextView subtitleText) {
        super(component, root, index);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setPopViewModel(@Nullable CLPopLandingViewModel value);

    public CLPopLandingViewModel getPopViewModel() {
        return popViewModel;
    }

    public abstract void setSelectedPosition(@Nullable Integer value);

    public Integer getSelectedPosition() {
        return selectedPosition;
    }
}
