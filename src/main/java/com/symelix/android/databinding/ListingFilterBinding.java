/*
 * Exposes the views of the listing filter page as final fields and keeps the bound filter view
 * model. A subclass supplies the views through the protected constructor and implements the
 * setter; the getter returns whatever that setter last stored, or null before it is called.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel;

/**
 * View references for the listing filter page (shaya_filter_fragment): the filter and sub-filter
 * lists, a toolbar, and the title, subtitle and footer texts.
 */
public abstract class ListingFilterBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RecyclerView recyclerViewSub;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Bindable so that a change can notify the layout's expressions; written only through the
     * subclass's setter.
     */
    @Bindable
    protected ShayaListingFilterViewModel listingViewModel;

    protected ListingFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerViewSub, Toolbar toolbar, TextView footerText, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.recyclerViewSub = recyclerViewSub;
        this.toolbar = toolbar;
        this.footerText = footerText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract: the implementing subclass stores the model and schedules the rebind; null is
     * accepted.
     */
    public abstract void setListingViewModel(@Nullable ShayaListingFilterViewModel listingViewModel);

    @Nullable
    public ShayaListingFilterViewModel getListingViewModel() {
        return listingViewModel;
    }
}
