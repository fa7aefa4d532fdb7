/*
 * Abstract binding for a one-button layout with an Integer index and a CollectionLandingViewModel.
 * Both setters are left to a generated subclass. The static bind methods attach an existing view
 * to this type by looking it up against the vh_button_lyt layout.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract  class VhButtonBinding extends ViewDataBinding {

    // views
    public final TextView button;

    // variables
    protected Integer mIndex;

    protected com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel mViewModel;


    protected VhButtonBinding(Object bindingComponent, View root, int localFieldId
      , TextView button
    ) {
        super(bindingComponent, root, localFieldId);
        this.button = button;
    }

    public abstract void setIndex(Integer Index);

    /**
     * Returns mIndex, which stays null until it is assigned.
     */
    public Integer getIndex() {
        return mIndex;
    }

    public abstract void setViewModel(com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel ViewModel);

    public com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel getViewModel() {
        return mViewModel;
    }

    public static VhButtonBinding bind(View view) {
        // Uses the default DataBindingComponent from DataBindingUtil, which is null when none has
        // been set.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VhButtonBinding bind(View view, Object bindingComponent) {
        // ViewDataBinding.bind resolves the binding for the vh_button_lyt layout, and the result
        // is cast to this type.
        return (VhButtonBinding)ViewDataBinding.bind(bindingComponent, view, com.symelix.android.R.layout.vh_button_lyt);
    }

}
