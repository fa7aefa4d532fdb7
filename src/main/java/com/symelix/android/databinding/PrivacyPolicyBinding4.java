/*
 * Abstract binding for a privacy-policy page with a single RecyclerView and two variables, a
 * ContentsAdapter and a PrivacyPolicyViewModel. Each variable is set by an abstract setter and
 * read by a getter.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.privacypolicypage.view.adapters.ContentsAdapter;
import com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel;

public abstract class PrivacyPolicyBinding4 extends ViewDataBinding {
  public final RecyclerView recycler;

  /**
   * Both slots stay null until a subclass setter assigns them.
   */
  protected ContentsAdapter adapter;

  protected PrivacyPolicyViewModel viewModel;

  protected PrivacyPolicyBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setAdapter(ContentsAdapter adapter);

    public ContentsAdapter getAdapter() {
        return adapter;
    }

  public abstract void setViewModel(PrivacyPolicyViewModel viewModel);

    public PrivacyPolicyViewModel getViewModel() {
        return viewModel;
    }
}
