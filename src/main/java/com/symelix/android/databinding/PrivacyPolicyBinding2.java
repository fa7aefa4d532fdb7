/*
 * Holds an image, a container and a text view for a privacy-policy page, with three bindable
 * variables: a page index, a page count and a PrivacyPolicyViewModel. The two Integers are boxed,
 * so either can be null until its abstract setter runs, and the getters return the stored fields
 * unchanged. The constructor fixes all three views once.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.privacypolicypage.view_model.PrivacyPolicyViewModel;

public abstract class PrivacyPolicyBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  @Bindable
  protected Integer mPageIndex;

  @Bindable
  protected PrivacyPolicyViewModel mPrivacyViewModel;

  @Bindable
  protected Integer mPageCount;

  protected PrivacyPolicyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.text = text;
  }

  public abstract void setPageIndex(@Nullable Integer pageIndex);

    public Integer getPageIndex() {
        return mPageIndex;
    }

  /**
   * The index and the count are separate variables, and nothing in this class checks that the
   * index is below the count.
   */
  public abstract void setPageCount(@Nullable Integer pageCount);

    public Integer getPageCount() {
        return mPageCount;
    }

  public abstract void setPrivacyViewModel(@Nullable PrivacyPolicyViewModel privacyViewModel);

    public PrivacyPolicyViewModel getPrivacyViewModel() {
        return mPrivacyViewModel;
    }
}
