/*
 * Abstract binding with one header TextView, plus static helpers that attach a binding to an
 * existing view of the notification header layout.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public abstract class NotificationHeaderBinding extends ViewDataBinding {

  @NonNull
  public final TextView headerText;

  protected NotificationHeaderBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView headerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
  }

  @NonNull
  public static NotificationHeaderBinding inflate(@NonNull View view) {
    // Uses DataBindingUtil's default DataBindingComponent. The view passed in must already exist,
    // since this path only binds and inflates nothing.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result to this type.
    return (NotificationHeaderBinding)bind(component, view, R.layout.notification_header_text_layout);
  }
}
