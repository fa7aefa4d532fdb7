/*
 * Binds a popup action layout to a position and a CLPopLandingViewModel. Each setter stores its
 * value, sets its own dirty bit, notifies its property id and requests a rebind. executeBindings
 * later takes a snapshot of the bits and clears them, asks the view model for four values at that
 * position, and writes them into three text views and an image. A click on the action button goes
 * through a ClickCallback back into handleClick, which forwards it to the view model.
 */
package com.symelix.android.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;
import com.symelix.android.mvvm.util.bindingadapter.BindingAdaptersKt;

public class PopupActionBinding2 extends PopActionBinding implements ClickCallback.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final ConstraintLayout rootLayout;
  private final ImageView iconView;
  private final View.OnClickListener clickListener;
  /**
   * Starts with every bit set so the first pass also attaches the click listener. Bits: 0x1
   * position, 0x2 view model, 0x4 full refresh requested by invalidateAll.
   */
  private long dirtyFlags = -1L;

  public PopupActionBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  private PopupActionBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Index 0 of the five-slot bindings array is the root layout and index 4 the image, both kept
    // here; indexes 1 to 3 go to the superclass.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (AppCompatButton) bindings[3]
    );
    // initialize components
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (ImageView) bindings[4];
    this.iconView.setTag(null);
    this.actionButton.setTag(null);
    // bind listeners
    setRootTag(root);
    // Source id 1 comes back as sourceId in handleClick. The listener is created once here and
    // attached only by a full-refresh pass in executeBindings.
    clickListener = new ClickCallback(this, 1);
    // Replaces the initial -1 with only the full-refresh bit 0x4. That bit passes both the 0x7
    // test and the 0x4 test, so the first pass fills the views and attaches the listener.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override

  public void setPosition(Integer Position) {
    this.position = Position;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    // Property id 119 is the same id that setVariable sends to this setter.
    notifyPropertyChanged(119);
    super.requestRebind();
  }

  @Override

  public void setViewModel(CLPopLandingViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The bits are read and cleared under the lock, so a setter that runs after this point sets
      // a fresh bit for the next pass and its change is not lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Integer positionProperty = this.position;
    CLPopLandingViewModel viewModelGetWidgetSizeInt0GetWidgetImageUrlInt0GetWidgetHtmlDescriptionInt0GetWidgetHeadingInt0 = this.viewModel;
    String viewModelGetWidgetHeading = null;
    String viewModelGetWidgetSize = null;
    Spanned viewModelGetWidgetHtmlDescription = null;
    String viewModelGetWidgetImageUrl = null;
    if ((dirtyFlags & 0x7L) != 0) {
      int viewModelSizeSelectedIndex;
      // A null position unboxes to 0. Example: setPosition(2) sets bit 0x1, and the pass asks for
      // the title, image URL, HTML description and heading at index 2.
      viewModelSizeSelectedIndex = safeUnbox(positionProperty);
      // With no view model all four values stay null, and the writes below clear the views.
      if (viewModelGetWidgetSizeInt0GetWidgetImageUrlInt0GetWidgetHtmlDescriptionInt0GetWidgetHeadingInt0
          != null) {
        viewModelGetWidgetSize =
            viewModelGetWidgetSizeInt0GetWidgetImageUrlInt0GetWidgetHtmlDescriptionInt0GetWidgetHeadingInt0.getWidgetTitle(
                viewModelSizeSelectedIndex);
        viewModelGetWidgetImageUrl =
            viewModelGetWidgetSizeInt0GetWidgetImageUrlInt0GetWidgetHtmlDescriptionInt0GetWidgetHeadingInt0.getWidgetImageUrl(
                viewModelSizeSelectedIndex);
        viewModelGetWidgetHtmlDescription =
            viewModelGetWidgetSizeInt0GetWidgetImageUrlInt0GetWidgetHtmlDescriptionInt0GetWidgetHeadingInt0.getWidgetHtmlDescription(
                viewModelSizeSelectedIndex);
        viewModelGetWidgetHeading =
            viewModelGetWidgetSizeInt0GetWidgetImageUrlInt0GetWidgetHtmlDescriptionInt0GetWidgetHeadingInt0.getWidgetHeading(
                viewModelSizeSelectedIndex);
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // The HTML description goes into titleText, the widget title into subtitleText, and the
      // heading onto the button.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelGetWidgetHtmlDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, viewModelGetWidgetSize);
      BindingAdaptersKt.setImageUrl(this.iconView, viewModelGetWidgetImageUrl);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, viewModelGetWidgetHeading);
    }
    // Only invalidateAll sets 0x4, so setPosition or setViewModel alone never attach the listener
    // again.
    if ((dirtyFlags & 0x4L) != 0) {
      this.actionButton.setOnClickListener(clickListener);
    }
  }

  // callback impls
  @Override
  public final void handleClick(int sourceId, View callbackArg_0) {
    CLPopLandingViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull;

    // The view model is read at click time, so a click before setViewModel, or after it is set to
    // null, does nothing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.selectTab(10);
    }
  }

  /**
   * Returns true while any dirty flag is still set.
   */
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
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Ids 119 and 163 match the ids the setters notify. Any other id changes nothing and returns
    // false.
    if (119 == variableId) {
      setPosition((Integer) variable);
    } else if (163 == variableId) {
      setViewModel((CLPopLandingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }
}
