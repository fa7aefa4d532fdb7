/*
 * Holds two AppCompatTextView references, labelText and valueText, for a layout with no variables.
 * The subclass passes them in that order, and since both have the same type, the compiler cannot
 * catch them swapped.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding2 extends ViewDataBinding {
   public final AppCompatTextView labelText;
   public final AppCompatTextView valueText;

   protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView labelText,
                              AppCompatTextView valueText) {
      super(_bindingComponent, _root, _localFieldCount);
      this.labelText = labelText;
      this.valueText = valueText;
   }
}
