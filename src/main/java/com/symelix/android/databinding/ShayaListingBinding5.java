/*
 * Abstract base for a listing layout. It exposes a close image, a content layout and a label as
 * public final views, and keeps three bindable variables: a ShayaListingViewModel, a title and a
 * visibility flag. Subclasses supply the setters, and the getters return the protected fields
 * those setters fill, or null before any call.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingViewModel;

public abstract class ShayaListingBinding5 extends ViewDataBinding {
    public final AppCompatImageView closeImage;
    public final RelativeLayout contentLayout;
    public final AppCompatTextView labelText;
    protected ShayaListingViewModel listingViewModel;
    protected String listingTitle;
    protected Boolean listingVisible;

    /**
     * The three views are assigned by position: image, relative layout, then text view.
     */
    protected ShayaListingBinding5(Object obj, View view, int localFieldCount, AppCompatImageView appCompatImageView, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView) {
        super(obj, view, localFieldCount);
        this.closeImage = appCompatImageView;
        this.contentLayout = relativeLayout;
        this.labelText = appCompatTextView;
    }

    public abstract void setListingViewModel(ShayaListingViewModel shayaListingViewModel);

    public ShayaListingViewModel getListingViewModel() {
        return listingViewModel;
    }

    public abstract void setTitle(String str);

    public String getTitle() {
        return listingTitle;
    }

    public abstract void setVisible(Boolean bool);

    public Boolean getVisible() {
        return listingVisible;
    }
}
