/*
 * Abstract base for a more-page binding. It holds the container and title views and three bindable
 * values: page index, page size and a MorePageViewModel. Subclasses implement the setters, and the
 * getters here return the stored fields, which stay null until a setter runs.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.morepage.viewmodel.MorePageViewModel;

public abstract class MorePageBinding3 extends ViewDataBinding {
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView title;

    @Bindable
    protected Integer mPageIndex;

    @Bindable
    protected Integer mPageSize;

    @Bindable
    protected MorePageViewModel mViewModel;

    /**
     * obj is passed through to ViewDataBinding as the binding component, and localFieldCount is
     * the number of observed fields the subclass tracks.
     */
    protected MorePageBinding3(Object obj, View view, int localFieldCount, LinearLayout linearLayout, TextView textView) {
        super(obj, view, localFieldCount);
        this.container = linearLayout;
        this.title = textView;
    }

    public abstract void setPageIndex(@Nullable Integer num);

    public Integer getPageIndex() {
        return mPageIndex;
    }

    public abstract void setPageSize(@Nullable Integer num);

    public Integer getPageSize() {
        return mPageSize;
    }

    public abstract void setViewModel(@Nullable MorePageViewModel morePageViewModel);

    public MorePageViewModel getViewModel() {
        return mViewModel;
    }
}
