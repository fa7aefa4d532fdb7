/*
 * Abstract binding for one item in a horizontal list. It keeps final references to an image, a
 * Lottie animation view, a container and a title, and holds four bound values: item, listener,
 * position and indicator. Subclasses implement the setters that refresh the views, and the getters
 * here return the protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.symelix.android.mvvm.home.models.HorizontalListItemModel;
import com.symelix.android.mvvm.home.view.HorizontalListListener;

public abstract class HorizontalListItemBinding extends ViewDataBinding {


    public final ImageView imageView;

    public final LottieAnimationView animationView;

    public final ConstraintLayout container;

    public final TextView titleText;

    /**
     * Boxed, so it can be null, unlike position, which is 0 until a subclass assigns it.
     */
    protected Integer indicator;

    protected HorizontalListItemModel item;

    protected HorizontalListListener listener;

    protected int position;

    protected HorizontalListItemBinding(Object bindingComponent, View view, int sourceId,
                                        ImageView imageView, LottieAnimationView animationView, ConstraintLayout container,
                                        TextView titleText) {
        super(bindingComponent, view, sourceId);

        this.imageView = imageView;
        this.animationView = animationView;
        this.container = container;
        this.titleText = titleText;
    }


    /**
     * Returns the protected item field, which only subclass code assigns; it is null until that
     * happens.
     */
    @Nullable
    public HorizontalListItemModel getItem() {
        return this.item;
    }

    public abstract void setItem(@Nullable HorizontalListItemModel model);

    public abstract void setListener(@Nullable HorizontalListListener listener);

    public HorizontalListListener getListener() {
        return listener;
    }

    /**
     * Subclasses decide how the position reaches the views; getPosition only reads back the stored
     * field.
     */
    public abstract void setPosition(int pos);

    public int getPosition() {
        return position;
    }

    public abstract void setIndicator(@Nullable Integer position);

    public Integer getIndicator() {
        return indicator;
    }

}
