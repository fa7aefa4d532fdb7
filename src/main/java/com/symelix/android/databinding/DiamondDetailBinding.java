/*
 * Holds the two view references of a diamond-detail layout and the item model bound to them. The
 * constructor stores the views once. A concrete subclass supplies setDiamondDetail, and
 * getDiamondDetail returns the value that setter stored.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.newpd.model.uimodel.pDBottomsheet.DiamondDetailItemModel;

public abstract class DiamondDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat detailsLayout;
    @NonNull
    public final View divider;
    @Nullable
    @Bindable
    protected DiamondDetailItemModel diamondDetail;

    protected DiamondDetailBinding(Object _bindingComponent, View root, int _localFieldCount,
                                   LinearLayoutCompat detailsLayout,
                                   View divider) {
        super(_bindingComponent, root, _localFieldCount);
        this.detailsLayout = detailsLayout;
        this.divider = divider;
    }

    /**
     * The value may be null, and getDiamondDetail then returns null.
     */
    public abstract void setDiamondDetail(@Nullable DiamondDetailItemModel value);

    public DiamondDetailItemModel getDiamondDetail() {
        return diamondDetail;
    }
}
