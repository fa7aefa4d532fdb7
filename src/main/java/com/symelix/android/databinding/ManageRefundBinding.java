/*
 * Exposes the views of a manage refund screen: summary, content and two step layouts, a progress
 * bar with an overlay, two icons, a title, cancel and submit buttons, and four nested bindings for
 * included layouts (header, status, footer and refund details). The view model is the only
 * bindable variable; setViewModel is left to a subclass, and getViewModel returns the stored one.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.managerefund.view.viewmodel.ManageRefundViewModel;

public abstract class ManageRefundBinding extends ViewDataBinding {
    @Bindable
    protected ManageRefundViewModel mViewModel;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ConstraintLayout summaryLayout;
    @NonNull
    public final LinearLayout buttonsLayout;
    @NonNull
    public final ConstraintLayout stepOneLayout;
    @NonNull
    public final ConstraintLayout stepTwoLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout overlayLayout;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatImageView arrowIcon;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * Nested binding for an included layout. Its own views and variables are reached through this
     * field rather than through fields on this class.
     */
    @NonNull
    public final ManageRefundBinding3 includedHeader;
    @NonNull
    public final ManageRefundBinding4 includedStatus;
    @NonNull
    public final ManageRefundBinding6 includedFooter;
    @NonNull
    public final AppCompatButton cancelButton;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final RefundViewBinding includedDetails;

    /**
     * Parameter order differs from field order. The three included bindings come first, then the
     * two buttons, the five layouts, the progress bar, the overlay, the two icons and the title,
     * with includedDetails last. Several parameters share a type, so passing them out of order
     * compiles but attaches the wrong view to a field.
     */
    protected ManageRefundBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ManageRefundBinding3 includedHeader, ManageRefundBinding4 includedStatus, ManageRefundBinding6 includedFooter
            , AppCompatButton cancelButton, AppCompatButton submitButton, ConstraintLayout contentLayout, ConstraintLayout summaryLayout
            , LinearLayout buttonsLayout, ConstraintLayout stepOneLayout, ConstraintLayout stepTwoLayout, ProgressBar progressBar
            , RelativeLayout overlayLayout, AppCompatImageView statusIcon, AppCompatImageView arrowIcon
            , AppCompatTextView titleText, RefundViewBinding includedDetails) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedHeader = includedHeader;
        this.includedStatus = includedStatus;
        this.includedFooter = includedFooter;
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.includedDetails = includedDetails;
        this.contentLayout = contentLayout;
        this.summaryLayout = summaryLayout;
        this.buttonsLayout = buttonsLayout;
        this.stepOneLayout = stepOneLayout;
        this.stepTwoLayout = stepTwoLayout;
        this.progressBar = progressBar;
        this.overlayLayout = overlayLayout;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ManageRefundViewModel ViewModel);

    public ManageRefundViewModel getViewModel() {
        return mViewModel;
    }
}
