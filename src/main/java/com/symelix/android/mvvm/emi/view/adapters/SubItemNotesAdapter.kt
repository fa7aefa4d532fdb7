/*
 * Nested adapter for the sub-items of the detail row given by position. It inflates one data
 * binding layout per child, binds each child with the parent row and child indexes, and sizes
 * itself with getDetailOptionCount for that row.
 */
package com.symelix.android.mvvm.emi.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.EmiTextBinding2
import com.symelix.android.mvvm.emi.view.viewholder.EmiNestedViewHolder
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class SubItemNotesAdapter(private val viewModel: EmiViewModel, private val position: Int) :
    RecyclerView.Adapter<EmiNestedViewHolder>() {

    override fun onBindViewHolder(holder: EmiNestedViewHolder, position: Int) {

        // The parameter shadows the field: this.position is the parent row and position is this
        // child.
        holder.bind(viewModel, this.position, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiNestedViewHolder {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_notes_sub_item,
            parent,
            false
        )

        return EmiNestedViewHolder(binding as EmiTextBinding2)
    }

    override fun getItemCount(): Int = viewModel.getDetailOptionCount(position)
}
