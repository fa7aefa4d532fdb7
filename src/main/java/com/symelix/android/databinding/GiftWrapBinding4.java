/*
 * Declares the gift wrap layout's views as public final fields, together with five bound
 * variables: a CartGiftWrapViewModel, a GiftWrapFragment, the gift-wrap and gift-message flags,
 * and a CartGiftingInfoModel. Each variable has an abstract setter for the concrete binding to
 * implement and a plain getter that returns the protected field as last stored. The constructor
 * only assigns the views it is given; nothing here reads or updates them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.cart.giftwrap.model.CartGiftingInfoModel;
import com.symelix.android.mvvm.cart.giftwrap.view.GiftWrapFragment;
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.CartGiftWrapViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class GiftWrapBinding4 extends ViewDataBinding {

  public final AppCompatButton submitButton;

  public final ConstraintLayout giftOptionsLayout;

  public final ConstraintLayout messageLayout;

  public final TextInputEditText senderNameInput;

  public final TextInputEditText recipientNameInput;

  public final TextInputEditText messageInput;

  public final TextInputEditText phoneInput;

  public final Guideline startGuideline;

  public final Guideline centerGuideline;

  public final Guideline endGuideline;

  public final ImageView giftImage;

  public final AppCompatImageView closeIcon;

  public final ImageView infoIcon;

  public final ConstraintLayout contentLayout;

  public final AppCompatCheckBox giftWrapCheckBox;

  public final RelativeLayout progressLayout;

  public final RecyclerView giftListRecycler;

  public final RecyclerView occasionList;

  public final AppCompatSpinner occasionSpinner;

  public final TextInputLayout nameLayout;

  public final TextInputLayout phoneLayout;

  public final TextInputLayout occasionLayout;

  public final TextInputLayout dateLayout;

  public final Barrier labelBarrier;

  public final AppCompatTextView titleText;

  public final TextView priceText;

  public final AppCompatTextView limitText;

  public final TextView charCountText;

  public final TextView errorText;

  public final TextView hintText;

  public final TextView summaryText;

  public final TextView totalText;

  public final View divider;

  public final View bottomDivider;

  /**
   * The object variables are null until their setters assign them, so each getter returns null on
   * a fresh binding.
   */
  protected CartGiftWrapViewModel giftWrapViewModel;

  protected GiftWrapFragment giftWrapView;

  /**
   * Primitive booleans default to false, so getGiftWrapSelected and getGiftMessageEnabled return
   * false until a setter assigns a value.
   */
  protected boolean giftWrapSelected;

  protected CartGiftingInfoModel giftingInfo;

  protected boolean giftMessageEnabled;

  /**
   * Assigns each view to its field in parameter order with no null checks. Many neighbouring
   * parameters share a type (text inputs, guidelines, text views), so a swapped argument still
   * compiles but wires the wrong view.
   */
  protected GiftWrapBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton submitButton, ConstraintLayout giftOptionsLayout,
      ConstraintLayout messageLayout, TextInputEditText senderNameInput,
      TextInputEditText recipientNameInput, TextInputEditText messageInput,
      TextInputEditText phoneInput, Guideline startGuideline, Guideline centerGuideline,
      Guideline endGuideline, ImageView giftImage, AppCompatImageView closeIcon, ImageView infoIcon,
      ConstraintLayout contentLayout, AppCompatCheckBox giftWrapCheckBox,
      RelativeLayout progressLayout, RecyclerView giftListRecycler, RecyclerView occasionList,
      AppCompatSpinner occasionSpinner, TextInputLayout nameLayout, TextInputLayout phoneLayout,
      TextInputLayout occasionLayout, TextInputLayout dateLayout, Barrier labelBarrier,
      AppCompatTextView titleText, TextView priceText, AppCompatTextView limitText,
      TextView charCountText, TextView errorText, TextView hintText, TextView summaryText,
      TextView totalText, View divider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.giftOptionsLayout = giftOptionsLayout;
    this.messageLayout = messageLayout;
    this.senderNameInput = senderNameInput;
    this.recipientNameInput = recipientNameInput;
    this.messageInput = messageInput;
    this.phoneInput = phoneInput;
    this.startGuideline = startGuideline;
    this.centerGuideline = centerGuideline;
    this.endGuideline = endGuideline;
    this.giftImage = giftImage;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.contentLayout = contentLayout;
    this.giftWrapCheckBox = giftWrapCheckBox;
    this.progressLayout = progressLayout;
    this.giftListRecycler = giftListRecycler;
    this.occasionList = occasionList;
    this.occasionSpinner = occasionSpinner;
    this.nameLayout = nameLayout;
    this.phoneLayout = phoneLayout;
    this.occasionLayout = occasionLayout;
    this.dateLayout = dateLayout;
    this.labelBarrier = labelBarrier;
    this.titleText = titleText;
    this.priceText = priceText;
    this.limitText = limitText;
    this.charCountText = charCountText;
    this.errorText = errorText;
    this.hintText = hintText;
    this.summaryText = summaryText;
    this.totalText = totalText;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * getGiftWrapViewModel returns the protected field directly, so it reflects a new value only
   * once an implementation of this setter has assigned it.
   */
  public abstract void setGiftWrapViewModel(CartGiftWrapViewModel giftWrapViewModel);

    public CartGiftWrapViewModel getGiftWrapViewModel() {
        return giftWrapViewModel;
    }

  public abstract void setGiftWrapView(GiftWrapFragment giftWrapView);

    public GiftWrapFragment getGiftWrapView() {
        return giftWrapView;
    }

  /**
   * Takes a primitive, so unlike the object variables this flag can never be cleared to null.
   */
  public abstract void setGiftWrapSelected(boolean giftWrapSelected);

    public boolean getGiftWrapSelected() {
        return giftWrapSelected;
    }

  public abstract void setGiftingInfo(CartGiftingInfoModel giftingInfo);

    public CartGiftingInfoModel getGiftingInfo() {
        return giftingInfo;
    }

  public abstract void setGiftMessageEnabled(boolean giftMessageEnabled);

    public boolean getGiftMessageEnabled() {
        return giftMessageEnabled;
    }
}
