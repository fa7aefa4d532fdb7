/*
 * Holds the views of a search widget (an icon, a container and a label) plus a bound
 * SearchWidgetModel and a VoidActionListener. Setters are abstract, so a subclass decides how each
 * value is stored and bound; getters return the protected fields.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.SearchWidgetModel;
import com.symelix.android.mvvm.home.view.VoidActionListener;

public abstract class SearchWidgetBinding extends ViewDataBinding {
  protected SearchWidgetModel mSearchWidget;

  /**
   * Typed as VoidActionListener, so whatever is bound under the name fragment only has to
   * implement that interface.
   */
  protected VoidActionListener mFragment;

  public final AppCompatImageView icon;

  public final ConstraintLayout container;

  public final AppCompatTextView label;

  /**
   * Keeps the three views as final fields.
   */
  protected SearchWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView icon, ConstraintLayout container, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.label = label;
  }

  public abstract void setSearchWidget(SearchWidgetModel searchWidget);

    public SearchWidgetModel getSearchWidget() {
        return mSearchWidget;
    }

  public abstract void setFragment(VoidActionListener fragment);

    public VoidActionListener getFragment() {
        return mFragment;
    }
}
