/*
 * Base for the gift message layout binding. It holds eleven views and five layout variables: a
 * view model, two spinner adapters, a template adapter and a fragment. Each variable is stored by
 * a subclass setter and read back by a plain getter. The views arrive once through the
 * constructor, and the variables stay null until their setters run.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.cart.giftwrap.view.GiftMessageFragment;
import com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftMsgTemplateAdapter;
import com.symelix.android.mvvm.cart.giftwrap.view.adapter.GiftSpinnerAdapter;
import com.symelix.android.mvvm.cart.giftwrap.viewmodel.GiftMsgTemplateViewModel;

public abstract class GiftWrapBinding5 extends ViewDataBinding {
  protected GiftMsgTemplateViewModel mViewModel;

  protected GiftSpinnerAdapter mFirstAdapter;

  /**
   * Same type as mFirstAdapter, so passing an adapter to the wrong one of the two setters compiles
   * without error.
   */
  protected GiftSpinnerAdapter mSecondAdapter;

  protected GiftMsgTemplateAdapter mThirdAdapter;

  /**
   * Null until setFragment runs; getFragment returns that null unchanged.
   */
  protected GiftMessageFragment mFragment;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatSpinner firstSpinner;

  public final RelativeLayout firstSpinnerContainer;

  public final AppCompatSpinner secondSpinner;

  public final RelativeLayout secondSpinnerContainer;

  /**
   * A ConstraintLayout Group: visibility or elevation set on it applies to every view it
   * references.
   */
  public final Group group;

  public final LinearLayout listContainer;

  public final RecyclerView itemList;

  public final AppCompatTextView footerText;

  public final AppCompatTextView actionText;

  /**
   * View arguments follow a fixed order. Four AppCompatTextViews, two AppCompatSpinners and two
   * RelativeLayouts share types, so a swap of the same type compiles and wires the wrong view.
   */
  protected GiftWrapBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatSpinner firstSpinner, RelativeLayout firstSpinnerContainer,
      AppCompatSpinner secondSpinner, RelativeLayout secondSpinnerContainer, Group group,
      LinearLayout listContainer, RecyclerView itemList, AppCompatTextView footerText,
      AppCompatTextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.firstSpinner = firstSpinner;
    this.firstSpinnerContainer = firstSpinnerContainer;
    this.secondSpinner = secondSpinner;
    this.secondSpinnerContainer = secondSpinnerContainer;
    this.group = group;
    this.listContainer = listContainer;
    this.itemList = itemList;
    this.footerText = footerText;
    this.actionText = actionText;
  }

  public abstract void setViewModel(GiftMsgTemplateViewModel viewModel);

    public GiftMsgTemplateViewModel getViewModel() {
        return mViewModel;
    }

  public abstract void setFirstAdapter(GiftSpinnerAdapter firstAdapter);

    public GiftSpinnerAdapter getFirstAdapter() {
        return mFirstAdapter;
    }

  public abstract void setSecondAdapter(GiftSpinnerAdapter secondAdapter);

    public GiftSpinnerAdapter getSecondAdapter() {
        return mSecondAdapter;
    }

  /**
   * Takes the template adapter type, distinct from the spinner adapters, so it cannot be mixed up
   * with them at compile time.
   */
  public abstract void setThirdAdapter(GiftMsgTemplateAdapter thirdAdapter);

    public GiftMsgTemplateAdapter getThirdAdapter() {
        return mThirdAdapter;
    }

  public abstract void setFragment(GiftMessageFragment fragment);

    public GiftMessageFragment getFragment() {
        return mFragment;
    }
}
