/*
 * Abstract base for a size-guide heading binding. It holds the heading view and three bindable
 * values, and its static bind methods attach a binding to a view that is already inflated.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel;
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel;

public abstract class SizeGuideHeadingBinding extends ViewDataBinding {
    @NonNull
    public final TextView heading;

    @Bindable
    protected SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel mData;

    @Bindable
    protected Integer mPosition;

    @Bindable
    protected SizeGuideViewModel mViewModel;

    protected SizeGuideHeadingBinding(Object obj, View view, int localFieldCount, TextView textView) {
        super(obj, view, localFieldCount);
        this.heading = textView;
    }

    public static SizeGuideHeadingBinding bind(@NonNull View view) {
        // Passes the default DataBindingComponent, which is null unless one has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setData(@Nullable SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel dataModel);

    /**
     * Returns the stored value, which changes only through a subclass's setData.
     */
    public SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel getData() {
        return mData;
    }

    public abstract void setViewModel(@Nullable SizeGuideViewModel sizeGuideViewModel);

    public SizeGuideViewModel getViewModel() {
        return mViewModel;
    }

    @Deprecated
    public static SizeGuideHeadingBinding bind(@NonNull View view, @Nullable Object obj) {
        // Looks up the binding for the size_guide_heading_view layout and casts the result. The
        // view is expected to come from that layout.
        return (SizeGuideHeadingBinding) ViewDataBinding.bind(obj, view, R.layout.size_guide_heading_view);
    }
}
