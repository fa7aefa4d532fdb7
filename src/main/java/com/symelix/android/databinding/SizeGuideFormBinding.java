/*
 * Holds the views of a ring sizer form layout as public final fields, along with two variables:
 * the form fragment and its view model. The views are seven text inputs and seven input layouts,
 * three radio buttons and a radio group, a label, a submit button and container layouts. A
 * subclass passes every view through the protected constructor and implements the two abstract
 * setters. The getters return the stored fields, which stay null until something assigns them.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SizeGuideFormBinding extends ViewDataBinding {
  // views for binding
  public final com.google.android.material.textfield.TextInputEditText firstInput;
  public final com.google.android.material.textfield.TextInputLayout firstInputLayout;
  public final com.google.android.material.textfield.TextInputEditText secondInput;
  public final com.google.android.material.textfield.TextInputLayout secondInputLayout;
  public final com.google.android.material.textfield.TextInputEditText thirdInput;
  public final com.google.android.material.textfield.TextInputLayout thirdInputLayout;
  public final androidx.appcompat.widget.AppCompatRadioButton firstRadio;
  public final android.widget.TextView label;
  public final android.widget.RadioGroup radioGroup;
  public final androidx.appcompat.widget.AppCompatRadioButton secondRadio;
  public final com.google.android.material.textfield.TextInputEditText fourthInput;
  public final com.google.android.material.textfield.TextInputLayout fourthInputLayout;
  public final android.widget.LinearLayout container;
  public final androidx.appcompat.widget.AppCompatRadioButton thirdRadio;
  public final com.google.android.material.textfield.TextInputEditText fifthInput;
  public final android.widget.RelativeLayout footerLayout;
  public final com.google.android.material.textfield.TextInputLayout fifthInputLayout;
  public final com.google.android.material.textfield.TextInputEditText sixthInput;
  public final com.google.android.material.textfield.TextInputLayout sixthInputLayout;
  public final com.google.android.material.textfield.TextInputEditText seventhInput;
  public final com.google.android.material.textfield.TextInputLayout seventhInputLayout;
  /**
   * submitButton and buttonLayout are references only; this class attaches no click handling to
   * them.
   */
  public final androidx.appcompat.widget.AppCompatButton submitButton;
  public final android.widget.LinearLayout buttonLayout;
  // variables
  protected com.symelix.android.mvvm.sizeguide.view.fragments.RingSizerFormFragment fragment;
  /**
   * Both variables are protected so a subclass setter can store them; nothing in this class
   * assigns them, so both start null.
   */
  protected com.symelix.android.mvvm.sizeguide.viewmodel.RingSizerFormViewModel viewModel;
  /**
   * Twenty-three views follow the three base arguments in declared order; several share a type, so
   * a swapped pair still compiles and binds the wrong view.
   */
  protected SizeGuideFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText firstInput,
      com.google.android.material.textfield.TextInputLayout firstInputLayout,
      com.google.android.material.textfield.TextInputEditText secondInput,
      com.google.android.material.textfield.TextInputLayout secondInputLayout,
      com.google.android.material.textfield.TextInputEditText thirdInput,
      com.google.android.material.textfield.TextInputLayout thirdInputLayout,
      androidx.appcompat.widget.AppCompatRadioButton firstRadio,
      android.widget.TextView label,
      android.widget.RadioGroup radioGroup,
      androidx.appcompat.widget.AppCompatRadioButton secondRadio,
      com.google.android.material.textfield.TextInputEditText fourthInput,
      com.google.android.material.textfield.TextInputLayout fourthInputLayout,
      android.widget.LinearLayout container,
      androidx.appcompat.widget.AppCompatRadioButton thirdRadio,
      com.google.android.material.textfield.TextInputEditText fifthInput,
      android.widget.RelativeLayout footerLayout,
      com.google.android.material.textfield.TextInputLayout fifthInputLayout,
      com.google.android.material.textfield.TextInputEditText sixthInput,
      com.google.android.material.textfield.TextInputLayout sixthInputLayout,
      com.google.android.material.textfield.TextInputEditText seventhInput,
      com.google.android.material.textfield.TextInputLayout seventhInputLayout,
      androidx.appcompat.widget.AppCompatButton submitButton,
      android.widget.LinearLayout buttonLayout
  ) {
    // The base constructor runs before the assignments; ViewDataBinding uses _localFieldCount to
    // size its list of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.firstRadio = firstRadio;
    this.label = label;
    this.radioGroup = radioGroup;
    this.secondRadio = secondRadio;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.container = container;
    this.thirdRadio = thirdRadio;
    this.fifthInput = fifthInput;
    this.footerLayout = footerLayout;
    this.fifthInputLayout = fifthInputLayout;
    this.sixthInput = sixthInput;
    this.sixthInputLayout = sixthInputLayout;
    this.seventhInput = seventhInput;
    this.seventhInputLayout = seventhInputLayout;
    this.submitButton = submitButton;
    this.buttonLayout = buttonLayout;
  }
  /**
   * Abstract, so the subclass defines whether setting the model also schedules a rebind; the
   * getter below only reads the field.
   */
  public abstract void setViewModel(com.symelix.android.mvvm.sizeguide.viewmodel.RingSizerFormViewModel viewModel);

    public com.symelix.android.mvvm.sizeguide.viewmodel.RingSizerFormViewModel getViewModel() {
        return viewModel;
    }
  /**
   * As with setViewModel, only a subclass defines what storing the fragment does.
   */
  public abstract void setFragment(com.symelix.android.mvvm.sizeguide.view.fragments.RingSizerFormFragment fragment);

    /**
     * Returns null until a subclass setter or a direct assignment fills the field.
     */
    public com.symelix.android.mvvm.sizeguide.view.fragments.RingSizerFormFragment getFragment() {
        return fragment;
    }

}
