/*
 * Builds the outer list of the customize screen, one row per section the view model reports. Each
 * row inflates the size-variant layout into a ProductCustomizeBinding and passes it to
 * VariantViewHolder with the lifecycle owner, which the holder uses so the binding can observe
 * live data.
 */
package com.symelix.android.mvvm.product.customize.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.R
import com.symelix.android.databinding.ProductCustomizeBinding
import com.symelix.android.mvvm.product.customize.view.viewholders.VariantViewHolder
import com.symelix.android.mvvm.product.customize.viewmodel.CustomizeViewModel

class VariantAdapter(
    private val viewModel: CustomizeViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<VariantViewHolder>() {

    /**
     * The row position doubles as the variant index the holder uses to build that row's options
     * adapter.
     */
    override fun onBindViewHolder(holder: VariantViewHolder, position: Int) {
        holder.onBind(viewModel, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariantViewHolder {
        val binding = DataBindingUtil.inflate<ProductCustomizeBinding>(
            LayoutInflater.from(parent.context),
            R.layout.size_variant_fragment_replicator_recycler_view, parent, false
        )
        return VariantViewHolder(binding, lifecycleOwner)
    }

    override fun getItemCount(): Int = viewModel.getSectionCount()
}
