/*
 * Abstract binding base for a payment-failure layout. It holds two cards, three icons, three row
 * layouts and five labels as final public fields, each assigned once by the constructor. The only
 * variable is a PaymentFailureFragment handler, and storing it and scheduling a rebind are left to
 * setHandler in a subclass.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.cart.payment.failure.view.PaymentFailureFragment;

public abstract class PaymentFailureBinding2 extends ViewDataBinding {

  public final CardView cardTop;

  public final CardView cardBottom;

  public final AppCompatImageView iconFirst;

  public final AppCompatImageView iconSecond;

  public final AppCompatImageView iconThird;

  public final LinearLayoutCompat layoutFirst;

  public final LinearLayoutCompat layoutSecond;

  public final LinearLayoutCompat layoutThird;

  public final AppCompatTextView labelFirst;

  public final AppCompatTextView labelSecond;

  public final AppCompatTextView labelThird;

  public final AppCompatTextView labelFourth;

  public final AppCompatTextView labelFifth;

  /**
   * Protected so a subclass's setHandler can store it and its bindings can read it. getHandler
   * returns the last stored value, which is null before any call.
   */
  protected PaymentFailureFragment mHandler;

  /**
   * Every label has the same type and so does every icon, so passing two of them in swapped order
   * still compiles. A subclass must keep each view on its matching parameter.
   */
  protected PaymentFailureBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardTop, CardView cardBottom, AppCompatImageView iconFirst,
      AppCompatImageView iconSecond, AppCompatImageView iconThird,
      LinearLayoutCompat layoutFirst, LinearLayoutCompat layoutSecond,
      LinearLayoutCompat layoutThird, AppCompatTextView labelFirst,
      AppCompatTextView labelSecond, AppCompatTextView labelThird,
      AppCompatTextView labelFourth, AppCompatTextView labelFifth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTop = cardTop;
    this.cardBottom = cardBottom;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
  }

  public abstract void setHandler(PaymentFailureFragment handler);

    public PaymentFailureFragment getHandler() {
        return mHandler;
    }
}
