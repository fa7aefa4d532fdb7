/*
 * Holds the view references for a layout with a title and a RecyclerView, plus a
 * SubItemNotesAdapter variable that a concrete subclass stores through setAdapter and that
 * getAdapter reads back.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.emi.view.adapters.SubItemNotesAdapter;

public abstract class EmiOptionsBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleView;
    protected SubItemNotesAdapter adapter;

    protected EmiOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    /**
     * getAdapter returns only the adapter field, so an implementation has to assign it here for
     * the getter to reflect the call.
     */
    public abstract void setAdapter(SubItemNotesAdapter adapter);

    public SubItemNotesAdapter getAdapter() {
        return adapter;
    }

}
