/*
 * Holds the RecyclerView of a store-list layout and one bindable VisitOurStoreAdapter. Subclasses
 * supply the view through the constructor and implement setAdapter. getAdapter returns whatever
 * that implementation stored in mAdapter, which is null before any value is set.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.symelix.android.mvvm.visitourstorepage.view.adapters.VisitOurStoreAdapter;

public abstract class VisitOurStoreBinding2 extends ViewDataBinding {

    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    protected VisitOurStoreAdapter mAdapter;
    protected VisitOurStoreBinding2(Object _bindingComponent, View _root,
            int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView recyclerView
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(com.symelix.android.mvvm.visitourstorepage.view.adapters.VisitOurStoreAdapter adapter);

    public com.symelix.android.mvvm.visitourstorepage.view.adapters.VisitOurStoreAdapter getAdapter() {
        return mAdapter;
    }

}
