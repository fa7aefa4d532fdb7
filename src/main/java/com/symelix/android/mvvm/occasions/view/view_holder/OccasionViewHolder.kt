/*
 * Base holder that lets both occasion adapters bind any non-null item through bind.
 */
package com.symelix.android.mvvm.occasions.view.view_holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class OccasionViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(value: T)
}
