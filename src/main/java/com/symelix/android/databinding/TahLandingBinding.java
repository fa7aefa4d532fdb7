/*
 * Abstract binding for a landing banner layout with an image, a container, a title and a subtitle.
 * Its variables are a view model and a boxed position. The constructor stores the views in
 * parameter order, and the getters return the protected fields, which stay null until assigned.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel;

public abstract class TahLandingBinding extends ViewDataBinding {
    public final ImageView bannerImage;
    public final LinearLayout bannerContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    protected TahLandingViewModel viewModel;
    /**
     * Declared as Integer rather than int, so a missing position reads as null, not 0.
     */
    protected Integer position;

    protected TahLandingBinding(Object bindingComponent, View root, int localFieldCount,
                                ImageView image, LinearLayout container, TextView title,
                                TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        bannerImage = image;
        bannerContainer = container;
        titleText = title;
        subtitleText = subtitle;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }
    public abstract void setViewModel(TahLandingViewModel viewModel);

    public TahLandingViewModel getViewModel() {
        return viewModel;
    }
}
