/*
 * Holds the views of a login layout that has a PIN entry field and four text views, plus one
 * bindable FbEmailVerifyViewModel. Subclasses pass the views in through the constructor and
 * implement setViewModel. getViewModel returns whatever that implementation stored in mViewModel,
 * and returns null before any value is set.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.symelix.android.mvvm.loginFeature.viewmodel.FbEmailVerifyViewModel;

public abstract class LoginFeatureBinding2 extends ViewDataBinding {

    public final android.widget.LinearLayout container;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final PinEntryEditText pinEntry;
    public final android.widget.FrameLayout frameContainer;
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    public final android.widget.LinearLayout footerLayout;
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView thirdText;
    public final android.widget.TextView fourthText;
    /**
     * Backing field for getViewModel; it stays null unless a subclass setViewModel writes it.
     */
    protected FbEmailVerifyViewModel mViewModel;
    /**
     * Unlike BookingDetailsBinding2, the parameter order here matches the field declaration order:
     * container, titleText, pinEntry and so on.
     */
    protected LoginFeatureBinding2(Object _bindingComponent, View _root,
            int _localFieldCount
            , android.widget.LinearLayout container
            , androidx.appcompat.widget.AppCompatTextView titleText
            , PinEntryEditText pinEntry
            , android.widget.FrameLayout frameContainer
            , androidx.appcompat.widget.AppCompatImageView iconImage
            , android.widget.LinearLayout footerLayout
            , android.widget.TextView firstText
            , android.widget.TextView secondText
            , android.widget.TextView thirdText
            , android.widget.TextView fourthText
            ) {
        // ViewDataBinding receives the component, the root and the count of observable local
        // fields before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.pinEntry = pinEntry;
        this.frameContainer = frameContainer;
        this.iconImage = iconImage;
        this.footerLayout = footerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    /**
     * Abstract, so storing the value and refreshing the dependent views is up to the subclass.
     */
    public abstract void setViewModel(com.symelix.android.mvvm.loginFeature.viewmodel.FbEmailVerifyViewModel viewModel);

    public com.symelix.android.mvvm.loginFeature.viewmodel.FbEmailVerifyViewModel getViewModel() {
        return mViewModel;
    }

}
