/*
 * Gives typed access to a banner row's image view and container, and declares the view model and
 * position variables that concrete subclasses set. The static bind methods attach a binding to an
 * existing view for R.layout.vh_banner_lyt. The one-argument form uses the default binding
 * component.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel;

public abstract class BannerItemBinding extends ViewDataBinding {
  public final ImageView bannerImage;

  public final LinearLayout bannerContainer;

  protected CollectionLandingViewModel viewModel;

  protected Integer position;

  protected BannerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bannerImage, LinearLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.bannerContainer = bannerContainer;
  }

  public abstract void setViewModel(CollectionLandingViewModel viewModel);

    public CollectionLandingViewModel getViewModel() {
        return viewModel;
    }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

  public static BannerItemBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BannerItemBinding bind(View view, Object component) {
    // The layout id decides which binding the library creates, so this cast holds only when that
    // id maps to a subclass of this class.
    return (BannerItemBinding)ViewDataBinding.bind(component, view, R.layout.vh_banner_lyt);
  }
}
