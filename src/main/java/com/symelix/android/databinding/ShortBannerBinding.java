/*
 * Abstract binding base for a row with an icon, an arrow image and a label. It exposes banner and
 * expanded variables whose setters a concrete subclass supplies, and the getters return the stored
 * fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.model.ShortBannerFirstLevelData;
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel;

public abstract class ShortBannerBinding
extends ViewDataBinding {
    public final AppCompatImageView arrow;
    public final AppCompatImageView icon;
    /**
     * A primitive, so getExpanded returns false until setExpanded runs, whereas mBanner reads
     * null.
     */
    protected boolean mExpanded;
    public final AppCompatTextView label;
    protected ShortBannerFirstLevelData mBanner;
    protected SideMenuViewModel mViewModel;

    /**
     * icon is the first image argument and arrow the second. Both are AppCompatImageView, so
     * swapping them still compiles.
     */
    protected ShortBannerBinding(Object object, View view, int localFieldCount, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView) {
        super(object, view, localFieldCount);
        this.icon = appCompatImageView;
        this.arrow = appCompatImageView2;
        this.label = appCompatTextView;
    }

    public abstract void setBanner(ShortBannerFirstLevelData banner);

    public ShortBannerFirstLevelData getBanner() {
        return mBanner;
    }

    public abstract void setExpanded(boolean expanded);

    public boolean getExpanded() {
        return mExpanded;
    }
}
