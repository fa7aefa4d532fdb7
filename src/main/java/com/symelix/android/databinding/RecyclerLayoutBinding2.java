/*
 * Abstract base that stores an image view, two LinearLayoutCompat containers and a RecyclerView as
 * public final fields, and hands the binding component, root and local field count to
 * ViewDataBinding. Subclasses find the views and pass them in constructor order; this class holds
 * no bind logic.
 */
package com.symelix.android.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLayoutBinding2 extends ViewDataBinding {

    public final AppCompatImageView imageIcon;
    public final LinearLayoutCompat leftLayout;
    public final LinearLayoutCompat rightLayout;
    public final RecyclerView itemsList;

    protected RecyclerLayoutBinding2(Object bindingComponent, View root, int localFieldCount,
        AppCompatImageView imageIcon, LinearLayoutCompat leftLayout,
        LinearLayoutCompat rightLayout, RecyclerView itemsList) {
        super(bindingComponent, root, localFieldCount);

        this.imageIcon = imageIcon;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.itemsList = itemsList;
    }
}
