/*
 * Binds a layout made of a root ConstraintLayout, a title text view and a RecyclerView to
 * FilterItemBinding5, taking the title text from a FilterParentData. setVariable routes three
 * variable ids to setters, but only setParentData raises a dirty bit and requests a rebind.
 * executeBindings takes the flags and clears them under the lock. It then sets the title when bit
 * 0x4, for parent data, or bit 0x8, for full invalidation, is present.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.filter.model.FilterParentData;
import com.symelix.android.mvvm.filter.viewModel.SideMenuViewModel;

public class FilterBinding extends FilterItemBinding5 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView gets an id entry. The root in slot 0 and the title in slot 1 come from
    // binding tags rather than ids, which is why their tags are cleared in the constructor.
    sViewsWithIds.put(R.id.shortBannerRecyclerView, 2);
  }

  private long mDirtyFlags;

  public FilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-rebind bit; executeBindings tests it together with 0x4 through the mask
        // 0xc.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids are matched one by one, and an unknown id leaves variableSet false so the caller learns
    // the value was not taken. A null passed for id 71 throws NullPointerException when it is
    // unboxed to boolean.
    if (71 == variableId) {
      setHasBanner((boolean) variable);
    }
    else if (163 == variableId) {
      setFilterViewModel((SideMenuViewModel) variable);
    }
    else if (28 == variableId) {
      setParentData((FilterParentData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHasBanner(boolean HasBanner) {
    // This only stores the value: no dirty bit is set and no rebind is requested, so the views are
    // not touched until another rebind runs.
    this.expanded = HasBanner;
  }
  public void setFilterViewModel(@Nullable SideMenuViewModel FilterViewModel) {
    this.viewModel = FilterViewModel;
  }
  @Override
  public void setParentData(@Nullable FilterParentData ParentData) {
    this.parentData = ParentData;
        synchronized(this) {
            // Bit 0x4 marks the parent data as changed, so the next executeBindings rewrites the
            // title.
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The flags are copied and zeroed under the lock. Setters running meanwhile then mark
        // their changes for the following pass instead of losing them.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        FilterParentData ParentData = this.parentData;
        java.lang.String ParentDataTitle = null;

        // parent data changed or a full rebind was requested
        if ((dirtyFlags & 0xcL) != 0) {



                // If ParentData is null, the title stays null and is written to the view as such,
                // leaving it without text.
                if (ParentData != null) {
                    // read ParentData.title
                    ParentDataTitle = ParentData.getTitle();
                }
        }
        // After setParentData alone the flags are 0x4, and 0x4 & 0xc is 0x4, so the title is set.
        // After invalidateAll they are 0x8, which also passes. After setHasBanner alone they are
        // 0, and nothing is written.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, ParentDataTitle);
        }
  }

}
