package com.symelix.android.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.symelix.android.R;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel;
import com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem;
import com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel;

/**
 * Binds one review tag chip. Dirty bits: 0x1 checked, 0x2 review model, 0x4 enabled, 0x8 view
 * model, 0x10 tag item, 0x20 position, 0x40 full rebind.
 */
public class ReviewTagItemBinding extends ReviewTagBinding2 implements
    ClickCallback.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // The only bound view is the root text view at slot 0, so no id map is needed.
    viewsWithIds = null;
  }

  private final android.view.View.OnClickListener clickListener;

  private long dirtyFlags = -1L;

  public ReviewTagItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewsWithIds));
  }

  private ReviewTagItemBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[0]);
    this.reviewTagText.setTag(null);
    setRootTag(root);
    // Source id 1. handleClick has a single target and does not switch on it.
    clickListener = new com.symelix.android.generated.callback.ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x40L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (64 == variableId) {
      setChecked((java.lang.Boolean) variable);
    } else if (133 == variableId) {
      setReviewModel((com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel) variable);
    } else if (59 == variableId) {
      setEnabled((java.lang.Boolean) variable);
    } else if (163 == variableId) {
      setReviewViewModel((com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel) variable);
    } else if (28 == variableId) {
      setTagItem((com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem) variable);
    } else if (134 == variableId) {
      setPosition((java.lang.Integer) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setChecked(java.lang.Boolean Checked) {
    this.checked = Checked;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(64);
    super.requestRebind();
  }

  @Override
  public void setReviewModel(com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel ReviewModel) {
    this.reviewModel = ReviewModel;
    synchronized (this) {
      // 0x2, 0x4, 0x8 and 0x20 are in no mask in executeBindings. Those values are read only when
      // the tag is clicked.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(133);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
    synchronized (this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setReviewViewModel(
      com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel ReviewViewModel) {
    this.reviewViewModel = ReviewViewModel;
    synchronized (this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  public void setTagItem(com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem TagItem) {
    this.tagItem = TagItem;
    synchronized (this) {
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setPosition(int Position) {
    this.position = Position;
    synchronized (this) {
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(134);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    java.lang.Boolean Checked = checked;
    TagItem TagItem = tagItem;
    // 0x41 is a full rebind or checked, the only inputs that change the background.
    long checkedDirtyFlags = dirtyFlags & 0x41L;
    java.lang.String TagItemName = null;
    Drawable Background;

    if (checkedDirtyFlags != 0) {
      // A null Checked unboxes to false and selects bg_review_filter.
      boolean isChecked = ViewDataBinding.safeUnbox(Checked);
      if (checkedDirtyFlags != 0) {
        dirtyFlags |= isChecked ? 256L : 128L;
      }
      Context context;
      int backgroundRes;
      if (isChecked) {
        context = reviewTagText.getContext();
        backgroundRes = R.drawable.bg_review_filter_light;
      } else {
        context = reviewTagText.getContext();
        backgroundRes = R.drawable.bg_review_filter;
      }
      Background = AppCompatResources.getDrawable(context, backgroundRes);
    } else {
      Background = null;
    }
    // 0x50 is a full rebind or tag item. A null TagItem clears the text.
    long tagDirtyFlags = dirtyFlags & 0x50L;
    if (tagDirtyFlags != 0 && TagItem != null) {
      TagItemName = TagItem.getTagName();
    }
    if (tagDirtyFlags != 0) {
      TextViewBindingAdapter.setText(this.reviewTagText, TagItemName);
    }
    if ((dirtyFlags & 0x40L) != 0) {
      // The listener is attached only on a full rebind.
      this.reviewTagText.setOnClickListener(clickListener);
    }
    if ((dirtyFlags & 0x41L) != 0) {
      ViewBindingAdapter.setBackground(this.reviewTagText, Background);
    }
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {

    // All five values are read at click time, so a click uses the latest setter values. With no
    // view model the click is ignored.
    com.symelix.android.mvvm.reviewsratings.model.uimodel.ReviewModel ReviewModel = reviewModel;
    boolean Enabled = enabled;
    com.symelix.android.mvvm.reviewsratings.viewmodel.CustomerReviewsViewModel ReviewViewModel = reviewViewModel;
    com.symelix.android.mvvm.reviewsratings.model.uimodel.TagItem TagItem = tagItem;
    int Position = position;
    boolean ReviewViewModelJavaLangObjectNull = false;

    ReviewViewModelJavaLangObjectNull = (ReviewViewModel != null);
    if (ReviewViewModelJavaLangObjectNull) {
      ReviewViewModel.onTagClick(ReviewModel, TagItem, Enabled, Position);
    }
  }
}
