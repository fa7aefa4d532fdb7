/*
 * Abstract base for a store page layout. It holds thirteen views passed in by a subclass
 * constructor, plus a position and a view model. Subclasses set those two through the abstract
 * setters, and callers read them back through the getters. The views are public and final, so
 * callers reach them directly. The two variables are protected, so only subclasses and classes in
 * this package can write them.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class VisitOurStorePageBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton actionButton;
    public final android.widget.ImageView bannerImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView descriptionText;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView priceText;
    public final android.widget.TextView discountText;
    public final android.widget.TextView ratingText;
    public final android.widget.ImageView thumbnailImage;
    public final android.widget.ImageView closeImage;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.RelativeLayout contentLayout;
    /**
     * Both fields stay null until a subclass setter stores a value; the getters return them
     * unchanged.
     */
    protected Integer position;
    protected com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel viewModel;

    protected VisitOurStorePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatButton actionButton, 
            android.widget.ImageView bannerImage, 
            android.widget.TextView titleText, 
            android.widget.TextView subtitleText, 
            android.widget.TextView descriptionText, 
            android.widget.ImageView iconImage, 
            android.widget.TextView priceText, 
            android.widget.TextView discountText, 
            android.widget.TextView ratingText, 
            android.widget.ImageView thumbnailImage, 
            android.widget.ImageView closeImage, 
            androidx.cardview.widget.CardView cardView, 
            android.widget.RelativeLayout contentLayout) {
        // The component, root and observed-field count go to ViewDataBinding before any view field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.bannerImage = bannerImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.thumbnailImage = thumbnailImage;
        this.closeImage = closeImage;
        this.cardView = cardView;
        this.contentLayout = contentLayout;
    }

    /**
     * Each subclass decides whether storing a position also sets a dirty bit and requests a
     * rebind.
     */
    public abstract void setPosition(@Nullable java.lang.Integer Position);

    public java.lang.Integer getPosition() {
        return position;
    }

    /**
     * As with the position, how the view model reaches the views depends on the subclass's
     * executeBindings.
     */
    public abstract void setViewModel(
            @Nullable com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel ViewModel);

    public com.symelix.android.mvvm.visitourstorepage.viewmodel.VisitOurStoreMainViewModel getViewModel() {
        return viewModel;
    }
}
