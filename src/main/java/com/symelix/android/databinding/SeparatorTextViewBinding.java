/*
 * Abstract binding for a single TextView in a size-guide separator row, carrying a section
 * DataModel, a SizeGuideViewModel and an Integer position. The static bind methods attach it to a
 * view inflated from seperator_text_view, and getters return the protected fields for the two
 * variables that have accessors.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;

public abstract class SeparatorTextViewBinding extends ViewDataBinding {
    /**
     * DataModel is the nested section-data type from the size-guide model.
     */
    protected DataModel sectionData;
    protected Integer position;
    protected SizeGuideViewModel sizeGuideViewModel;
    public final TextView textView;

    protected SeparatorTextViewBinding(Object bindingComponent, View view, int localFieldCount, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.textView = textView;
    }

    public static SeparatorTextViewBinding bind(View view) {
        // Uses the default binding component registered with DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeparatorTextViewBinding bind(View view, Object bindingComponent) {
        // The cast relies on the view coming from the seperator_text_view layout.
        return (SeparatorTextViewBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.seperator_text_view);
    }

    public abstract void setSectionData(DataModel dataModel);

    public DataModel getSectionData() {
        return sectionData;
    }

    public abstract void setSizeGuideViewModel(SizeGuideViewModel sizeGuideViewModel);

    public SizeGuideViewModel getSizeGuideViewModel() {
        return sizeGuideViewModel;
    }
}
