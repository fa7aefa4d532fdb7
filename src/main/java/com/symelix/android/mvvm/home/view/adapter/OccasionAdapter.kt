/*
 * Lists occasion models in a RecyclerView, inflating each row with data binding and passing the
 * shared listener, the row's model and its position to an OccasionViewHolder.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.OccasionItemBinding
import com.symelix.android.mvvm.home.models.OccasionItemModel
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.OccasionViewHolder

class OccasionAdapter(val listener: HomeViewListener?, private val itemList: ArrayList<OccasionItemModel>?) :
    RecyclerView.Adapter<OccasionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OccasionViewHolder {
        val itemBinding: OccasionItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.occasion_sub_item_view, parent, false)
        return OccasionViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: OccasionViewHolder, position: Int) {
        // The null check matches getItemCount, which reports 0 rows for a null list; for a
        // non-null list the position indexes it directly and must be below its size.
        itemList?.let {
            holder.bind(listener, it.get(position), position)
        }
    }

    override fun getItemCount(): Int = itemList?.size ?: 0

}
