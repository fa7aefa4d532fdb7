/*
 * Holds the views of one size guide section (an icon and two texts) plus bound values for the view
 * model, the section data and its position. Setters are abstract and getters return the protected
 * fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;

public abstract class SizeGuideSectionBinding5 extends ViewDataBinding {
  protected SizeGuideViewModel mViewModel;

  /**
   * Typed as the DataModel nested inside SectionsModel within the SizeGuideModel hierarchy.
   */
  protected SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel mSectionData;

  /**
   * Boxed Integer, so it reads null until a position is assigned.
   */
  protected Integer mPosition;

  public final ImageView icon;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Keeps the icon and both texts as final fields.
   */
  protected SizeGuideSectionBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return mPosition;
    }

  public abstract void setSectionData(SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel sectionData);

    public SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel getSectionData() {
        return mSectionData;
    }

  public abstract void setViewModel(SizeGuideViewModel viewModel);

    public SizeGuideViewModel getViewModel() {
        return mViewModel;
    }
}
