/*
 * Declares a list screen with a content frame, a RecyclerView, an empty-state layout and a shimmer
 * loading view, plus a LandingSectionAdapter variable. The adapter is stored through an abstract
 * setter; this class neither attaches it to itemList nor switches between the loading, empty and
 * list views.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.pop.view.adapter.LandingSectionAdapter;
import com.symelix.android.mvvm.util.shimmer.ShimmerProgress;

public abstract class PopListBinding extends ViewDataBinding {

  public final FrameLayout contentFrame;

  public final RecyclerView itemList;

  public final RelativeLayout emptyLayout;

  public final ShimmerProgress loadingShimmer;

  protected LandingSectionAdapter adapter;

  protected PopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, RecyclerView itemList, RelativeLayout emptyLayout,
      ShimmerProgress loadingShimmer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.itemList = itemList;
    this.emptyLayout = emptyLayout;
    this.loadingShimmer = loadingShimmer;
  }

  public abstract void setAdapter(LandingSectionAdapter adapter);

    public LandingSectionAdapter getAdapter() {
        return adapter;
    }
}
