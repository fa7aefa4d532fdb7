/*
 * Abstract data-binding base for a layout with an input field, a scroll view, many text views and
 * six divider views. It holds twenty-two view references and two bindable variables, a page view
 * model and a fragment. Subclasses locate the views, pass them in through the constructor and
 * implement the two setters, while the getters here only return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideOtpFragment;
import com.symelix.android.mvvm.sizeguide.viewmodel.OtpPageViewModel;

/**
 * The view fields are final and set once in the constructor. The two variables are protected, so
 * implementations can store into them directly.
 */
public abstract class SizeGuideBinding2 extends ViewDataBinding {

    // views
    public final LinearLayout contentLayout;
    public final LinearLayout headerLayout;
    public final TextView titleText;
    public final ImageView iconImage;
    public final TextView subtitleText;
    public final EditText inputField;
    public final TextView unitText;
    public final TextView valueText;
    public final ScrollView scrollView;
    public final TextView labelText;
    public final TextView hintText;
    public final TextView footerText;
    public final TextView noteText;
    public final TextView priceText;
    public final TextView actionText;
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;
    public final View dividerFive;
    public final View dividerSix;
    public final LinearLayout bottomLayout;

    // variables
    protected OtpPageViewModel sizeGuideViewModel;
    protected SizeGuideOtpFragment sizeGuideFragment;

    /**
     * The parameter order fixes which view goes to which field. There are ten TextView and six
     * plain View parameters, so two swapped arguments would compile and silently bind the wrong
     * views.
     */
    protected SizeGuideBinding2(Object bindingComponent, View root, int localFieldCount,
                               LinearLayout contentLayout,
                               LinearLayout headerLayout,
                               TextView titleText,
                               ImageView iconImage,
                               TextView subtitleText,
                               EditText inputField,
                               TextView unitText,
                               TextView valueText,
                               ScrollView scrollView,
                               TextView labelText,
                               TextView hintText,
                               TextView footerText,
                               TextView noteText,
                               TextView priceText,
                               TextView actionText,
                               View dividerOne,
                               View dividerTwo,
                               View dividerThree,
                               View dividerFour,
                               View dividerFive,
                               View dividerSix,
                               LinearLayout bottomLayout
    ) {
        // localFieldCount tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(bindingComponent, root, localFieldCount);

        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.inputField = inputField;
        this.unitText = unitText;
        this.valueText = valueText;
        this.scrollView = scrollView;
        this.labelText = labelText;
        this.hintText = hintText;
        this.footerText = footerText;
        this.noteText = noteText;
        this.priceText = priceText;
        this.actionText = actionText;
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.bottomLayout = bottomLayout;
    }

    /**
     * getViewModel returns sizeGuideViewModel, so an implementation that does not assign that
     * field leaves the getter returning null.
     */
    public abstract void setViewModel(OtpPageViewModel viewModel);

    public OtpPageViewModel getViewModel() {
        return sizeGuideViewModel;
    }
    /**
     * getFragment likewise returns sizeGuideFragment, which has no initializer and so is null
     * until an implementation of this setter, or other code, assigns it.
     */
    public abstract void setFragment(SizeGuideOtpFragment fragment);

    public SizeGuideOtpFragment getFragment() {
        return sizeGuideFragment;
    }
}
