/*
 * Holds ten view references for one layout and three variables: a RewardsModel, an Integer
 * position and a RewardsListener. Each is stored by a subclass setter and read back through a
 * getter that returns the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.RewardsModel;
import com.symelix.android.mvvm.home.view.RewardsListener;

public abstract class RewardsBinding extends ViewDataBinding {
   public final TextView bottomText;
   public final LinearLayout bottomLayout;
   public final View divider;
   public final TextView expireText;
   public final LinearLayout leftLayout;
   public final TextView pointsText;
   public final ConstraintLayout rootLayout;
   public final View separator;
   public final TextView subtitleText;
   public final TextView titleText;
   protected RewardsModel rewardsModel;
   /**
    * Boxed, so getPosition can return null before setPosition runs.
    */
   protected Integer position;
   protected RewardsListener listener;

   /**
    * Arguments are matched by position, in an order unlike the field order: bottomText,
    * subtitleText, divider, leftLayout, rootLayout, expireText, bottomLayout, separator,
    * titleText, pointsText. Five are TextView, two LinearLayout and two plain View, so the
    * compiler does not catch a misplaced argument of the same type.
    */
   protected RewardsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bottomText,
                            TextView subtitleText, View divider, LinearLayout leftLayout, ConstraintLayout rootLayout,
                            TextView expireText, LinearLayout bottomLayout, View separator, TextView titleText,
                            TextView pointsText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.bottomText = bottomText;
      this.bottomLayout = bottomLayout;
      this.divider = divider;
      this.expireText = expireText;
      this.leftLayout = leftLayout;
      this.pointsText = pointsText;
      this.rootLayout = rootLayout;
      this.separator = separator;
      this.subtitleText = subtitleText;
      this.titleText = titleText;
   }

   public abstract void setRewardsModel(RewardsModel data);

   public abstract void setPosition(Integer data);

    public Integer getPosition() {
        return position;
    }

   public abstract void setListener(RewardsListener data);

    public RewardsListener getListener() {
        return listener;
    }

   public RewardsModel getRewardsModel() {
      return rewardsModel;
   }
}
