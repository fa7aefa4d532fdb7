/*
 * Declares a size guide section row with a title and a value text and three bound variables: a
 * position, a section DataModel nested inside SizeGuideModel, and a SizeGuideViewModel. Each
 * variable has an abstract setter and a getter that returns its protected field, which is null
 * until set.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;

public abstract class SizeGuideSectionBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView valueText;

  protected Integer position;

  protected SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel sectionData;

  protected SizeGuideViewModel viewModel;

  protected SizeGuideSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

  public abstract void setSectionData(SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel sectionData);

    public SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel getSectionData() {
        return sectionData;
    }

  public abstract void setViewModel(SizeGuideViewModel viewModel);

    public SizeGuideViewModel getViewModel() {
        return viewModel;
    }
}
