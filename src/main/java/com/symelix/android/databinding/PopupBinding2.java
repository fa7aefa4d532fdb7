/*
 * Abstract binding base for a popup layout with a container, icon, button row, title and message
 * views. It carries four binding variables: a CLPopLandingViewModel and three Integer resource
 * values for title, message and icon. The abstract setters are left to subclasses, while each
 * getter only returns its protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public abstract class PopupBinding2 extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView iconView;

  public final LinearLayout buttonLayout;

  public final TextView titleText;

  public final TextView messageText;

  protected CLPopLandingViewModel viewModel;

  /**
   * Boxed Integer rather than int, so it can hold null when nothing has been set.
   */
  protected Integer titleRes;

  protected Integer messageRes;

  protected Integer iconRes;

  protected PopupBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, ImageView iconView, LinearLayout buttonLayout, TextView titleText,
      TextView messageText) {
    // The superclass receives the component, root and observed-field count before the five view
    // references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.iconView = iconView;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setViewModel(CLPopLandingViewModel viewModel);

    public CLPopLandingViewModel getViewModel() {
        return viewModel;
    }

  public abstract void setTitleRes(Integer titleRes);

    public Integer getTitleRes() {
        return titleRes;
    }

  public abstract void setMessageRes(Integer messageRes);

  public Integer getMessageRes() {
      return messageRes;
  }

  public abstract void setIconRes(Integer iconRes);

    public Integer getIconRes() {
        return iconRes;
    }
}
