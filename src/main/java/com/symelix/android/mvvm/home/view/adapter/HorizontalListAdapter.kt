/*
 * Shows a list of HorizontalListItemModel rows, passing each row's model, its index, the listener
 * and a fixed span count to its holder. A null list shows no rows.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.HorizontalListBinding
import com.symelix.android.mvvm.home.models.HorizontalListItemModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.HorizontalItemViewHolder

class HorizontalListAdapter(
    private val listener: HomeViewListener?,
    private val items: ArrayList<HorizontalListItemModel>?,
    private val spanCount: Int
) : RecyclerView.Adapter<HorizontalItemViewHolder>() {

    override fun onBindViewHolder(holder: HorizontalItemViewHolder, position: Int) {

        // The index stays in range because the row count comes from the size of this same list.
        items?.let {
            holder.bind(listener, it.get(position), position, spanCount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalItemViewHolder {

        val view = DataBindingUtil.inflate<HorizontalListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.horizontal_list_item_view,
            parent,
            false
        )
        return HorizontalItemViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

}
