/*
 * Abstract binding for a home section layout with one title view and two variables, a text string
 * and a StaggeredGridAdapter. Each variable is set through an abstract setter and read back
 * through a getter.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.view.adapter.StaggeredGridAdapter;

public abstract class HomeSectionBinding6 extends ViewDataBinding {
  public final TextView titleView;

  /**
   * Both variable fields stay null until a subclass setter assigns them.
   */
  protected String text;

  protected StaggeredGridAdapter adapter;

  protected HomeSectionBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setText(String text);

    public String getText() {
        return text;
    }

  public abstract void setAdapter(StaggeredGridAdapter adapter);

    public StaggeredGridAdapter getAdapter() {
        return adapter;
    }
}
