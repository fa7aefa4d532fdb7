/*
 * Holds the views of a pop item (title, subtitle, dividers, content, price and action layouts,
 * price and call-to-action texts) plus bound values for the item model, its position and a
 * PopListener. Setters are abstract and getters return the protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.PopModel;
import com.symelix.android.mvvm.home.view.PopListener;

public abstract class PopBinding5 extends ViewDataBinding {
  protected PopModel mPopModel;

  /**
   * Boxed Integer, so it reads null until a position is assigned.
   */
  protected Integer mPosition;

  /**
   * Typed as PopListener, so whatever is bound under the name fragment only has to implement that
   * interface.
   */
  protected PopListener mFragment;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View dividerView;

  public final LinearLayout contentLayout;

  public final ConstraintLayout priceLayout;

  public final View separatorView;

  public final ConstraintLayout actionLayout;

  public final TextView priceText;

  public final TextView ctaText;

  /**
   * Stores all nine views once; the two plain View fields are the divider and separator, distinct
   * from the layout containers.
   */
  protected PopBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, View dividerView, LinearLayout contentLayout,
      ConstraintLayout priceLayout, View separatorView, ConstraintLayout actionLayout,
      TextView priceText, TextView ctaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
    this.priceLayout = priceLayout;
    this.separatorView = separatorView;
    this.actionLayout = actionLayout;
    this.priceText = priceText;
    this.ctaText = ctaText;
  }

  public abstract void setPopModel(PopModel popModel);

  public PopModel getPopModel() {
    return mPopModel;
  }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }

  public abstract void setFragment(PopListener fragment);

    public PopListener getFragment() {
        return mFragment;
    }
}
