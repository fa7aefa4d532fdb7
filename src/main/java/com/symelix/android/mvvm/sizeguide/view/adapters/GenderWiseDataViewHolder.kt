/*
 * Row that nests another size-guide list for the currently selected gender, built from the
 * sub-items the view model returns for this row's data model.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.View
import com.symelix.android.databinding.GenderWiseDataBinding
import com.symelix.android.databinding.SizeGuideListBinding
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class GenderWiseDataViewHolder(itemView: View, sizeGuideViewModel: SizeGuideViewModel) :
    BaseSizeGuideViewHolder<ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>>(
        itemView
    ) {
    private val viewModel: SizeGuideViewModel = sizeGuideViewModel
    private val binding: GenderWiseDataBinding = SizeGuideListBinding.bind(itemView)

    override fun bind(dataModelArray: ArrayList<SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel>) {
        val dataModel = dataModelArray[adapterPosition]
        val size = viewModel.getSelectedSubItems(dataModel)
        // When the view model has sub-items, a nested SizeGuideAdapter is bound with the current
        // gender; its init writes that gender back to the view model. A null result clears the
        // adapter so the row shows no list.
        binding.adapter =
            if (size != null) {
                SizeGuideAdapter(viewModel,viewModel.gender, size)
            } else {
                null
            }
    }

    companion object {

    }
}
