/*
 * Abstract base binding for a layout with one icon ImageView, holding a boxed position and a
 * StorePickUpLandingViewModel. Subclasses implement both setters; the getters return the protected
 * fields, which are null until a subclass stores a value.
 */
package com.symelix.android.databinding;

import android.view.View;

public abstract class StorePickupBinding6 extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivIcon;
    // variables
    @androidx.annotation.Nullable
    protected java.lang.Integer mPosition;
    @androidx.annotation.Nullable
    protected com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel mViewModel;

    protected StorePickupBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivIcon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
    }

    /**
     * Takes a boxed Integer, so null is accepted and getPosition returns whatever the subclass
     * stored.
     */
    public abstract void setPosition(@androidx.annotation.Nullable java.lang.Integer Position);

    public java.lang.Integer getPosition() {
        return mPosition;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel ViewModel);

    public com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel getViewModel() {
        return mViewModel;
    }


}
