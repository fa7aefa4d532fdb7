/*
 * Declares the view fields and variable fields for a categories-grid layout binding. The setters
 * are abstract and left to a concrete binding, and the getters return whatever those setters
 * stored, null before the first call. The views are final and fixed at construction.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.models.CategoriesGridModel;
import com.symelix.android.mvvm.home.view.CategoriesGridListener;
import com.symelix.android.mvvm.home.view.adapter.CategoriesGridAdapter;

public abstract class HomeCategoriesGridBinding extends ViewDataBinding {
  public final RecyclerView categoriesRecyclerView;

  public final TextView titleTextView;

  /**
   * The variable fields are protected so that a concrete binding's setters can fill them and read
   * them back when binding.
   */
  protected String mTitle;

  protected CategoriesGridModel mCategoriesGridModel;

  protected CategoriesGridListener mCategoriesViewModel;

  protected Integer mPosition;

  /**
   * mStartIndex has no getter or setter here, so only a subclass can read or set it.
   */
  protected Integer mStartIndex;

  protected CategoriesGridAdapter mCategoriesAdapter;

  /**
   * Passes the local field count to ViewDataBinding and keeps the two views that the concrete
   * binding has already mapped from the root.
   */
  protected HomeCategoriesGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categoriesRecyclerView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.titleTextView = titleTextView;
  }

  public abstract void setTitle(String title);

    public String getTitle() {
        return mTitle;
    }

  public abstract void setCategoriesGridModel(CategoriesGridModel categoriesGridModel);

    public CategoriesGridModel getCategoriesGridModel() {
        return mCategoriesGridModel;
    }

  public abstract void setCategoriesViewModel(CategoriesGridListener categoriesViewModel);

    public CategoriesGridListener getCategoriesViewModel() {
        return mCategoriesViewModel;
    }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }

  public abstract void setCategoriesAdapter(CategoriesGridAdapter categoriesAdapter);

    public CategoriesGridAdapter getCategoriesAdapter() {
        return mCategoriesAdapter;
    }
}
