/*
 * Binds one listing filter chip to ShayaListingFilterViewModel. The chip's count serves as an
 * index from which the view model supplies both the tint color and the label. A click passes the
 * same count back as the selected sort index. Setting either the count or the view model marks the
 * binding dirty, and executeBindings recomputes the color and the label together.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel;

public class ShayaListingItemBinding4 extends ListingBinding implements
    ClickCallback.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = null;
  }

  private final android.view.View.OnClickListener clickListener;

  /**
   * Bits: 0x1 count, 0x2 view model, 0x4 full invalidate. The value -1 marks everything dirty
   * until the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  public ShayaListingItemBinding4(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }

  private ShayaListingItemBinding4(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // bindings[0] is the root LinearLayout and bindings[1] the count text. Both are found through
    // binding tags because viewsWithIds is null.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0], (TextView) bindings[1]);
    this.listingLayout.setTag(null);
    this.countText.setTag(null);
    setRootTag(root);
    clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (119 == variableId) {
      setCount((java.lang.Integer) variable);
    } else if (163 == variableId) {
      setListingViewModel((com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCount(java.lang.Integer Count) {
    this.count = Count;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public void setListingViewModel(
      com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel ListingViewModel) {
    this.listingViewModel = ListingViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.Integer Count = count;
    com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel ListingViewModel = listingViewModel;
    // 0x7 covers every bit, so any change (a new count, a new view model or a full invalidate)
    // recomputes both the color and the label.
    long countDirtyFlags = dirtyFlags & 0x7L;
    int ViewModelBackgroundColor;
    java.lang.String ViewModelItemText;

    if (countDirtyFlags != 0) {
      // safeUnbox maps a null Count to 0, so an unset count asks the view model for entry 0. For
      // example, a Count of 3 yields getSuperFilterColor(3) and getSuperFilterName(3).
      int countValue = ViewDataBinding.safeUnbox(Count);
      if (ListingViewModel != null) {
        ViewModelBackgroundColor = ListingViewModel.getSuperFilterColor(countValue);
        ViewModelItemText = ListingViewModel.getSuperFilterName(countValue);
      } else {
        // Without a view model the tint is color 0 and the text is cleared.
        ViewModelBackgroundColor = 0;
        ViewModelItemText = null;
      }
    } else {
      ViewModelBackgroundColor = 0;
      ViewModelItemText = null;
    }
    if (countDirtyFlags != 0) {
      // background tint needs API 21
      if (ViewDataBinding.getBuildSdkInt() >= 21) {
        // The tint list is built from the single color and applies to all states.
        this.listingLayout.setBackgroundTintList(Converters.convertColorToColorStateList(ViewModelBackgroundColor));
      }
      TextViewBindingAdapter.setText(this.countText, ViewModelItemText);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is final and needs no data, so it is set only on the full invalidate.
      this.listingLayout.setOnClickListener(clickListener);
    }
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {

    java.lang.Integer Count = count;
    com.symelix.android.mvvm.shaya.view_model.listing.ShayaListingFilterViewModel ListingViewModel = listingViewModel;
    boolean ListingViewModelJavaLangObjectNull = false;

    ListingViewModelJavaLangObjectNull = (ListingViewModel != null);
    if (ListingViewModelJavaLangObjectNull) {
      // The boxed Count is read at click time and passed unchanged, so the index matches the
      // latest count even before a rebind has run.
      ListingViewModel.setSelectedSortIndex(Count);
    }
  }
}
