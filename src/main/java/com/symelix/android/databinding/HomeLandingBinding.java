/*
 * Abstract base that holds final references to a landing layout's views: five icons, header and
 * content containers, an options layout, a card, a RecyclerView, eight text views and a
 * ViewPager2. Callers and subclasses can use these fields without looking views up. The
 * constructor passes the binding component, root and localFieldCount to ViewDataBinding and stores
 * each view. It binds no data itself.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class HomeLandingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconOne;
    @NonNull
    public final AppCompatImageView iconTwo;
    @NonNull
    public final AppCompatImageView iconThree;
    @NonNull
    public final AppCompatImageView iconFour;
    @NonNull
    public final AppCompatImageView iconFive;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayoutCompat optionsLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView descriptionText;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView offerText;
    @NonNull
    public final AppCompatTextView ctaText;
    @NonNull
    public final AppCompatTextView badgeText;
    @NonNull
    public final AppCompatTextView footerText;
    /**
     * Stored from the constructor parameter named faqPager.
     */
    @NonNull
    public final ViewPager2 pager;

    /**
     * Each argument lands in the field of the same name, so a subclass that passes views in the
     * wrong order attaches the wrong view to a field. Only the declared types catch such a
     * mismatch. localFieldCount goes straight to ViewDataBinding as the number of observable
     * slots.
     */
    protected HomeLandingBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree, AppCompatImageView iconFour, AppCompatImageView iconFive, ConstraintLayout headerLayout, LinearLayoutCompat optionsLayout, CardView cardView, RecyclerView recyclerView, ConstraintLayout contentLayout, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView descriptionText, AppCompatTextView priceText, AppCompatTextView offerText, AppCompatTextView ctaText, AppCompatTextView badgeText, AppCompatTextView footerText, ViewPager2 faqPager) {
        super(bindingComponent, root, localFieldCount);
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.headerLayout = headerLayout;
        this.optionsLayout = optionsLayout;
        this.cardView = cardView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
        this.priceText = priceText;
        this.offerText = offerText;
        this.ctaText = ctaText;
        this.badgeText = badgeText;
        this.footerText = footerText;
        this.pager = faqPager;
    }

}
