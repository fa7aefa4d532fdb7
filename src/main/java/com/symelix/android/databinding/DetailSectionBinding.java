/*
 * Holds 24 view references of a detail section layout as public final fields: four images, nine
 * LinearLayoutCompat containers, two lists, one horizontal scroll view and eight text views. A
 * subclass passes every view up once through the protected constructor. It declares no variables
 * and no binding logic, so any rebind behavior comes from the subclass and ViewDataBinding.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailSectionBinding extends ViewDataBinding {
  // views for binding
  public final androidx.appcompat.widget.AppCompatImageView firstImage;
  public final androidx.appcompat.widget.AppCompatImageView secondImage;
  public final androidx.appcompat.widget.AppCompatImageView thirdImage;
  public final androidx.appcompat.widget.AppCompatImageView fourthImage;
  /**
   * The nine containers are final fields, so the references cannot be replaced after construction,
   * though the views' own state can still change.
   */
  public final androidx.appcompat.widget.LinearLayoutCompat firstLayout;
  public final androidx.appcompat.widget.LinearLayoutCompat secondLayout;
  public final androidx.appcompat.widget.LinearLayoutCompat thirdLayout;
  public final androidx.appcompat.widget.LinearLayoutCompat fourthLayout;
  public final androidx.appcompat.widget.LinearLayoutCompat fifthLayout;
  public final androidx.appcompat.widget.LinearLayoutCompat sixthLayout;
  public final androidx.appcompat.widget.LinearLayoutCompat seventhLayout;
  public final androidx.appcompat.widget.LinearLayoutCompat eighthLayout;
  public final androidx.appcompat.widget.LinearLayoutCompat ninthLayout;
  /**
   * Nothing in this class sets an adapter or layout manager on either list; callers must attach
   * them.
   */
  public final androidx.recyclerview.widget.RecyclerView firstRecycler;
  public final androidx.recyclerview.widget.RecyclerView secondRecycler;
  public final android.widget.HorizontalScrollView scrollView;
  /**
   * The eight text views share one type, so their order matters only in the constructor, where
   * swapped arguments would compile and bind the wrong views.
   */
  public final androidx.appcompat.widget.AppCompatTextView firstText;
  public final androidx.appcompat.widget.AppCompatTextView secondText;
  public final androidx.appcompat.widget.AppCompatTextView thirdText;
  public final androidx.appcompat.widget.AppCompatTextView fourthText;
  public final androidx.appcompat.widget.AppCompatTextView fifthText;
  public final androidx.appcompat.widget.AppCompatTextView sixthText;
  public final androidx.appcompat.widget.AppCompatTextView seventhText;
  public final androidx.appcompat.widget.AppCompatTextView eighthText;
  /**
   * Arguments must arrive in the declared field order; _localFieldCount tells ViewDataBinding how
   * many observable fields the subclass tracks.
   */
  protected DetailSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView firstImage,
      androidx.appcompat.widget.AppCompatImageView secondImage,
      androidx.appcompat.widget.AppCompatImageView thirdImage,
      androidx.appcompat.widget.AppCompatImageView fourthImage,
      androidx.appcompat.widget.LinearLayoutCompat firstLayout,
      androidx.appcompat.widget.LinearLayoutCompat secondLayout,
      androidx.appcompat.widget.LinearLayoutCompat thirdLayout,
      androidx.appcompat.widget.LinearLayoutCompat fourthLayout,
      androidx.appcompat.widget.LinearLayoutCompat fifthLayout,
      androidx.appcompat.widget.LinearLayoutCompat sixthLayout,
      androidx.appcompat.widget.LinearLayoutCompat seventhLayout,
      androidx.appcompat.widget.LinearLayoutCompat eighthLayout,
      androidx.appcompat.widget.LinearLayoutCompat ninthLayout,
      androidx.recyclerview.widget.RecyclerView firstRecycler,
      androidx.recyclerview.widget.RecyclerView secondRecycler,
      android.widget.HorizontalScrollView scrollView,
      androidx.appcompat.widget.AppCompatTextView firstText,
      androidx.appcompat.widget.AppCompatTextView secondText,
      androidx.appcompat.widget.AppCompatTextView thirdText,
      androidx.appcompat.widget.AppCompatTextView fourthText,
      androidx.appcompat.widget.AppCompatTextView fifthText,
      androidx.appcompat.widget.AppCompatTextView sixthText,
      androidx.appcompat.widget.AppCompatTextView seventhText,
      androidx.appcompat.widget.AppCompatTextView eighthText
  ) {
    // The base constructor runs first and stores the root and component; the assignments after it
    // only keep the references.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.fifthLayout = fifthLayout;
    this.sixthLayout = sixthLayout;
    this.seventhLayout = seventhLayout;
    this.eighthLayout = eighthLayout;
    this.ninthLayout = ninthLayout;
    this.firstRecycler = firstRecycler;
    this.secondRecycler = secondRecycler;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
  }
}
