/*
 * Abstract binding for a My Account list item. It holds a container, two images, an action layout,
 * a badge and five text views, and exposes three bindable values: a click listener, the item, and
 * a count. Two static bind methods attach an already-inflated view to this binding type through
 * the layout R.layout.item_maod_item, with the one-argument form filling in the default binding
 * component.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.model.Item;
import com.symelix.android.mvvm.myAccount.view.view_holder.ItemViewHolder;

public abstract class MyAccountItemBinding extends ViewDataBinding {

    protected Item item;
    /**
     * This is a boxed Integer, so a null count is possible and unboxing it would throw.
     */
    protected Integer count;
    public final ConstraintLayout container;
    /**
     * Although the field is named viewHolder, it holds ItemViewHolder.ItemClickListener rather
     * than a view holder, and its accessors use the same type.
     */
    protected ItemViewHolder.ItemClickListener viewHolder;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final RelativeLayout actionLayout;
    public final AppCompatImageView badgeImage;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView quantityText;
    public final TextView statusText;

    /**
     * The five TextView parameters map in order to title, subtitle, price, quantity and status.
     * Because they share a type, swapping any two of them still compiles.
     */
    protected MyAccountItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout ConstraintLayout, ImageView ImageView, ImageView ImageView0
            , RelativeLayout RelativeLayout, AppCompatImageView AppCompatImageView, TextView TextView
            , TextView TextView0, TextView TextView1, TextView TextView2, TextView TextView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = ConstraintLayout;
        this.imageLeft = ImageView;
        this.imageRight = ImageView0;
        this.actionLayout = RelativeLayout;
        this.badgeImage = AppCompatImageView;
        this.titleText = TextView;
        this.subtitleText = TextView0;
        this.priceText = TextView1;
        this.quantityText = TextView2;
        this.statusText = TextView3;
    }

    public abstract void setViewHolder(@Nullable ItemViewHolder.ItemClickListener ViewHolder);

    public ItemViewHolder.ItemClickListener getViewHolder() {
        return viewHolder;
    }

    public abstract void setItem(@Nullable Item Item);

    public Item getItem() {
        return item;
    }

    public abstract void setCount(@Nullable Integer Count);

    public Integer getCount() {
        return count;
    }

    public static MyAccountItemBinding bind(View view) {
        // Delegates to the two-argument form, passing DataBindingUtil's default component. As a
        // result, callers get whatever component the app registered globally.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyAccountItemBinding bind(View view, Object component) {
        // The cast assumes the binding the library produces for R.layout.item_maod_item is a
        // MyAccountItemBinding. The view should be the root of a view inflated from that layout.
        return (MyAccountItemBinding) ViewDataBinding.bind(component, view, R.layout.item_maod_item);
    }
}
