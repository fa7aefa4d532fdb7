/*
 * Shows a disclaimer row by handing the shared SizeGuideViewModel and this row's data model to the
 * data-binding layout, which does the rendering.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.View
import com.symelix.android.databinding.SizeGuideDisclaimerBinding
import com.symelix.android.databinding.SizeGuideSectionBinding6
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class DisclaimerTextViewHolder(itemView: View, sizeGuideViewModel: SizeGuideViewModel) :
    BaseSizeGuideViewHolder<ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>>(
        itemView
    ) {
    private val viewModel: SizeGuideViewModel = sizeGuideViewModel
    private val binding: SizeGuideDisclaimerBinding = SizeGuideSectionBinding6.bind(itemView)

    override fun bind(dataModelArray: ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>) {
        binding.viewModel = viewModel
        // The adapter passes the whole section list, so the row picks its own entry by
        // adapterPosition, which must be a valid index while binding.
        val dataModel = dataModelArray[adapterPosition]
        binding.data = dataModel
    }

    companion object {

    }
}
