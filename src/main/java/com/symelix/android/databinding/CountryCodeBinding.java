/*
 * Maps a layout with a title TextView, a search EditText and a RecyclerView under a root
 * ConstraintLayout onto the SearchBarBinding fields. mapBindings fills four slots: slot 0 is the
 * root, kept locally, and slots 1 to 3 go to the superclass in its own parameter order. No
 * variables exist, so rebinding only clears the dirty bit that invalidateAll set.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;

public class CountryCodeBinding extends SearchBarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.etSearch, 2);
    sViewsWithIds.put(R.id.rvCountryCodes, 3);
  }

  @NonNull

  private final ConstraintLayout mboundView0;

  private long mDirtyFlags;

  public CountryCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CountryCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order follows the superclass constructor, not the id order: the EditText comes from
    // slot 2, the RecyclerView from 3 and the TextView from 1. Casting the wrong slot would throw
    // ClassCastException.
    super(bindingComponent, root, 0
        , (EditText) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (TextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // Returns true for every id without storing the value, since this layout declares no
      // variables to hold.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

}
