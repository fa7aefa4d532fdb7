package com.symelix.android.mvvm.util.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Base view holder to bind a generically when a data bound to the view holder, usually called from
 * onBindViewHolder()
 */
abstract class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Called for each item bound to this recycled holder.
     */
    abstract fun bind(item: T)
}
