/*
 * Abstract binding for the vh_introduction_lyt layout that holds a title view, a justified text
 * view and two bound variables, a collection landing view model and a position. Subclasses
 * implement the two setters and fill the protected fields that the getters return. inflate passes
 * the given root view to bind along with the default binding component.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.R;
import com.symelix.android.mvvm.collectionlandingpage.viewmodel.CollectionLandingViewModel;
import com.symelix.android.mvvm.util.view.JustifiedTextView;

public abstract class IntroductionBinding extends ViewDataBinding {

    public final JustifiedTextView jtvText;

    public final TextView tvTitle;

    protected CollectionLandingViewModel viewModel;
    protected Integer position;

    protected IntroductionBinding(Object _bindingComponent, View _root, int _localFieldCount,
            JustifiedTextView jtvText, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jtvText = jtvText;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModel(CollectionLandingViewModel viewModel);

    public CollectionLandingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setPosition(Integer position);

    public Integer getPosition() {
        return position;
    }

    public static IntroductionBinding inflate(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IntroductionBinding bind(View root, Object bindingComponent) {
        // The cast throws ClassCastException if the binding created for the root's layout is not
        // an IntroductionBinding.
        return (IntroductionBinding) bind(bindingComponent, root, R.layout.vh_introduction_lyt);
    }
}
