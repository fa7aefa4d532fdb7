/*
 * Holds one RecyclerView and two bindable variables, a FaqMainAdapter and a CLPopLandingViewModel,
 * for a generated subclass to bind. Nothing in this class attaches mAdapter to recyclerView; that
 * is left to the subclass's bindings. The getters return the stored fields, which are null until
 * the abstract setters assign them.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.pop.view.adapter.FaqMainAdapter;
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public abstract class PopListBinding4 extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected FaqMainAdapter mAdapter;

  @Bindable
  protected CLPopLandingViewModel mViewModel;

  protected PopListBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setAdapter(@Nullable FaqMainAdapter adapter);

    public FaqMainAdapter getAdapter() {
        return mAdapter;
    }

  public abstract void setViewModel(@Nullable CLPopLandingViewModel viewModel);

    public CLPopLandingViewModel getViewModel() {
        return mViewModel;
    }
}
