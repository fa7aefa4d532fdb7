/*
 * Lists the options of one variant, chosen by the variantIndex fixed at construction, so each
 * variant row gets its own adapter. Each option row is inflated from variant_item_layout and bound
 * with the variant and option indexes. The count is read from the view model every time it is
 * asked for.
 */
package com.symelix.android.mvvm.product.customize.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.CustomizeBinding
import com.symelix.android.mvvm.product.customize.view.viewholders.VariantItemViewHolder
import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel

class VariantItemAdapter(
    private val viewModel: CustomizeViewModel,
    private val variantIndex: Int,
) : RecyclerView.Adapter<VariantItemViewHolder>() {

    /**
     * Returning the position gives every row its own view type, so RecyclerView never reuses a
     * holder from one option position at another.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: VariantItemViewHolder, position: Int) {
        holder.bind(viewModel, variantIndex, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantItemViewHolder {
        val binding = DataBindingUtil.inflate<CustomizeBinding>(
            LayoutInflater.from(parent.context),
            R.layout.variant_item_layout, parent, false
        )
        return VariantItemViewHolder(binding)
    }

    override fun getItemCount(): Int = viewModel.getOptionCount(variantIndex)
}
