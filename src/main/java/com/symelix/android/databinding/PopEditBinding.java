/*
 * Base for a contact-editing popup binding. It holds thirteen view references and the view model
 * that a subclass's setViewModel stores and getViewModel returns.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.pop.viewmodel.CLPopContactDetViewModel;

public abstract class PopEditBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs.
   */
  protected CLPopContactDetViewModel mViewModel;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  public final View overlay;

  public final ImageView closeIcon;

  public final EditText firstInput;

  public final EditText secondInput;

  public final EditText thirdInput;

  public final EditText fourthInput;

  public final EditText fifthInput;

  public final EditText sixthInput;

  public final LinearLayout firstContainer;

  public final LinearLayout secondContainer;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextView thirdLabel;

  /**
   * Arguments follow a fixed order. Six EditTexts, three TextViews and two LinearLayouts share
   * types, so swapping two of one type compiles and binds the wrong view.
   */
  protected PopEditBinding(Object _bindingComponent, View _root, int _localFieldCount, View overlay,
      ImageView closeIcon, EditText firstInput, EditText secondInput, EditText thirdInput,
      EditText fourthInput, EditText fifthInput, EditText sixthInput,
      LinearLayout firstContainer, LinearLayout secondContainer, TextView firstLabel,
      TextView secondLabel, TextView thirdLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.closeIcon = closeIcon;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
  }

  /**
   * Abstract: the subclass decides whether setting the view model also triggers a rebind.
   */
  public abstract void setViewModel(CLPopContactDetViewModel viewModel);

    public CLPopContactDetViewModel getViewModel() {
        return mViewModel;
    }
}
