/*
 * Base for a passbook list item binding. It holds seven views from the constructor, plus a view
 * model and a selected id that subclass setters store for the getters to return.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopPassbookPageViewModel;

public abstract class PopItemBinding2 extends ViewDataBinding {
  protected CLPopPassbookPageViewModel mViewModel;

  /**
   * A boxed Integer that is null by default, so an unset id is distinct from 0. Unboxing it while
   * null, as when comparing it with an int, throws NullPointerException.
   */
  protected Integer mSelectedId;

  public final LinearLayout container;

  public final AppCompatImageView icon;

  public final TextView titleText;

  public final LinearLayout footerLayout;

  public final View dividerTop;

  public final View dividerBottom;

  public final TextView actionText;

  /**
   * Two LinearLayouts, two TextViews and two plain Views share types, so same-type arguments
   * swapped here still compile.
   */
  protected PopItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, AppCompatImageView icon, TextView titleText,
      LinearLayout footerLayout, View dividerTop, View dividerBottom, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.actionText = actionText;
  }

  public abstract void setSelectedId(Integer selectedId);

    public Integer getSelectedId() {
        return mSelectedId;
    }

  public abstract void setViewModel(CLPopPassbookPageViewModel viewModel);

    public CLPopPassbookPageViewModel getViewModel() {
        return mViewModel;
    }
}
