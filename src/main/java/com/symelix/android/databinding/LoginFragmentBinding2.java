/*
 * Abstract base binding for a form layout. It holds final references to seven views and two
 * variables, a LoginViewModel and a CheckEmailFragment. Subclasses implement both setters and
 * store into the protected fields, which the getters read back; the constructor only assigns the
 * views it is given.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.loginFeature.view.fragments.CheckEmailFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public abstract class LoginFragmentBinding2 extends ViewDataBinding {

    public final AppCompatButton submitButton;

    public final ImageView backButton;

    public final ImageView closeButton;

    public final LinearLayout formContainer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView termsText;

    protected LoginViewModel loginViewModel;

    protected CheckEmailFragment loginFragment;

    /**
     * Views arrive already cast by the subclass, in this parameter order. localFieldCount is
     * forwarded unchanged to ViewDataBinding.
     */
    protected LoginFragmentBinding2(Object bindingComponent, View root, int localFieldCount,
        AppCompatButton submitButton,
        ImageView backButton,
        ImageView closeButton,
        LinearLayout formContainer,
        TextView titleText,
        TextView subtitleText,
        TextView termsText
    ) {

        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.formContainer = formContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.termsText = termsText;
    }

    /**
     * Both getters return null until the subclass setter has stored a value.
     */
    public abstract void setLoginFragment(CheckEmailFragment loginFragment);

    public CheckEmailFragment getLoginFragment() {
        return loginFragment;
    }

    public abstract void setLoginViewModel(LoginViewModel loginViewModel);

    public LoginViewModel getLoginViewModel() {
        return loginViewModel;
    }
}
