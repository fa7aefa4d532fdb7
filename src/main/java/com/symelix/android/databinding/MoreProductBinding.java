/*
 * Abstract binding for a product row with an image, a nested RecyclerView, title and price texts,
 * and a divider. The MoreProductModel is set through the abstract setProduct and read back through
 * getProduct.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.newpd.model.uimodel.MoreProductModel;

public abstract class MoreProductBinding extends ViewDataBinding {

    protected MoreProductModel product;
    public final AppCompatImageView productImage;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView priceText;
    /**
     * Typed as a plain View, because the divider needs no widget-specific API.
     */
    public final View divider;

    /**
     * Both text views share a type, so the order matters. The unsuffixed AppCompatTextView becomes
     * titleText, and the one suffixed 0 becomes priceText.
     */
    protected MoreProductBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView AppCompatImageView, RecyclerView RecyclerView, AppCompatTextView AppCompatTextView
            , AppCompatTextView AppCompatTextView0, View View) {
        super(_bindingComponent, _root, _localFieldCount);
        this.productImage = AppCompatImageView;
        this.recyclerView = RecyclerView;
        this.titleText = AppCompatTextView;
        this.priceText = AppCompatTextView0;
        this.divider = View;
    }

    public abstract void setProduct(@Nullable MoreProductModel Product);

    @Nullable
    public MoreProductModel getProduct() {
        return product;
    }


}
