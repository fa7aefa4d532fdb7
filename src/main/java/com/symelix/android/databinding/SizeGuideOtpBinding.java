/*
 * Binds an OTP size-guide layout to an OtpPageViewModel. The constructor maps the layout's views
 * into fixed slots, clears the tags of slots 0 to 2 and requests a first full rebind. mDirtyFlags
 * records pending work: bit 2 means the view model changed and bit 4 means everything is invalid.
 * executeBindings takes and clears those bits under a lock, shows the view model's OTP-sent
 * message in unitText and attaches the click callback to valueText. A click then goes through
 * handleClick to postMobileVerified.
 */
package com.symelix.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.ViewIds;
import com.symelix.android.generated.callback.ClickCallback;
import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideOtpFragment;
import com.symelix.android.mvvm.sizeguide.viewmodel.OtpPageViewModel;

public class SizeGuideOtpBinding extends SizeGuideBinding2 implements ClickCallback.ClickHandler {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;

    sViewsWithIds = new SparseIntArray();
    // Each value is the slot in the bindings array that the private constructor casts and passes
    // to the superclass; for example, incorrect_otp lands in slot 21 as a TextView.
    sViewsWithIds.put(ViewIds.constraint_lyt, 3);
    sViewsWithIds.put(ViewIds.image_tv, 4);
    sViewsWithIds.put(ViewIds.enter_otp_tv, 5);
    sViewsWithIds.put(ViewIds.one_edit_text, 6);
    sViewsWithIds.put(ViewIds.edit_text_lyt, 7);
    sViewsWithIds.put(ViewIds.text1, 8);
    sViewsWithIds.put(ViewIds.text2, 9);
    sViewsWithIds.put(ViewIds.text3, 10);
    sViewsWithIds.put(ViewIds.text4, 11);
    sViewsWithIds.put(ViewIds.text5, 12);
    sViewsWithIds.put(ViewIds.text6, 13);
    sViewsWithIds.put(ViewIds.view_lyt, 14);
    sViewsWithIds.put(ViewIds.view1, 15);
    sViewsWithIds.put(ViewIds.view2, 16);
    sViewsWithIds.put(ViewIds.view3, 17);
    sViewsWithIds.put(ViewIds.view4, 18);
    sViewsWithIds.put(ViewIds.view5, 19);
    sViewsWithIds.put(ViewIds.view6, 20);
    sViewsWithIds.put(ViewIds.incorrect_otp, 21);
  }


  /**
   * Starts with all bits set, though the constructor's invalidateAll replaces this with 4 before
   * any binding runs.
   */
  private long mDirtyFlags = -1L;

  private final View.OnClickListener mCallback;

  public SizeGuideOtpBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 22 is the array size, one slot for each index from 0 to 21.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private SizeGuideOtpBinding(@NonNull DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (LinearLayout) bindings[3], (LinearLayout) bindings[7], (TextView) bindings[5], (ImageView) bindings[4], (TextView) bindings[21],
        (EditText) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (ScrollView) bindings[0], (TextView) bindings[8],
        (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (View) bindings[15], (View) bindings[16], (View) bindings[17], (View) bindings[18], (View) bindings[19], (View) bindings[20], (LinearLayout) bindings[14]);
    this.unitText.setTag(null);
    this.valueText.setTag(null);
    this.scrollView.setTag(null);
    setRootTag(root);
    // Source id 1 comes back to handleClick as sourceId, which ignores it because this is the only
    // callback.
    mCallback = new ClickCallback(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 4 passes both the mask 6 and the mask 4 in executeBindings, so a full rebind sets the
      // text and the listener.
      mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 37: fragment variable, 163: view model variable
    if (37 == variableId) {
      setFragment((SizeGuideOtpFragment) variable);
    } else if (163 == variableId) {
      setViewModel((OtpPageViewModel) variable);
    } else {
      // False tells the caller that this binding has no variable with that id.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable SizeGuideOtpFragment fragment) {
    // No dirty bit is set and no rebind is requested; executeBindings never reads the fragment.
    this.sizeGuideFragment = fragment;
  }

  @Override
  public void setViewModel(@Nullable OtpPageViewModel viewModel) {
    this.sizeGuideViewModel = viewModel;
    synchronized (this) {
      // Bit 2 refreshes only the message text, and the click listener is left as it is.
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(163);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId
  ) {
    // No observable fields are tracked, so a field change never schedules a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are copied and cleared together so that any change made while binding runs marks
      // a bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelOtpSentMessage1 = null;
    com.symelix.android.mvvm.sizeguide.viewmodel.OtpPageViewModel viewModel = sizeGuideViewModel;

    // Mask 6 is bit 2 or bit 4. After setViewModel the flags are 2: 2 & 6 is nonzero, so the text
    // is updated, and 2 & 4 is zero, so the listener is skipped.
    if ((dirtyFlags & 6L) != 0) {



      // A null view model leaves the message null, and that null is still passed to setText.
      if (viewModel != null) {
        // read viewModel.otpSentMessage
        viewModelOtpSentMessage1 = viewModel.getOtpSentMessage();
      }
    }
    if ((dirtyFlags & 6L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, viewModelOtpSentMessage1);
    }
    if ((dirtyFlags & 4L) != 0) {

      this.valueText.setOnClickListener(mCallback);
    }
  }

  @Override
  public final void handleClick(int sourceId, View callbackArg) {
    com.symelix.android.mvvm.sizeguide.viewmodel.OtpPageViewModel viewModel = sizeGuideViewModel;
    // The view model may not be set yet when the click arrives, and then the click does nothing.
    boolean viewModelNotNull0 = viewModel != null;
    if (viewModelNotNull0) {

      viewModel.postMobileVerified();
    }
  }
}
