/*
 * Abstract binding for a single image item with one ImageView and three variables: an index, a
 * count and a ShayaLandingViewModel. Each has an abstract setter and a getter that reads the
 * protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public abstract class ShayaImageBinding extends ViewDataBinding {
  public final ImageView image;

  /**
   * Boxed Integers, so getIndex and getCount return null until set.
   */
  protected Integer index;

  protected Integer count;

  protected ShayaLandingViewModel viewModel;

  protected ShayaImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setIndex(Integer index);

    public Integer getIndex() {
        return index;
    }

  public abstract void setCount(Integer count);

    public Integer getCount() {
        return count;
    }

  public abstract void setViewModel(ShayaLandingViewModel viewModel);

    public ShayaLandingViewModel getViewModel() {
        return viewModel;
    }
}
