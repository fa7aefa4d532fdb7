/*
 * Binds a notify-me form layout whose views are all found by id and passed to
 * TextInputFormBinding, with no bound variables or expressions. The flags exist only so
 * hasPendingBindings reports true until the first executeBindings clears them.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class NotifyMeBinding extends TextInputFormBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Seven view ids map to slots 1 to 7; slot 0 is the root layout.
    sViewsWithIds.put(ViewIds.lyt_notify_me_parent, 1);
    sViewsWithIds.put(ViewIds.tv_notify_me_title, 2);
    sViewsWithIds.put(ViewIds.til_email, 3);
    sViewsWithIds.put(ViewIds.et_notify_email, 4);
    sViewsWithIds.put(ViewIds.til_mobile, 5);
    sViewsWithIds.put(ViewIds.et_notify_phone, 6);
    sViewsWithIds.put(ViewIds.button_notify, 7);
  }

  // views
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so the binding is pending from construction.
   */
  private long mDirtyFlags = -1L;

  public NotifyMeBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an 8-slot array, indices 0 to 7, which the private constructor casts into
    // typed views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private NotifyMeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.google.android.material.textfield.TextInputLayout) bindings[3]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    // Slot 0 holds the root ConstraintLayout; its tag is cleared before the binding is linked to
    // the root.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only one bit exists; setting it makes hasPendingBindings true until the next pass.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every variable id without storing anything.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There are no expressions to evaluate, so a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
