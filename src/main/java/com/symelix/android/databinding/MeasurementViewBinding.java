/*
 * Exposes the title, size list, unit text and root of the measurement layout, plus four variables:
 * the size guide view model, a section data model, a section index and a size adapter. The setters
 * are abstract, so a subclass decides how a new value marks bindings dirty; the getters only
 * return the stored fields. bind attaches a binding to a view that was already inflated.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;

public abstract class MeasurementViewBinding extends ViewDataBinding {
  // views for binding
  public final android.widget.TextView titleText;
  public final androidx.recyclerview.widget.RecyclerView sizeRecycler;
  public final android.widget.TextView unitText;
  public final android.widget.LinearLayout rootLayout;
  // variables
  protected com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel viewModel;
  protected com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel dataModel;
  /**
   * sectionIndex has no setter or getter declared here; it is a boxed Integer, so it may be null.
   */
  protected Integer sectionIndex;
  protected com.symelix.android.mvvm.sizeguide.view.adapters.CategorySizeAdapter adapter;
  protected MeasurementViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText,
      androidx.recyclerview.widget.RecyclerView sizeRecycler,
      android.widget.TextView unitText,
      android.widget.LinearLayout rootLayout
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.sizeRecycler = sizeRecycler;
    this.unitText = unitText;
    this.rootLayout = rootLayout;
  }
  public abstract void setViewModel(com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel viewModel);

    /**
     * Returns the field as stored; it stays null until a subclass assigns it.
     */
    public com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel getViewModel() {
        return viewModel;
    }
  public abstract void setDataModel(com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel dataModel);

    public com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel getDataModel() {
        return dataModel;
    }
  public abstract void setAdapter(com.symelix.android.mvvm.sizeguide.view.adapters.CategorySizeAdapter adapter);

    public com.symelix.android.mvvm.sizeguide.view.adapters.CategorySizeAdapter getAdapter() {
        return adapter;
    }

  public static MeasurementViewBinding bind(View view) {
    // Uses the default component set on DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static MeasurementViewBinding bind(View view, Object component) {
    // Binds by the measurement layout id; the cast assumes the binding returned for that layout is
    // a MeasurementViewBinding.
    return (MeasurementViewBinding)bind(component, view, R.layout.measurement_view);
  }
}
