/*
 * Abstract base binding for a layout with one RecyclerView, exposed as rvList, plus a
 * TutorialsAdapter variable that subclasses store through setAdapter and that getAdapter returns.
 */
package com.symelix.android.databinding;

import android.view.View;

public abstract class EmiListBinding4 extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvList;
    // variables
    @androidx.annotation.Nullable
    protected com.symelix.android.mvvm.emi.view.adapters.TutorialsAdapter mAdapter;

    protected EmiListBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    /**
     * Concrete bindings implement this; getAdapter returns only what they place in mAdapter, and
     * null before the first call.
     */
    public abstract void setAdapter(@androidx.annotation.Nullable com.symelix.android.mvvm.emi.view.adapters.TutorialsAdapter Adapter);

    public com.symelix.android.mvvm.emi.view.adapters.TutorialsAdapter getAdapter() {
        return mAdapter;
    }


}
