/*
 * Concrete binding for a category row that shows the view model's category name for the stored
 * index in the title. It also forwards clicks on the container to the view model. Setters record
 * which variable changed in mDirtyFlags and request a rebind. executeBindings later swaps the
 * flags out under the lock and updates only the views those flags cover.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel;

public class LandingItemBinding2 extends LandingBinding3 implements ClickCallback.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final LinearLayout mboundView0;

  private final View.OnClickListener mCallback1;

  // bit 0: index, bit 1: view model, bit 2: rebind all
  private long mDirtyFlags;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.category_image, 3);
    sViewsWithIds.put(ViewIds.category_separator, 4);
  }

  public LandingItemBinding2(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills five slots. Slot 0 is the root LinearLayout, and slots 1 to 4 go to the
    // superclass constructor, with 3 and 4 being the ID-only views registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private LandingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView)bindings[3], (TextView)bindings[2], (View)bindings[4], (LinearLayout)bindings[1]);
    this.mDirtyFlags = -1L;
    this.title.setTag(null);
    this.container.setTag(null);
    this.mboundView0 = (LinearLayout)bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    this.mCallback1 = new ClickCallback(this, 1);
    // invalidateAll replaces the -1 with only the rebind-all bit. The first executeBindings
    // therefore sets the title and attaches the click listener.
    invalidateAll();
  }

  @Override
  public void setIndex(Integer Index) {
    this.index = Index;
    synchronized (this) {
      // Bit 0 marks the index as changed. The lock keeps this read-modify-write from racing
      // executeBindings, which reads and clears the flags under the same lock.
      this.mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public void setViewModel(TahLandingViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      this.mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(163);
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
    Integer index = this.index;
    TahLandingViewModel viewModel = this.viewModel;
    String viewModelGetCategoryNameIndex = null;
    // Mask 0x7 covers index, view model and rebind-all, so any change recomputes the title. For
    // example, setIndex leaves 0x1, and 0x1 & 0x7 is nonzero.
    long l1 = dirtyFlags & 0x7L;
    if (l1 != 0L) {
      // safeUnbox turns a null index into 0. With a null view model, the title is set to null.
      int i = ViewDataBinding.safeUnbox(index);
      if (viewModel != null)
        viewModelGetCategoryNameIndex = viewModel.getCategoryName(i);
    } 
    if (l1 != 0L)
      TextViewBindingAdapter.setText(this.title, viewModelGetCategoryNameIndex); 
    // Only the rebind-all bit reattaches the listener, since mCallback1 is one object for the life
    // of the binding.
    if ((dirtyFlags & 0x4L) != 0L)
      this.container.setOnClickListener(this.mCallback1); 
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
      this.mDirtyFlags = 4L;
    } 
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (119 == variableId) {
      setIndex((Integer)variable);
    } else if (163 == variableId) {
      setViewModel((TahLandingViewModel)variable);
    } else {
      // Unknown ids return false, so the caller can tell the variable was not consumed.
      variableSet = false;
    } 
    return variableSet;
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    // Reads the fields at click time, so the current index and view model are used. With no view
    // model, the click does nothing.
    Integer index1 = this.index;
    TahLandingViewModel viewModel1 = this.viewModel;
    boolean viewModel1JavaLangObjectNull = false;
    boolean bool = false;
    if (viewModel1 != null)
      bool = true; 
    viewModel1JavaLangObjectNull = bool;
    if (viewModel1JavaLangObjectNull) {
      viewModel1.selectCategory(index1);
    } 
  }
}
