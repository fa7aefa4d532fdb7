/*
 * Abstract binding for a store pickup layout with an image, a container, and name and address
 * texts. Its variables are a view model and two boxed Integer values. Views are copied in
 * constructor order; setters are abstract and getters return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.storepickup.viewmodel.StorePickUpLandingViewModel;

public abstract class StorePickupBinding extends ViewDataBinding {
    public final ImageView storeImage;
    public final LinearLayout storeContainer;
    public final TextView storeName;
    public final TextView storeAddress;
    protected StorePickUpLandingViewModel viewModel;
    /**
     * Both values are Integer, so they are null until set, and unboxing one before then throws
     * NullPointerException.
     */
    protected Integer storeIndex;
    protected Integer pickupCount;

    protected StorePickupBinding(Object bindingComponent, View root, int localFieldCount,
                                 ImageView image, LinearLayout container, TextView name,
                                 TextView address) {
        // localFieldCount goes to ViewDataBinding to size its observed-field table.
        super(bindingComponent, root, localFieldCount);
        storeImage = image;
        storeContainer = container;
        storeName = name;
        storeAddress = address;
    }

    public abstract void setStoreIndex(Integer storeIndex);

    public Integer getStoreIndex() {
        return storeIndex;
    }
    public abstract void setViewModel(StorePickUpLandingViewModel viewModel);

    public StorePickUpLandingViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setPickupCount(Integer pickupCount);

    public Integer getPickupCount() {
        return pickupCount;
    }
}
