/*
 * Holds typed, final references to the views of one form layout: an edit text, image views, nested
 * container layouts, card views, three RecyclerViews, a progress bar, a scroll view, a
 * TextInputLayout and text views. The class declares no variables and no binding logic of its own.
 * The abstract methods inherited from ViewDataBinding are left to a concrete subclass, which must
 * pass every view to the single constructor. Once that constructor returns, the reference set is
 * fixed for the binding's lifetime.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

public abstract class FormLayoutBinding extends ViewDataBinding {
  public final AppCompatEditText editText;

  /**
   * imageView1 to imageView10 are numbered only by their position in the constructor. In the code
   * shown, the numbers carry no meaning about where each image sits on screen.
   */
  public final AppCompatImageView imageView1;

  public final AppCompatImageView imageView2;

  public final AppCompatImageView imageView3;

  public final AppCompatImageView imageView4;

  /**
   * Unlike the other nine image views, this one is typed as the platform ImageView. A subclass may
   * pass any ImageView here, and callers get no AppCompat-specific methods on it.
   */
  public final ImageView imageView5;

  public final AppCompatImageView imageView6;

  public final AppCompatImageView imageView7;

  public final AppCompatImageView imageView8;

  public final AppCompatImageView imageView9;

  public final AppCompatImageView imageView10;

  public final FrameLayout frameLayout1;

  public final LinearLayoutCompat linearLayout1;

  public final FrameLayout frameLayout2;

  public final CardView cardView1;

  public final CardView cardView2;

  public final LinearLayoutCompat linearLayout2;

  public final LinearLayoutCompat linearLayout3;

  public final LinearLayoutCompat linearLayout4;

  public final RelativeLayout relativeLayout1;

  public final RelativeLayout relativeLayout2;

  public final LinearLayoutCompat linearLayout5;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final LinearLayoutCompat linearLayout6;

  public final RelativeLayout relativeLayout3;

  public final ConstraintLayout constraintLayout3;

  public final LinearLayoutCompat linearLayout7;

  public final LinearLayoutCompat linearLayout8;

  public final LinearLayoutCompat linearLayout9;

  public final ConstraintLayout constraintLayout4;

  public final RelativeLayout relativeLayout4;

  public final ProgressBar progressBar;

  /**
   * Three separate RecyclerViews are exposed, and nothing in this class gives them an adapter or
   * layout manager. Whoever uses the binding must configure each one before it can show items.
   */
  public final RecyclerView recyclerView1;

  public final RecyclerView recyclerView2;

  public final RecyclerView recyclerView3;

  public final NestedScrollView nestedScrollView;

  public final TextInputLayout textInputLayout;

  /**
   * textView1 to textView18 follow the same positional numbering as the image views, so the name
   * alone does not identify which text a view shows.
   */
  public final AppCompatTextView textView1;

  public final AppCompatTextView textView2;

  public final AppCompatTextView textView3;

  public final AppCompatTextView textView4;

  public final AppCompatTextView textView5;

  public final AppCompatTextView textView6;

  public final AppCompatTextView textView7;

  public final AppCompatTextView textView8;

  public final AppCompatTextView textView9;

  public final AppCompatTextView textView10;

  public final AppCompatTextView textView11;

  public final AppCompatTextView textView12;

  public final AppCompatTextView textView13;

  public final AppCompatTextView textView14;

  public final AppCompatTextView textView15;

  public final AppCompatTextView textView16;

  public final AppCompatTextView textView17;

  public final AppCompatTextView textView18;

  /**
   * The parameters are positional and many share a type. A subclass that swaps two of them still
   * compiles but wires each field to the wrong view, for example imageView1 with imageView2, or
   * textView3 with textView4. Keep the argument order identical to this list.
   */
  protected FormLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editText, AppCompatImageView imageView1, AppCompatImageView imageView2,
      AppCompatImageView imageView3, AppCompatImageView imageView4, ImageView imageView5,
      AppCompatImageView imageView6, AppCompatImageView imageView7, AppCompatImageView imageView8,
      AppCompatImageView imageView9, AppCompatImageView imageView10, FrameLayout frameLayout1,
      LinearLayoutCompat linearLayout1, FrameLayout frameLayout2, CardView cardView1,
      CardView cardView2, LinearLayoutCompat linearLayout2, LinearLayoutCompat linearLayout3,
      LinearLayoutCompat linearLayout4, RelativeLayout relativeLayout1,
      RelativeLayout relativeLayout2, LinearLayoutCompat linearLayout5,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      LinearLayoutCompat linearLayout6, RelativeLayout relativeLayout3,
      ConstraintLayout constraintLayout3, LinearLayoutCompat linearLayout7,
      LinearLayoutCompat linearLayout8, LinearLayoutCompat linearLayout9,
      ConstraintLayout constraintLayout4, RelativeLayout relativeLayout4, ProgressBar progressBar,
      RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3,
      NestedScrollView nestedScrollView, TextInputLayout textInputLayout,
      AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3,
      AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6,
      AppCompatTextView textView7, AppCompatTextView textView8, AppCompatTextView textView9,
      AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12,
      AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView textView15,
      AppCompatTextView textView16, AppCompatTextView textView17, AppCompatTextView textView18) {
    // Java requires this call before any field is assigned. It hands ViewDataBinding the root view
    // and the number of observable fields a subclass will track; this class tracks none itself.
    super(_bindingComponent, _root, _localFieldCount);
    // Each field is final and assigned only here. Whatever reference is passed, including null,
    // stays in the field for the binding's lifetime, and a null one fails with
    // NullPointerException when a caller uses it.
    this.editText = editText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.frameLayout1 = frameLayout1;
    this.linearLayout1 = linearLayout1;
    this.frameLayout2 = frameLayout2;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.linearLayout5 = linearLayout5;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout6 = linearLayout6;
    this.relativeLayout3 = relativeLayout3;
    this.constraintLayout3 = constraintLayout3;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.constraintLayout4 = constraintLayout4;
    this.relativeLayout4 = relativeLayout4;
    this.progressBar = progressBar;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.nestedScrollView = nestedScrollView;
    this.textInputLayout = textInputLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
  }
}
