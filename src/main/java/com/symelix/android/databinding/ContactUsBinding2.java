/*
 * Concrete binding for a contact-us list layout that looks up its views and binds no variables.
 * The public constructor maps the root into a four-slot array. The private constructor hands slots
 * 1 to 3 to the ListLayoutBinding parent and keeps slot 0 as the root. Because nothing is bound,
 * executeBindings only clears the dirty flag that invalidateAll raised.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class ContactUsBinding2 extends ListLayoutBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each key is a view id and each value is the slot that view takes in the array mapBindings
    // returns; slot 0 is left for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.lyt_contact_us, 1);
    sViewsWithIds.put(ViewIds.tv_contact_us, 2);
    sViewsWithIds.put(ViewIds.rv_contact_us, 3);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags;

  public ContactUsBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ContactUsBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (ConstraintLayout) bindings[1]
        , (RecyclerView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    // Starts with every bit set, but the invalidateAll call at the end of the constructor replaces
    // this with the single refresh bit 0x1.
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction, or from any invalidateAll, until executeBindings has run
        // and zeroed the flags.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
