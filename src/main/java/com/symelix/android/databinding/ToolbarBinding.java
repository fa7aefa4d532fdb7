/*
 * Concrete binding for a toolbar layout that looks up the ivBack and ivLogo images and the
 * tvContactUs and tvPinCode text views, and binds no variables. The public constructor maps the
 * root into five slots. The private constructor passes slots 1 to 4 to the ImageTextBinding2
 * parent and keeps slot 0, the Toolbar root. executeBindings only clears the refresh bit set by
 * invalidateAll.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public class ToolbarBinding extends ImageTextBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Each key is a view id and each value is the slot that view lands in; slot 0 is left for the
    // Toolbar root.
    sViewsWithIds.put(ViewIds.ivBack, 1);
    sViewsWithIds.put(ViewIds.ivLogo, 2);
    sViewsWithIds.put(ViewIds.tvContactUs, 3);
    sViewsWithIds.put(ViewIds.tvPinCode, 4);
  }

  private final Toolbar toolbar;

  private long dirtyFlags;

  public ToolbarBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ToolbarBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    this.dirtyFlags = -1L;
    this.toolbar = (Toolbar) bindings[0];
    // The root's tag is cleared, and setRootTag then records this binding on the root view so it
    // can be found from that view later.
    this.toolbar.setTag(null);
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
