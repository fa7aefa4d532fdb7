/*
 * Declares the typed views of a layout with an icon, title, divider and LinearLayout, plus two
 * bindable inputs: an Integer index and a TahLandingViewModel. Subclasses implement the abstract
 * setters, which are expected to store into the protected fields that the getters return; the
 * getters only read those fields and return null until a setter has run.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.tah.landing.viewmodel.TahLandingViewModel;

public abstract class LandingBinding3 extends ViewDataBinding {

    public final ImageView icon;
    public final TextView title;
    public final View divider;
    public final LinearLayout container;

    /**
     * Boxed Integer, so an index that has not been set reads as null rather than 0.
     */
    protected Integer index;

    protected TahLandingViewModel viewModel;

    protected LandingBinding3(Object bindingComponent, View root, int localFieldCount,
                              ImageView icon,
                              TextView title,
                              View divider,
                              LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.title = title;
        this.divider = divider;
        this.container = container;
    }

    /**
     * Left to the subclass, which decides how a new index is stored and when the views are
     * refreshed.
     */
    public abstract void setIndex(Integer index);

    public Integer getIndex() {
        return index;
    }

    public abstract void setViewModel(TahLandingViewModel viewModel);

    public TahLandingViewModel getViewModel() {
        return viewModel;
    }

}
