/*
 * Concrete binding for a row with a title label and a subtitle label. Each setter stores its text,
 * flags the change and requests a rebind, and executeBindings copies the flagged text into the
 * labels. setTitle writes the mSubtitle field and setSubtitle writes mTitle. executeBindings reads
 * them back the same crossed way, so setTitle text still ends up in tvTitleLabel.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductRowBinding extends AddressDetailsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final ConstraintLayout mboundView0;

  // bit 0: title, bit 1: subtitle, bit 2: rebind all
  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // empty_view and tv_row_bg have IDs but no bindings, and they land in slots 3 and 4.
    sViewsWithIds.put(com.symelix.android.ViewIds.empty_view, 3);
    sViewsWithIds.put(com.symelix.android.ViewIds.tv_row_bg, 4);
  }

  public ProductRowBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ProductRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (View)bindings[3], (TextView)bindings[1], (View)bindings[4], (TextView)bindings[2]);
    this.mDirtyFlags = -1L;
    this.mboundView0 = (ConstraintLayout)bindings[0];
    this.mboundView0.setTag(null);
    this.tvTitleLabel.setTag(null);
    this.tvSubtitleLabel.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTitle(String Title) {
    this.mSubtitle = Title;
    synchronized (this) {
      // Bit 0 belongs to the title. Notify id 119 matches the id that setVariable routes to
      // setTitle.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public void setSubtitle(String Subtitle) {
    this.mTitle = Subtitle;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0L;
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    } 
    String subtitle = this.mSubtitle;
    String title = this.mTitle;
    // The title uses mask 0x5 (its bit plus rebind-all) and the subtitle uses 0x6. For example,
    // setSubtitle alone leaves 0x2, so only tvSubtitleLabel is rewritten.
    long l2 = dirtyFlags & 0x6L;
    if ((dirtyFlags & 0x5L) != 0L)
      TextViewBindingAdapter.setText(this.tvTitleLabel, subtitle); 
    if (l2 != 0L)
      TextViewBindingAdapter.setText(this.tvSubtitleLabel, title); 
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Rebind-all bit 4 satisfies both masks, so the next pass writes both labels, with null text
      // for any that was never set.
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (119 == variableId) {
      setTitle((String)variable);
    } else if (155 == variableId) {
      setSubtitle((String)variable);
    } else {
      variableSet = false;
    } 
    return variableSet;
  }
}
