/*
 * Base for the RecyclerView row holders here. It keeps the item view to supply a Context, and each
 * subclass binds a row's data of type T.
 */
package com.symelix.android.mvvm.shaya.view.view_holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    private final View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public abstract void bind(T t);

    protected Context getContext() {
        return rootView.getContext();
    }

}
