/*
 * Declares a titled image section of a size guide. It holds the container, title and image views
 * and two bindable values: a view model and one section's data model. The static bind methods
 * attach an instance to a view that is already inflated. A subclass implements the setters, and
 * the getters return the stored fields.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;

public abstract class SizeGuideImageViewBinding extends ViewDataBinding
{
	public final LinearLayout container;
	public final TextView titleText;
	public final ImageView imageView;
	protected SizeGuideViewModel sizeGuideViewModel;
	protected SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel sectionData;
	
	protected SizeGuideImageViewBinding(Object obj, View view, int localFieldCount, LinearLayout container, TextView titleText, ImageView imageView)
	{
		super(obj, view, localFieldCount);
		this.container = container;
		this.titleText = titleText;
		this.imageView = imageView;
	}
	
	/**
	 * Uses the default DataBindingComponent. The cast in the other overload assumes the view was
	 * inflated from the size_guide_image_view layout.
	 */
	public static SizeGuideImageViewBinding bind(View view)
	{
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	
	
	@Deprecated
	public static SizeGuideImageViewBinding bind(View view, Object component)
	{
		return (SizeGuideImageViewBinding) bind(component, view, R.layout.size_guide_image_view);
	}
	
	
	public abstract void setSizeGuideViewModel(SizeGuideViewModel sizeGuideViewModel);

    public SizeGuideViewModel getSizeGuideViewModel() {
        return sizeGuideViewModel;
    }
	
	
	public abstract void setSectionData(SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel sectionData);

    public SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel getSectionData() {
        return sectionData;
    }
}
