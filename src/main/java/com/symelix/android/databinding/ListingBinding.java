/*
 * Holds a LinearLayout and a count text view and declares two variables, a count and a listing
 * view model. A subclass implements both setters, and the getters return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel;

public abstract class ListingBinding extends ViewDataBinding {
    public final TextView countText;
    public final LinearLayout listingLayout;
    /**
     * count is a boxed Integer, so getCount returns null until a value is stored.
     */
    protected Integer count;
    protected ShayaListingFilterViewModel listingViewModel;

    /**
     * Parameters come as listingLayout then countText, the reverse of the field order. Their types
     * differ, so a swapped subclass call does not compile.
     */
    protected ListingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                             LinearLayout listingLayout, TextView countText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listingLayout = listingLayout;
        this.countText = countText;
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return count;
    }

    public abstract void setListingViewModel(
            ShayaListingFilterViewModel listingViewModel);

    public ShayaListingFilterViewModel getListingViewModel() {
        return listingViewModel;
    }
}
