/*
 * Abstract binding for a landing header item. It holds an icon, a container, a JustifiedTextView
 * description and a title, plus an Integer index and a FaqViewModel supplied through abstract
 * setters.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.landing.viewmodel.FaqViewModel;
import com.symelix.android.mvvm.util.view.JustifiedTextView;

public abstract class LandingHeaderBinding extends ViewDataBinding {
  public final ImageView icon;

  public final RelativeLayout container;

  public final JustifiedTextView description;

  public final TextView title;

  /**
   * Boxed, so getIndex returns null until an index is stored.
   */
  protected Integer index;

  protected FaqViewModel viewModel;

  /**
   * A subclass must pass the views in the order icon, container, description, title.
   */
  protected LandingHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout container, JustifiedTextView description, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.description = description;
    this.title = title;
  }

  public abstract void setIndex(Integer index);

    public Integer getIndex() {
        return index;
    }

  public abstract void setViewModel(FaqViewModel viewModel);

    public FaqViewModel getViewModel() {
        return viewModel;
    }
}
