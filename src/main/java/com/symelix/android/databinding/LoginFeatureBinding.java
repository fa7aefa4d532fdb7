/*
 * Declares the login screen's views and two bound variables, a LoginViewModel and a
 * SecondaryEmailAdapter. The abstract setters are for a concrete binding to implement, and the
 * getters return the protected fields as last stored. The constructor only assigns the views.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.loginFeature.view.adapter.SecondaryEmailAdapter;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginViewModel;

public abstract class LoginFeatureBinding extends ViewDataBinding {

  public final LinearLayout loginContainer;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatImageView closeIcon;

  public final RecyclerView optionList;

  public final AppCompatTextView termsText;

  public final AppCompatTextView privacyText;

  public final AppCompatTextView helpText;

  public final AppCompatTextView submitText;

  public final Toolbar toolbar;

  public final LinearLayout footerLayout;

  /**
   * Null until a setter assigns it; getViewModel returns it as is.
   */
  protected LoginViewModel viewModel;

  /**
   * Held only as a bound variable; nothing in this class attaches it to optionList or any other
   * view.
   */
  protected SecondaryEmailAdapter adapter;

  /**
   * Several AppCompatTextView parameters sit in a row, so a swapped argument order compiles and
   * wires the wrong view to a field.
   */
  protected LoginFeatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout loginContainer, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatImageView closeIcon, RecyclerView optionList, AppCompatTextView termsText,
      AppCompatTextView privacyText, AppCompatTextView helpText, AppCompatTextView submitText,
      Toolbar toolbar, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginContainer = loginContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.closeIcon = closeIcon;
    this.optionList = optionList;
    this.termsText = termsText;
    this.privacyText = privacyText;
    this.helpText = helpText;
    this.submitText = submitText;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
  }

  public abstract void setViewModel(LoginViewModel viewModel);

    public LoginViewModel getViewModel() {
        return viewModel;
    }

  public abstract void setAdapter(SecondaryEmailAdapter adapter);

    public SecondaryEmailAdapter getAdapter() {
        return adapter;
    }
}
