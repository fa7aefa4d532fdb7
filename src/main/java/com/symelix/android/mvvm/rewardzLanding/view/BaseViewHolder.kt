/*
 * Common parent for landing-page row holders; each binds the whole model, not a single item.
 */
package com.symelix.android.mvvm.rewardzLanding.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T> constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val view: View = itemView

    abstract fun bind(item: T)

}
