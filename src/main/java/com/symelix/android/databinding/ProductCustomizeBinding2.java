/*
 * Concrete binding for a product customisation section. It shows a heading from CustomizeViewModel
 * for the current position, gives the RecyclerView its VariantItemAdapter, and sends clicks on
 * titleView to the view model. Each setter stores its variable, sets its own dirty bit and
 * requests a rebind. executeBindings then takes and clears the bits under the lock and updates
 * only the views whose inputs changed. The click listener is attached only on a full refresh, bit
 * 0x8, which invalidateAll raises.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ProductCustomizeBinding2 extends ProductCustomizeBinding implements com.symelix.android.generated.callback.ClickCallback.ClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  private final LinearLayout rootLayout;

  private final android.view.View.OnClickListener clickListener;

  private long dirtyFlags;

  public ProductCustomizeBinding2(@NonNull final androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ProductCustomizeBinding2(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The slots are not passed in index order; the parent constructor's parameter order decides
    // which field each slot fills.
    super(_bindingComponent, _root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (RecyclerView) bindings[3]
        );
    this.dirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    this.emptyView.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(_root);
    // listeners
    clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x8L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (119 == variableId) {
      setPosition((Integer) variable);
    }
    else if (1 == variableId) {
      setAdapter((com.symelix.android.mvvm.product.customize.view.adapter.VariantItemAdapter) variable);
    }
    else if (164 == variableId) {
      setViewModel((com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setPosition(@Nullable Integer Position) {
    this.mPosition = Position;
    synchronized(this) {
      // 0x1 falls only within mask 0xd, so a new position makes the next pass recompute the
      // heading but leaves the adapter and the listener alone.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(119);
    super.requestRebind();
  }
  @Override
  public void setAdapter(@Nullable com.symelix.android.mvvm.product.customize.view.adapter.VariantItemAdapter Adapter) {
    this.mAdapter = Adapter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(164);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags under the lock means a setter that runs during this pass sets
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    java.lang.Integer position = mPosition;
    com.symelix.android.mvvm.product.customize.view.adapter.VariantItemAdapter adapter = mAdapter;
    com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel viewModel = mViewModel;
    // safeUnbox turns a null position into 0, so an unset position asks the view model about
    // position 0.
    int androidxDatabindingViewDataBindingSafeUnboxPosition = 0;
    boolean viewModelIsDrawable = false;
    java.lang.String viewModelGetTitle = null;

    // 0xd is 0x1 | 0x4 | 0x8, meaning position, view model or full refresh. Example: after
    // setPosition(2) alone the flags are 0x1, and 0x1 & 0xd is 1, so the heading data is read for
    // position 2; 0x1 & 0xa is 0, so the adapter is not set again.
    if ((dirtyFlags & 0xdL) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(position)
            androidxDatabindingViewDataBindingSafeUnboxPosition = androidx.databinding.ViewDataBinding.safeUnbox(position);
        // With a null view model the flag stays false and the text stays null, so titleView gets
        // false and emptyView gets null.
        if (viewModel != null) {
            // read viewModel.hasSectionHeading(androidx.databinding.ViewDataBinding.safeUnbox(position))
            viewModelIsDrawable = viewModel.hasSectionHeading(androidxDatabindingViewDataBindingSafeUnboxPosition);
            // read viewModel.getSectionHeading(androidx.databinding.ViewDataBinding.safeUnbox(position))
            viewModelGetTitle = viewModel.getSectionHeading(androidxDatabindingViewDataBindingSafeUnboxPosition);
        }
    }
    if ((dirtyFlags & 0x8L) != 0) {

        this.titleView.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        com.symelix.android.mvvm.myAccount.view.fragments.HtoDetailFragment.setVisible(this.titleView, viewModelIsDrawable);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyView, viewModelGetTitle);
    }
    // 0xa is 0x2 | 0x8, meaning a new adapter or a full refresh.
    if ((dirtyFlags & 0xaL) != 0) {

        this.recyclerView.setAdapter(adapter);
    }
  }
  // callback impls
  @Override
  public final void handleClick(int sourceId, android.view.View callbackArg) {
    // localize variables for thread safety
    com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel viewModel = mViewModel;
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {


        viewModel.openEngraveScreen();
    }
  }
}
