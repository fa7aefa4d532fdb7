/*
 * Abstract binding base that stores ten views passed by a subclass constructor, among them four
 * image views, a card, a title and two recycler views, and declares a Sidemenu variable. No setter
 * or getter for that variable is declared here, so it is assigned only by code that can reach the
 * protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.myAccount.model.Sidemenu;

public abstract class SidemenuBinding extends ViewDataBinding {

    public final AppCompatImageView ivIcon;

    public final CardView cardContainer;

    public final AppCompatImageView ivChevron;

    public final ConstraintLayout rootLayout;

    public final AppCompatImageView ivLeft;

    public final AppCompatImageView ivRight;

    public final TextView tvTitle;

    public final LinearLayout llContainer;

    public final RecyclerView rvFirst;

    public final RecyclerView rvSecond;

    /**
     * Unset here, so it stays null until a subclass or same-package code assigns it.
     */
    protected Sidemenu sidemenu;

    /**
     * Each view is stored as given, with no null check.
     */
    protected SidemenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView ivIcon, CardView cardContainer, AppCompatImageView ivChevron,
            ConstraintLayout rootLayout, AppCompatImageView ivLeft, AppCompatImageView ivRight,
            TextView tvTitle, LinearLayout llContainer, RecyclerView rvFirst,
            RecyclerView rvSecond) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.cardContainer = cardContainer;
        this.ivChevron = ivChevron;
        this.rootLayout = rootLayout;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.tvTitle = tvTitle;
        this.llContainer = llContainer;
        this.rvFirst = rvFirst;
        this.rvSecond = rvSecond;
    }
}
