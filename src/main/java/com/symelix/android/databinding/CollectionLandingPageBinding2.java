/*
 * Abstract binding base for a page holding one ImageView, with page number, position and a
 * CollectionLandingViewModel as bindable variables.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel;

public abstract class CollectionLandingPageBinding2 extends ViewDataBinding {

  public final ImageView imageView;

  protected Integer mPageNumber;

  protected Integer mPosition;

  protected CollectionLandingViewModel mViewModel;

  protected CollectionLandingPageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * Storing the value and scheduling a rebind are left to the subclass. Each getter only reads its
   * protected field, which is null until the matching setter stores something.
   */
  public abstract void setPageNumber(Integer pageNumber);

    public Integer getPageNumber() {
        return mPageNumber;
    }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }

  public abstract void setViewModel(CollectionLandingViewModel viewModel);

    public CollectionLandingViewModel getViewModel() {
        return mViewModel;
    }
}
