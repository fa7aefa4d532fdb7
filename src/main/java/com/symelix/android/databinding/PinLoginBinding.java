/*
 * Holds eleven view references for one layout and two variables, a LoginEmailVM and a
 * LoginEmailOtpVerifyBottomSheetFragment. A subclass implements the setters, and the getters
 * return the protected fields. The constructor copies each view argument into the public final
 * field of the same name.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.symelix.android.mvvm.loginFeature.view.fragments.LoginEmailOtpVerifyBottomSheetFragment;
import com.symelix.android.mvvm.loginFeature.viewmodel.LoginEmailVM;

public abstract class PinLoginBinding extends ViewDataBinding {
   public final LinearLayout messageText;
   public final AppCompatTextView timerText;
   public final PinEntryEditText closeIcon;
   public final FrameLayout helpText;
   public final AppCompatImageView pinContainer;
   public final LinearLayout pinInput;
   public final LinearLayout resendLayout;
   public final TextView resendText;
   public final TextView rootLayout;
   public final TextView timerLayout;
   public final TextView titleText;
   /**
    * Both variables stay null until the subclass setters store them, and getViewModel and
    * getFragment return the fields directly.
    */
   protected LoginEmailVM viewModel;
   protected LoginEmailOtpVerifyBottomSheetFragment fragment;

   /**
    * Views are matched by position. The last four parameters are all TextView and three others are
    * LinearLayout, so swapping two of the same type compiles but puts the wrong view in a field.
    */
   protected PinLoginBinding(Object _bindingComponent, View _root,
         int _localFieldCount, LinearLayout messageText, AppCompatTextView timerText,
         PinEntryEditText closeIcon, FrameLayout helpText, AppCompatImageView pinContainer,
         LinearLayout pinInput, LinearLayout resendLayout, TextView resendText,
         TextView rootLayout, TextView timerLayout, TextView titleText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.messageText = messageText;
      this.timerText = timerText;
      this.closeIcon = closeIcon;
      this.helpText = helpText;
      this.pinContainer = pinContainer;
      this.pinInput = pinInput;
      this.resendLayout = resendLayout;
      this.resendText = resendText;
      this.rootLayout = rootLayout;
      this.timerLayout = timerLayout;
      this.titleText = titleText;
   }

   public abstract void setViewModel(LoginEmailVM data);

    public LoginEmailVM getViewModel() {
        return viewModel;
    }

   public abstract void setFragment(LoginEmailOtpVerifyBottomSheetFragment data);

    public LoginEmailOtpVerifyBottomSheetFragment getFragment() {
        return fragment;
    }
}
