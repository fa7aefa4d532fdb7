/*
 * Base type for the size-guide row holders: wraps the row view and requires a bind for item type
 * T.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseSizeGuideViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val view: View = itemView

    abstract fun bind(item: T)
}
