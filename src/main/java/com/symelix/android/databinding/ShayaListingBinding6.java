/*
 * Holds the views of a listing screen (two recycler views, a toolbar and three texts) plus a bound
 * filter view model. The setter is abstract, so a subclass decides how the view model is stored
 * and bound; the getter returns the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel;

public abstract class ShayaListingBinding6 extends ViewDataBinding {
  protected ShayaListingFilterViewModel mListingViewModel;

  public final RecyclerView mainList;

  public final RecyclerView secondaryList;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView footerText;

  /**
   * Keeps both recycler views, the toolbar and the three texts as final fields after handing the
   * binding component, root and local field count to ViewDataBinding.
   */
  protected ShayaListingBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView mainList, RecyclerView secondaryList, Toolbar toolbar, TextView titleText,
      TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainList = mainList;
    this.secondaryList = secondaryList;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  public abstract void setListingViewModel(ShayaListingFilterViewModel listingViewModel);

    public ShayaListingFilterViewModel getListingViewModel() {
        return mListingViewModel;
    }
}
