/*
 * Abstract binding for a landing list layout with seven view references and two variables, a
 * TahLandingViewModel and a CategoryAdapter. Each variable is set through an abstract setter and
 * returned by a getter that reads the protected field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.tah.landing.view.adapters.CategoryAdapter;
import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel;

public abstract class TahLandingListBinding extends ViewDataBinding {
  public final ImageView image;

  public final CardView card;

  public final LinearLayout container;

  public final RecyclerView recycler;

  public final TextView title;

  public final TextView subtitle;

  public final TextView footer;

  /**
   * Both stay null until a subclass setter assigns them.
   */
  protected TahLandingViewModel viewModel;

  protected CategoryAdapter adapter;

  /**
   * A subclass must pass the views in this parameter order, and each is stored once in a final
   * field.
   */
  protected TahLandingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, CardView card, LinearLayout container, RecyclerView recycler,
      TextView title, TextView subtitle, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.card = card;
    this.container = container;
    this.recycler = recycler;
    this.title = title;
    this.subtitle = subtitle;
    this.footer = footer;
  }

  public abstract void setViewModel(TahLandingViewModel viewModel);

    public TahLandingViewModel getViewModel() {
        return viewModel;
    }

  public abstract void setAdapter(CategoryAdapter adapter);

    public CategoryAdapter getAdapter() {
        return adapter;
    }
}
