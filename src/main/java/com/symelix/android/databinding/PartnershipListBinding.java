/*
 * Abstract binding that holds an empty-state text and a RecyclerView and exposes one bindable
 * variable, a PartnershipWidgetAdapter.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.partnership.view.PartnershipWidgetAdapter;

public abstract class PartnershipListBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final RecyclerView list;
    /**
     * Stored by the implementing setAdapter; getAdapter returns it, or null until it is set.
     */
    @Bindable
    protected PartnershipWidgetAdapter adapter;

    protected PartnershipListBinding(@NonNull Object _bindingComponent, @NonNull View _root,
            int _localFieldCount, @NonNull TextView emptyText, @NonNull RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.list = list;
    }

    /**
     * Abstract, so how the adapter reaches the list is decided by the implementing class.
     */
    public abstract void setAdapter(@Nullable PartnershipWidgetAdapter adapter);

    public PartnershipWidgetAdapter getAdapter() {
        return adapter;
    }
}
