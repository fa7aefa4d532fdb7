/*
 * Abstract binding for the my-accounts page layout with eleven view references and one
 * MyAccountsViewModel variable. The static inflate methods inflate R.layout.my_accounts_page
 * through ViewDataBinding.inflateInternal and cast the result. The binding registered for that
 * layout must therefore be a MyAccountsPageBinding.
 */
package com.symelix.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.R;
import com.symelix.android.mvvm.myAccount.view_model.MyAccountsViewModel;

public abstract class MyAccountsPageBinding extends ViewDataBinding {
  public final CardView card;

  public final TextView nameText;

  public final TextView emailText;

  public final TextView phoneText;

  public final TextView addressText;

  public final LinearLayout actionsLayout;

  public final ImageView avatar;

  public final LinearLayout section;

  public final View divider;

  public final RecyclerView recycler;

  public final TextView countText;

  /**
   * Null until a subclass's setViewModel stores a value.
   */
  protected MyAccountsViewModel viewModel;

  protected MyAccountsPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, TextView nameText, TextView emailText, TextView phoneText,
      TextView addressText, LinearLayout actionsLayout, ImageView avatar,
      LinearLayout section, View divider, RecyclerView recycler, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.nameText = nameText;
    this.emailText = emailText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.actionsLayout = actionsLayout;
    this.avatar = avatar;
    this.section = section;
    this.divider = divider;
    this.recycler = recycler;
    this.countText = countText;
  }

  public abstract void setViewModel(MyAccountsViewModel viewModel);

    public MyAccountsViewModel getViewModel() {
        return viewModel;
    }

  /**
   * Uses the default DataBindingComponent. attachToRoot works as in LayoutInflater.inflate: when
   * true, the inflated view is added to root.
   */
  public static MyAccountsPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller pass its own binding component instead of the default one.
   */
  @Deprecated
  public static MyAccountsPageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the binding created for this layout is of another
    // type.
    return (MyAccountsPageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.my_accounts_page, root, attachToRoot, component);
  }
}
