/*
 * Abstract binding base exposing the views of a text-input row as public final fields: a Material
 * TextInputLayout with its edit text, an icon, a frame, a container and a divider view. The
 * constructor sets each field once.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFieldBinding extends ViewDataBinding {
  public final TextInputLayout inputLayout;

  public final TextInputEditText inputEditText;

  public final ImageView iconView;

  public final FrameLayout frameLayout;

  public final ConstraintLayout containerLayout;

  public final View divider;

  protected InputFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextInputLayout inputLayout, TextInputEditText inputEditText, ImageView iconView,
      FrameLayout frameLayout, ConstraintLayout containerLayout, View divider) {
    // The superclass receives the component, root and observed-field count first, then each view
    // reference is stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.inputLayout = inputLayout;
    this.inputEditText = inputEditText;
    this.iconView = iconView;
    this.frameLayout = frameLayout;
    this.containerLayout = containerLayout;
    this.divider = divider;
  }
}
