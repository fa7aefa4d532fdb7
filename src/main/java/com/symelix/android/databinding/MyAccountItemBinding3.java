/*
 * Abstract base for a list row binding. It holds final references to the row's views (root
 * ConstraintLayout, two images, an image frame, a badge, five text views and a divider) and a
 * protected Item field. setItem is abstract, and getItem returns whatever mItem currently holds.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.myAccount.model.Item;

public abstract class MyAccountItemBinding3 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout imageFrame;
    @NonNull
    public final AppCompatImageView badgeImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView valueText;
    @NonNull
    public final View divider;

    /**
     * Protected so a subclass's setItem can store the row's item. getItem reads it back and
     * returns null until it is assigned.
     */
    protected Item mItem;

    /**
     * Each view argument is stored in the field of the same name. localFieldCount goes to
     * ViewDataBinding as the number of observable slots.
     */
    protected MyAccountItemBinding3(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, ImageView leftImage, ImageView imageView, RelativeLayout imageFrame, AppCompatImageView badgeImage, TextView titleText, TextView subtitleText, TextView priceText, TextView detailText, TextView valueText, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.leftImage = leftImage;
        this.imageView = imageView;
        this.imageFrame = imageFrame;
        this.badgeImage = badgeImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.divider = divider;
    }

    /**
     * Abstract, so each concrete subclass decides how an Item reaches the views.
     */
    public abstract void setItem(@Nullable Item Item);

    public Item getItem() {
        return mItem;
    }
}
