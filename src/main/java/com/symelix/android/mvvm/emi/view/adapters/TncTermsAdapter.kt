/*
 * Shows the entries of one detail row, chosen by the constructor's position, each from the same
 * data binding layout. Holders read their content from the view model using the parent row index
 * and their own index. The number of entries is getDetailNoteCount for that row.
 */
package com.symelix.android.mvvm.emi.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.EmiTextBinding
import com.symelix.android.mvvm.emi.view.viewholder.EmiHeaderViewHolder
import com.symelix.android.mvvm.emi.viewmodel.EmiViewModel

class TncTermsAdapter(private val viewModel: EmiViewModel, private val position: Int) :
    RecyclerView.Adapter<EmiHeaderViewHolder>() {

    override fun onBindViewHolder(holder: EmiHeaderViewHolder, position: Int) {

        // this.position names the parent row, since the parameter hides it.
        holder.bind(viewModel, this.position, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmiHeaderViewHolder {

        val binding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_tnc_term,
            parent,
            false
        )

        return EmiHeaderViewHolder(binding as EmiTextBinding)
    }

    override fun getItemCount(): Int = viewModel.getDetailNoteCount(position)
}
