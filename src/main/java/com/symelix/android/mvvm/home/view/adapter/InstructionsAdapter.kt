/*
 * Shows a list of instruction strings in a RecyclerView, one row per string, each row inflated
 * with data binding and handed to a RankViewHolder along with its position.
 */
package com.symelix.android.mvvm.home.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.AddressDetailsBinding
import com.symelix.android.mvvm.home.utils.listener.HomeViewListener
import com.symelix.android.mvvm.home.view.RankViewHolder

class InstructionsAdapter(
    private val listener: HomeViewListener?, private val items: ArrayList<String>?
) : RecyclerView.Adapter<RankViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
        val itemBinding: AddressDetailsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.tah_instructions_sub_vh, parent, false)
        return RankViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
        // The list is non-null here whenever a row exists, because getItemCount reports 0 rows for
        // a null list, so this get never runs on null.
        val item = items?.get(position)
        holder.bindRankAndLabel(position, item)
    }

    override fun getItemCount(): Int = items?.size ?: 0

}
