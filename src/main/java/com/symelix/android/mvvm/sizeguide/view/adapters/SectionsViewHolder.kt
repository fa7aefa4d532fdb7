/*
 * Binds one section row by creating a SizeGuideAdapter from the view model, its gender and the
 * section items for this position, then giving it to the layout.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.symelix.android.databinding.AbstractSizeGuideBinding
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class SectionsViewHolder(itemView : View, private val viewModel : SizeGuideViewModel) : RecyclerView.ViewHolder(itemView) {
    private var sectionAdapter : SizeGuideAdapter? = null
    private val binding: AbstractSizeGuideBinding = AbstractSizeGuideBinding.bind(itemView)

    fun bind() {
        binding.viewModel = viewModel
        binding.position = adapterPosition
        binding.recyclerView.isNestedScrollingEnabled = false
        // The !! throws if getSectionItems returns null for this position.
        sectionAdapter = SizeGuideAdapter(viewModel,viewModel.gender,viewModel.getSectionItems(adapterPosition)!!)
        binding.adapter = sectionAdapter
    }
}
