/*
 * A concrete subclass supplies every view and both nested bindings through the constructor, and it
 * implements setViewModel. That method is the only route shown for mViewModel to receive a value;
 * getViewModel simply returns the field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopRefundViewModel;

/**
 * Exposes the popup's views, two nested bindings for included layouts, and the CLPopRefundViewModel
 * the layout is tied to.
 */
public abstract class PopupBinding extends ViewDataBinding {
  /**
   * itemLayout and includedLayout are bindings of their own, so the views of those included
   * layouts are reached through their fields rather than through this class.
   */
  public final PopFormBinding itemLayout;

  public final TextInputBinding2 includedLayout;

  public final AppCompatButton button;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final LinearLayout linearLayout;

  public final ConstraintLayout constraintLayout3;

  public final ConstraintLayout constraintLayout4;

  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatTextView textView;

  /**
   * Never assigned in this class, so it stays null until a subclass's setViewModel stores a model.
   */
  protected CLPopRefundViewModel mViewModel;

  protected PopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PopFormBinding itemLayout, TextInputBinding2 includedLayout, AppCompatButton button,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      LinearLayout linearLayout, ConstraintLayout constraintLayout3,
      ConstraintLayout constraintLayout4, AppCompatImageView imageView1,
      AppCompatImageView imageView2, AppCompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.includedLayout = includedLayout;
    this.button = button;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout = linearLayout;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView = textView;
  }

  /**
   * Each concrete subclass decides how the model is stored and applied to the views. Callers
   * should set it before expecting getViewModel to return a non-null value.
   */
  public abstract void setViewModel(CLPopRefundViewModel viewModel);

    public CLPopRefundViewModel getViewModel() {
        return mViewModel;
    }
}
