/*
 * Abstract binding for a landing layout with a RecyclerView, a title text and a divider view. Its
 * variables are a view model, a boxed selected index and a CollectionsAdapter. Setters are
 * abstract, and each getter returns its stored field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.shaya.view.adapter.landing.CollectionsAdapter;
import com.symelix.android.mvvm.shaya.view_model.ShayaLandingViewModel;

public abstract class ShayaLandingBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final TextView titleText;
    public final View divider;
    protected ShayaLandingViewModel viewModel;
    /**
     * Declared as Integer, not int, so the index can be null until a value is set. Callers
     * unboxing it must allow for that.
     */
    protected Integer selectedIndex;
    protected CollectionsAdapter adapter;

    protected ShayaLandingBinding(Object bindingComponent, View root, int localFieldCount,
                                  RecyclerView r, TextView textView, View dot) {
        super(bindingComponent, root, localFieldCount);
        recyclerView = r;
        titleText = textView;
        divider = dot;
    }

    public abstract void setAdapter(CollectionsAdapter adapter);

    public CollectionsAdapter getAdapter() {
        return adapter;
    }
    public abstract void setViewModel(ShayaLandingViewModel viewModel);

    public ShayaLandingViewModel getViewModel() {
        return viewModel;
    }
    public abstract void setSelectedIndex(Integer selectedIndex);

    public Integer getSelectedIndex() {
        return selectedIndex;
    }

}
