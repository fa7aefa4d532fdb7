/*
 * Binds a size guide pager layout whose card, tab strip and view pager are found by id and handed
 * to SizeGuideFragmentBinding. setVariable accepts three ids and stores a fragment, a model or a
 * view model in superclass fields, but those setters set no dirty bit and request no rebind.
 * executeBindings evaluates nothing and only clears the flags, so hasPendingBindings is true only
 * until the first pass.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class SizeGuidePagerBinding extends SizeGuideFragmentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Three view ids map to slots 1 to 3; slot 0 is the root layout.
    sViewsWithIds.put(ViewIds.card_view_page_slider, 1);
    sViewsWithIds.put(ViewIds.category_tabs, 2);
    sViewsWithIds.put(ViewIds.view_pager, 3);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding is pending from construction.
   */
  private long mDirtyFlags = -1L;

  public SizeGuidePagerBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills a 4-slot array, indices 0 to 3, cast by the private constructor into the
    // card, tab strip, pager and root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private SizeGuidePagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.cardview.widget.CardView) bindings[1]
        , (com.symelix.android.custom_components.pagerSlidingTabStrip.PagerSlidingTabStrip) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 is the only value ever assigned besides 0, so any nonzero state just means a pass is
      // due.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Returns true for the three ids it knows and false for any other; a value of the wrong type
    // throws ClassCastException at its cast.
    if (145 == variableId) {
      setFragment((com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideFragment2) variable);
    }
    else if (146 == variableId) {
      setSizeGuideModel((com.symelix.android.mvvm.sizeguide.model.SizeGuideModel) variable);
    }
    else if (147 == variableId) {
      setViewModel((com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel) variable);
    }
    else {
      variableSet = false;
    }
        return variableSet;
  }

  /**
   * Each setter only assigns a superclass field; it neither marks a flag nor schedules a rebind.
   */
  public void setFragment(com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideFragment2 Fragment) {
    this.sizeGuideFragment = Fragment;
  }
  public void setSizeGuideModel(com.symelix.android.mvvm.sizeguide.model.SizeGuideModel SizeGuideModel) {
    this.sizeGuideModel = SizeGuideModel;
  }
  public void setViewModel(com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel ViewModel) {
    this.sizeGuideViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions exist, so a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
