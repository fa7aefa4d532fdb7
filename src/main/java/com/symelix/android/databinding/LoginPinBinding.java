/*
 * Abstract binding for a PIN entry screen that holds seventeen views and two bindable variables, a
 * LoginViewModel and an OtpFragment. The constructor only stores the views it is given. The
 * setters are abstract, and the getters return whatever the implementing class last stored.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.symelix.android.mvvm.loginFeature.view.fragments.OtpFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

/**
 * Fields are public and final, so callers can read the views directly but cannot replace them
 * after construction.
 */
public abstract class LoginPinBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView subtitleView;
    @NonNull
    public final AppCompatTextView hintView;
    @NonNull
    public final AppCompatButton submitButton;
    @NonNull
    public final PinEntryEditText pinEntry;
    @NonNull
    public final AppCompatImageView clearIcon;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final LinearLayout bottomBar;
    @NonNull
    public final TextView errorView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textTwo;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textFour;
    /**
     * Set only through the abstract setViewModel; it stays null until a view model is bound, and
     * getViewModel returns it as stored.
     */
    @Bindable
    protected LoginViewModel viewModel;
    /**
     * Same for the fragment: stored by the implementation of setFragment and read back by
     * getFragment.
     */
    @Bindable
    protected OtpFragment fragment;

    /**
     * Passes the binding component, root and local field count to ViewDataBinding, then stores
     * each view in its field; several parameters share a type, so the argument order must match
     * the field each one is meant for.
     */
    protected LoginPinBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull ConstraintLayout container,
            @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
            @NonNull AppCompatTextView hintView, @NonNull AppCompatButton submitButton,
            @NonNull PinEntryEditText pinEntry, @NonNull AppCompatImageView clearIcon,
            @NonNull FrameLayout frame, @NonNull AppCompatImageView backIcon,
            @NonNull Guideline guideline, @NonNull LinearLayout bottomBar,
            @NonNull TextView errorView, @NonNull Toolbar toolbar, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.submitButton = submitButton;
        this.pinEntry = pinEntry;
        this.clearIcon = clearIcon;
        this.frame = frame;
        this.backIcon = backIcon;
        this.guideline = guideline;
        this.bottomBar = bottomBar;
        this.errorView = errorView;
        this.toolbar = toolbar;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
    }

    /**
     * Left to the implementing class, which decides when the fragment reaches the views; the
     * getter below only returns the stored field.
     */
    public abstract void setFragment(@Nullable OtpFragment fragment);

    /**
     * Returns the last stored fragment, or null before any is set.
     */
    public OtpFragment getFragment() {
        return fragment;
    }

    /**
     * Left to the implementing class, like setFragment.
     */
    public abstract void setViewModel(@Nullable LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return viewModel;
    }
}
