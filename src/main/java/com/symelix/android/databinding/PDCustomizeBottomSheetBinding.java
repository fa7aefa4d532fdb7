/*
 * Abstract binding base for a bottom sheet. It exposes image, layout, card, list and text views as
 * public final fields, all assigned once in the constructor from arguments given by a subclass. It
 * also holds two nullable variables, a PDCustomizeDataModel and a PdpOfferCallback. The getters
 * are concrete and return the protected fields; subclasses must supply the setters.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PDCustomizeBottomSheetBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivShare;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivClose;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutOptions;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutSize;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutFooter;
    @NonNull
    public final android.widget.RelativeLayout layoutHeader;
    @NonNull
    public final androidx.cardview.widget.CardView cardContainer;
    @NonNull
    public final android.widget.RelativeLayout layoutPrice;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat layoutDetails;
    /**
     * Only the reference to the list is kept here; no adapter or layout manager is attached in
     * this class.
     */
    @NonNull
    public final RecyclerView recyclerOptions;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSubtitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPrice;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvDiscount;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCta;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvExtra;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLabel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvHint;
    // variables
    @Nullable
    protected com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel customizeData;
    /**
     * The field is named pdViewHolder but is reached through setViewHolder and getViewHolder, so
     * the accessor names do not match the field name.
     */
    @Nullable
    protected com.symelix.android.mvvm.newpd.view.viewholder.PdpOfferCallback pdViewHolder;

    /**
     * The views arrive in this fixed parameter order. Many of them share a type, so swapped
     * arguments still compile but bind the wrong view to a field.
     */
    protected PDCustomizeBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,  androidx.appcompat.widget.AppCompatImageView ivAction,  androidx.appcompat.widget.AppCompatImageView ivShare,  androidx.appcompat.widget.AppCompatImageView ivClose,  androidx.appcompat.widget.LinearLayoutCompat layoutOptions,  androidx.appcompat.widget.LinearLayoutCompat layoutSize,  androidx.constraintlayout.widget.ConstraintLayout layoutRoot,  androidx.appcompat.widget.LinearLayoutCompat layoutFooter,  android.widget.RelativeLayout layoutHeader,  androidx.cardview.widget.CardView cardContainer,  android.widget.RelativeLayout layoutPrice,  androidx.appcompat.widget.LinearLayoutCompat layoutDetails,  RecyclerView recyclerOptions,  androidx.appcompat.widget.AppCompatTextView tvTitle,  androidx.appcompat.widget.AppCompatTextView tvSubtitle,  androidx.appcompat.widget.AppCompatTextView tvPrice,  androidx.appcompat.widget.AppCompatTextView tvDiscount,  androidx.appcompat.widget.AppCompatTextView tvCta,  androidx.appcompat.widget.AppCompatTextView tvExtra,  androidx.appcompat.widget.AppCompatTextView tvLabel,  androidx.appcompat.widget.AppCompatTextView tvHint) {
        // The local field count is passed to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAction = ivAction;
        this.ivShare = ivShare;
        this.ivClose = ivClose;
        this.layoutOptions = layoutOptions;
        this.layoutSize = layoutSize;
        this.layoutRoot = layoutRoot;
        this.layoutFooter = layoutFooter;
        this.layoutHeader = layoutHeader;
        this.cardContainer = cardContainer;
        this.layoutPrice = layoutPrice;
        this.layoutDetails = layoutDetails;
        this.recyclerOptions = recyclerOptions;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvPrice = tvPrice;
        this.tvDiscount = tvDiscount;
        this.tvCta = tvCta;
        this.tvExtra = tvExtra;
        this.tvLabel = tvLabel;
        this.tvHint = tvHint;
    }

    /**
     * The getter reads from customizeData, so an implementation must store the value there for
     * getCustomizeData to see it.
     */
    public abstract void setCustomizeData(@Nullable com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel customizeData);

    /**
     * Returns null until a subclass's setter has stored a value.
     */
    public com.symelix.android.mvvm.newpd.model.uimodel.customisebottomsheet.PDCustomizeDataModel getCustomizeData() {
        return customizeData;
    }
    /**
     * The parameter is a PdpOfferCallback, even though it is named ViewHolder.
     */
    public abstract void setViewHolder(@Nullable com.symelix.android.mvvm.newpd.view.viewholder.PdpOfferCallback ViewHolder);

    /**
     * Returns the pdViewHolder field, which is null until it is set.
     */
    public com.symelix.android.mvvm.newpd.view.viewholder.PdpOfferCallback getViewHolder() {
        return pdViewHolder;
    }
}
