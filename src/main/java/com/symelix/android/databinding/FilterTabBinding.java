/*
 * Holds final references to the views of a filter tab layout: a container, a content area, an
 * icon, a TabLayout, three text views and a NonSwipeableViewPager. It also keeps a
 * SideMenuParentViewModel slot, so callers reach these views without lookups. The class is
 * abstract, so a subclass passes the located views into the constructor.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.filter.viewModel.SideMenuParentViewModel;
import com.symelix.android.mvvm.util.view.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FilterTabBinding extends ViewDataBinding {


    public final RelativeLayout tabContainer;

    public final ConstraintLayout contentLayout;

    public final ImageView tabIcon;

    public final TabLayout tabLayout;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView countText;

    public final NonSwipeableViewPager pager;

    /**
     * Protected and written nowhere in this class, so only subclasses can assign it.
     */
    protected SideMenuParentViewModel viewModel;

    protected FilterTabBinding(Object bindingComponent, View view, int sourceId,
                               RelativeLayout tabContainer, ConstraintLayout contentLayout, ImageView tabIcon,
                               TabLayout tabLayout, TextView titleText, TextView subtitleText, TextView countText,
                               NonSwipeableViewPager pager) {
        // Base setup runs first; each view field is then assigned once and never changes.
        super(bindingComponent, view, sourceId);

        this.tabContainer = tabContainer;
        this.contentLayout = contentLayout;
        this.tabIcon = tabIcon;
        this.tabLayout = tabLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.pager = pager;
    }
}
