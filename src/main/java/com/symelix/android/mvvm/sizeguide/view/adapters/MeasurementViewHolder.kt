/*
 * Measurement section row: binds the shared view model and this row's data model, then gives the
 * layout a CategorySizeAdapter for that data model.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.View
import com.symelix.android.databinding.MeasurementViewBinding
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class MeasurementViewHolder(itemView: View, sizeGuideViewModel: SizeGuideViewModel) :
    BaseSizeGuideViewHolder<ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>>(
        itemView
    ) {
    private val viewModel: SizeGuideViewModel = sizeGuideViewModel
    private val binding: MeasurementViewBinding = MeasurementViewBinding.bind(itemView)

    override fun bind(dataModelArray: ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>) {

        binding.viewModel = viewModel
        val dataModel = dataModelArray[adapterPosition]
        binding.dataModel = dataModel
        // A new CategorySizeAdapter is built on every bind, so a recycled holder never keeps the
        // adapter of its previous row.
        val adapter= CategorySizeAdapter(viewModel,dataModelArray[adapterPosition])
        binding.adapter=adapter

    }

    companion object {

    }
}
