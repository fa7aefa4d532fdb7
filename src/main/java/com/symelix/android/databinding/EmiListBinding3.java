/*
 * Holds the views of an EMI list section (an icon, a container, a recycler view and a title) plus
 * four bound values: an empty-view flag, a position, the EMI view model and a terms adapter.
 * Setters are abstract and getters read the protected fields directly.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.emi.view.adapters.TncTermsAdapter;
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel;

public abstract class EmiListBinding3 extends ViewDataBinding {
  /**
   * Boxed Boolean, so before anything is assigned it reads null, not false; callers unboxing it
   * must allow for that.
   */
  protected Boolean mShowEmptyView;

  protected Integer mPosition;

  protected EmiViewModel mEmiViewModel;

  protected TncTermsAdapter mAdapter;

  public final ImageView icon;

  public final RelativeLayout container;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  /**
   * Stores the four views once; they are final, so the recycler view and its siblings are the same
   * objects for the binding's whole life.
   */
  protected EmiListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, RelativeLayout container, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  public abstract void setShowEmptyView(Boolean showEmptyView);

    public Boolean getShowEmptyView() {
        return mShowEmptyView;
    }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }

  public abstract void setEmiViewModel(EmiViewModel emiViewModel);

    public EmiViewModel getEmiViewModel() {
        return mEmiViewModel;
    }

  public abstract void setAdapter(TncTermsAdapter adapter);

    public TncTermsAdapter getAdapter() {
        return mAdapter;
    }
}
