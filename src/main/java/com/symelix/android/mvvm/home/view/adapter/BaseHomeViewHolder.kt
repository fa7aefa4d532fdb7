/*
 * Defines the shared bind contract for home feed row holders, so one adapter can bind any row type
 * through the same call.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.mvvm.home.models.HomeViewType
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener

abstract class BaseHomeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(viewType: HomeViewType, position: Int, listener: HomeViewListener?)
}
