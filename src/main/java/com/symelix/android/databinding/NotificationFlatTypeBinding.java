/*
 * Holds the views of a flat notification card (texts, header, body, banner, icon, brand and action
 * rows) and two bindable values: the NotificationTypeModel being shown and the NotificationActions
 * from the view holder. Abstract setters leave binding to a concrete subclass. The static bind
 * overloads attach a binding to an already inflated view of the notification_flat_type_layout
 * layout rather than inflating one.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.notification.model.NotificationModel;
import com.symelix.android.mvvm.notification.view.view_holder.NotificationViewHolder;

public abstract class NotificationFlatTypeBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final RelativeLayout headerLayout;

  public final CardView cardView;

  public final RelativeLayout bodyLayout;

  public final LinearLayout bannerLayout;

  public final TextView timeText;

  public final ImageView iconImage;

  public final LinearLayout bannersContainer;

  public final LinearLayout brandLayout;

  public final LinearLayout actionsLayout;

  /**
   * Both variables stay null until a subclass setter assigns them, and the getters return them
   * unchanged.
   */
  protected NotificationModel.NotificationTypeModel mNotificationType;

  protected NotificationViewHolder.NotificationActions mNotificationHolder;

  protected NotificationFlatTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, RelativeLayout headerLayout, CardView cardView,
      RelativeLayout bodyLayout, LinearLayout bannerLayout, TextView timeText, ImageView iconImage,
      LinearLayout bannersContainer, LinearLayout brandLayout, LinearLayout actionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerLayout = headerLayout;
    this.cardView = cardView;
    this.bodyLayout = bodyLayout;
    this.bannerLayout = bannerLayout;
    this.timeText = timeText;
    this.iconImage = iconImage;
    this.bannersContainer = bannersContainer;
    this.brandLayout = brandLayout;
    this.actionsLayout = actionsLayout;
  }

  public abstract void setNotificationType(NotificationModel.NotificationTypeModel notificationType);

    public NotificationModel.NotificationTypeModel getNotificationType() {
        return mNotificationType;
    }

  public abstract void setNotificationHolder(NotificationViewHolder.NotificationActions notificationHolder);

    public NotificationViewHolder.NotificationActions getNotificationHolder() {
        return mNotificationHolder;
    }

  /**
   * Callers without their own DataBindingComponent use this form; it forwards the library's
   * default component.
   */
  public static NotificationFlatTypeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationFlatTypeBinding bind(View view, Object component) {
    // ViewDataBinding.bind looks up the binding class for notification_flat_type_layout and builds
    // it on the given view; the cast holds only if that class extends this one, otherwise it
    // throws ClassCastException.
    return (NotificationFlatTypeBinding) ViewDataBinding.bind(component, view, R.layout.notification_flat_type_layout);
  }
}
