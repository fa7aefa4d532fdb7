/*
 * Declares the one bind contract that concrete product view holders implement: each receives a
 * PdViewType, its position and a PdListener.
 */
package com.symelix.android.mvvm.newpd.view.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.mvvm.newpd.model.uimodel.PdViewType
import com.symelix.android.mvvm.newpd.util.PdListener

// Base ViewHolder class
abstract class BaseProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(viewType: PdViewType, position: Int, pdListener: PdListener)
}
