/*
 * Binds one multi-image section row. It takes the DataModel at its own adapter position from the
 * list and hands a MultiImageAdapter over it to the layout.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.View
import com.symelix.android.databinding.MultiImageLayoutBinding
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class MultiImageSectionViewHolder(itemView: View,
                                  private val viewModel: SizeGuideViewModel) :
        BaseSizeGuideViewHolder<ArrayList<DataModel>>(itemView) {

    private val binding: MultiImageLayoutBinding = MultiImageLayoutBinding.bind(itemView)

    override fun bind(dataModelArray : ArrayList<DataModel>) {
        // A new adapter is built on every bind, so a recycled row never shows another section's
        // images.
        val adapter = MultiImageAdapter(viewModel, dataModelArray[adapterPosition])
        binding.adapter =  adapter
    }

    companion object
}
