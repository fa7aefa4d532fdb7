/*
 * Lists the sub-items of one detail row in a nested RecyclerView; the row is fixed by the
 * constructor's position. Each child is inflated from one data binding layout and bound with both
 * the parent row index and its own index. The count is getDetailItemCount for that row.
 */
package com.symelix.android.mvvm.emi.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.EmiBinding2
import com.symelix.android.mvvm.emi.view.viewholder.EmiPairViewHolder
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class ProcessStepsSubItemAdapter(private val viewModel: EmiViewModel, private val position: Int) :
    RecyclerView.Adapter<EmiPairViewHolder>() {
    override fun onBindViewHolder(holder: EmiPairViewHolder, position: Int) {

        // this.position is the parent row, because the parameter named position hides it and holds
        // the child index.
        holder.bind(viewModel, this.position, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiPairViewHolder {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_emi_process_steps_sub_item,
            parent,
            false
        )

        return EmiPairViewHolder(binding as EmiBinding2)
    }

    override fun getItemCount(): Int {

        return viewModel.getDetailItemCount(position)
    }
}
