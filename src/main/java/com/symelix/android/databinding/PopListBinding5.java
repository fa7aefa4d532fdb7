/*
 * Abstract binding for a list with an empty-state text, exposing four bindable variables: a
 * FaqQuestionnaireAdapter, a position, a total and a CLPopLandingViewModel. The setters are
 * abstract and each getter returns the stored field.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.pop.view.adapter.FaqQuestionnaireAdapter;
import com.symelix.android.mvvm.pop.viewmodel.CLPopLandingViewModel;

public abstract class PopListBinding5 extends ViewDataBinding {

    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView emptyText;
    @Bindable
    protected FaqQuestionnaireAdapter adapter;
    /**
     * position and total are boxed Integers, so either may be null before it is set.
     */
    @Bindable
    protected Integer position;
    @Bindable
    protected Integer total;
    @Bindable
    protected CLPopLandingViewModel viewModel;

    protected PopListBinding5(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull RecyclerView list, @NonNull TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
        this.emptyText = emptyText;
    }

    /**
     * Each setter is left to the implementing class; the matching getter only returns the field,
     * which is null until set.
     */
    public abstract void setAdapter(@Nullable FaqQuestionnaireAdapter adapter);

    public FaqQuestionnaireAdapter getAdapter() {
        return adapter;
    }

    public abstract void setPosition(@Nullable Integer position);

    public Integer getPosition() {
        return position;
    }

    public abstract void setViewModel(@Nullable CLPopLandingViewModel viewModel);

    public CLPopLandingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setTotal(@Nullable Integer total);

    public Integer getTotal() {
        return total;
    }
}
