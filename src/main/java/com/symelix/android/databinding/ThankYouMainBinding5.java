/*
 * Abstract base for a thank-you screen binding. It holds final references to the screen's views
 * and three protected variables: a ThankYouViewModel, a RatingAdapter and a ThankYouPagerAdapter.
 * A subclass locates the views, passes them through the constructor and implements the three
 * abstract setters. The getters return whatever the protected fields currently hold.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.thankyou.main.view.adapter.RatingAdapter;
import com.symelix.android.mvvm.thankyou.main.view.adapter.ThankYouPagerAdapter;
import com.symelix.android.mvvm.thankyou.main.viewmodel.ThankYouViewModel;
import com.symelix.android.mvvm.util.view.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ThankYouMainBinding5 extends ViewDataBinding {
    /**
     * Field names do not follow their types. For example, titleText is the TabLayout, dateText a
     * LinearLayout and valueText an ImageView, so check the declared type before using one.
     */
    public final AppCompatButton actionButton;
    public final TextView amountText;
    public final LinearLayout bottomDivider;
    public final LinearLayout bottomLayout;
    public final ImageView closeImage;
    public final LinearLayout containerLayout;
    public final LinearLayout dateText;
    public final TextView discountText;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final TextView footerLayout;
    public final LinearLayout footerText;
    public final TextView headerText;
    public final TextView iconImage;
    public final TextView innerLayout;
    public final LinearLayout labelText;
    public final LinearLayout lastLayout;
    public final TextView messageText;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView statusText;
    public final TextView subtitleText;
    public final TextView summaryText;
    /**
     * Not assigned by this class; it stays null until a value is stored, and getThankYouAdapter
     * returns that null.
     */
    protected ThankYouPagerAdapter thankYouAdapter;
    public final TabLayout titleText;
    public final ImageView titleLabel;
    public final TextView totalText;
    protected RatingAdapter tabAdapter;
    protected ThankYouViewModel viewModel;
    public final ImageView valueText;
    public final NonSwipeableViewPager viewPager;

    /**
     * Parameters arrive in a different order from the field declarations. For example, the second
     * TextView becomes totalText and the first ImageView becomes titleLabel. A subclass must pass
     * each view in exactly this position, because swapping two views of the same type still
     * compiles but binds the wrong field.
     */
    protected ThankYouMainBinding5(Object obj, View view, int i, AppCompatButton appCompatButton, TextView textView, TextView textView2, ImageView imageView, TextView textView3, LinearLayout linearLayout, TextView textView4, LinearLayout linearLayout2, NonSwipeableViewPager nonSwipeableViewPager, TabLayout tabLayout, ImageView imageView2, LinearLayout linearLayout3, LinearLayout linearLayout4, ImageView imageView3, View view2, View view3, TextView textView5, LinearLayout linearLayout5, TextView textView6, TextView textView7, LinearLayout linearLayout6, View view4, LinearLayout linearLayout7, TextView textView8, TextView textView9, TextView textView10, TextView textView11, TextView textView12, TextView textView13) {
        // The int goes straight to ViewDataBinding as its count of observed local fields.
        super(obj, view, i);
        this.actionButton = appCompatButton;
        this.amountText = textView;
        this.totalText = textView2;
        this.titleLabel = imageView;
        this.headerText = textView3;
        this.bottomDivider = linearLayout;
        this.messageText = textView4;
        this.bottomLayout = linearLayout2;
        this.viewPager = nonSwipeableViewPager;
        this.titleText = tabLayout;
        this.closeImage = imageView2;
        this.containerLayout = linearLayout3;
        this.dateText = linearLayout4;
        this.valueText = imageView3;
        this.dividerOne = view2;
        this.dividerTwo = view3;
        this.discountText = textView5;
        this.footerText = linearLayout5;
        this.footerLayout = textView6;
        this.iconImage = textView7;
        this.labelText = linearLayout6;
        this.dividerThree = view4;
        this.lastLayout = linearLayout7;
        this.innerLayout = textView8;
        this.noteText = textView9;
        this.priceText = textView10;
        this.statusText = textView11;
        this.subtitleText = textView12;
        this.summaryText = textView13;
    }

    /**
     * Abstract, so the concrete binding can mark its own dirty state when the adapter changes.
     */
    public abstract void setTabAdapter(RatingAdapter ratingAdapter);

    /**
     * Returns null until a value has been stored in tabAdapter.
     */
    public RatingAdapter getTabAdapter() {
        return tabAdapter;
    }
    public abstract void setThankYouAdapter(ThankYouPagerAdapter thankYouPagerAdapter);

    public ThankYouPagerAdapter getThankYouAdapter() {
        return thankYouAdapter;
    }
    /**
     * Like the two adapter setters, the concrete binding decides how a new view model is stored
     * and rebound.
     */
    public abstract void setViewModel(ThankYouViewModel thankYouViewModel);

    public ThankYouViewModel getViewModel() {
        return viewModel;
    }
}
