/*
 * Declares, as an abstract data binding class, the disclaimer_text_layout layout, which has one
 * disclaimer TextView and two variables: a size guide view model and a section DataModel.
 * Subclasses implement the two abstract setters, which fill the protected fields that the getters
 * return. The static bind helpers attach a binding to an existing view instead of inflating a new
 * one.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;

public abstract class SizeGuideDisclaimerBinding extends ViewDataBinding {

    public final TextView disclaimerText;

    protected SizeGuideViewModel viewModel;

    /**
     * Fully qualified nested DataModel type, stored by the subclass's setData and returned by
     * getData. It is null until set.
     */
    protected SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel data;

    protected SizeGuideDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView disclaimerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.disclaimerText = disclaimerText;
    }

    public abstract void setData(SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel data);

    public SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel getData() {
        return data;
    }

    public abstract void setViewModel(SizeGuideViewModel viewModel);

    public SizeGuideViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Delegates to bindWithComponent with DataBindingUtil's default component.
     */
    public static SizeGuideDisclaimerBinding bind(View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SizeGuideDisclaimerBinding bindWithComponent(View view, Object component) {
        return (SizeGuideDisclaimerBinding)bind(component, view, R.layout.disclaimer_text_layout);
    }
}
