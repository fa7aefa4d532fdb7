/*
 * Declares the scroll view, action button and list of a layout, together with two bindable
 * variables: an adapter and a fragment. Subclasses supply the views once through the constructor
 * and implement the setters to decide which views update. The getters return whatever the fields
 * hold, which is null until set.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.sizeguide.view.adapters.SectionsAdapter;
import com.symelix.android.mvvm.sizeguide.view.fragments.SizeGuideFragment;

public abstract class SizeGuideBaseBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final RecyclerView sizeList;
    @Bindable
    protected SectionsAdapter adapter;
    @Bindable
    protected SizeGuideFragment fragment;

    protected SizeGuideBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                int _localFieldCount, @NonNull NestedScrollView scrollView,
                                @NonNull AppCompatButton actionButton,
                                @NonNull RecyclerView sizeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.sizeList = sizeList;
    }

    public abstract void setAdapter(@Nullable SectionsAdapter adapter);

    public SectionsAdapter getAdapter() {
        return adapter;
    }

    public abstract void setFragment(@Nullable SizeGuideFragment fragment);

    public SizeGuideFragment getFragment() {
        return fragment;
    }
}
