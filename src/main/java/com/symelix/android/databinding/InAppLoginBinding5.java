/*
 * Abstract base binding that exposes seven views of the in-app login layout as public final
 * fields: a header with back and close images and a title, a toolbar, a content LinearLayout and a
 * FrameLayout container. It declares an InAppSignUpViewModel field but no setter or getter for it
 * here, so only subclasses can assign or read mViewModel.
 */
package com.symelix.android.databinding;

import android.view.View;

public abstract class InAppLoginBinding5 extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout flContainer;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivBack;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivClose;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout llContent;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout rlHeader;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @androidx.annotation.NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @androidx.annotation.Nullable
    protected com.symelix.android.mvvm.login.inapp.viewmodel.InAppSignUpViewModel mViewModel;

    /**
     * Views arrive already located and cast by a subclass and are stored as given; the base
     * ViewDataBinding receives only the root and the local field count.
     */
    protected InAppLoginBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flContainer
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivClose
        , android.widget.LinearLayout llContent
        , android.widget.RelativeLayout rlHeader
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.TextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.llContent = llContent;
        this.rlHeader = rlHeader;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
