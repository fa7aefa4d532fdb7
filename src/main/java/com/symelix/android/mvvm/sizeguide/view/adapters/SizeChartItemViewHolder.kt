/*
 * Binds one separator text row of the size chart. The view model and the DataModel at the holder's
 * adapter position in the given list go into the layout's binding variables.
 */
package com.symelix.android.mvvm.sizeguide.view.adapters

import android.view.View
import com.symelix.android.databinding.SeparatorTextViewBinding
import com.symelix.android.mvvm.sizeguide.model.SizeGuideModel.SizerModel.SizeGuiderModel.SectionsModel.DataModel
import com.symelix.android.mvvm.sizeguide.viewmodel.SizeGuideViewModel

class SizeChartItemViewHolder(rootView: View, private val viewModel: SizeGuideViewModel) : BaseSizeGuideViewHolder<ArrayList<DataModel>>(rootView) {

    private var seperatorTextBinding: SeparatorTextViewBinding =
        SeparatorTextViewBinding.bind(rootView)

    override fun bind(datamodelArrayList: ArrayList<DataModel>) {
        seperatorTextBinding.sizeGuideViewModel = viewModel

        // The list must hold an entry at adapterPosition, or the lookup throws
        // IndexOutOfBoundsException.
        seperatorTextBinding.sectionData = datamodelArrayList[adapterPosition]
    }

    companion object
}
