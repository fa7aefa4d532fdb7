/*
 * Binds one collection landing item. A position and a CollectionLandingViewModel are set through
 * setters that each mark a dirty bit and request a rebind. executeBindings later reads the section
 * heading and subheading for that position and writes them into the two text views. The dirty bits
 * live in one long guarded by the instance lock, which the setters and the binding pass share: 0x1
 * is position, 0x2 is the view model and 0x4 is a full invalidation.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel;
import com.symelix.android.mvvm.util.view.JustifiedTextView;

public class CollectionLandingItemBinding3 extends IntroductionBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first binding pass.
   */
  private long dirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public CollectionLandingItemBinding3(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setPosition(final Integer position) {
    this.position = position;
    // Sets bit 0x1 under the same lock that executeBindings uses to read and clear the flags.
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override
  public void setViewModel(final CollectionLandingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copies the flags and clears them under the lock, so a setter that runs during this pass sets
    // fresh bits and gets another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Integer pos = position;
    String vmItemTitle = null;
    CollectionLandingViewModel vm = viewModel;
    String vmIntroductionText = null;
    // Any of the three bits refreshes both texts, because both strings depend on the position and
    // on the view model; a null position unboxes to 0, so section 0 is read.
    if ((dirtyFlags & 0x7L) != 0) {



        if ((dirtyFlags & 0x7L) != 0) {
          // read position
          int posInt = ViewDataBinding.safeUnbox(pos);

          // With a null view model both strings stay null, and the setText calls below leave both
          // views blank.
          if (vm != null) {
            // read viewModel.getSectionHeading(posInt)
            vmItemTitle = vm.getSectionHeading(posInt);
            // read viewModel.getSectionSubheading(posInt)
            vmIntroductionText = vm.getSectionSubheading(posInt);
          }
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.jtvText, vmIntroductionText);
      TextViewBindingAdapter.setText(this.tvTitle, vmItemTitle);
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 rather than OR-ing it in; that bit alone passes the 0x7 test in
        // executeBindings.
        dirtyFlags = 0x4L;
    }
    requestRebind();
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {

    // 119 and 163 are the ids the two setters announce; any other id returns false, telling the
    // caller this layout has no such variable.
    switch(variableId) {
        case 119 :
        setPosition((java.lang.Integer) variable);
        return true;
        case 163 :
        setViewModel((CollectionLandingViewModel) variable);
        return true;
    }
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the local field count passed up is 0), so this never
    // asks for a rebind.
    switch (localFieldId) {
      default :
    }
    return false;
  }

    /**
     * Receives the views found by mapBindings: slot 0 is the root LinearLayout, and slots 2 and 1
     * go to the superclass. After clearing the mapping tags it calls invalidateAll so that the
     * first pass writes both texts.
     */
    private CollectionLandingItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (JustifiedTextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.jtvText.setTag(null);
        this.tvTitle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
