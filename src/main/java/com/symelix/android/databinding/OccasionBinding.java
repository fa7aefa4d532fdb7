/*
 * Abstract binding for an occasion item with an image, a RecyclerView and a text, carrying three
 * variables: an OccasionAdapter, an OccassionModel and an Integer position. Getters return the
 * protected fields, and subclasses implement the setters that change them.
 */
package com.symelix.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.symelix.android.mvvm.home.models.OccassionModel;
import com.symelix.android.mvvm.home.view.adapter.OccasionAdapter;

public abstract class OccasionBinding extends ViewDataBinding {
    protected OccasionAdapter adapter;
    protected Integer position;
    protected OccassionModel occasion;
    public final ImageView imageView;
    public final RecyclerView recyclerView;
    public final TextView textView;

    /**
     * Views are assigned by position: image, then recycler view, then text.
     */
    protected OccasionBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    /**
     * The adapter is a binding variable, so a subclass can attach it to the nested recycler view
     * during binding.
     */
    public abstract void setAdapter(OccasionAdapter occasionAdapter);

    public OccasionAdapter getAdapter() {
        return adapter;
    }

    public abstract void setOccasion(OccassionModel occassionModel);

    public OccassionModel getOccasion() {
        return occasion;
    }

    public abstract void setPosition(Integer num);

    public Integer getPosition() {
        return position;
    }
}
