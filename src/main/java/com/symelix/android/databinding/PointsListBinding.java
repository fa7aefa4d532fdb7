/*
 * Holds five views of a points list layout, a root ConstraintLayout, a LinearLayoutCompat, a
 * RecyclerView and title and subtitle text views, as public final fields assigned once in the
 * constructor. It declares no variables or binding steps of its own; subclasses supply those.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PointsListBinding extends ViewDataBinding {
    public final ConstraintLayout layoutRoot;
    public final LinearLayoutCompat contentLayout;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

  /**
   * The two text views share a type and are told apart only by position, so a caller that swaps
   * them binds the wrong views without any compile error.
   */
  protected PointsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout layoutRoot, LinearLayoutCompat contentLayout, RecyclerView recyclerView,
      AppCompatTextView titleText, AppCompatTextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
