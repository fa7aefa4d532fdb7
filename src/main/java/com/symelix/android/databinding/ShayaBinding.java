/*
 * Abstract binding for one Shaya tile with an image, a container and a label. It exposes three
 * bindable values (count, position and a ShayaLandingViewModel), each with an abstract setter and
 * a getter that returns the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public abstract class ShayaBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final LinearLayout container;
    public final TextView labelText;

    /**
     * count and position are boxed Integers with no initializer. Both read as null until set, and
     * unboxing them before then throws NullPointerException.
     */
    protected Integer count;

    protected Integer position;

    protected ShayaLandingViewModel viewModel;

    protected ShayaBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ImageView, LinearLayout LinearLayout, TextView TextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = ImageView;
        this.container = LinearLayout;
        this.labelText = TextView;
    }

    public abstract void setCount(@Nullable Integer Count);

    public Integer getCount() {
        return count;
    }

    public abstract void setPosition(@Nullable Integer Position);

    public Integer getPosition() {
        return position;
    }

    public abstract void setViewModel(@Nullable ShayaLandingViewModel ViewModel);

    public ShayaLandingViewModel getViewModel() {
        return viewModel;
    }
}
