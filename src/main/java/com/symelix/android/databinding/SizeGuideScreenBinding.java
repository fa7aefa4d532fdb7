/*
 * Abstract data binding base that only carries references to twenty-four views of a screen layout:
 * six image views, eight LinearLayoutCompat or RelativeLayout containers, a ConstraintLayout, a
 * RecyclerView and eight text views. It declares no binding variables, setters or bind methods of
 * its own. The protected constructor passes the binding component, root view and local field count
 * to ViewDataBinding and stores each view in a final field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The fields are public and final, so callers reach the views directly but cannot reassign the
 * references.
 */
public abstract class SizeGuideScreenBinding extends ViewDataBinding {
    public final AppCompatImageView shareIcon;
    public final AppCompatImageView wishlistIcon;
    public final AppCompatImageView cartIcon;
    public final AppCompatImageView searchIcon;
    public final AppCompatImageView menuIcon;
    public final AppCompatImageView closeIcon;
    public final LinearLayoutCompat filterLayout;
    /**
     * emptyLayout and errorLayout are the two RelativeLayout containers; the other six containers
     * are LinearLayoutCompat.
     */
    public final RelativeLayout emptyLayout;
    public final LinearLayoutCompat sortLayout;
    public final RelativeLayout errorLayout;
    public final LinearLayoutCompat footerLayout;
    public final LinearLayoutCompat headerLayout;
    public final LinearLayoutCompat bottomLayout;
    public final LinearLayoutCompat toolbarLayout;
    public final ConstraintLayout rootLayout;
    /**
     * The only RecyclerView here; no adapter is set or exposed by this class.
     */
    public final RecyclerView itemRecycler;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView discountText;
    public final AppCompatTextView ratingText;
    public final AppCompatTextView reviewText;
    public final AppCompatTextView actionText;
    public final AppCompatTextView footerText;

    /**
     * The compiler treats all arguments of one type as interchangeable, so a caller that swaps two
     * AppCompatTextView or LinearLayoutCompat arguments still compiles but stores each view in the
     * other's field.
     */
    protected SizeGuideScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView shareIcon, AppCompatImageView wishlistIcon,
            AppCompatImageView cartIcon, AppCompatImageView searchIcon,
            AppCompatImageView menuIcon, AppCompatImageView closeIcon,
            LinearLayoutCompat filterLayout, RelativeLayout emptyLayout,
            LinearLayoutCompat sortLayout, RelativeLayout errorLayout,
            LinearLayoutCompat footerLayout, LinearLayoutCompat headerLayout,
            LinearLayoutCompat bottomLayout, LinearLayoutCompat toolbarLayout,
            ConstraintLayout rootLayout, RecyclerView itemRecycler, AppCompatTextView titleText,
            AppCompatTextView subtitleText, AppCompatTextView priceText,
            AppCompatTextView discountText, AppCompatTextView ratingText,
            AppCompatTextView reviewText, AppCompatTextView actionText,
            AppCompatTextView footerText) {
        // super runs first, as Java requires, so the view fields are still unset while the
        // ViewDataBinding constructor runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.shareIcon = shareIcon;
        this.wishlistIcon = wishlistIcon;
        this.cartIcon = cartIcon;
        this.searchIcon = searchIcon;
        this.menuIcon = menuIcon;
        this.closeIcon = closeIcon;
        this.filterLayout = filterLayout;
        this.emptyLayout = emptyLayout;
        this.sortLayout = sortLayout;
        this.errorLayout = errorLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.bottomLayout = bottomLayout;
        this.toolbarLayout = toolbarLayout;
        this.rootLayout = rootLayout;
        this.itemRecycler = itemRecycler;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.discountText = discountText;
        this.ratingText = ratingText;
        this.reviewText = reviewText;
        this.actionText = actionText;
        this.footerText = footerText;
    }
}
