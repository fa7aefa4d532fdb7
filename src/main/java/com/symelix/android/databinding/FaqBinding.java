/*
 * Abstract binding that exposes a RecyclerView and a question text view as public final fields,
 * plus a bindable FaqItem. The constructor stores the views once and passes the field count to
 * ViewDataBinding.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.newpd.model.uimodel.FaqItem;

public abstract class FaqBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView faqList;

  @NonNull
  public final AppCompatTextView questionText;

  /**
   * The field is protected, so only subclasses and classes in this package can read or assign it.
   */
  @Bindable
  protected FaqItem faqItem;

  protected FaqBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull RecyclerView faqList, @NonNull AppCompatTextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faqList = faqList;
    this.questionText = questionText;
  }
}
