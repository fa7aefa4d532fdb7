/*
 * Shows a heading row by handing the shared view model and this row's data model to the
 * data-binding layout.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.View
import com.symelix.android.databinding.SizeGuideHeadingBinding
import com.symelix.android.databinding.SizeGuideItemBinding2
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class HeadingViewHolder(itemView: View, sizeGuideViewModel: SizeGuideViewModel) :
    BaseSizeGuideViewHolder<ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>>(
        itemView
    ) {
    private val viewModel: SizeGuideViewModel = sizeGuideViewModel
    private val binding: SizeGuideHeadingBinding = SizeGuideItemBinding2.bind(itemView)

    override fun bind(dataModelArray: ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>) {
        binding.viewModel = viewModel
        // The row's entry is chosen by adapterPosition from the full section list passed in by the
        // adapter.
        val dataModel = dataModelArray[adapterPosition]
        binding.data = dataModel

    }

    companion object {

    }
}
