/*
 * Base for one category list item binding. It keeps the five views a subclass maps from the
 * layout, plus the item, listener, position and selected index that the subclass setters store.
 * Each getter returns its stored value unchanged.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.home.models.CategoryItem;
import com.symelix.android.mvvm.home.view.CategoryListener;

public abstract class CategoryItemBinding extends ViewDataBinding {
  protected CategoryListener mPresenter;

  protected CategoryItem mItem;

  /**
   * Both ints default to 0, so before setPosition and setSelectedIndex run they read as 0, which
   * cannot be told apart from a real first position.
   */
  protected int mPosition;

  protected int mSelectedIndex;

  public final RelativeLayout container;

  public final ImageView image;

  public final CardView card;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * View arguments must follow this order; titleText and subtitleText share a type, so swapping
   * them still compiles and binds the wrong view.
   */
  protected CategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, ImageView image, CardView card, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.card = card;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * getItem returns null until a subclass implementation of this setter assigns mItem.
   */
  public abstract void setItem(CategoryItem item);

    public CategoryItem getItem() {
        return mItem;
    }

  public abstract void setPresenter(CategoryListener presenter);

    public CategoryListener getPresenter() {
        return mPresenter;
    }

  public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

  public abstract void setSelectedIndex(int selectedIndex);

    public int getSelectedIndex() {
        return mSelectedIndex;
    }
}
