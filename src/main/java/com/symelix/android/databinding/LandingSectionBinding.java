/*
 * Abstract binding for a section made of an icon, an arrow, a title and a subtitle inside a
 * LinearLayout, driven by a TahLandingViewModel and a section index. Setters are abstract for the
 * concrete binding to implement; the getters return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel;

public abstract class LandingSectionBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @Bindable
  protected TahLandingViewModel landingViewModel;

  /**
   * A boxed index that reads as null until setSectionIndex runs.
   */
  @Bindable
  protected Integer sectionIndex;

  /**
   * Two ImageView and two TextView parameters share a type, so concrete bindings must pass the
   * views in exactly this order for each field to point at the right view. The views are stored
   * once and never reassigned.
   */
  protected LandingSectionBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull ImageView iconView, @NonNull LinearLayout containerLayout,
      @NonNull ImageView arrowView, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.containerLayout = containerLayout;
    this.arrowView = arrowView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setLandingViewModel(@Nullable TahLandingViewModel landingViewModel);

    public TahLandingViewModel getLandingViewModel() {
        return landingViewModel;
    }

  public abstract void setSectionIndex(@Nullable Integer sectionIndex);

    public Integer getSectionIndex() {
        return sectionIndex;
    }
}
