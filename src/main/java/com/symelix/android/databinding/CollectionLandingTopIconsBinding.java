/*
 * Abstract binding for an icon row: an image, a RelativeLayout container, two labels and a divider
 * View, all kept as public final fields. A CollectionLandingViewModel and an Integer position are
 * the bound variables, each behind an abstract setter. The static bind methods build this binding
 * for an already inflated view of the adapter_collection_landing_top_icons_lyt layout.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel;

public abstract class CollectionLandingTopIconsBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final RelativeLayout iconContainer;
    public final TextView label1;
    public final TextView label2;


    protected CollectionLandingViewModel mViewModel;
    /**
     * A boxed Integer, so an unset position reads as null.
     */
    protected Integer mPosition;
    public final View divider;

    protected CollectionLandingTopIconsBinding(Object _bindingComponent, View _root, int _localFieldCount , ImageView iconImage, RelativeLayout iconContainer, TextView label1, TextView label2, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.iconContainer = iconContainer;
        this.label1 = label1;
        this.label2 = label2;
        this.divider = divider;
    }

    public abstract void setViewModel(CollectionLandingViewModel ViewModel);

    public CollectionLandingViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setPosition(Integer Position);

    public Integer getPosition() {
        return mPosition;
    }

    public static CollectionLandingTopIconsBinding bind(View root) {
        // Passes DataBindingUtil's default component, which stays null unless the app has set one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CollectionLandingTopIconsBinding bind(View root, Object component) {
        // The layout id tells the library which binding to create for root. The cast assumes root
        // was inflated from that layout.
        return (CollectionLandingTopIconsBinding) bind(component, root, R.layout.adapter_collection_landing_top_icons_lyt);
    }
}
