/*
 * Binds a size guide section row to three variables: a section DataModel, a position and a
 * SizeGuideViewModel. Each setter records its value and dirty bit and requests a rebind.
 * executeBindings takes a snapshot of the bits and, if any bit is set, asks the view model for two
 * strings for that section and position and writes them into the two text views. No listeners or
 * observable fields are involved.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;

public class SizeGuideSectionBinding2 extends SizeGuideSectionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final LinearLayout rootLayout;

  /**
   * Starts with every bit set so the first pass refreshes everything. Bits: 0x1 section data, 0x2
   * position, 0x4 view model, 0x8 full refresh requested by invalidateAll.
   */
  private long dirtyFlags = -1L;

  public SizeGuideSectionBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes,
        sViewsWithIds));
  }

  private SizeGuideSectionBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Index 0 of the three-slot bindings array is the root layout, kept here; indexes 1 and 2 are
    // the text views given to the superclass.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
    );
    // initialize components
    this.titleText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.valueText.setTag(null);
    setRootTag(root);
    // Leaves only the full-refresh bit 0x8 set. The 0xf mask in executeBindings accepts it, so the
    // first pass fills both texts even before any setter runs.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override

  public void setPosition(Integer Position) {
    this.position = Position;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override

  public void setSectionData(DataModel SectionData) {
    this.sectionData = SectionData;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override

  public void setViewModel(SizeGuideViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing under the lock means a setter that runs after this point still leaves
      // a bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    DataModel sectionDataProperty = this.sectionData;
    Integer positionProperty = this.position;
    SizeGuideViewModel viewModelGetSizeLabelAtViewModelGetSizeValueAt = this.viewModel;
    String viewModelGetSizeLabelAt = null;
    String viewModelGetSizeValueAt = null;

    // Every bit triggers the same full recompute. Example: setSectionData then setPosition before
    // the pass leaves 0x3, and one pass then reads both current values together.
    if ((dirtyFlags & 0xfL) != 0) {
      int viewModelSizeSelectedIndex;
      // A null position becomes index 0.
      viewModelSizeSelectedIndex = safeUnbox(positionProperty);
      // Without a view model both strings stay null and both texts are cleared.
      if (viewModelGetSizeLabelAtViewModelGetSizeValueAt != null) {
        // titleText receives the result of getSizeValueAt and valueText the result of
        // getDiameterAt, whatever the local names say.
        viewModelGetSizeLabelAt =
            viewModelGetSizeLabelAtViewModelGetSizeValueAt.getSizeValueAt(sectionDataProperty,
                viewModelSizeSelectedIndex);
        viewModelGetSizeValueAt =
            viewModelGetSizeLabelAtViewModelGetSizeValueAt.getDiameterAt(sectionDataProperty,
                viewModelSizeSelectedIndex);
      }
    }
    if ((dirtyFlags & 0xfL) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGetSizeLabelAt);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelGetSizeValueAt);
    }
  }

  /**
   * Returns true while any dirty flag is still set.
   */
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
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 29, 2 and 163 match the ids the setters notify. Any other id is refused with false and
    // nothing is stored.
    if (29 == variableId) {
      setSectionData((DataModel) variable);
    } else if (2 == variableId) {
      setPosition((Integer) variable);
    } else if (163 == variableId) {
      setViewModel((SizeGuideViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
