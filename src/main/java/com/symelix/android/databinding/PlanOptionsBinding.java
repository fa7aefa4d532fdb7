/*
 * Looks up three text views under a LinearLayout root and wraps them in a holder with final
 * fields, or throws naming the first id it could not find.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBindings;

import com.symelix.android.R;
import com.symelix.android.ViewIds;

public final class PlanOptionsBinding {
  private final LinearLayout rootView;

  public final AppCompatTextView plan2Text;

  public final AppCompatTextView plan3Text;

  public final AppCompatTextView saveText;

  private PlanOptionsBinding(LinearLayout rootView, AppCompatTextView plan2Text,
      AppCompatTextView plan3Text, AppCompatTextView saveText) {
    this.rootView = rootView;
    this.plan2Text = plan2Text;
    this.plan3Text = plan3Text;
    this.saveText = saveText;
  }

  /**
   * The lookups run in field order and stop at the first miss; for example, if plan2 and plan3
   * resolve but tv_save does not, id still holds tv_save and the message names it.
   */
  public static PlanOptionsBinding bind(View rootView) {
    // id holds the last looked-up view id, reported if that view is missing
    int id;
    missingId: {
      id = ViewIds.plan2;
      AppCompatTextView plan2Text = ViewBindings.findChildViewById(rootView, id);
      if (plan2Text == null) {
        break missingId;
      }

      id = ViewIds.plan3;
      AppCompatTextView plan3Text = ViewBindings.findChildViewById(rootView, id);
      if (plan3Text == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      AppCompatTextView saveText = ViewBindings.findChildViewById(rootView, id);
      if (saveText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new PlanOptionsBinding((LinearLayout) rootView, plan2Text, plan3Text, saveText);
    }
    // getResourceName turns the numeric id into a readable resource name for the message; callers
    // never receive a null binding, since a miss throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
